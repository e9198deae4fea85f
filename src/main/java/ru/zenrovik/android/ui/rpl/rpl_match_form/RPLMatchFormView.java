/*
 * Declares the four calls a match-form presenter makes on its view, namely load start, loaded
 * FormResponse, load stop and ErrorItem, and gives all of them SkipStrategy so none is kept for
 * views attached later.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_form;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.FormResponse;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = SkipStrategy.class)
public interface RPLMatchFormView extends BaseView {
    void onStartLoad();

    void onLoadData(FormResponse result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

}
