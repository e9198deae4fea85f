/*
 * Declares what the presenter calls on its screen, in order: onStartLoad, then onLoadData or
 * onError, then onStopLoadLoad. The interface-level SkipStrategy applies to every method.
 */
package ru.zenrovik.android.ui.fwc2018.highlight;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface FwcHighlightView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<BaseObject> list);

    void onStopLoadLoad();

    void onError(ErrorItem error);

}
