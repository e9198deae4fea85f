/*
 * Fills the two injected fields of NewsItemFragment from dependency providers. create or the
 * constructor stores a provider for PreferenceHelper and one for CallbackResults. injectMembers
 * then takes a fresh value from each, preferences first, and writes it straight into the
 * fragment's package-visible fields through the static inject methods. Those methods can also be
 * called alone to set one field.
 */
package ru.zenrovik.android.ui.news_item;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class NewsItemFragment_MembersInjector
        implements MembersInjector<NewsItemFragment> {
    private final Provider<PreferenceHelper> preferencesProvider;

    private final Provider<CallbackResults> callbackResultsProvider;

    public NewsItemFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider,
                                            Provider<CallbackResults> callbackResultsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.callbackResultsProvider = callbackResultsProvider;
    }

    public static MembersInjector<NewsItemFragment> create(
            Provider<PreferenceHelper> preferencesProvider,
            Provider<CallbackResults> callbackResultsProvider) {
        return new NewsItemFragment_MembersInjector(preferencesProvider,
                callbackResultsProvider);
    }

    @Override
    public void injectMembers(NewsItemFragment instance) {
        // Each call asks the provider again, so whether the fragment gets a shared or a new object
        // depends on how the provider is scoped.
        injectPreferences(instance, preferencesProvider.get());
        injectCallbackResults(instance, callbackResultsProvider.get());
    }

    public static void injectPreferences(NewsItemFragment instance,
                                         PreferenceHelper preferences) {
        // Direct field assignment is why these fields in NewsItemFragment cannot be private.
        instance.preferences = preferences;
    }

    public static void injectCallbackResults(NewsItemFragment instance,
                                             CallbackResults callbackResults) {
        instance.callbackResults = callbackResults;
    }
}
