/*
 * Dagger members injector for ProfileDevicesFragment. It holds one PreferenceHelper provider, and
 * each injectMembers call asks it for a value and writes that value into the fragment's
 * preferences field.
 */
package ru.zenrovik.android.ui.profile_devices;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ProfileDevicesFragment_MembersInjector
    implements MembersInjector<ProfileDevicesFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public ProfileDevicesFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfileDevicesFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new ProfileDevicesFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ProfileDevicesFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static, so generated code can assign the field without an injector instance; it does no null
   * check.
   */
  public static void injectPreferences(
      ProfileDevicesFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
