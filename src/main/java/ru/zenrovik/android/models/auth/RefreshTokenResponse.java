/*
 * Extends BaseResponse with a Token result, which stays null until setResult assigns it or the
 * field is filled.
 */
package ru.zenrovik.android.models.auth;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.Token;

public class RefreshTokenResponse extends BaseResponse {

    private Token result;


    public Token getResult() {
        return result;
    }

    public void setResult(Token result) {
        this.result = result;
    }

}
