/*
 * Gives PurchaseFragment its preferences field from a Provider. The constructor or create keeps
 * the provider, and each injectMembers call takes one PreferenceHelper from it and hands it to
 * injectPreferences.
 */
package ru.zenrovik.android.ui.purchase;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class PurchaseFragment_MembersInjector implements MembersInjector<PurchaseFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    public PurchaseFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<PurchaseFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new PurchaseFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(PurchaseFragment instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * Static, so the field can be set without an injector instance; the direct write needs the
     * field to stay non-private.
     */
    public static void injectPreferences(PurchaseFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
