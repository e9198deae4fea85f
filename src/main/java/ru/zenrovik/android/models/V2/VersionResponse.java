/*
 * Response wrapper whose result is a single Version object alongside the BaseResponse fields.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class VersionResponse extends BaseResponse {

    private Version result;

    public Version getResult() {
        return result;
    }

    public void setResult(Version result) {
        this.result = result;
    }
}
