/*
 * Assigns the fragment's two injected fields. injectMembers takes one instance from each provider,
 * first PreferenceHelper and then CallbackEmpty, and writes them straight into the fragment's
 * package-visible fields. The static inject methods do the same assignment without needing an
 * injector instance.
 */
package ru.zenrovik.android.ui.match_center_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class MatchCenterSettingsFragment_MembersInjector implements MembersInjector<MatchCenterSettingsFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;
    private final Provider<CallbackEmpty> callbackEmptyProvider;

    public MatchCenterSettingsFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider, Provider<CallbackEmpty> callbackEmptyProvider) {
        this.preferencesProvider = preferencesProvider;
        this.callbackEmptyProvider = callbackEmptyProvider;
    }

    public static MembersInjector<MatchCenterSettingsFragment> create(Provider<PreferenceHelper> preferencesProvider, Provider<CallbackEmpty> callbackEmptyProvider) {
        return new MatchCenterSettingsFragment_MembersInjector(preferencesProvider, callbackEmptyProvider);
    }

    @Override
    public void injectMembers(MatchCenterSettingsFragment instance) {
        // Each call to get() is made once per injection, so what is stored depends on how each
        // provider scopes its instances.
        injectPreferences(instance, preferencesProvider.get());
        injectCallbackEmpty(instance, callbackEmptyProvider.get());
    }

    public static void injectPreferences(MatchCenterSettingsFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }

    public static void injectCallbackEmpty(MatchCenterSettingsFragment instance, CallbackEmpty callbackEmpty) {
        instance.callbackEmpty = callbackEmpty;
    }
}
