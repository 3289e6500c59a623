/*
 * Pairs a product name with a count. The empty constructor leaves name null and cnt at 0 until the
 * setters fill them.
 */
package com.model.goods;

import java.io.Serializable;

public class GoodsCnt implements Serializable{
	// 商品名称及其数量，用作购物车提交给服务器
	public String name;
	public int cnt;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getcnt() {
		return cnt;
	}
	public void setcnt(int cnt) {
		this.cnt = cnt;
	}
	public GoodsCnt(){
		
	}
	public GoodsCnt(String name, int cnt) {
		super();
		this.name = name;
		this.cnt = cnt;
	}
	
}
