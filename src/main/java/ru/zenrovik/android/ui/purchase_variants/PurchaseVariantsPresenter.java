/*
 * Presenter for the purchase variants screen that holds preferences and an auth interactor taken
 * from the application component.
 */
package ru.zenrovik.android.ui.purchase_variants;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;

@InjectViewState
public class PurchaseVariantsPresenter extends BasePresenter<PurchaseVariantsView> {

    private static final String TAG = "PurchaseVariantsPresenter";

    @Inject
    PreferenceHelper preferences;

    @Inject
    AuthInteractor authInteractor;

    private boolean load = false;

    public PurchaseVariantsPresenter() {
        // Field injection runs here, so both injected fields stay null until the constructor
        // returns.
        App.getAppComponent().inject(this);
    }
}
