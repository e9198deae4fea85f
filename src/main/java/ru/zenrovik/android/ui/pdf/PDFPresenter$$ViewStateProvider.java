/*
 * Tells Moxy which view state PDFPresenter uses, returning a new PDFFragmentView$$State on each
 * getViewState call.
 */
package ru.zenrovik.android.ui.pdf;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PDFPresenter$$ViewStateProvider extends ViewStateProvider {
    @NonNull
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PDFFragmentView$$State();
    }
}
