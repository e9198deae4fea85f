/*
 * Response wrapper whose result is a single MbUrl, an inner class holding one url string.
 */
package ru.zenrovik.android.models.mbonus;

import ru.zenrovik.android.models.BaseResponse;

public class MbUrlResponse extends BaseResponse {

    MbUrl result;

    public MbUrl getResult() {
        return result;
    }

    public void setResult(MbUrl result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each MbUrl is bound to an enclosing MbUrlResponse instance.
     */
    public class MbUrl {

        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
