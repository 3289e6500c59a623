package com.model.goods;

/**
 * EventBus 进行购物车更新时传参
 */
public class ShopCartAddEvent {
	/**
	 * Set by the constructor, but public and so open to later changes.
	 */
	public int TotalCount;

	public ShopCartAddEvent(int totalCount) {
		super();
		TotalCount = totalCount;
	}
}
