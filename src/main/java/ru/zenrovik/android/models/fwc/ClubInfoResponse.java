/*
 * Extends BaseResponse with a single Club result, which stays null until setResult assigns it.
 */
package ru.zenrovik.android.models.fwc;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.Club;

public class ClubInfoResponse extends BaseResponse {

    private Club result;

    public Club getResult() {
        return result;
    }

    public void setResult(Club result) {
        this.result = result;
    }
}
