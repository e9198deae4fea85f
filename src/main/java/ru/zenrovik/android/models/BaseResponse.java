package ru.zenrovik.android.models;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserInfo;

/**
 * Common envelope of the API answers: error is set when the server reports a failure, user carries
 * the signed-in user's counters when the server sends them, limit/offset/count describe a paged
 * list.
 */
public class BaseResponse {
    private ErrorItem error;
    private UserInfo user;
    private int limit;
    private int offset;
    private int count;

    public ErrorItem getError() {
        return error;
    }

    public void setError(ErrorItem error) {
        this.error = error;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
