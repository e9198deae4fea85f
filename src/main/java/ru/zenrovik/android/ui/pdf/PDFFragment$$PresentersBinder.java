/*
 * Tells Moxy how to fill PDFFragment's presenter. getPresenterFields returns one PresenterField
 * for the mPresenter field. Its providePresenter builds a fresh PDFPresenter, and its bind casts
 * the presenter Moxy hands back and stores it on the fragment.
 */
package ru.zenrovik.android.ui.pdf;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PDFFragment$$PresentersBinder extends PresenterBinder<PDFFragment> {
    @NonNull
    @Override
    public List<PresenterField<PDFFragment>> getPresenterFields() {
        // Capacity 1 matches the single @InjectPresenter field in PDFFragment.
        List<PresenterField<PDFFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<PDFFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, PDFPresenter.class);
        }

        @Override
        public void bind(@NonNull PDFFragment target, @NonNull MvpPresenter presenter) {
            target.mPresenter = (PDFPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull PDFFragment delegated) {
            return new PDFPresenter();
        }
    }
}
