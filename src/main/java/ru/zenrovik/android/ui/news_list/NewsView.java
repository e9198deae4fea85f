/*
 * Declares the calls a presenter makes on the news list screen: start and stop of loading, news
 * and category results, an error for each request, like updates and dialog closing.
 */
package ru.zenrovik.android.ui.news_list;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Every method here uses the one-execution strategy, so a call made while no view is attached is
 * held until one attaches, delivered once, then dropped.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface NewsView extends BaseView {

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
