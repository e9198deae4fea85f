/*
 * Presenter for the login-prompt dialog. Its constructor asks the app's component to inject it,
 * which fills the dependencies it inherits from BasePresenter.
 */
package ru.zenrovik.android.ui.dialogs.needLogin;

import com.arellomobile.mvp.InjectViewState;

import ru.zenrovik.android.App;
import ru.zenrovik.android.mvp.BasePresenter;

@InjectViewState
public class NeedLoginPresenter extends BasePresenter<NeedLoginView> {

    private static final String TAG = "NeedLoginPresenter";

    private boolean loading = false;

    public NeedLoginPresenter() {
        App.getAppComponent().inject(this);
    }
}
