/*
 * Dagger factory that exposes the BillingRepositoryModule provider method as a Factory: get()
 * pulls a Context from its provider and hands it to the module, and the static helper rejects a
 * null result.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenrovik.android.billing.BillingRepository;

public final class BillingRepositoryModule_ProvideBillingRepositoryFactory implements Factory<BillingRepository> {
  private final BillingRepositoryModule module;

  private final Provider<Context> contextProvider;

  public BillingRepositoryModule_ProvideBillingRepositoryFactory(BillingRepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get() asks contextProvider again and calls the module again, so this factory keeps no
   * instance of its own.
   */
  @Override
  public BillingRepository get() {
    return provideBillingRepository(module, contextProvider.get());
  }

  public static BillingRepositoryModule_ProvideBillingRepositoryFactory create(BillingRepositoryModule module,
      Provider<Context> contextProvider) {
    return new BillingRepositoryModule_ProvideBillingRepositoryFactory(module, contextProvider);
  }

  public static BillingRepository provideBillingRepository(BillingRepositoryModule instance, Context context) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // message, because the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideBillingRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
