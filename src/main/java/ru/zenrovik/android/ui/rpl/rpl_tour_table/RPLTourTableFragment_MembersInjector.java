/*
 * Fills the fragment's injected preferences field. The provider passed to the constructor or to
 * create is kept. Each injectMembers call takes a PreferenceHelper from it and writes it into the
 * instance through injectPreferences.
 */
package ru.zenrovik.android.ui.rpl.rpl_tour_table;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class RPLTourTableFragment_MembersInjector
        implements MembersInjector<RPLTourTableFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    public RPLTourTableFragment_MembersInjector(
            Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<RPLTourTableFragment> create(
            Provider<PreferenceHelper> preferencesProvider) {
        return new RPLTourTableFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(RPLTourTableFragment instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(RPLTourTableFragment instance,
                                         PreferenceHelper preferences) {
        // The field is package-private, so this static method in the same package can assign it
        // directly.
        instance.preferences = preferences;
    }
}
