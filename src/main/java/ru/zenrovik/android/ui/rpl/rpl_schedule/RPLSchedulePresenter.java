/*
 * Loads a tournament's match schedule for the view in pages of 20, and also fetches tours, a
 * banner and the tournament's calendar dates. Each page from the API becomes a list in which a
 * date header comes before every run of games on one day. getMatches stores the filters and page,
 * refresh and getGamesNext reuse them, and all three go through getInternal. getInternal maps the
 * response on the provider's io scheduler and reports to the view state on the main thread. The
 * load flag is set when a request starts and cleared when it ends, and a failed page load steps
 * the stored page back by one so the next call retries it.
 */
package ru.zenrovik.android.ui.rpl.rpl_schedule;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.BannerResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MapResult;
import ru.zenrovik.android.models.V2.OnAirDate;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.Tour;
import ru.zenrovik.android.models.tournament.TournamentResponse;
import ru.zenrovik.android.models.tournament.TournamentsDatesResponse;
import ru.zenrovik.android.models.tournament.ToursResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.DateUtilsEx;

public class RPLSchedulePresenter extends BasePresenter<RPLScheduleView> {
    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    PreferenceHelper preferences;

    /**
     * Page size sent as the limit and also the step for the offset, so page 3 asks for offset 40.
     */
    private final int LIMIT_DEFAULT = 20;
    /**
     * True while a schedule, tour or calendar request is running; read through getLoadState and
     * written through setLoadState.
     */
    private boolean load = false;
    private int selected_index_filter = 3;

    /**
     * Last requested page, counted from 1; getGamesNext increments it and failed loads move it
     * back.
     */
    private int page = 1;
    /**
     * Filters from the last getMatches call, kept so refresh and getGamesNext repeat the same
     * query with only the page changed.
     */
    private String date = null, tour = null;
    private int tournament;
    private ArrayList<Integer> tournamentIds;
    private static final String TAG = "RPLSchedulePresenter";

    public RPLSchedulePresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Starts a new query. The filters are stored first so later refresh and getGamesNext calls
     * reuse them, and a page of 0 or below is stored and requested as 1.
     */
    public void getMatches(int page,
                           int tournament,
                           String tour,
                           String date,
                           ArrayList<Integer> tournamentIds
    ) {
        Log.d(TAG, "getMatches");

        this.page = page;
        this.tour = tour;
        this.date = date;
        this.tournamentIds = tournamentIds;
        this.tournament = tournament;

        if (page <= 0) this.page = 1;

        // Passes the clamped page from the field, but the filters as raw arguments, which equal
        // the fields just stored.
        getInternal(this.page, tournament, tour, date, tournamentIds);
    }

    public void refresh(boolean forceRefresh) {
        // Goes back to the first page with the stored filters and drops any pages counted so far.
        page = 1;
        getInternal(1, tournament, tour, date, tournamentIds);
    }

    /**
     * Loads the page after the stored one; after a failed load the stored page was stepped back,
     * so this asks for the failed page again.
     */
    public void getGamesNext() {
        Log.d(TAG, "getGamesNext");
        page++;
        getInternal(page, tournament, tour, date, tournamentIds);
    }

