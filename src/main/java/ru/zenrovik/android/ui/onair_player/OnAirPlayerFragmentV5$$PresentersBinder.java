/*
 * Gives OnAirPlayerFragmentV5 its presenter through one field tagged "mPresenter".
 * providePresenter builds an OnAirPlayerFragmentPresenter, and bind stores it in the fragment's
 * mPresenter, which the class inherits.
 */
package ru.zenrovik.android.ui.onair_player;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class OnAirPlayerFragmentV5$$PresentersBinder extends PresenterBinder<OnAirPlayerFragmentV5> {

    @Override
    public List<PresenterField<OnAirPlayerFragmentV5>> getPresenterFields() {
        List<PresenterField<OnAirPlayerFragmentV5>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<OnAirPlayerFragmentV5> {
        public mPresenterBinder()
        {
            super("mPresenter",
                    null,
                    OnAirPlayerFragmentPresenter.class);
        }

        @Override
        public void bind(OnAirPlayerFragmentV5 target, MvpPresenter presenter)
        {
            // The cast throws ClassCastException for a presenter of another class. The field is
            // assigned directly, so it must be visible from this package.
            target.mPresenter = (OnAirPlayerFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OnAirPlayerFragmentV5 delegated)
        {
            // Always a new presenter; the fragment passed in is not used.
            return new OnAirPlayerFragmentPresenter();
        }
    }
}
