/*
 * Response wrapper from BaseResponse whose result is a single BannerItem, read and replaced
 * directly.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class BannerResponse extends BaseResponse {
    BannerItem result;

    public BannerItem getResult() {
        return result;
    }

    public void setResult(BannerItem result) {
        this.result = result;
    }
}
