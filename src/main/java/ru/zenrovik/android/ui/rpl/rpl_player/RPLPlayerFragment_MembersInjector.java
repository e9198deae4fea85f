/*
 * Dagger member injector for the fragment. It holds one PreferenceHelper provider; each
 * injectMembers call asks that provider for a value and writes it into the package-visible
 * preferences field. The static injectPreferences sets the same field directly.
 */
package ru.zenrovik.android.ui.rpl.rpl_player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class RPLPlayerFragment_MembersInjector implements MembersInjector<RPLPlayerFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    public RPLPlayerFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<RPLPlayerFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new RPLPlayerFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(RPLPlayerFragment instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(RPLPlayerFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
