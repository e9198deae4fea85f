/*
 * Fills TvProgramsAllFragment's preferences field from a Provider. create and the constructor keep
 * the provider, and injectMembers takes one PreferenceHelper from it and passes it to
 * injectPreferences, which writes the field directly.
 */
package ru.zenrovik.android.ui.tv_programs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class TvProgramsAllFragment_MembersInjector implements MembersInjector<TvProgramsAllFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    public TvProgramsAllFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<TvProgramsAllFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new TvProgramsAllFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(TvProgramsAllFragment instance) {
        // Every call asks the provider again; whether the same instance comes back depends on how
        // that provider is scoped.
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(TvProgramsAllFragment instance, PreferenceHelper preferences){
        instance.preferences = preferences;
    }

}
