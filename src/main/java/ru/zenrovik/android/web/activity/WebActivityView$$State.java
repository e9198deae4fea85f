/*
 * Forwards WebActivityView calls from the presenter to every attached view under Moxy's
 * SkipStrategy. A call made while no view is attached is dropped and is not replayed when a view
 * attaches later.
 */
package ru.zenrovik.android.web.activity;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.UserInfo;

public class WebActivityView$$State extends MvpViewState<WebActivityView> implements WebActivityView {

    @Override
    public void onLoadData(UserInfo result) {
        WebActivityView$$State.OnLoadDataCommand onLoadDataCommand = new WebActivityView$$State.OnLoadDataCommand(result);
        // beforeApply and afterApply let the strategy decide whether the command is kept;
        // SkipStrategy keeps nothing.
        this.mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView())
            return;
        for (WebActivityView view : this.mViews) {
            view.onLoadData(result);
        }

        this.mViewCommands.afterApply(onLoadDataCommand);
    }

    /**
     * Wraps one onLoadData call with its UserInfo so the command queue can apply it to a view.
     */
    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.web.activity.WebActivityView> {
        public final UserInfo result;

        OnLoadDataCommand(UserInfo result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.web.activity.WebActivityView view) {
            view.onLoadData(result);
        }
    }
}
