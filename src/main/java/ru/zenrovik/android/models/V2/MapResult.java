/*
 * Response that carries a mixed list of BaseObject items and an ErrorResult alongside what
 * BaseResponse provides; both are null until set, so readers check each before use.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.BaseResponse;

public class  MapResult extends BaseResponse {
    private ArrayList<BaseObject> list;
    private ErrorResult errorResult;

    public ArrayList<BaseObject> getList() {
        return list;
    }

    public void setList(ArrayList<BaseObject> list) {
        this.list = list;
    }



    public ErrorResult getErrorResult() {
        return errorResult;
    }

    public void setErrorResult(ErrorResult errorResult) {
        this.errorResult = errorResult;
    }
}
