/*
 * Fills TvProgramsFragment's preferences field. The provider passed to create or the constructor
 * is kept, and each injectMembers call pulls a PreferenceHelper from it and assigns that value
 * through injectPreferences.
 */
package ru.zenrovik.android.ui.tv_programs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class TvProgramsFragment_MembersInjector implements MembersInjector<TvProgramsFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    public TvProgramsFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<TvProgramsFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new TvProgramsFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(TvProgramsFragment instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * The field is written directly, so it must be visible from this package, and injection does
     * not depend on any setter.
     */
    public static void injectPreferences(TvProgramsFragment instance, PreferenceHelper preferences){
        instance.preferences = preferences;
    }

}
