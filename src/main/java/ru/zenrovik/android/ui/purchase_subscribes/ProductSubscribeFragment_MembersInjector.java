/*
 * Sets the CallbackResults field of a ProductSubscribeFragment from one provider. This value is
 * injected at the start of the fragment's onCreate, before the presenter needs it.
 */
package ru.zenrovik.android.ui.purchase_subscribes;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackResults;

public final class ProductSubscribeFragment_MembersInjector implements MembersInjector<ProductSubscribeFragment> {
  private final Provider<CallbackResults> callbackResultsProvider;

  public ProductSubscribeFragment_MembersInjector(
      Provider<CallbackResults> callbackResultsProvider) {
    this.callbackResultsProvider = callbackResultsProvider;
  }

  public static MembersInjector<ProductSubscribeFragment> create(
      Provider<CallbackResults> callbackResultsProvider) {
    return new ProductSubscribeFragment_MembersInjector(callbackResultsProvider);
  }

  @Override
  public void injectMembers(ProductSubscribeFragment instance) {
    // The provider is read once per call, so whether fragments share one CallbackResults depends
    // on the provider's scope.
    injectCallbackResults(instance, callbackResultsProvider.get());
  }

  /**
   * This static setter writes the package-private field directly, with no null check.
   */
  public static void injectCallbackResults(ProductSubscribeFragment instance,
      CallbackResults callbackResults) {
    instance.callbackResults = callbackResults;
  }
}
