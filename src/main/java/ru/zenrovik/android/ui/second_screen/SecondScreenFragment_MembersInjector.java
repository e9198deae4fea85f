/*
 * Dagger members injector that writes a PreferenceHelper into SecondScreenFragment's
 * package-visible preferences field. create wraps a Provider. injectMembers asks that provider for
 * a value on each call and passes it to the static injectPreferences, which can also be called
 * directly with an instance in hand.
 */
package ru.zenrovik.android.ui.second_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class SecondScreenFragment_MembersInjector implements MembersInjector<SecondScreenFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    public SecondScreenFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<SecondScreenFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new SecondScreenFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(SecondScreenFragment instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(SecondScreenFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