    /**
     * Runs one page request and routes the outcome to the view: loaded data, an error item or the
     * generic load error, followed by onStopLoadLoad except on exceptions.
     */
    private void getInternal(int page,
                             int tournament,
                             String tour,
                             String date,
                             ArrayList<Integer> tournamentIds
    ) {
        Log.d(TAG, "getInternal");

        load = true;
        // The offset is (page - 1) * LIMIT_DEFAULT, so page 1 gives 0 and page 3 gives 40; the
        // subscription is tracked in the composite disposable.
        getCompositeDisposable().add(
                apiMain.getMatchList(
                        tournamentIds, tournament, tour, date,
                        LIMIT_DEFAULT,
                        (page - 1) * LIMIT_DEFAULT, null
                )
                        .observeOn(getSchedulerProvider()
                                .io())
                        .subscribeOn(getSchedulerProvider()
                                .io())
                        .map(new Function<Response<TournamentResponse>, MapResult>() {
                            @Override
                            public MapResult apply(Response<TournamentResponse> tournamentResponse) throws Exception {
                                // When the response is null, unsuccessful or has no body, this
                                // MapResult is returned without any of its setters called.
                                MapResult result = new MapResult();
                                if (tournamentResponse == null) {
                                } else if (!tournamentResponse.isSuccessful()) {
                                } else {
                                    if (tournamentResponse.body() != null) {
                                        // Copies the body's list so headers can be inserted
                                        // without touching the response body's own list; limit,
                                        // offset and count are kept for the end-of-data check.
                                        result.setList(new ArrayList<>(tournamentResponse.body().getResult()));
                                        result.setLimit(tournamentResponse.body().getLimit());
                                        result.setOffset(tournamentResponse.body().getOffset());
                                        result.setCount(tournamentResponse.body().getCount());
                                        Calendar calendar = Calendar.getInstance();

                                        // Date of the previous game; -1 in all three never matches
                                        // a real date, so the first game always gets a header.
                                        int yearSaved = -1;
                                        int monthSaved = -1;
                                        int daySaved = -1;

                                        if (tournamentResponse.body().getResult() != null && tournamentResponse.body().getResult().size() > 0) {
                                            // Read once per page and copied onto every game in it.
                                            boolean isHiddenStat = preferences.isHideMatchStat();

                                            // The size is read again on each pass because inserted
                                            // headers make the list longer.
                                            for (int i = 0; i < result.getList().size(); i++) {
                                                if (result.getList().get(i) instanceof SecondScreenGame) {
                                                    ((SecondScreenGame) result.getList().get(i)).setHiddenStat(isHiddenStat);

                                                    calendar.setTimeInMillis(DateUtilsEx.getCorrectDateInMillis(((SecondScreenGame) result.getList().get(i)).getDate()));

                                                    // Adds a header when this game's day differs from
                                                    // the previous game's. The OnAirDate argument reads
                                                    // get(i) before add runs, so it takes the game's
                                                    // date. The game then moves to i + 1 and is visited
                                                    // again, but its day now matches the saved one, so
                                                    // no second header is added. Example: games on the
                                                    // 5th, 5th and 6th get headers before the first and
                                                    // the third.
                                                    if (!(daySaved == calendar.get(Calendar.DAY_OF_MONTH) && monthSaved == calendar.get(Calendar.MONTH) && yearSaved == calendar.get(Calendar.YEAR))) {
                                                        //Добавим хедер к списку
                                                        result.getList().add(i, new OnAirDate(DateUtilsEx.getCorrectDateInMillis(((SecondScreenGame) result.getList().get(i)).getDate())));
                                                    }

                                                    // Saved after the check so the next game is compared
                                                    // with this one.
                                                    daySaved = calendar.get(Calendar.DAY_OF_MONTH);
                                                    monthSaved = calendar.get(Calendar.MONTH);
                                                    yearSaved = calendar.get(Calendar.YEAR);
                                                    Log.d(TAG, daySaved + "/" + monthSaved + "/" + yearSaved);
                                                }
                                            }
                                        }
                                    } else {
                                    }
                                }
                                return result;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<MapResult>() {
                            @Override
                            public void accept(MapResult result) throws Exception {
                                Log.d(TAG, "result = " + result);
                                Log.d(TAG, "result.getErrorResult() = " + result.getErrorResult());
                                // The else branch (A) covers a list with no error result.
                                // Otherwise a non-empty list is still shown (B), then an error
                                // result is reported (C), and anything else gets the generic load
                                // error (D).
                                if (result == null || result.getList() == null || result.getErrorResult() != null) {

                                    if (result != null && result.getList() != null && result.getList().size() > 0) {
                                        Log.d(TAG, "accept B");
                                        int limit = result.getLimit();
                                        int offset = result.getOffset();
                                        int count = result.getCount();
                                        //Детектор окончания загрузки данных
                                        boolean hasAllItems = (offset + limit >= count) || countItems(result.getList()) >= count;
                                        getViewState().onLoadData(result.getList(), false, hasAllItems);
                                        load = false;
                                        getViewState().onStopLoadLoad();

                                    } else if (result != null && result.getErrorResult() != null) {
                                        Log.d(TAG, "accept C");
                                        getViewState().onError(result.getErrorResult().getError());
                                        // Uses getInternal's page argument, so a failed page 3
                                        // stores 2 and the next getGamesNext asks for 3 again; a
                                        // failed refresh stores 0, which getGamesNext turns into
                                        // 1.
                                        RPLSchedulePresenter.this.page = page - 1;
                                        load = false;
                                        getViewState().onStopLoadLoad();
                                    } else {
                                        Log.d(TAG, "accept D");
                                        getViewState().onError(new ErrorItem(
                                                mContext.getString(R.string.title_error),
                                                mContext.getString(R.string.error_load_matches)

                                        ));
                                        RPLSchedulePresenter.this.page = page - 1;
                                        load = false;
                                        getViewState().onStopLoadLoad();
                                    }
                                } else {
                                    Log.d(TAG, "accept A");
                                    int limit = result.getLimit();
                                    int offset = result.getOffset();
                                    int count = result.getCount();
                                    //Детектор окончания загрузки данных
                                    boolean hasAllItems = (offset + limit >= count) || countItems(result.getList()) >= count;
                                    getViewState().onLoadData(result.getList(), false, hasAllItems);
                                    load = false;
                                    getViewState().onStopLoadLoad();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Exceptions from the request or the mapping get the same generic
                                // error and page rollback as case D, but onStopLoadLoad is not
                                // called here.
                                Log.d(TAG, "accept Throwable ");
                                throwable.printStackTrace();
                                getViewState().onError(new ErrorItem(
                                        mContext.getString(R.string.title_error),
                                        mContext.getString(R.string.error_load_matches)
                                ));
                                RPLSchedulePresenter.this.page = page - 1;
                                load = false;
                            }
                        })
        );
    }

    /**
     * Loads the tour list for a tournament. On success the view gets the tours plus the index
     * getNearTour picks; on failure it gets an error. The load flag is cleared in every outcome.
     */
    public void getTours(int tournament) {
        setLoadState(true);
        getCompositeDisposable().add(
                apiMain.getTours(tournament)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<ToursResponse>>() {
                            @Override
                            public void accept(Response<ToursResponse> toursResponseResponse) throws Exception {
                                setLoadState(false);
                                if (toursResponseResponse.isSuccessful()) {
                                    if (toursResponseResponse.body().getError() == null) {
                                        getViewState().onLoadTours(toursResponseResponse.body().getResult(), getNearTour(toursResponseResponse.body().getResult()));
                                    } else {
                                        getViewState().onError(toursResponseResponse.body().getError());
                                    }
                                } else {
                                    // A response that is not successful is turned into an error
                                    // item by parseError.
                                    getViewState().onError(parseError(toursResponseResponse).getError());
                                }
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                setLoadState(false);
                                // Exceptions report the default error through onLoadToursError
                                // instead of onError, and do not call onStopLoadLoad.
                                getViewState().onLoadToursError(ErrorItem.getDefaultError());
                            }
                        })
        );
    }

    /**
     * Picks a tour index for now. It returns 0 if the first tour has not started and the last
     * index once the last tour has ended. Otherwise it returns the tour whose first-to-last match
     * range contains now, and failing that the first tour not yet finished. A null or empty list
     * gives 0.
     */
    private int getNearTour(ArrayList<Tour> tours) {
        if (tours != null && tours.size() > 0) {

            Calendar calendar = Calendar.getInstance();
            long stD = DateUtilsEx.getCorrectDateInMillis(tours.get(0).getFirst_match_date());
            long endD = DateUtilsEx.getCorrectDateInMillis(tours.get(tours.size() - 1).getLast_match_date());
            if (stD > calendar.getTimeInMillis()) {
                return 0;
            }
            if (endD < calendar.getTimeInMillis()) {
                return tours.size() - 1;
            }
            long today_day = calendar.getTimeInMillis();
            int offset_find = -1;
            // There is no break, so when ranges overlap the later tour wins.
            for (int i = 0; i < tours.size(); i++) {
                stD = DateUtilsEx.getCorrectDateInMillis(tours.get(i).getFirst_match_date());
                endD = DateUtilsEx.getCorrectDateInMillis(tours.get(i).getLast_match_date());

                if (stD <= today_day && today_day <= endD) {
                    offset_find = i;
                }
            }
            if (offset_find > -1) return offset_find;
            // No tour is running today: take the first one that has not finished yet
            for (int i = 0; i < tours.size(); i++) {
                // Example: tours running on the 1st–3rd and the 8th–10th, with today the 5th, skip
                // the first, which has ended, and return index 1.
                if (today_day <= DateUtilsEx.getCorrectDateInMillis(tours.get(i).getLast_match_date())) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * Banner requests do not touch this flag.
     */
    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    /**
     * Counts entries that are not OnAirDate headers, so the total can be compared with the API's
     * count.
     */
    private int countItems(List<?> list) {
        int items = 0;
        for (Object item : list) {
            if (!(item instanceof OnAirDate)) items++;
        }
        return items;
    }

    /**
     * Fetches a banner by title and passes it to the view only when the response is successful,
     * has a body and carries no error; every other outcome, exceptions included, leaves the view
     * unchanged.
     */
    public void getBanner(String bannerTitle) {
        getCompositeDisposable().add(
                apiMain.getBanner(bannerTitle)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<BannerResponse>>() {
                            @Override
                            public void accept(Response<BannerResponse> bannerResponseResponse) {
                                Log.d(TAG, "getBanner accept");
                                if (bannerResponseResponse.isSuccessful() && bannerResponseResponse.body() != null && bannerResponseResponse.body().getError() == null) {
                                    getViewState().onLoadBanner(bannerResponseResponse.body().getResult());
                                } else {
                                    //Баннер не загрузился/не существует, просто ничего не делаем
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.d(TAG, "getBanner error");
                                throwable.printStackTrace();
                            }
                        })
        );
    }

    /**
     * Wraps the single tournament id in a one-element list because getTournamentDates takes a list
     * of ids.
     */
    public void getCalendar(int tournamnet) {
        setLoadState(true);
        getCompositeDisposable().add(
                apiMain.getTournamentDates(new ArrayList<>(Arrays.asList(tournamnet)))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<TournamentsDatesResponse>>() {
                            @Override
                            public void accept(Response<TournamentsDatesResponse> response) {
                                Log.d(TAG, "getBanner accept");
                                setLoadState(false);
                                // The load flag is already cleared above, so outcomes other than a
                                // successful, error-free body end here without notifying the view.
                                if (response.isSuccessful() && response.body() != null) {
                                    if (response.body().getError() == null) {
                                        if (response.body().getResult() != null) {
                                            String item;
                                            for (int i = 0; i < response.body().getResult().size(); i++) {
                                                item = response.body().getResult().get(i);

                                                // Each raw date string is converted by
                                                // getRightSatelliteDayEx and appended to the body's
                                                // own dates_l list, so the view gets the raw and
                                                // converted dates in one object; dates_l must be
                                                // non-null here.
                                                response.body().getDates_l().add(DateUtilsEx.getRightSatelliteDayEx(item));
                                            }
                                        }
                                        getViewState().onLoadCalendar(response.body());
                                    } else {
                                    }

                                } else {
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.d(TAG, "getBanner error");
                                throwable.printStackTrace();
                                setLoadState(false);
                            }
                        })
        );
    }
}
