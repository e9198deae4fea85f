/*
 * Sets PurchasePPVFragment's two injected fields. injectMembers takes one value from each provider
 * and assigns preferences, then callbackResults. The static helpers write the package-private
 * fields directly, so either field can also be set on its own.
 */
package ru.zenrovik.android.ui.purchase_ppv;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class PurchasePPVFragment_MembersInjector implements MembersInjector<PurchasePPVFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<CallbackResults> callbackResultsProvider;

  public PurchasePPVFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider,
      Provider<CallbackResults> callbackResultsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.callbackResultsProvider = callbackResultsProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PurchasePPVFragment> create(
      Provider<PreferenceHelper> preferencesProvider,
      Provider<CallbackResults> callbackResultsProvider) {
    return new PurchasePPVFragment_MembersInjector(preferencesProvider, callbackResultsProvider);
  }

  @Override
  public void injectMembers(PurchasePPVFragment instance) {
    // Each get call asks the provider for a value; whether that value is shared or new depends on
    // how the provider is bound.
    injectPreferences(instance, preferencesProvider.get());
    injectCallbackResults(instance, callbackResultsProvider.get());
  }

  public static void injectPreferences(
      PurchasePPVFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectCallbackResults(
      PurchasePPVFragment instance, CallbackResults callbackResults) {
    instance.callbackResults = callbackResults;
  }
}
