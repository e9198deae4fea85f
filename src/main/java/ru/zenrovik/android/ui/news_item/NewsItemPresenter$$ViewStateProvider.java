/*
 * Supplies the view state for NewsItemPresenter: each call returns a new NewsItemView$$State,
 * which records view commands and forwards them to the view.
 */
package ru.zenrovik.android.ui.news_item;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NewsItemPresenter$$ViewStateProvider extends ViewStateProvider {
     @Override
     public MvpViewState<? extends MvpView> getViewState() {
          return new ru.zenrovik.android.ui.news_item.NewsItemView$$State();
     }
}
