/*
 * Callbacks the presenter drives through the view state: a start/stop pair around each fetch, data
 * or error between them, and like results keyed by row position.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_hightlights;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The interface-level SkipStrategy matches the strategy each generated command declares.
 */
@StateStrategyType(SkipStrategy.class)
public interface RPLMatchHighlightView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<News> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onSetLikes(LikesResponse result, int position);

    void onSetLikesError(ErrorItem error);

    void onChangeLikes(String id, int user_liked, int likes, int dislikes);

}
