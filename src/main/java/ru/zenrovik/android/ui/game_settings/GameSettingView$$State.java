/*
 * Adds no commands, since GameSettingView declares no methods of its own.
 */
package ru.zenrovik.android.ui.game_settings;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class GameSettingView$$State extends MvpViewState<GameSettingView> implements GameSettingView {

}
