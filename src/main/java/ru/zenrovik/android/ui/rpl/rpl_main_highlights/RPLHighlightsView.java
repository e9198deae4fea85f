/*
 * Declares the callbacks the highlights presenter uses to drive its screen: load start and stop,
 * news and category results, an error callback for each request, like updates and dialog closing.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_highlights;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Sets SkipStrategy for every method, so each call reaches only the views attached at that moment.
 */
@StateStrategyType(SkipStrategy.class)
public interface RPLHighlightsView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<News> result, boolean next, boolean end);

    void onLoadCategoriesData(ArrayList<Category> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onCategoriesError(ErrorItem error);

    void onSetLikes(LikesResponse result, int position);

    void onSetLikesError(ErrorItem error);

    void onChangeLikes(String id, int user_liked, int likes, int dislikes);

    void onDialogClose(int position);
}
