/*
 * Dagger members injector that fills NewsFragment's preferences and callbackResults fields.
 * injectMembers pulls one value from each provider, preferences first, then writes it directly
 * into the fragment's field. The static setters let a component set a single field without an
 * injector instance. Direct field writes only compile because this class sits in the fragment's
 * package.
 */
package ru.zenrovik.android.ui.news_list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<CallbackResults> callbackResultsProvider;

  public NewsFragment_MembersInjector(
      Provider<PreferenceHelper> preferencesProvider,
      Provider<CallbackResults> callbackResultsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.callbackResultsProvider = callbackResultsProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<PreferenceHelper> preferencesProvider,
      Provider<CallbackResults> callbackResultsProvider) {
    return new NewsFragment_MembersInjector(preferencesProvider, callbackResultsProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Whether get() returns a shared or a new instance depends on the binding's scope, not on this
    // class.
    injectPreferences(instance, preferencesProvider.get());
    injectCallbackResults(instance, callbackResultsProvider.get());
  }

  public static void injectPreferences(NewsFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectCallbackResults(NewsFragment instance, CallbackResults callbackResults) {
    instance.callbackResults = callbackResults;
  }
}
