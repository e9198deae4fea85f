/*
 * Injects the PreferenceHelper into MenuFragment: each injectMembers call takes one value from the
 * provider and writes it into the fragment's preferences field.
 */
package ru.zenrovik.android.ui.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public MenuFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new MenuFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly, so MenuFragment.preferences must stay non-private.
   */
  public static void injectPreferences(MenuFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
