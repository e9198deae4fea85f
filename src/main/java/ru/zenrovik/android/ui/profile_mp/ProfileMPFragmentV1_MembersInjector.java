/*
 * Supplies a ProfileMPFragmentV1 with its PreferenceHelper under Dagger's MembersInjector
 * contract. Each injectMembers call takes one fresh value from the provider and passes it to the
 * static injectPreferences. That method writes the fragment's preferences field directly, so the
 * field must stay reachable from this package.
 */
package ru.zenrovik.android.ui.profile_mp;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ProfileMPFragmentV1_MembersInjector implements MembersInjector<ProfileMPFragmentV1> {
    /**
     * Queried once per injectMembers call, so what each fragment receives depends on the
     * provider's own scoping.
     */
    private final Provider<PreferenceHelper> preferencesProvider;

    public ProfileMPFragmentV1_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<ProfileMPFragmentV1> create(Provider<PreferenceHelper> preferencesProvider) {
        return new ProfileMPFragmentV1_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(ProfileMPFragmentV1 instance) {
        injectPreferences(instance, this.preferencesProvider.get());
    }

    public static void injectPreferences(ProfileMPFragmentV1 instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
