/*
 * Dagger module binding one LocalCiceroneHolder, created with its no-argument constructor, under
 * singleton scope.
 */
package ru.zenrovik.android.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import ru.zenrovik.android.navigation.LocalCiceroneHolder;

@dagger.Module
public class LocalNavigationModule {
    @Provides
    @Singleton
    LocalCiceroneHolder provideLocalNavigationHolder() {
        return new LocalCiceroneHolder();
    }
}
