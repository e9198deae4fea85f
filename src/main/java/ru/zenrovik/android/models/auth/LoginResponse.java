/*
 * Extends BaseResponse with a single UserInfo result, which stays null until setResult runs or the
 * field is filled.
 */
package ru.zenrovik.android.models.auth;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.UserInfo;

public class LoginResponse extends BaseResponse{

    UserInfo result;

    public UserInfo getResult() {
        return result;
    }

    public void setResult(UserInfo result) {
        this.result = result;
    }
}
