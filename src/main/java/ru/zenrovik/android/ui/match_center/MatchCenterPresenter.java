/*
 * Loads the match list for a match-center screen and hands it to the view as one flat list of
 * tournament headers, each followed by its games. getMatches stores the filter (page, tournament,
 * tour, date) and takes the excluded league ids from preferences; refresh and getGamesNext repeat
 * that stored query with the page reset to 1 or moved forward. getInternal cancels the request
 * held in tl and then takes one of two paths. With no league sort or exclusion preferences, it
 * zips the tournament list with the unpaged match list and orders games by tournament-list order.
 * Otherwise it requests one page of LIMIT_DEFAULT matches and puts games from the sorted leagues
 * first, then the rest in the order they first appear. The load flag is set when a request starts
 * and is exposed through getLoadState.
 */
package ru.zenrovik.android.ui.match_center;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MapResult;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.MainHeader;
import ru.zenrovik.android.models.tournament.TournamentListResponse;
import ru.zenrovik.android.models.tournament.TournamentResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.DateUtilsEx;

/**
 * State is kept between calls: the filter fields and page let refresh and getGamesNext repeat the
 * last query, and tl holds the request that may still be in flight.
 */
public class MatchCenterPresenter extends BasePresenter<MatchCenterV1View> {
    private static final String TAG = "MatchCenterPresenter";

    /**
     * Page size for the paged path; page n asks for offset (n - 1) * 20, so page 3 starts at 40.
     */
    private final int LIMIT_DEFAULT = 20;
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    PreferenceHelper preferences;
    private int sport;
    private boolean loading = false;
    /**
     * Set true when getInternal starts a request and reset to false by the result and error
     * handlers; outside code reads and overrides it through getLoadState and setLoadState.
     */
    private boolean load = false;
    private int per_page;
    /**
     * Handle of the latest request; cancel disposes it before a new one starts.
     */
    private Disposable tl;
    /**
     * Page last requested, counted from 1; getMatches turns values below 1 into 1.
     */
    private int page = 1;
    private String date = null;
    private String tour = null;
    private Integer tournament;

    private CallbackEmpty callbackEmpty;
    /**
     * Keys of the league-exclusion preference as taken by the last getMatches call, or null when
     * that preference is null or empty; refresh and getGamesNext reuse this copy and do not read
     * preferences again.
     */
    private ArrayList<Integer> tournamentIds;

    /**
     * Injects dependencies through the application component and registers a listener on
     * callbackEmpty, which must not be null because setCallback is called on it directly.
     */
    public MatchCenterPresenter(CallbackEmpty callbackEmpty) {
        App.getAppComponent().inject(this);
        Log.d(TAG, "callbackEmpty = " + callbackEmpty);
        this.callbackEmpty = callbackEmpty;
        this.callbackEmpty.setCallback(new CallbackEmpty.CallbackEmptyListener() {
            @Override
            public void onPositive() {
                Log.d(TAG, "onPositive = " + getViewState());
                // new Handler() binds to the looper of the thread that runs onPositive; the view
                // is asked to reload 300 ms later, and only if a view state still exists at that
                // point.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getViewState() != null) getViewState().onNeedReload();
                    }
                }, 300);
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }


    /**
     * Stores the filter and page for later refresh and paging, then starts the request; for
     * example getMatches(0, 5, null, null) requests page 1 of tournament 5.
     */
    public void getMatches(int page, Integer tournamentId, String tour, String date) {
        Log.d(TAG, "getMatches");
        this.page = page;
        this.tour = tour;
        this.date = date;
        this.tournament = tournamentId;

        if (page <= 0)
            this.page = 1;
        HashMap<Integer, Integer> excludedLeagues = preferences.getLeaguesExclude();
        if (excludedLeagues != null && !excludedLeagues.isEmpty()) {
            tournamentIds = new ArrayList<>();
            // Only the keys, which are league ids, are kept; the map values play no part here.
            for (Map.Entry<Integer, Integer> entry : excludedLeagues.entrySet()) {
                tournamentIds.add(entry.getKey());
            }
        } else
            tournamentIds = null;
        getInternal(this.page, this.tournament, this.tour, date, tournamentIds);
    }

    /**
     * Restarts at page 1 with the stored filter and exclusion ids; before any getMatches call
     * these are all null.
     */
    public void refresh(boolean allow_empty) {
        page = 1;
        getInternal(page, tournament, tour, date, tournamentIds);
    }

    public void getGamesNext() {
        Log.d(TAG, "getGamesNext");
        // Pre-increment so the stored page matches the page requested; after page 2 this asks for
        // page 3, at offset 40.
        getInternal(++page, tournament, tour, date, tournamentIds);
    }


