/*
 * Holds one purchase by the user: status, date, delivery type, order number, bought item, price
 * and address. Every field is private and has only a getter, so nothing in this class changes the
 * values once the object exists.
 */
package com.allatia.tviz2x45.rest.model.showcase;

/**
 * Данные о покупке пользователя
 */
public class UserBuyItem {

    /**
     * Статус покупки
     */
    private String status;

    /**
     * Дата покупки
     */
    private String date;

    /**
     * Тип доставки
     */
    private String delivery;

    /**
     * Номер заказа
     */
    private String number;

    /**
     * Данные о товаре
     */
    private BuyItem merchandise;

    /**
     * Цена
     */
    private Integer price;

    /**
     * Адрес доставки
     */
    private String address;

    public String getStatus() {
        return this.status;
    }

    public String getDate() {
        return this.date;
    }

    public String getDelivery() {
        return this.delivery;
    }

    public String getNumber() {
        return this.number;
    }

    public BuyItem getMerchandise() {
        return merchandise;
    }

    /**
     * Returns a boxed Integer that is null when no price was set, and unboxing that null to an int
     * throws NullPointerException.
     */
    public Integer getPrice() {
        return this.price;
    }

    public String getAddress() {
        return this.address;
    }
}
