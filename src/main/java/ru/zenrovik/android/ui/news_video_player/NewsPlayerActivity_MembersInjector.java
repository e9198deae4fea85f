/*
 * Dagger MembersInjector that sets NewsPlayerActivity's package-visible navigatorHolder field.
 * injectMembers takes a value from the provider on each call, while the static
 * injectNavigatorHolder assigns a given holder directly.
 */
package ru.zenrovik.android.ui.news_video_player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class NewsPlayerActivity_MembersInjector implements MembersInjector<NewsPlayerActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public NewsPlayerActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<NewsPlayerActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new NewsPlayerActivity_MembersInjector(navigatorHolderProvider);
  }

  @Override
  public void injectMembers(NewsPlayerActivity instance) {
    // The provider decides whether repeated calls share one holder instance.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public static void injectNavigatorHolder(NewsPlayerActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