    private void getInternal(int page, Integer tournamentId, String tour, String date, ArrayList<Integer> excludedIds) {
        Log.d(TAG, "getInternal");
        load = true;
        // Cancelling first stops an older response from reaching the view once a newer query has
        // started.
        cancel();
        // Both preference maps must be non-null because sortByValue reads entrySet directly; only
        // whether they are empty decides the path below.
        HashMap<Integer, Integer> localExclude = sortByValue(preferences.getLeaguesExclude());
        HashMap<Integer, Integer> localSort = sortByValue(preferences.getLeaguesSort());
        if (localSort.isEmpty() && localExclude.isEmpty()) {
            tl = Observable.zip(
                    apiMain.getTournamentList(null, null, null, null, null)
                            .onErrorReturn(e -> {
                                e.printStackTrace();
                                return Response.success(null);
                            })
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui()),
                    apiMain.getMatchList(null, tournamentId, tour, date, null, null, null)
                            .onErrorReturn(e -> {
                                e.printStackTrace();
                                return Response.success(null);
                            })
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui()),
                    (tournamentList, tournamentData) -> new CombinedData(tournamentList, tournamentData))
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(
                            (result) -> {
                                // Both bodies must be present; otherwise the view receives the
                                // default error.
                                if (result != null && result.matches != null && result.tournaments != null && result.tournaments.body() != null && result.matches.body() != null) {
                                    ArrayList<BaseObject> resultList = new ArrayList<>();
                                    ArrayList<ru.zenrovik.android.models.tournament.Tournament> tournaments = result.tournaments.body().getResult();
                                    ArrayList<? extends BaseObject> matches = result.matches.body().getResult();

                                    // Games are grouped in the order of the tournament list; a
                                    // game whose tournament is null or absent from that list is
                                    // left out.
                                    for (int i = 0; i < tournaments.size(); i++) {
                                        int id = tournaments.get(i).getId();
                                        for (int j = 0; j < matches.size(); j++) {
                                            // Every match item is cast to SecondScreenGame, so the
                                            // match list must hold only games.
                                            ru.zenrovik.android.models.tournament.Tournament game = ((SecondScreenGame) matches.get(j)).getTournament();
                                            if (game != null && game.getId() == id)
                                                resultList.add(matches.get(j));
                                        }
                                    }
                                    // Inserts a header before the first game of each run of one
                                    // tournament. For [A1, A2, B1], i=0 adds a header for A,
                                    // giving [HA, A1, A2, B1]; the shifted A1 is seen again at i=1
                                    // with the same id, so no second header is added. At i=3 B1
                                    // differs, giving [HA, A1, A2, HB, B1].
                                    int currentId = -1;
                                    for (int i = 0; i < resultList.size(); i++) {
                                        if (resultList.get(i) instanceof SecondScreenGame) {
                                            SecondScreenGame t = (SecondScreenGame) resultList.get(i);
                                            int tourId = (t).getTournament().getId();
                                            if (currentId != tourId) {
                                                MainHeader header = new MainHeader(((SecondScreenGame) resultList.get(i)).getTournament().getName(),
                                                        ((SecondScreenGame) resultList.get(i)).getTournament().getId(), true, ((SecondScreenGame) resultList.get(i)).getTournament().getSport().getAlias(), false);
                                                header.setObject(resultList.get(i));
                                                resultList.add(i, header);
                                            }
                                            currentId = tourId;
                                        }
                                    }
                                    // The third argument is always true on this path, the place
                                    // where the paged path passes its last-page test, since the
                                    // whole list arrives in one response.
                                    getViewState().onLoadData(resultList, false, true);
                                    load = false;
                                    getViewState().onStopLoadLoad();
                                } else {
                                    load = false;
                                    getViewState().onError(ErrorItem.getDefaultError());
                                }
                            }
                            , (throwable) -> {
                                Log.d(TAG, "getMyPPVList error");
                                load = false;
                                getViewState().onError(ErrorItem.getDefaultError());
                            }
                    );
            getCompositeDisposable().add(tl);
        } else {
            // Offset is (page - 1) * LIMIT_DEFAULT, and the exclusion ids go in as the last
            // argument; the map step below runs on the io scheduler.
            tl = apiMain.getMatchList(null, tournamentId, tour, date, LIMIT_DEFAULT, (page - 1) * LIMIT_DEFAULT, excludedIds)
                    .observeOn(getSchedulerProvider().io())
                    .subscribeOn(getSchedulerProvider().io())
                    .map(new Function<Response<TournamentResponse>, MapResult>() {
                        @Override
                        public MapResult apply(Response<TournamentResponse> tournamentResponseResponse) throws Exception {
                            MapResult result = new MapResult();
                            // Preferences are read again on the io thread, so the order reflects
                            // the sort values current when the response arrives.
                            HashMap<Integer, Integer> excluded = preferences.getLeaguesExclude();
                            HashMap<Integer, Integer> sortedMap = sortByValue(preferences.getLeaguesSort());

                            if (tournamentResponseResponse != null && tournamentResponseResponse.isSuccessful() && tournamentResponseResponse.body() != null) {
                                result.setLimit(tournamentResponseResponse.body().getLimit());
                                result.setOffset(tournamentResponseResponse.body().getOffset());
                                result.setCount(tournamentResponseResponse.body().getCount());
                                // The raw list is copied first so that a successful but empty
                                // result still carries a list; it is replaced below when there are
                                // games.
                                result.setList(new ArrayList(tournamentResponseResponse.body().getResult()));
                                if (tournamentResponseResponse.body().getResult() != null && tournamentResponseResponse.body().getResult().size() > 0) {
                                    int currentId = -1;
                                    /**
                                     * Записываем в порядке сортировки
                                     * */
                                    ArrayList<BaseObject> results = new ArrayList<>();
                                    // First pass: games of leagues named in the sort preference,
                                    // in ascending order of their sort value, with response order
                                    // kept inside each league.
                                    for (Map.Entry<Integer, Integer> entry : sortedMap.entrySet()) {
                                        int id = entry.getKey();
                                        for (int j = 0; j < tournamentResponseResponse.body().getResult().size(); j++) {
                                            ru.zenrovik.android.models.tournament.Tournament game = ((SecondScreenGame) tournamentResponseResponse.body().getResult().get(j)).getTournament();
                                            if (game != null && game.getId() == id)
                                                results.add(tournamentResponseResponse.body().getResult().get(j));
                                        }
                                    }

                                    /**
                                     * Сортируем остальное
                                     * */
                                    ArrayList<Integer> ids = new ArrayList<>();
                                    // Second pass: collects the remaining tournament ids once
                                    // each, in order of first appearance; tournaments 9, 4, 9, 2
                                    // with 4 in the sort map give [9, 2].
                                    for (int i = 0; i < tournamentResponseResponse.body().getResult().size(); i++) {
                                        ru.zenrovik.android.models.tournament.Tournament game = ((SecondScreenGame) tournamentResponseResponse.body().getResult().get(i)).getTournament();
                                        boolean is = false;
                                        for (Map.Entry<Integer, Integer> entry : sortedMap.entrySet()) {
                                            int id = entry.getKey();
                                            if (game != null && game.getId() == id)
                                                is = true;
                                        }
                                        if (!is && game != null && !ids.contains(game.getId()))
                                            ids.add(game.getId());
                                    }

                                    // Third pass appends the remaining games grouped by those ids;
                                    // a game with a null tournament matches neither pass and is
                                    // dropped.
                                    for (int i = 0; i < ids.size(); i++) {
                                        int id = ids.get(i);
                                        for (int j = 0; j < tournamentResponseResponse.body().getResult().size(); j++) {
                                            ru.zenrovik.android.models.tournament.Tournament game = ((SecondScreenGame) tournamentResponseResponse.body().getResult().get(j)).getTournament();
                                            if (game != null && game.getId() == id)
                                                results.add(tournamentResponseResponse.body().getResult().get(j));
                                        }
                                    }

                                    /**
                                     * Запихиваем результат
                                     * */
                                    result.setList(new ArrayList(results));

                                    // Same header insertion as the unpaged path: one header before
                                    // each run of games from one tournament.
                                    for (int i = 0; i < result.getList().size(); i++) {
                                        if (result.getList().get(i) instanceof SecondScreenGame) {
                                            SecondScreenGame t = (SecondScreenGame) result.getList().get(i);
                                            int tourId = (t).getTournament().getId();
                                            if (currentId != tourId) {
                                                MainHeader header = new MainHeader(((SecondScreenGame) result.getList().get(i)).getTournament().getName(),
                                                        ((SecondScreenGame) result.getList().get(i)).getTournament().getId(), true, ((SecondScreenGame) result.getList().get(i)).getTournament().getSport().getAlias(), false);
                                                header.setObject(result.getList().get(i));
                                                result.getList().add(i, header);
                                            }
                                            currentId = tourId;
                                        }
                                    }
                                }
                            }
                            return result;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MapResult>() {
                        @Override
                        public void accept(MapResult result) throws Exception {
                            // Last page is reported when offset + limit reaches count or the list
                            // already holds count items; offset 40, limit 20, count 55 gives 60 >=
                            // 55, so true. The list size here includes the inserted headers.
                            if (result != null && result.getList() != null && result.getErrorResult() == null) {
                                int limit = result.getLimit();
                                int offset = result.getOffset();
                                int count = result.getCount();
                                getViewState().onLoadData(result.getList(), false, (offset + limit) >= count || result.getList().size() >= count);
                                load = false;
                                getViewState().onStopLoadLoad();
                            } else if (result != null && result.getList() != null && result.getList().size() > 0) {
                                int limit = result.getLimit();
                                int offset = result.getOffset();
                                int count = result.getCount();
                                getViewState().onLoadData(result.getList(), false, (offset + limit) >= count || result.getList().size() >= count);
                                load = false;
                                getViewState().onStopLoadLoad();
                            } else if (result != null && result.getErrorResult() != null) {
                                getViewState().onError(result.getErrorResult().getError());
                                load = false;
                                getViewState().onStopLoadLoad();
                            } else
                                getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_matches)));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // A failure anywhere in the chain, including in the map step, ends
                            // here with the generic load error.
                            Log.d(TAG, "accept Throwable ");
                            e.printStackTrace();
                            getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_matches)));
                            load = false;
                        }
                    });
            getCompositeDisposable().add(tl);
        }
    }


    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    public void cancel() {
        // Does nothing when no request has been made or the last one is already disposed.
        if (tl != null && !tl.isDisposed())
            tl.dispose();
    }

    /**
     * Returns the entries ordered by ascending value, with ties kept in the input's iteration
     * order because the sort is stable; {7=2, 3=1} becomes {3=1, 7=2}. The argument must not be
     * null.
     */
    public static HashMap<Integer, Integer> sortByValue(HashMap<Integer, Integer> unSortedMap) {
        List<Entry<Integer, Integer>> list = new LinkedList<>(unSortedMap.entrySet());

        Collections.sort(list, new Comparator<Entry<Integer, Integer>>() {
            public int compare(Entry<Integer, Integer> o1,
                               Entry<Integer, Integer> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        // A LinkedHashMap keeps the sorted order behind the HashMap type; callers iterate the
        // result and rely on that order.
        HashMap<Integer, Integer> sortedMap = new LinkedHashMap<>();
        for (Entry<Integer, Integer> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }

    /**
     * Pairs the two responses so zip can emit one value; after onErrorReturn, either response may
     * be a success with a null body.
     */
    private class CombinedData {
        public Response<TournamentListResponse> tournaments;
        public Response<TournamentResponse> matches;

        public CombinedData(Response<TournamentListResponse> tournaments, Response<TournamentResponse> matches) {
            this.tournaments = tournaments;
            this.matches = matches;
        }
    }

    /**
     * Tries each comparator in the order given and returns the first non-zero result; it returns 0
     * when all of them tie or none is passed.
     */
    public class MatchChainedComparator implements Comparator<BaseObject> {

        private List<Comparator<BaseObject>> listComparators;

        @SafeVarargs
        public MatchChainedComparator(Comparator<BaseObject>... comparators) {
            this.listComparators = Arrays.asList(comparators);
        }

        @Override
        public int compare(BaseObject obj1, BaseObject obj2) {
            for (Comparator<BaseObject> comparator : listComparators) {
                int result = comparator.compare(obj1, obj2);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
    }

    /**
     * Orders games by start time in milliseconds, earliest first; both arguments must be
     * SecondScreenGame.
     */
    public class MatchDateComparator implements Comparator<BaseObject> {
        @Override
        public int compare(BaseObject lhs, BaseObject rhs) {
            return Long.valueOf(DateUtilsEx.getCorrectDateInMillis(((SecondScreenGame) lhs).getDate())).compareTo(Long.valueOf(
                    DateUtilsEx.getCorrectDateInMillis(((SecondScreenGame) rhs).getDate())));
        }
    }

    /**
     * Orders games by ascending tournament id; a null tournament would throw.
     */
    public class TournamentComparator implements Comparator<BaseObject> {
        @Override
        public int compare(BaseObject lhs, BaseObject rhs) {
            return Integer.valueOf(((SecondScreenGame) lhs).getTournament().getId()).compareTo(((SecondScreenGame) rhs).getTournament().getId());
        }
    }

    /**
     * Groups games by tournament id and orders each group by start time; games of tournament 3
     * come before those of tournament 8, and within tournament 3 the earlier game comes first.
     */
    public class ExcludeComparator implements Comparator<BaseObject> {
        @Override
        public int compare(BaseObject lhs, BaseObject rhs) {
            int res = Integer.valueOf(((SecondScreenGame) lhs).getTournament().getId()).compareTo(((SecondScreenGame) rhs).getTournament().getId());
            if (res != 0)
                return res;

            return Long.valueOf(DateUtilsEx.getCorrectDateInMillis(((SecondScreenGame) lhs).getDate())).compareTo(Long.valueOf(
                    DateUtilsEx.getCorrectDateInMillis(((SecondScreenGame) rhs).getDate())));
        }
    }
}
