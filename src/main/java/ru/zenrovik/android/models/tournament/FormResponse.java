/*
 * Response whose result holds the home and away forms, read through getResult.
 */
package ru.zenrovik.android.models.tournament;

import ru.zenrovik.android.models.BaseResponse;

public class FormResponse extends BaseResponse {
    private Forms result;

    public Forms getResult() {
        return result;
    }
}
