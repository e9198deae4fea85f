package com.allatia.tviz2x45.rest.model.showcase;

/**
 * Links a product to its sale block and the user's order. Any getter returns null when its key is
 * absent.
 */
public class ProductBlockItem {

	/**
	 * Блок, в котором товар выставлен на продажу
	 */
	private Integer block;

	/**
	 * Данные о товаре
	 */
	private BuyItem merch;

	/**
	 * Мета-информация о заказе пользователя
	 */
	private OrderNumber order;

	public BuyItem getMerch() {
		return merch;
	}

	public Integer getBlock() {
		return block;
	}

	public OrderNumber getOrder() {
		return order;
	}

}
