/*
 * Dagger module providing one AuthInteractor per component. The interactor is built with no
 * arguments, whatever context is supplied.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import ru.zenrovik.android.interactor.AuthInteractor;

@dagger.Module
public class AuthInteractorModule {
    @Provides
    @Singleton
    AuthInteractor provideAuthInteractor(Context context) {
        return new AuthInteractor();
    }
}
