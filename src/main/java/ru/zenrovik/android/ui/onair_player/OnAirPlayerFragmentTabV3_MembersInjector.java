/*
 * Injects the two dependencies of an OnAirPlayerFragmentTabV3, a PreferenceHelper and a
 * CallbackResults, by writing them straight into its fields. Both providers are stored at
 * construction, and each injectMembers call fetches one value from each of them.
 */
package ru.zenrovik.android.ui.onair_player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class OnAirPlayerFragmentTabV3_MembersInjector implements MembersInjector<OnAirPlayerFragmentTabV3> {
  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<CallbackResults> purchaseEventProvider;

  public OnAirPlayerFragmentTabV3_MembersInjector(
      Provider<PreferenceHelper> preferencesProvider,
      Provider<CallbackResults> purchaseEventProvider) {
    this.preferencesProvider = preferencesProvider;
    this.purchaseEventProvider = purchaseEventProvider;
  }

  public static MembersInjector<OnAirPlayerFragmentTabV3> create(
      Provider<PreferenceHelper> preferencesProvider,
      Provider<CallbackResults> purchaseEventProvider) {
    return new OnAirPlayerFragmentTabV3_MembersInjector(preferencesProvider, purchaseEventProvider);
  }

  @Override
  public void injectMembers(OnAirPlayerFragmentTabV3 instance) {
    // Preferences are assigned before purchaseEvent; nothing here links the two, so this order
    // matters only if provider lookups have side effects.
    injectPreferences(instance, preferencesProvider.get());
    injectPurchaseEvent(instance, purchaseEventProvider.get());
  }

  public static void injectPreferences(OnAirPlayerFragmentTabV3 instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  /**
   * Assigns the field directly, so purchaseEvent must stay non-private and visible from this
   * package.
   */
  public static void injectPurchaseEvent(OnAirPlayerFragmentTabV3 instance,
      CallbackResults purchaseEvent) {
    instance.purchaseEvent = purchaseEvent;
  }
}
