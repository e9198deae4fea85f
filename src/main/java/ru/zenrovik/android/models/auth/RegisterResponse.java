/*
 * Extends BaseResponse with a result field holding the registered user's UserInfo.
 */
package ru.zenrovik.android.models.auth;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.UserInfo;

public class RegisterResponse extends BaseResponse {
    private UserInfo result;

    public UserInfo getResult() {
        return result;
    }
}
