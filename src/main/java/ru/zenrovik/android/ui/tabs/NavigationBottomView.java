/*
 * Declares what the bottom navigation presenter can ask of its view: highlight a tab by index and
 * show loaded user info, all under SkipStrategy.
 */
package ru.zenrovik.android.ui.tabs;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface NavigationBottomView extends BaseView {
    void highlightTab(int tabToHighlight);

    void onLoadData(UserInfo result);
}
