/*
 * Holds one device id string, read and written through a getter and a setter.
 */
package ru.zenrovik.android.models.device;

public class RemoveDeviceRequest {

    String id;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
