/*
 * A presenter with no behaviour beyond its injected fields.
 */
package ru.zenrovik.android.ui.game_settings;

import android.content.Context;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class GameSettingPresenter extends BasePresenter<GameSettingView> {

    private static final String TAG = "GameSettingPresenter";

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    /**
     * The constructor fills the fields from App.getAppComponent(), so that component must exist
     * before any instance is created.
     */
    public GameSettingPresenter() {
        App.getAppComponent().inject(this);
    }
}
