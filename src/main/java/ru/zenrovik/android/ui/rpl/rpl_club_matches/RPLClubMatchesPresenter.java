/*
 * Loads one club's matches in a tournament page by page and pushes them to the view through the
 * MVP view state. getMatches and getNext both go through getInternal, which stores the tournament,
 * club and page, turns the page into an offset and starts the API request on the io scheduler. The
 * reply is handled on the ui scheduler and ends either in onLoadData or onError, always followed
 * by onStopLoadLoad. The page size from each successful reply is kept for later offsets.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_matches;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.TournamentResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;

public class RPLClubMatchesPresenter extends BasePresenter<RPLClubMatchesView> {
    private static final String TAG = "RPLClubMatchesPresenter";

    /**
     * Set true when a request starts; this class sets it false only when a request fails, and
     * callers can change it through setLoadState.
     */
    private boolean load = false;

    private static final int LIMIT_DEFAULT = 10;
    private int page = 1;
    private int offset;
    private int limit;

    /**
     * A value of 0 means the page size is not known yet, so LIMIT_DEFAULT (10) is used; each
     * successful reply overwrites it with the server's limit.
     */
    private int per_page = 0;

    private int tournament_id;
    private int club_id;

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    public RPLClubMatchesPresenter() {
        // The @Inject fields are filled here, at construction, before any load can run.
        App.getAppComponent().inject(this);
    }

    public void getMatches(int page, int tournament_id, int club_id) {
        Log.d(TAG, "getMatches");
        this.getInternal(page, tournament_id, club_id);
    }

    @Inject PreferenceHelper preferences;

    public void getInternal(int page, int tournament_id, int club_id) {
        Log.d(TAG, "getPlayers");

        // Page 0 is treated as page 1, so that input never yields a negative offset.
        this.page = page != 0 ? page : 1;

        this.tournament_id = tournament_id;
        this.club_id = club_id;

        setLoadState(true);

        getViewState().onStartLoad();

        if (per_page == 0) {
            per_page = LIMIT_DEFAULT;
        }
        final int limit = per_page;
        // Pages start at 1: with per_page 10, page 3 gives offset (3 - 1) * 10 = 20.
        int offset = (this.page - 1) * limit;

        Log.d(TAG, "getInternalNewsP()");

        load = true;
        getCompositeDisposable()
                .add(apiMain.getTeamMatches(tournament_id, club_id, limit, offset)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<TournamentResponse>>() {
                            @Override
                            public void accept(Response<TournamentResponse> response) throws Exception {
                                if (response.isSuccessful()) {
                                    if (response.body().getError() == null) {
                                        int offset = response.body().getOffset();
                                        int limit = response.body().getLimit();
                                        // Later offsets use the server's page size instead of the
                                        // default.
                                        RPLClubMatchesPresenter.this.per_page = limit;
                                        int total = response.body().getCount();
                                        // Each match gets the current hide-stats preference before
                                        // display; the cast expects every result item to be a
                                        // SecondScreenGame.
                                        boolean hiddenStats = preferences.isHideMatchStat();
                                        for (int i = 0; i < response.body().getResult().size(); i++) {
                                            ((SecondScreenGame) response.body().getResult().get(i)).setHiddenStat(hiddenStats);
                                        }
                                        // The end flag is true once this page reaches the total,
                                        // e.g. offset 20 + limit 10 >= count 25, or when one reply
                                        // already holds count items.
                                        getViewState()
                                                .onLoadData(response.body().getResult(), false, offset + limit >= total || response.body().getResult().size() >= total);
                                    } else {
                                        setLoadState(false);
                                        getViewState().onError(response.body().getError());
                                    }
                                } else {
                                    setLoadState(false);
                                    getViewState().onError(parseError(response).getError());
                                }

                                // Runs after both successful and failed responses. The throwable
                                // handler below calls it as well.
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                setLoadState(false);
                                throwable.printStackTrace();
                                // Any error signalled by the request stream ends here and shows
                                // the default error item instead of a server message.
                                getViewState().onError(ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        }));
    }

    public void getNext() {
        // Reloads with the last stored tournament and club, so getInternal must have run at least
        // once before.
        page++;
        getInternal(page, tournament_id, club_id);
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean loadState) {
        this.load = loadState;
    }

    public void onItemClick(BaseObject baseObject, int adapterPosition) {

    }
}
