/*
 * Sets PreferenceHelper's package-private schedulerProvider field for Dagger field injection,
 * asking the Provider for a value on each injectMembers call.
 */
package ru.zenrovik.android.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PreferenceHelper_MembersInjector implements MembersInjector<PreferenceHelper> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public PreferenceHelper_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<PreferenceHelper> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new PreferenceHelper_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(PreferenceHelper instance) {
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * The static form injects an already obtained SchedulerProvider directly, and it must sit in the
   * same package because the field is package-private.
   */
  public static void injectSchedulerProvider(
      PreferenceHelper instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
