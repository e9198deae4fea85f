/*
 * Wraps a list of CartItem values as the result of a BaseResponse, with plain getter and setter
 * access.
 */
package ru.zenrovik.android.models.shop.v1;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class CartViewResponse extends BaseResponse {
    private ArrayList<CartItem> result;

    public ArrayList<CartItem> getResult() {
        return result;
    }

    public void setResult(ArrayList<CartItem> result) {
        this.result = result;
    }
}
