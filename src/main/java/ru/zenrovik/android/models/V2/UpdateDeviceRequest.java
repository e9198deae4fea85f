/*
 * Describes the current device and app build for a device update request; setters fill each field,
 * and eq lets a caller compare a freshly built request with an earlier one before sending.
 */
package ru.zenrovik.android.models.V2;

import android.text.TextUtils;

public class UpdateDeviceRequest {
    private String id;
    private String device_type;
    private String device_model;
    private String device_name;
    private String os;
    private String os_version;
    /**
     * Primitive fields default to false and 0 when their setters are never called, so eq treats an
     * unset value as equal to an explicit false or 0.
     */
    private boolean sandbox;
    private int app_version;

    public void setId(String id) {
        this.id = id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }

    /**
     * Returns true when every field of the other request matches this one, so an unchanged device
     * need not be sent again.
     */
    public boolean eq(UpdateDeviceRequest other) {
        // Primitives are compared with ==, strings with TextUtils.equals so two null strings count
        // as equal; a null other returns false before any field is read.
        return other != null && sandbox == other.sandbox && app_version == other.app_version
                && TextUtils.equals(id, other.id)
                && TextUtils.equals(device_type, other.device_type)
                && TextUtils.equals(device_model, other.device_model)
                && TextUtils.equals(device_name, other.device_name)
                && TextUtils.equals(os, other.os)
                && TextUtils.equals(os_version, other.os_version);
    }
}
