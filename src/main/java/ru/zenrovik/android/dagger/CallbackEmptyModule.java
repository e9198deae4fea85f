/*
 * Dagger module binding one CallbackEmpty, made with its no-argument constructor, under singleton
 * scope.
 */
package ru.zenrovik.android.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import ru.zenrovik.android.mvp.CallbackEmpty;

@dagger.Module
public class CallbackEmptyModule {
    @Provides
    @Singleton
    CallbackEmpty provideCallbackEmpty() {
        return new CallbackEmpty();
    }
}
