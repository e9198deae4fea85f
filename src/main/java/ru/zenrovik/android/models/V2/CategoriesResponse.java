/*
 * BaseResponse envelope that adds result, the list of Category items the answer carries.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

import java.util.ArrayList;

public class CategoriesResponse extends BaseResponse {
    private ArrayList<Category> result;

    public ArrayList<Category> getResult() {
        return result;
    }
}
