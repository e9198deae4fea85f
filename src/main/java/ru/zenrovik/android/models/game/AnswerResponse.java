/*
 * Response wrapper whose result is a single Interactive, read and replaced through a plain getter
 * and setter.
 */
package ru.zenrovik.android.models.game;

import ru.zenrovik.android.models.BaseResponse;

public class AnswerResponse extends BaseResponse {

     Interactive result;


    public Interactive getResult() {
        return result;
    }

    public void setResult(Interactive interactive) {
        this.result = interactive;
    }
}
