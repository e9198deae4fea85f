/*
 * Dagger factory wrapping CallbackResultsModule.provideCallbackResults; get() delegates to the
 * static helper, which calls the module and checks the result.
 */
package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zenrovik.android.mvp.CallbackResults;

public final class CallbackResultsModule_ProvideCallbackResultsFactory implements Factory<CallbackResults> {
  private final CallbackResultsModule module;

  public CallbackResultsModule_ProvideCallbackResultsFactory(CallbackResultsModule module) {
    this.module = module;
  }

  @Override
  public CallbackResults get() {
    return provideCallbackResults(module);
  }

  public static CallbackResultsModule_ProvideCallbackResultsFactory create(CallbackResultsModule module) {
    return new CallbackResultsModule_ProvideCallbackResultsFactory(module);
  }

  public static CallbackResults provideCallbackResults(CallbackResultsModule instance) {
    // checkNotNull throws NullPointerException with this message on a null result; otherwise the
    // module's object is returned unchanged.
    return Preconditions.checkNotNull(instance.provideCallbackResults(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
