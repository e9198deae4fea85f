/*
 * Presenter for the PDF screen, holding a context, the main API client and preference storage, all
 * filled from the application component in its constructor.
 */
package ru.zenrovik.android.ui.pdf;

import android.content.Context;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;

public class PDFPresenter extends BasePresenter<PDFFragmentView> {

    private static final String TAG = "PDFPresenter";
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    PreferenceHelper preferences;

    private boolean load = false;

    public PDFPresenter() {
        // Injection runs here, so the fields are already set when the binder's providePresenter
        // returns.
        App.getAppComponent().inject(this);
    }

}
