/*
 * Dagger module holding the Context given at construction and exposing that same object as a
 * singleton Context binding.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }
}
