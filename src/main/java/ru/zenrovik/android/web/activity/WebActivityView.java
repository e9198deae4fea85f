/*
 * Declares the one callback WebActivity receives; the class-level SkipStrategy means a loaded
 * profile reaches only views attached at that moment.
 */
package ru.zenrovik.android.web.activity;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface WebActivityView extends BaseView {
    void onLoadData(UserInfo response);
}
