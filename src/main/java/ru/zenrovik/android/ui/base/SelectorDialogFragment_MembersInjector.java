/*
 * Sets the three injected fields of a SelectorDialogFragment from providers: apiMain,
 * compositeDisposable and schedulerProvider. injectMembers takes one value from each provider and
 * writes it through the static helpers, which assign the field directly. Those fields are not
 * public in SelectorDialogFragment, so these direct assignments work only from its own package.
 */
package ru.zenrovik.android.ui.base;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class SelectorDialogFragment_MembersInjector implements MembersInjector<SelectorDialogFragment> {
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SelectorDialogFragment_MembersInjector(Provider<ApiMainImpl> apiMainProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiMainProvider = apiMainProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<SelectorDialogFragment> create(Provider<ApiMainImpl> apiMainProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SelectorDialogFragment_MembersInjector(apiMainProvider, compositeDisposableProvider, schedulerProvider);
  }

  /**
   * Each call asks every provider again, so whether two fragments share one CompositeDisposable
   * depends on the provider's binding; the fragment clears its container in onDestroy.
   */
  @Override
  public void injectMembers(SelectorDialogFragment instance) {
    injectApiMain(instance, apiMainProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * A null argument is stored as given, like in the two setters below.
   */
  public static void injectApiMain(SelectorDialogFragment instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectCompositeDisposable(SelectorDialogFragment instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectSchedulerProvider(SelectorDialogFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
