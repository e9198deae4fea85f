/*
 * Adds a single NewsItem result to BaseResponse. It is null when never assigned.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.news.NewsItem;

public class NewsDetailResponse extends BaseResponse {
    private NewsItem result;

    public NewsItem getResult() {
        return result;
    }
}
