/*
 * Dagger members injector that fills the three @Inject fields of TextEditDialogFragment from
 * providers. injectMembers asks each provider for one value per call, in the order API client,
 * composite disposable, scheduler provider, and writes each value straight into its field. The
 * static inject methods also allow one field to be set at a time. The direct writes compile
 * because the fields are protected or package-private and this class is in the same package.
 */
package ru.zenrovik.android.ui.dialogs;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class TextEditDialogFragment_MembersInjector
    implements MembersInjector<TextEditDialogFragment> {
  /**
   * Providers are kept and asked again on each injectMembers call, so whether instances are shared
   * is up to the providers.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TextEditDialogFragment_MembersInjector(Provider<ApiMainImpl> apiMainProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiMainProvider = apiMainProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TextEditDialogFragment> create(
      Provider<ApiMainImpl> apiMainProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TextEditDialogFragment_MembersInjector(
        apiMainProvider, compositeDisposableProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(TextEditDialogFragment instance) {
    injectApiMain(instance, apiMainProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * A direct field write: apiMain is protected, and protected members are visible within the
   * package.
   */
  public static void injectApiMain(TextEditDialogFragment instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectCompositeDisposable(
      TextEditDialogFragment instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectSchedulerProvider(
      TextEditDialogFragment instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
