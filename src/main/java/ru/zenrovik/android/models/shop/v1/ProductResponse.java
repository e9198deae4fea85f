/*
 * Response whose result is a list of Product entries, returned without copying.
 */
package ru.zenrovik.android.models.shop.v1;

import ru.zenrovik.android.models.BaseResponse;

import java.util.ArrayList;

public class ProductResponse extends BaseResponse {
    private ArrayList<Product> result;

    public ArrayList<Product> getResult() {
        return result;
    }
}
