/*
 * Dagger's members injector for MBonusFragment. On each call, injectMembers takes one
 * PreferenceHelper from the provider and stores it in the fragment's preferences field through
 * injectPreferences. Other code can also call injectPreferences directly with any instance.
 */
package ru.zenrovik.android.ui.mbonus;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class MBonusFragment_MembersInjector implements MembersInjector<MBonusFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public MBonusFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MBonusFragment> create(Provider<PreferenceHelper> preferencesProvider) {
    return new MBonusFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MBonusFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MBonusFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
