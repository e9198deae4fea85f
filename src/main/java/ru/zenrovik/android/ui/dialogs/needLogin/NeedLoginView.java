/*
 * Contract through which the presenter talks to the dialog. It adds nothing to BaseView, and with
 * SkipStrategy, commands are not kept for views that attach later.
 */
package ru.zenrovik.android.ui.dialogs.needLogin;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = SkipStrategy.class)
public interface NeedLoginView extends BaseView {

}
