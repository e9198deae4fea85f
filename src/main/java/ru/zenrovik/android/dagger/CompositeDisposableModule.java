/*
 * Dagger module with two unscoped bindings, so each injection point receives its own new
 * CompositeDisposable and its own new AppSchedulerProvider serving as the SchedulerProvider.
 */
package ru.zenrovik.android.dagger;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import ru.zenrovik.android.utils.rx.AppSchedulerProvider;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

@dagger.Module
public class CompositeDisposableModule {
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }
}
