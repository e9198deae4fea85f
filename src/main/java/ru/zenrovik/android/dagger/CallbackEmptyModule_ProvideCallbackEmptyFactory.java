/*
 * Dagger factory wrapping CallbackEmptyModule.provideCallbackEmpty; get() and the static helper
 * both end in one call to the module plus a null check.
 */
package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zenrovik.android.mvp.CallbackEmpty;

public final class CallbackEmptyModule_ProvideCallbackEmptyFactory implements Factory<CallbackEmpty> {
  private final CallbackEmptyModule module;

  public CallbackEmptyModule_ProvideCallbackEmptyFactory(CallbackEmptyModule module) {
    this.module = module;
  }

  @Override
  public CallbackEmpty get() {
    return provideCallbackEmpty(module);
  }

  public static CallbackEmptyModule_ProvideCallbackEmptyFactory create(CallbackEmptyModule module) {
    return new CallbackEmptyModule_ProvideCallbackEmptyFactory(module);
  }

  public static CallbackEmpty provideCallbackEmpty(CallbackEmptyModule instance) {
    // checkNotNull throws NullPointerException with this message on a null result; otherwise the
    // module's object is returned as is.
    return Preconditions.checkNotNull(instance.provideCallbackEmpty(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
