/*
 * Dagger members injector for the fragment's single injected field. create wraps a
 * PreferenceHelper provider, and injectMembers asks it for an instance and passes it to the static
 * injectPreference. That method writes straight into the fragment's preference field, so the field
 * cannot be private.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_hightlights;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class RPLMatchHighlightFragment_MembersInjector implements MembersInjector<RPLMatchHighlightFragment> {
  private final Provider<PreferenceHelper> preferenceProvider;

  public RPLMatchHighlightFragment_MembersInjector(Provider<PreferenceHelper> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<RPLMatchHighlightFragment> create(
      Provider<PreferenceHelper> preferenceProvider) {
    return new RPLMatchHighlightFragment_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(RPLMatchHighlightFragment instance) {
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPreference(RPLMatchHighlightFragment instance,
      PreferenceHelper preference) {
    instance.preference = preference;
  }
}
