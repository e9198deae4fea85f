/*
 * Dagger members injector that fills the fragment's package-private preferences field from a
 * provider. injectMembers takes one value from the provider per call, and the static
 * injectPreferences performs the actual assignment.
 */
package ru.zenrovik.android.shop.ui.web;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ShopPurchaseFragment_MembersInjector implements MembersInjector<ShopPurchaseFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    public ShopPurchaseFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<ShopPurchaseFragment> create(Provider<PreferenceHelper> preferencesProvider) {
        return new ShopPurchaseFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(ShopPurchaseFragment instance) {
        // Whether fragments share one PreferenceHelper depends on the binding's scope, since get
        // is called on each injection.
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(ShopPurchaseFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
