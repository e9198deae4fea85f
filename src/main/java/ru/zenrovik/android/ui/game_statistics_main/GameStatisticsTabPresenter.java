/*
 * Fetches game info, or the user's rate, for one game over the API and hands each successful
 * response body to the view state.
 */
package ru.zenrovik.android.ui.game_statistics_main;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class GameStatisticsTabPresenter extends BasePresenter<GameStatisticsTabView> {

    private static final String TAG = "GameStatisticsTabPresenter";

    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;

    public GameStatisticsTabPresenter() {
        // Fills apiMain and mContext at construction, so both are ready before any request method
        // runs.
        App.getAppComponent().inject(this);
    }

    public void getGameInfo(int game_id) {
        // The request runs on the io scheduler and its result is delivered on the ui scheduler.
        // Only successful responses reach the view: other statuses are dropped and errors are only
        // printed. The subscription is added to the base class's composite disposable.
        getCompositeDisposable().add(apiMain.getGameInfo(game_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        tResponse -> {
                            if (tResponse.isSuccessful()) {
                                getViewState().onLoadGameInfoData(tResponse.body());
                            }
                        },
                        e -> {
                            e.printStackTrace();
                        }
                ));
    }

    public void getMyRate(int game_id) {
        // Same flow as getGameInfo, but it delivers to onLoadMyRate; the body can still be null on
        // a successful response.
        getCompositeDisposable().add(apiMain.getMyRate(game_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        tResponse -> {
                            if (tResponse.isSuccessful()) {
                                getViewState().onLoadMyRate(tResponse.body());
                            }
                        },
                        e -> {
                            e.printStackTrace();
                        }
                ));
    }
}
