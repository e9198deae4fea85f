/*
 * Assigns the fragment's two @Inject fields from Dagger providers. injectMembers calls get on each
 * provider and passes the results to the static inject methods, which write the package-private
 * fields directly. On every call, preferences is assigned before callbackResults.
 */
package ru.zenrovik.android.ui.purchase_VIP;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class PurchaseVIPFragment_MembersInjector implements MembersInjector<PurchaseVIPFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<CallbackResults> callbackResultsProvider;

  public PurchaseVIPFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider,
      Provider<CallbackResults> callbackResultsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.callbackResultsProvider = callbackResultsProvider;
  }

  public static MembersInjector<PurchaseVIPFragment> create(Provider<PreferenceHelper> preferencesProvider, Provider<CallbackResults> callbackResultsProvider) {
    return new PurchaseVIPFragment_MembersInjector(preferencesProvider, callbackResultsProvider);
  }

  @Override
  public void injectMembers(PurchaseVIPFragment instance) {
    // Each call takes values anew from the providers, so whether fragments share an instance
    // depends on how the providers are scoped.
    injectPreferences(instance, preferencesProvider.get());
    injectCallbackResults(instance, callbackResultsProvider.get());
  }

  public static void injectPreferences(PurchaseVIPFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectCallbackResults(PurchaseVIPFragment instance,
      CallbackResults callbackResults) {
    instance.callbackResults = callbackResults;
  }
}
