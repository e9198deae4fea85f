/*
 * Dagger module that binds PurchaseInteractor under the Singleton scope, constructed with no
 * arguments.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import ru.zenrovik.android.interactor.PurchaseInteractor;

@dagger.Module
public class PurchaseInteractorModule {
    @Provides
    @Singleton
    PurchaseInteractor providePurchaseInteractor(Context context){
        return new PurchaseInteractor();
    }
}
