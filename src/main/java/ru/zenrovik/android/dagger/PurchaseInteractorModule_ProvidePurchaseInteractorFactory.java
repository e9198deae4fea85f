/*
 * Adapts PurchaseInteractorModule.providePurchaseInteractor to Dagger's Factory interface. Each
 * get() resolves a Context from the injected provider and passes it, with the module, to the
 * static providePurchaseInteractor. The component can also call that method directly. This class
 * keeps no instance, so each get() returns a newly constructed interactor.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenrovik.android.interactor.PurchaseInteractor;

public final class PurchaseInteractorModule_ProvidePurchaseInteractorFactory implements Factory<PurchaseInteractor> {
  private final PurchaseInteractorModule module;

  private final Provider<Context> contextProvider;

  public PurchaseInteractorModule_ProvidePurchaseInteractorFactory(PurchaseInteractorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseInteractor get() {
    return providePurchaseInteractor(module, contextProvider.get());
  }

  public static PurchaseInteractorModule_ProvidePurchaseInteractorFactory create(
      PurchaseInteractorModule module, Provider<Context> contextProvider) {
    return new PurchaseInteractorModule_ProvidePurchaseInteractorFactory(module, contextProvider);
  }

  public static PurchaseInteractor providePurchaseInteractor(PurchaseInteractorModule instance,
      Context context) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePurchaseInteractor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
