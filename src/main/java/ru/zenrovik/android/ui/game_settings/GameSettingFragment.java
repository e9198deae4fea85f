/*
 * Inflates the game settings layout and wires its toolbar so that both the navigation arrow and
 * the system back press end in one presenter call, which does the navigation.
 */
package ru.zenrovik.android.ui.game_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;

import ru.zenrovik.android.R;
import ru.zenrovik.android.ui.base.BaseFragment;

/**
 * Settings of the second-screen games, opened from the games tab menu. Its presenter loads nothing,
 * so the screen is its toolbar with the way back.
 */
public class GameSettingFragment extends BaseFragment implements GameSettingView {

    /**
     * Assigned by GameSettingFragment$$PresentersBinder, which creates a new GameSettingPresenter
     * for this field.
     */
    @InjectPresenter
    GameSettingPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_settings, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.settings);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow takes the same path as the back key, so both leave the screen the same
                // way.
                onBackPressed();
            }
        });
        return view;
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        // Returning true tells the caller the press is consumed, so nothing else reacts to it.
        return true;
    }
}
