/*
 * Response whose result is a list of Category objects. The getter hands back the held list itself,
 * not a copy.
 */
package ru.zenrovik.android.models.shop.v1;

import ru.zenrovik.android.models.BaseResponse;

import java.util.ArrayList;

public class CategoryResponse extends BaseResponse {
    private ArrayList<Category> result;

    public ArrayList<Category> getResult() {
        return result;
    }
}
