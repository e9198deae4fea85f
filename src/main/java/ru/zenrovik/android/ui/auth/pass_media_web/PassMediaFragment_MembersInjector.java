/*
 * Fills PassMediaFragment's preferences field from a PreferenceHelper provider. create wraps the
 * provider, and injectMembers fetches a value on each call and passes it to the static
 * injectPreferences, which assigns the package-private field directly.
 */
package ru.zenrovik.android.ui.auth.pass_media_web;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class PassMediaFragment_MembersInjector implements MembersInjector<PassMediaFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    public PassMediaFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<PassMediaFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new PassMediaFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(PassMediaFragment instance) {
        // get() runs again on every injection; whether it returns a shared instance depends on the
        // provider.
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(PassMediaFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
