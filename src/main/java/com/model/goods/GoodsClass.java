package com.model.goods;

import java.io.Serializable;

/**
 * A goods category (GetGoodsCategoryList): a parent when its father is 0, else a child.
 */
public class GoodsClass implements Serializable {
	public int CategoryId;//分类编号
	public String CategoryName;//分类名称
}
