/*
 * Presenter for the bottom navigation screen. Each navigation method only asks the view state to
 * highlight tab 0, whatever screen it names.
 */
package ru.zenrovik.android.ui.tabs;

import android.content.Context;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.terrakok.cicerone.Router;

public class NavigationBottomPresenter extends BasePresenter<NavigationBottomView> {

    private static final String TAG = "NavigationBottomPresenter";
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    private Router reouterLocal;


    public NavigationBottomPresenter() {
        // Injection runs in the constructor, so mContext and apiMain are set before any navigation
        // method can be called.
        App.getAppComponent().inject(this);
    }

    public void navigateToSecondScreen() {
        getViewState().highlightTab(0);
    }

    public void navigateToOnAir() {
        getViewState().highlightTab(0);
    }

    public void navigateToEvents() {
        getViewState().highlightTab(0);
    }

    public void navigateToNewsFeed() {
        getViewState().highlightTab(0);
    }

    /**
     * Unlike the others, this one overrides a method from BasePresenter, yet it too highlights tab
     * 0.
     */
    @Override
    public void navigateToPurchase() {
        getViewState().highlightTab(0);
    }

}
