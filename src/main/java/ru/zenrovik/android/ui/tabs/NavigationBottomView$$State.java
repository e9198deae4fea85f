/*
 * Records and forwards the bottom navigation presenter's calls to every attached view.
 * highlightTab and onLoadData each build a command and pass it through beforeApply. Each then
 * calls the method on every attached view and finishes with afterApply. Both commands use
 * SkipStrategy, so a call made while no view is attached is not shown later.
 */
package ru.zenrovik.android.ui.tabs;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.UserInfo;

public class NavigationBottomView$$State extends MvpViewState<ru.zenrovik.android.ui.tabs.NavigationBottomView> implements ru.zenrovik.android.ui.tabs.NavigationBottomView {
    @Override
    public void highlightTab(int tabToHighlight) {
        HighlightTabCommand highlightTabCommand = new HighlightTabCommand(tabToHighlight);
        mViewCommands.beforeApply(highlightTabCommand);

        // With no view attached the method returns before afterApply, so the tab index is not
        // delivered anywhere.
        if (hasNotView()) return;

        for (ru.zenrovik.android.ui.tabs.NavigationBottomView view : mViews) {
            view.highlightTab(tabToHighlight);
        }

        mViewCommands.afterApply(highlightTabCommand);
    }

    @Override
    public void onLoadData(UserInfo result) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) return;

        for (ru.zenrovik.android.ui.tabs.NavigationBottomView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class HighlightTabCommand extends ViewCommand<ru.zenrovik.android.ui.tabs.NavigationBottomView> {
        /**
         * Stores the tab index so apply can pass it to one view; for example, every
         * NavigationBottomPresenter navigation method sends 0.
         */
        public final int index;

        HighlightTabCommand(int index) {
            super("highlightTab", SkipStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.tabs.NavigationBottomView mvpView) {
            mvpView.highlightTab(index);
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.tabs.NavigationBottomView> {
        public final UserInfo result;

        OnLoadDataCommand(UserInfo result) {
            // Uses the same tag as the subscriptions state's onLoadData command, but this one
            // carries a UserInfo.
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.tabs.NavigationBottomView mvpView) {
            mvpView.onLoadData(result);
        }
    }
}
