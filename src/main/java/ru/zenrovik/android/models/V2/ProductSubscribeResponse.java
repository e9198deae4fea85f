/*
 * Response wrapper holding a list of ProductSubscribe items as result; the field is
 * package-private, unlike most sibling wrappers.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class ProductSubscribeResponse extends BaseResponse {

    ArrayList<ProductSubscribe> result;

    public ArrayList<ProductSubscribe> getResult() {
        return result;
    }

    public void setResult(ArrayList<ProductSubscribe> result) {
        this.result = result;
    }
}
