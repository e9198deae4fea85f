/*
 * Response wrapper whose result is a single MediaPassInfo, kept private and reached through its
 * accessors.
 */
package ru.zenrovik.android.models.mediapass;

import ru.zenrovik.android.models.BaseResponse;

public class MediaPassInfoResponse extends BaseResponse {
    private MediaPassInfo result;

    public MediaPassInfo getResult() {
        return result;
    }

    public void setResult(MediaPassInfo result) {
        this.result = result;
    }
}
