/*
 * Gathers the fields of a pass-media authorization request: device and OS details, app id and
 * version, a sandbox flag, the ticket and an id, each filled through its own setter.
 */
package ru.zenrovik.android.models.auth;

public class AuthorizationPassMediaRequest {
    private String id;
    private int app_id;
    private String device_type;
    private String device_model;
    private String device_name;
    private String os;
    private String os_version;
    /**
     * Primitive fields stay false or 0 when their setters are not called, while unset strings
     * remain null.
     */
    private boolean sandbox;
    /**
     * Ticket is kept as given; nothing here checks or transforms it.
     */
    private String ticket;
    private int app_version;

    public void setId(String id) {
        this.id = id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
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

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }
}
