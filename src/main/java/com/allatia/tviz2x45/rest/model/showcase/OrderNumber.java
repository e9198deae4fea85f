/*
 * Holds an order id, readable only through getOrderId.
 */
package com.allatia.tviz2x45.rest.model.showcase;

public class OrderNumber {

	/**
	 * ID заказа
	 */
	private String id;

	public String getOrderId() {
		return id;
	}

}
