/*
 * Sets MBonusOperationsFragment's preferences field from a Dagger provider. create wraps the
 * provider in an injector, and injectMembers takes one PreferenceHelper from the provider and
 * stores it through injectPreferences.
 */
package ru.zenrovik.android.ui.mbonus_operations;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class MBonusOperationsFragment_MembersInjector implements MembersInjector<MBonusOperationsFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public MBonusOperationsFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MBonusOperationsFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new MBonusOperationsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MBonusOperationsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MBonusOperationsFragment instance,
      PreferenceHelper preferences) {
    // Writes the field directly, which works only because the field is not private and this class
    // is in the same package.
    instance.preferences = preferences;
  }
}
