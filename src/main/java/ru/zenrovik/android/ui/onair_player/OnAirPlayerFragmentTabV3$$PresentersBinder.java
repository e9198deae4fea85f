/*
 * Connects the fragment's mPresenter field to the MVP library. getPresenterFields returns a single
 * PresenterField for it: providePresenter creates a new OnAirPlayerFragmentPresenter, and bind
 * casts the presenter the library passes in and stores it in the fragment.
 */
package ru.zenrovik.android.ui.onair_player;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class OnAirPlayerFragmentTabV3$$PresentersBinder extends PresenterBinder<OnAirPlayerFragmentTabV3> {

    @Override
    public List<PresenterField<OnAirPlayerFragmentTabV3>> getPresenterFields() {
        List<PresenterField<OnAirPlayerFragmentTabV3>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<OnAirPlayerFragmentTabV3> {
        public mPresenterBinder()
        {
            super("mPresenter",
                    null,
                    OnAirPlayerFragmentPresenter.class);
        }

        @Override
        public void bind(OnAirPlayerFragmentTabV3 target, MvpPresenter presenter)
        {
            // Writes the field directly, which works only because mPresenter is package-private in
            // the fragment and this class is in the same package.
            target.mPresenter = (OnAirPlayerFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OnAirPlayerFragmentTabV3 delegated)
        {
            return new OnAirPlayerFragmentPresenter();
        }
    }
}
