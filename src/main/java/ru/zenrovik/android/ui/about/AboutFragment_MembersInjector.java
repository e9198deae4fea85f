/*
 * Dagger members injector that sets AboutFragment.preferenceHelper from a provider; create is the
 * factory, and injectMembers pulls one instance per call.
 */
package ru.zenrovik.android.ui.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public AboutFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<AboutFragment> create(
            Provider<PreferenceHelper> preferenceHelperProvider) {
        return new AboutFragment_MembersInjector(preferenceHelperProvider);
    }

    /**
     * Each call asks the provider again, so provider scoping decides whether the helper is shared.
     */
    @Override
    public void injectMembers(AboutFragment instance) {
        injectPreferenceHelper(instance, preferenceHelperProvider.get());
    }

    /**
     * Assigns the field directly, so preferenceHelper in AboutFragment must stay non-private.
     */
    public static void injectPreferenceHelper(
            AboutFragment instance, PreferenceHelper preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }
}
