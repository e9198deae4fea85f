/*
 * Fills a NavigationBottomFragment's two fields from providers. injectMembers asks each provider
 * for a value and hands it to the matching static setter, which assigns the field directly.
 */
package ru.zenrovik.android.ui.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.navigation.LocalCiceroneHolder;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class NavigationBottomFragment_MembersInjector implements MembersInjector<NavigationBottomFragment> {
  private final Provider<LocalCiceroneHolder> ciceroneHolderProvider;

  private final Provider<PreferenceHelper> preferencesProvider;

  public NavigationBottomFragment_MembersInjector(
      Provider<LocalCiceroneHolder> ciceroneHolderProvider,
      Provider<PreferenceHelper> preferencesProvider) {
    this.ciceroneHolderProvider = ciceroneHolderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Does the same as the constructor, offered as a factory method that returns the interface type.
   */
  public static MembersInjector<NavigationBottomFragment> create(
      Provider<LocalCiceroneHolder> ciceroneHolderProvider,
      Provider<PreferenceHelper> preferencesProvider) {
    return
        new NavigationBottomFragment_MembersInjector(ciceroneHolderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NavigationBottomFragment instance) {
    // A fresh get call is made on each injection, so whether fragments share one holder depends on
    // how the provider is scoped.
    injectCiceroneHolder(instance, ciceroneHolderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectCiceroneHolder(
      NavigationBottomFragment instance, LocalCiceroneHolder ciceroneHolder) {
    // Direct assignment needs the field to be visible from this package, so it cannot be private.
    instance.ciceroneHolder = ciceroneHolder;
  }

  public static void injectPreferences(
      NavigationBottomFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
