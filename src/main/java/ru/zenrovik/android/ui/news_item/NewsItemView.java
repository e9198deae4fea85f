/*
 * Declares the calls NewsItemPresenter makes on its screen: start and stop of loading, the built
 * row list, load and like errors, like results with the tapped row's position, and a missing
 * network. The class-level SkipStrategy applies to every method, so no call is replayed to a view
 * that attaches later.
 */
package ru.zenrovik.android.ui.news_item;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface NewsItemView extends BaseView{

    void onStartLoad();

    void onLoadData(ArrayList<BaseObject> result);

    void onStopLoadLoad();

    void onError(String error);

    void onSetLikes(LikesResponse result, int position);

    void onSetLikesError(ErrorItem error);

    void onNetworkError();
}
