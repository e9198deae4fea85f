/*
 * Response wrapper whose result field holds a list of MbShop entries, alongside the inherited
 * BaseResponse fields.
 */
package ru.zenrovik.android.models.mbonus;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class MbShopResponse extends BaseResponse {
    ArrayList<MbShop> result;

    public ArrayList<MbShop> getResult() {
        return result;
    }

    public void setResult(ArrayList<MbShop> result) {
        this.result = result;
    }
}
