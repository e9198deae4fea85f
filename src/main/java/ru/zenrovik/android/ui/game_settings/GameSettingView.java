/*
 * An interface with no methods beyond BaseView; its SkipStrategy annotation applies to any methods
 * declared in it.
 */
package ru.zenrovik.android.ui.game_settings;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface GameSettingView extends BaseView {

}
