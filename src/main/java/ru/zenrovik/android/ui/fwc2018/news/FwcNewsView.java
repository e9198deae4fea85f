/*
 * Declares the calls a news presenter can make on its screen: load start and stop, news and
 * category results with separate errors, likes updates for a post or a position, and closing a
 * dialog.
 */
package ru.zenrovik.android.ui.fwc2018.news;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * With SkipStrategy as the interface default, Moxy does not replay these calls to a view that
 * attaches again.
 */
@StateStrategyType(value = SkipStrategy.class)
public interface FwcNewsView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<BaseObject> result);

    void onLoadCategoriesData(ArrayList<Category> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onCategoriesError(ErrorItem error);

    void onSetLikes(LikesResponse result, int position);

    void onSetLikesError(ErrorItem error);

    void onChangeLikes(String id_post, int user_liked, int likes_count, int dislikes_count);

    void onDialogClose(int position);

}
