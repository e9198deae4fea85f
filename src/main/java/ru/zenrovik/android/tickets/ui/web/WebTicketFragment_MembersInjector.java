/*
 * Dagger members injector that fills the preferences and router fields of a WebTicketFragment from
 * two providers; injectMembers pulls one instance from each provider and assigns it through the
 * static helpers.
 */
package ru.zenrovik.android.tickets.ui.web;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class WebTicketFragment_MembersInjector implements MembersInjector<WebTicketFragment> {

    private final Provider<PreferenceHelper> preferencesProvider;

    private final Provider<RouterEx> routerProvider;

    public WebTicketFragment_MembersInjector(
            Provider<PreferenceHelper> preferencesProvider,
            Provider<RouterEx> routerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<WebTicketFragment> create(
            Provider<PreferenceHelper> preferencesProvider,
            Provider<RouterEx> routerProvider) {
        return new WebTicketFragment_MembersInjector(preferencesProvider, routerProvider);
    }

    /**
     * Preferences are set before the router; each call asks both providers again, so provider
     * scoping decides whether instances are shared.
     */
    @Override
    public void injectMembers(WebTicketFragment instance) {
        injectPreferences(instance, preferencesProvider.get());
        injectRouter(instance, routerProvider.get());
    }

    /**
     * Writes the field directly, which is why the injected fields in WebTicketFragment cannot be
     * private.
     */
    public static void injectPreferences(WebTicketFragment instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }

    public static void injectRouter(WebTicketFragment instance, RouterEx router) {
        instance.router = router;
    }
}
