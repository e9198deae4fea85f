/*
 * Response wrapper whose result is a single MbShopInfo rather than a list.
 */
package ru.zenrovik.android.models.mbonus;

import ru.zenrovik.android.models.BaseResponse;

public class MbShopInfoResponse extends BaseResponse {
    MbShopInfo result;

    public MbShopInfo getResult() {
        return result;
    }

    public void setResult(MbShopInfo result) {
        this.result = result;
    }
}
