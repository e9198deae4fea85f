/*
 * Supplies a ProfileMPFragment with its PreferenceHelper under Dagger's MembersInjector contract.
 * Each injectMembers call takes one value from the provider and hands it to the static
 * injectPreferences. That method assigns the fragment's preferences field directly, so the field
 * must stay visible within this package.
 */
package ru.zenrovik.android.ui.profile_mp;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ProfileMPFragment_MembersInjector implements MembersInjector<ProfileMPFragment> {
    /**
     * Read on every injectMembers call rather than cached here.
     */
    private final Provider<PreferenceHelper> preferencesProvider;

    public ProfileMPFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<ProfileMPFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new ProfileMPFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(ProfileMPFragment instance) {
        injectPreferences(instance, this.preferencesProvider.get());
    }

    public static void injectPreferences(ProfileMPFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
