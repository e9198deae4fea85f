/*
 * Adapts PreferenceHelperModule.providePreferenceHelper to Dagger's Factory interface. Each get()
 * resolves a Context from the injected provider and hands it, with the module, to the static
 * providePreferenceHelper. The component can also call that method directly. This class keeps no
 * instance, so every get() builds a new helper.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class PreferenceHelperModule_ProvidePreferenceHelperFactory implements Factory<PreferenceHelper> {
  private final PreferenceHelperModule module;

  private final Provider<Context> contextProvider;

  public PreferenceHelperModule_ProvidePreferenceHelperFactory(PreferenceHelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHelper get() {
    return providePreferenceHelper(module, contextProvider.get());
  }

  public static PreferenceHelperModule_ProvidePreferenceHelperFactory create(
      PreferenceHelperModule module, Provider<Context> contextProvider) {
    return new PreferenceHelperModule_ProvidePreferenceHelperFactory(module, contextProvider);
  }

  public static PreferenceHelper providePreferenceHelper(PreferenceHelperModule instance,
      Context context) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreferenceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
