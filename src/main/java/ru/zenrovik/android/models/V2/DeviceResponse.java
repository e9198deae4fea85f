/*
 * Response wrapper from BaseResponse whose result is a list of Device objects.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class DeviceResponse extends BaseResponse {
    ArrayList<Device> result;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<Device> getResult() {
        return result;
    }

    public void setResult(ArrayList<Device> result) {
        this.result = result;
    }
}
