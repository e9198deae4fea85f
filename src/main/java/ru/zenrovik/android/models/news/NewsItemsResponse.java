/*
 * Holds the list of News items carried by a BaseResponse-derived reply; result stays null unless
 * assigned.
 */
package ru.zenrovik.android.models.news;

import ru.zenrovik.android.models.BaseResponse;

import java.util.ArrayList;

public class NewsItemsResponse extends BaseResponse {
    private ArrayList<News> result;

    public ArrayList<News> getResult() {
        return result;
    }
}
