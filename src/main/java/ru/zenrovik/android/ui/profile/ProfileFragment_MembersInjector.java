/*
 * Gives a ProfileFragment its PreferenceHelper: injectMembers takes a value from the provider on
 * each call and writes it straight into the fragment's preferences field, which must stay
 * non-private for that write.
 */
package ru.zenrovik.android.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    public ProfileFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new ProfileFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * Static, so the helper can be set without an injector instance.
     */
    public static void injectPreferences(ProfileFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
