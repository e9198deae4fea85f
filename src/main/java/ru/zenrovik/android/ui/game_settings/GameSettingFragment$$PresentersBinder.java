/*
 * Supplies GameSettingFragment with its presenter. The single PresenterField is tagged
 * "mPresenter": providePresenter creates a GameSettingPresenter, and bind assigns it to the
 * fragment's field.
 */
package ru.zenrovik.android.ui.game_settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GameSettingFragment$$PresentersBinder extends PresenterBinder<GameSettingFragment> {

    @Override
    public List<PresenterField<GameSettingFragment>> getPresenterFields() {
        List<PresenterField<GameSettingFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<GameSettingFragment> {
        public mPresenterBinder()
        {
            super("mPresenter",
                    null,
                    GameSettingPresenter.class);
        }

        @Override
        public void bind(GameSettingFragment target, MvpPresenter presenter)
        {
            // Casting fails with ClassCastException for any other presenter class. The target
            // field has to be reachable from this package, so it cannot be private.
            target.mPresenter = (GameSettingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GameSettingFragment delegated)
        {
            // A new instance on every call; the fragment argument is ignored.
            return new GameSettingPresenter();
        }
    }
}
