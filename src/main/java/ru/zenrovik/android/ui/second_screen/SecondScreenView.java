/*
 * Declares the callbacks the second-screen presenter uses to report loading progress, data and
 * errors to its screen.
 */
package ru.zenrovik.android.ui.second_screen;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy applies to every method, so calls made while no view is attached are lost rather
 * than replayed.
 */
@StateStrategyType(SkipStrategy.class)
public interface SecondScreenView extends BaseView {

        void onStartLoad();

        void onLoadData(ArrayList<BaseObject> result, boolean silent);

        void onStopLoadLoad();

        void onError(ErrorItem result);

        void onBackRefresh();

}
