/*
 * Dagger module that gives one singleton-scoped BillingRepository, built from the injected
 * Context's application context; that context must be an Application instance or the cast fails.
 */
package ru.zenrovik.android.dagger;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import ru.zenrovik.android.billing.BillingRepository;

@dagger.Module
public class BillingRepositoryModule {
    @Provides
    @Singleton
    BillingRepository provideBillingRepository(Context context) {
        return new BillingRepository((Application) context.getApplicationContext());
    }
}
