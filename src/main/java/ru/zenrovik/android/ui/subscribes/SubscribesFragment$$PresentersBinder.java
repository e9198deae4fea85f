/*
 * Tells the presenter library how to create a SubscribesPresenter and how to place it into a
 * SubscribesFragment's mPresenter field.
 */
package ru.zenrovik.android.ui.subscribes;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class SubscribesFragment$$PresentersBinder extends PresenterBinder<ru.zenrovik.android.ui.subscribes.SubscribesFragment> {
  public java.util.List<PresenterField<ru.zenrovik.android.ui.subscribes.SubscribesFragment>> getPresenterFields() {
    java.util.List<PresenterField<ru.zenrovik.android.ui.subscribes.SubscribesFragment>> presenterFields = new java.util.ArrayList<>(1);
    // One entry, matching the single injected presenter field.
    presenterFields.add(new mPresenterBinder());
    return presenterFields;
  }

  public class mPresenterBinder extends PresenterField<ru.zenrovik.android.ui.subscribes.SubscribesFragment> {
    public mPresenterBinder() {
      // The tag argument is null, and the presenter class is given so the library can store
      // instances by type.
      super("mPresenter", null, ru.zenrovik.android.ui.subscribes.SubscribesPresenter.class);
    }

    public void bind(ru.zenrovik.android.ui.subscribes.SubscribesFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
      // Assigns the field directly, which works because mPresenter is package-private in the same
      // package.
      target.mPresenter = (ru.zenrovik.android.ui.subscribes.SubscribesPresenter) presenter;
    }

    public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ru.zenrovik.android.ui.subscribes.SubscribesFragment delegated) {
      // Builds a fresh presenter whenever the library asks for one; the presenter's constructor
      // performs its own dependency injection.
      return new ru.zenrovik.android.ui.subscribes.SubscribesPresenter();
    }
  }
}
