/*
 * Dagger module that binds PreferenceHelper under the Singleton scope, built from the graph's
 * Context.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import ru.zenrovik.android.preferences.PreferenceHelper;

@dagger.Module
public class PreferenceHelperModule {
    @Provides
    @Singleton
    PreferenceHelper providePreferenceHelper(Context context){
        return new PreferenceHelper(context);
    }
}
