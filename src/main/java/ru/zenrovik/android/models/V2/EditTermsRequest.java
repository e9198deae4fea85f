/*
 * Holds two flags, terms and subscribeNews, and each stays false until its setter is called.
 */
package ru.zenrovik.android.models.V2;

public class EditTermsRequest {
    private boolean terms;
    private boolean subscribeNews;

    public void setTerms(boolean terms) {
        this.terms = terms;
    }

    public void setSubscribeNews(boolean subscribeNews) {
        this.subscribeNews = subscribeNews;
    }
}
