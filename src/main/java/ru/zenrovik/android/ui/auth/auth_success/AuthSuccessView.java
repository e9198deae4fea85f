/*
 * Success-screen view contract that adds nothing to BaseView; SkipStrategy drops commands sent
 * while detached instead of replaying them.
 */
package ru.zenrovik.android.ui.auth.auth_success;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface AuthSuccessView extends BaseView {
}
