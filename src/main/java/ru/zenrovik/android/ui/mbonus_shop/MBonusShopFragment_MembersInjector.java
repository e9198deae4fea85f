/*
 * Dagger members injector for MBonusShopFragment. injectMembers takes a PreferenceHelper from the
 * provider and writes it into the fragment's preferences field.
 */
package ru.zenrovik.android.ui.mbonus_shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class MBonusShopFragment_MembersInjector implements MembersInjector<MBonusShopFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    public MBonusShopFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(MBonusShopFragment instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    public static MembersInjector<MBonusShopFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new MBonusShopFragment_MembersInjector(preferencesProvider);
    }

    /**
     * Assigns the field directly, so preferences must stay non-private and visible from this
     * package.
     */
    public static void injectPreferences(MBonusShopFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
