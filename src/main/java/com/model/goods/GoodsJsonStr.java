/*
 * Holds a total record count alongside a list of GoodsJson items.
 */
package com.model.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsJsonStr implements Serializable{

	
	public int recordCount;//记录总条数
	public List<GoodsJson> list;//	商品列表
	
}
