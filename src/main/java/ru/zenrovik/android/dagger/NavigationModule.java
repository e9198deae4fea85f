/*
 * Dagger module that creates one Cicerone around a new RouterEx in its constructor and exposes
 * that Cicerone's router and navigator holder, so commands given to the router reach the navigator
 * set on the holder.
 */
package ru.zenrovik.android.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.zenrovik.android.navigation.RouterEx;

@dagger.Module
public class NavigationModule {
    private Cicerone<RouterEx> cicerone;

    public NavigationModule() {
        cicerone = Cicerone.create(new RouterEx());
    }

    @Provides
    @Singleton
    RouterEx provideRouter() {
        return cicerone.getRouter();
    }

    @Provides
    @Singleton
    NavigatorHolder provideNavigatorHolder() {
        return cicerone.getNavigatorHolder();
    }
}
