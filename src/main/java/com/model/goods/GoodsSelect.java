/*
 * Wraps a Goods object with a selection flag. The empty constructor leaves goods null and isSelect
 * false.
 */
package com.model.goods;

import java.io.Serializable;

public class GoodsSelect implements Serializable{
	
	public Goods goods;
	public boolean isSelect;
	
	public Goods getGoods() {
		return goods;
	}
	public void setGoods(Goods goods) {
		this.goods = goods;
	}
	/**
	 * The method shares its name with the field, which Java allows.
	 */
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public GoodsSelect(Goods goods, boolean isSelect) {
		super();
		this.goods = goods;
		this.isSelect = isSelect;
	}
	public GoodsSelect(){
		
	}
}
