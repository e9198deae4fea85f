/*
 * Declares the calls a presenter makes on the news screen: load start and stop, news and category
 * data with their errors, likes results and errors, like count changes and dialog closing.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_news;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies SkipStrategy to every method, and the generated state class mirrors this in each
 * command.
 */
@StateStrategyType(SkipStrategy.class)
public interface RPLNewsView extends BaseView {
    void onStartLoad();

    void onLoadData(ArrayList<News> result, boolean next, boolean end);

    void onLoadCategoriesData(ArrayList<Category> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onCategoriesError(ErrorItem error);

    void onSetLikes(LikesResponse result, int position);

    void onSetLikesError(ErrorItem error);

    void onChangeLikes(String entry_id, int user_liked, int likes_count, int dislikes_count);

    void onDialogClose(int position);
}
