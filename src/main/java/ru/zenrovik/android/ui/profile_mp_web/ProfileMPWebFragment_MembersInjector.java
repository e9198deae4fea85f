/*
 * Dagger members injector for the fragment. It holds a provider for PreferenceHelper, and
 * injectMembers fetches one instance and writes it straight into the package-visible preferences
 * field, so that field cannot be private.
 */
package ru.zenrovik.android.ui.profile_mp_web;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ProfileMPWebFragment_MembersInjector implements MembersInjector<ProfileMPWebFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;


    public ProfileMPWebFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }


    public static MembersInjector<ProfileMPWebFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new ProfileMPWebFragment_MembersInjector(preferencesProvider);
    }


    @Override
    public void injectMembers(ProfileMPWebFragment instance) {
        // get() is called once per injection; whether it returns a shared instance depends on how
        // the binding is scoped.
        injectPreferences(instance, preferencesProvider.get());
    }


    public static void injectPreferences(ProfileMPWebFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
