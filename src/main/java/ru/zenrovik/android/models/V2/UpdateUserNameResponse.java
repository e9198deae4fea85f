/*
 * Response wrapper whose result is a single UserName object alongside the BaseResponse fields.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class UpdateUserNameResponse extends BaseResponse {

    private UserName result;

    public UserName getResult() {
        return result;
    }

    public void setResult(UserName result) {
        this.result = result;
    }
}
