/*
 * Carries the outcome of a check call: result and allow flags, a url, a long demo value, an expiry
 * string, a media id, an OnAirSchedule event, a product number and a pg string. Each accessor
 * reads or writes one field with no conversion.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class CheckResponse extends BaseResponse {
    private boolean result;
    private boolean allow;
    private String url;
    private long demo;
    private String expired_at;
    private int media_id;
    private OnAirSchedule event;
    /**
     * Defaults to -1 on construction, unlike the other int fields, which start at 0.
     */
    private int product = -1;
    private String pg;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDemo() {
        return demo;
    }

    public void setDemo(long demo) {
        this.demo = demo;
    }

    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    /**
     * Kept as raw text; nothing in this class parses the expiry.
     */
    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public int getMedia_id() {
        return media_id;
    }

    public void setMedia_id(int media_id) {
        this.media_id = media_id;
    }

    public OnAirSchedule getEvent() {
        return event;
    }

    public void setEvent(OnAirSchedule event) {
        this.event = event;
    }

    public int getProduct() {
        return product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public String getPg() {
        return pg;
    }

    public void setPg(String pg) {
        this.pg = pg;
    }
}
