/*
 * Response wrapper holding one UserInfo as result, in a package-private field.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class UserInfoResponse extends BaseResponse {

    UserInfo result;

    public UserInfo getResult() {
        return result;
    }

    public void setResult(UserInfo result) {
        this.result = result;
    }
}
