/*
 * Dagger members injector for the fragment. It holds one provider and, on each injectMembers call,
 * asks it for a PreferenceHelper and stores it in the fragment's package-visible preferences
 * field.
 */
package ru.zenrovik.android.ui.auth.pass_media_start;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class PassMediaStartFragment_MembersInjector implements MembersInjector<PassMediaStartFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public PassMediaStartFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PassMediaStartFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new PassMediaStartFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PassMediaStartFragment instance) {
    // get() is called on every injection, so whether fragments share one instance depends on the
    // provider's binding.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(PassMediaStartFragment instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
