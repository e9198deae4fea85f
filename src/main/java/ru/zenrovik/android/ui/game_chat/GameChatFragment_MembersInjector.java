/*
 * Sets GameChatFragment's preferences field from a Dagger provider: injectMembers fetches one
 * PreferenceHelper per call and passes it to the static injectPreferences, which assigns the field
 * directly.
 */
package ru.zenrovik.android.ui.game_chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class GameChatFragment_MembersInjector implements MembersInjector<GameChatFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public GameChatFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GameChatFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new GameChatFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(GameChatFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      GameChatFragment instance, PreferenceHelper preferences) {
    // A plain field write, so preferences must stay non-private and visible from this package for
    // this to compile.
    instance.preferences = preferences;
  }
}
