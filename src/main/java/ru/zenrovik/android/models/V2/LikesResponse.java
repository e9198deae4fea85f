/*
 * Adds a single Likes result to the fields of BaseResponse.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class LikesResponse extends BaseResponse {
    private Likes result;

    public Likes getResult() {
        return result;
    }
}
