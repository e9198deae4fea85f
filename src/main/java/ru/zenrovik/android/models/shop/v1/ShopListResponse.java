/*
 * Carries a list of Shop entries as the result of a BaseResponse; the getter hands back the stored
 * list reference itself.
 */
package ru.zenrovik.android.models.shop.v1;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class ShopListResponse extends BaseResponse {
    private ArrayList<Shop> result;

    public ArrayList<Shop> getResult() {
        return result;
    }

    public void setResult(ArrayList<Shop> result) {
        this.result = result;
    }
}
