/*
 * Dagger module binding one CallbackResults, made with its no-argument constructor, under
 * singleton scope.
 */
package ru.zenrovik.android.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import ru.zenrovik.android.mvp.CallbackResults;

@dagger.Module
public class CallbackResultsModule {
    @Provides
    @Singleton
    CallbackResults provideCallbackResults() {
        return new CallbackResults();
    }
}
