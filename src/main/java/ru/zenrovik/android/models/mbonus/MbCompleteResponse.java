/*
 * Response whose result is one MbComplete holding a count.
 */
package ru.zenrovik.android.models.mbonus;

import ru.zenrovik.android.models.BaseResponse;

public class MbCompleteResponse extends BaseResponse {
    private MbComplete result;

    public MbComplete getResult() {
        return result;
    }
}
