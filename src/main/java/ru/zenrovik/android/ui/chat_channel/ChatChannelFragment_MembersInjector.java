/*
 * Injects a PreferenceHelper into a ChatChannelFragment. injectMembers takes a value from the
 * stored provider on each call and assigns it to the fragment's preferences field through
 * injectPreferences, which can also be called directly with a ready value.
 */
package ru.zenrovik.android.ui.chat_channel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ChatChannelFragment_MembersInjector
    implements MembersInjector<ChatChannelFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public ChatChannelFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChatChannelFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new ChatChannelFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ChatChannelFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ChatChannelFragment instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
