/*
 * Fills the six injected fields of PurchaseInteractor from six Providers, querying each provider
 * once per injectMembers call. Each static inject method assigns one field directly, which works
 * because those fields are protected or package-private and this class shares their package. The
 * static create method builds the same injector as the constructor, from the same six providers.
 */
package ru.zenrovik.android.interactor;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PurchaseInteractor_MembersInjector implements MembersInjector<PurchaseInteractor> {
  private final Provider<PreferenceHelper> preferenceProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * The CompositeDisposable it supplies becomes the container for every subscription
   * PurchaseInteractor starts, so its scope decides which pending calls a single dispose cancels.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the AuthInteractor that receives approved purchase results from transactionFinish.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * Supplies the Context used to build and post the notification in transactionUnFinish.
   */
  private final Provider<Context> contextProvider;

  public PurchaseInteractor_MembersInjector(Provider<PreferenceHelper> preferenceProvider, Provider<ApiMainImpl> apiMainProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<AuthInteractor> authInteractorProvider, Provider<Context> contextProvider) {
    this.preferenceProvider = preferenceProvider;
    this.apiMainProvider = apiMainProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PurchaseInteractor> create(Provider<PreferenceHelper> preferenceProvider, Provider<ApiMainImpl> apiMainProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<AuthInteractor> authInteractorProvider, Provider<Context> contextProvider) {
    return new PurchaseInteractor_MembersInjector(preferenceProvider, apiMainProvider, compositeDisposableProvider, schedulerProvider, authInteractorProvider, contextProvider);
  }

  /**
   * Assigns every field in a fixed order, one provider call each; the PurchaseInteractor
   * constructor relies on this running before any transaction method uses the fields.
   */
  @Override
  public void injectMembers(PurchaseInteractor instance) {
    // Each get() runs right before its assignment, so a provider that throws leaves the fields
    // that come after it unset.
    injectPreference(instance, preferenceProvider.get());
    injectApiMain(instance, apiMainProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Called both from injectMembers and on its own to set a single field without building the whole
   * injector.
   */
  public static void injectPreference(PurchaseInteractor instance, PreferenceHelper preference) {
    instance.preference = preference;
  }

  public static void injectApiMain(PurchaseInteractor instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectCompositeDisposable(PurchaseInteractor instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectSchedulerProvider(PurchaseInteractor instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectAuthInteractor(PurchaseInteractor instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectContext(PurchaseInteractor instance, Context context) {
    instance.context = context;
  }
}
