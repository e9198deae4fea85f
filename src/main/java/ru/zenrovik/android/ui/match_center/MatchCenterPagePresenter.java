/*
 * Loads the match center's schedule and results list, reorders the games by the user's league
 * preferences, and hands the list to the view state with a header before each tournament run.
 * getMatches, refresh and getGamesNext only set the page and filters and then call getInternal,
 * which cancels the previous request before it starts a new one. When either stored league map is
 * non-empty, it requests one page of 20 games and reorders them on the io scheduler. Otherwise it
 * zips the tournament list with the full match list and orders the games by tournament. The load
 * flag is true while a request is in flight, and each result or error consumer clears it.
 */
package ru.zenrovik.android.ui.match_center;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MapResult;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.MainHeader;
import ru.zenrovik.android.models.tournament.Tournament;
import ru.zenrovik.android.models.tournament.TournamentListResponse;
import ru.zenrovik.android.models.tournament.TournamentResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.DateUtilsEx;

@InjectViewState
public class MatchCenterPagePresenter extends BasePresenter<MatchCenterView> {
    private static final String TAG = "MatchCenterPagePresenter";
    /**
     * Page size of the paged request; pages start at 1, so the offset is (page - 1) * 20, and page
     * 3 asks from offset 40.
     */
    private final int LIMIT_DEFAULT = 20;
    private boolean loading = false;
    /**
     * Set to true at the start of getInternal and cleared when a consumer of that request
     * finishes; getLoadState and setLoadState read and override it.
     */
    private boolean load = false;
    /**
     * Page numbers start at 1; the value is kept so refresh and getGamesNext can rebuild the last
     * request.
     */
    private int page = 1;
    /**
     * Filters from the last getMatches call, which refresh and getGamesNext reuse unchanged.
     */
    private String date = null;
    private String tour = null;
    private Integer tournament;
    private int sport;
    private int per_page;
    /**
     * Subscription of the request in flight; cancel disposes it before each new request.
     */
    private Disposable tl;
    private CallbackEmpty callbackEmpty;

    /**
     * Filled by field injection from the app component in the constructor.
     */
    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    @Inject
    PreferenceHelper preferences;

    /**
     * Keys of the excluded-leagues preference map, or null when that map is null or empty; sent
     * with the paged request.
     */
    private ArrayList<Integer> tournamentIds;

    public MatchCenterPagePresenter(CallbackEmpty callbackEmpty) {
        // Injects apiMain, mContext and preferences, which getInternal reads, so this must run
        // before any load method is called.
        App.getAppComponent().inject(this);
        Log.d(TAG, "callbackEmpty = "+callbackEmpty);

    }

    /*Метод получение списка расписания и результатов*/
    public void getMatches(int page, Integer tournament, String tour, String date) {
        Log.d(TAG, "getMatches");
        // The fields are written first so that later refresh and getGamesNext calls repeat these
        // filters; a page of zero or below is clamped to 1.
        this.page = page;
        this.tour = tour;
        this.date = date;
        this.tournament = tournament;
        if (page <= 0) this.page = 1;
        // Only the keys of this map are used here; its values play no part in the id list.
        HashMap<Integer, Integer> map = preferences.getLeaguesExclude();
        if (map != null && !map.isEmpty()) {
            // A new list is built on each call, so ids removed from the preference since the last
            // call are not carried over.
            tournamentIds = new ArrayList<>();
            Set set = map.entrySet();
            // Get an iterator
            Iterator i = set.iterator();
            while (i.hasNext()) {
                Map.Entry me = (Map.Entry) i.next();
                tournamentIds.add((Integer) me.getKey());
            }
        }else{
            tournamentIds =null;
        }
        getInternal(this.page, this.tournament, this.tour, date, tournamentIds);

    }

    /*Метод обновления списка*/
    public void refresh(boolean overrideCache) {
        // Only the page is reset; the filters and excluded ids from the last getMatches call are
        // reused.
        page =1;
        getInternal(page, tournament, tour, date, tournamentIds);

    }

    /*Догрузка следующей страницы результатов*/
    public void getGamesNext() {
        Log.d(TAG, "getGamesNext");
        // Advances the page before loading, so the offset grows by 20; page 2 asks from offset 20.
        page = page+1;
        getInternal(page, tournament, tour, date,tournamentIds);
    }

    /*Внутренний метод построения запроса на получение списка результатов или расписания*/
    private void getInternal(int page, Integer tournament, String tour, String date, ArrayList<Integer> tournamentIds) {
        Log.d(TAG, "getInternal");
        load = true;
        // Disposing the previous subscription first stops an older, slower response from replacing
        // this request's list.
        cancel();
        // Both maps are only tested for emptiness here; if either is non-empty the paged request
        // runs, otherwise the unpaged zip branch runs.
        HashMap<Integer, Integer> map = sortByValue(preferences.getLeaguesExclude());
        HashMap<Integer, Integer> mapLeagues = sortByValue(preferences.getLeaguesSort());
        if (!mapLeagues.isEmpty() || !map.isEmpty()) {
            // tournamentIds is the list built in getMatches, so the excluded league ids go out
            // with this request.
            tl = apiMain.getMatchList(null, tournament, tour, date, LIMIT_DEFAULT, (page - 1) * LIMIT_DEFAULT, tournamentIds)
                    .observeOn(getSchedulerProvider().io())    //IO_thread
                    .subscribeOn(getSchedulerProvider().io())
                    .map(new Function<Response<TournamentResponse>, MapResult>() {
                @Override
                public MapResult apply(Response<TournamentResponse> matchResultResponse) throws Exception {
                    MapResult mapResult = new MapResult();
                    HashMap<Integer, Integer> mapExclude = preferences.getLeaguesExclude();
                    // Read again here so the ordering uses the preference as it stands when the
                    // response arrives.
                    HashMap<Integer, Integer> mapLeagues = sortByValue(preferences.getLeaguesSort());
                    // An unsuccessful response or a missing body returns mapResult just as it was
                    // constructed, and the consumer decides how to report it.
                    if (matchResultResponse != null && matchResultResponse.isSuccessful() && matchResultResponse.body() != null) {
                        mapResult.setLimit(matchResultResponse.body().getLimit());
                        mapResult.setOffset(matchResultResponse.body().getOffset());
                        mapResult.setCount(matchResultResponse.body().getCount());

                        // This unsorted copy survives only when the result is empty; a non-empty
                        // result replaces it below.
                        mapResult.setList(new ArrayList(matchResultResponse.body().getResult()));

                        if (matchResultResponse.body().getResult() != null && matchResultResponse.body().getResult().size() > 0) {
                            int currentTournament = -1;
                            int lastTourment = -1;
                            ArrayList<BaseObject> listResult = new ArrayList<>();
                            // The hide-statistics flag is applied only to the games added in the
                            // first pass, not to those appended in the second.
                            boolean hiddenStat = preferences.isHideMatchStat();
                            // Games of the sorted leagues go first, in the leagues' order
                            for (Map.Entry<Integer, Integer> entry : mapLeagues.entrySet()) {
                                // mapLeagues iterates in ascending preference value: {5→2, 9→1}
                                // puts all league 9 games before the league 5 games, and each
                                // group stays in response order.
                                int key = entry.getKey();
                                for (int i = 0; i < matchResultResponse.body().getResult().size(); i++) {
                                    // Every result item is cast to SecondScreenGame, so the
                                    // response must hold only games.
                                    Tournament tour = ((SecondScreenGame) matchResultResponse.body().getResult().get(i)).getTournament();
                                    if (tour!=null && tour.getId() == key) {
                                        ((SecondScreenGame) matchResultResponse.body().getResult().get(i)).setHiddenStat(hiddenStat);
                                        listResult.add(matchResultResponse.body().getResult().get(i));
                                    }
                                }
                            }
                            // Tournaments missing from the sorted leagues
                            ArrayList<Integer> Idc = new ArrayList<Integer>();
                            for (int i = 0; i < matchResultResponse.body().getResult().size(); i++) {
                                boolean pos = false;
                                Tournament tour = ((SecondScreenGame) matchResultResponse.body().getResult().get(i)).getTournament();
                                for (Map.Entry<Integer, Integer> entry : mapLeagues.entrySet()) {
                                    int leaguesId = entry.getKey();
                                    if (tour!=null && tour.getId() == leaguesId) {
                                        pos = true;
                                    }
                                }
                                if (!pos) {
                                    if (tour != null && !Idc.contains(tour.getId())) {
                                        Idc.add(tour.getId());
                                    }
                                }

                            }
                            // The second pass appends the remaining games grouped by tournament in
                            // first-appearance order, so results A, B, A give A, A, B.
                            for (int i = 0; i < Idc.size(); i++) {
                                int k = Idc.get(i);
                                for (int j = 0; j < matchResultResponse.body().getResult().size(); j++) {
                                    Tournament tour = ((SecondScreenGame) matchResultResponse.body().getResult().get(j)).getTournament();
                                    if (tour!=null && tour.getId() == k) {
                                        listResult.add(matchResultResponse.body().getResult().get(j));
                                    }
                                }
                            }

                            mapResult.setList(new ArrayList(listResult));

                            // Inserting a header at i shifts the game to i + 1, and the next step
                            // reaches that game again; lastTourment already equals its id, so each
                            // run of one tournament gets exactly one header.
                            for (int i = 0; i < mapResult.getList().size(); i++) {
                                if (mapResult.getList().get(i) instanceof SecondScreenGame) {
                                    // getTournament is not null-checked here; that holds because
                                    // games without a tournament were dropped above.
                                    currentTournament = ((SecondScreenGame) mapResult.getList().get(i)).getTournament().getId();
                                    if (lastTourment != currentTournament) {
                                        MainHeader mainHeader = new MainHeader(((SecondScreenGame) mapResult.getList().get(i)).getTournament().getName(),
                                                ((SecondScreenGame) mapResult.getList().get(i)).getTournament().getId(),
                                                true,
                                                ((SecondScreenGame) mapResult.getList().get(i)).getTournament().getSport().getAlias(),
                                                false);
                                        // The header keeps a reference to the first game of its
                                        // run.
                                        mainHeader.setObject(mapResult.getList().get(i));
                                        mapResult.getList().add(i, mainHeader);

                                    }
                                    lastTourment = currentTournament;

                                }
                            }


                        }

                    }

                    return mapResult;

                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MapResult>() {
                        @Override
                        public void accept(MapResult mapResult) throws Exception {
                            // The third onLoadData argument is true unless more items remain:
                            // limit 20, offset 0, count 45 and a list of 23 (20 games plus 3
                            // headers) give false, while offset 40 gives 60 >= 45 and so true.
                            if (mapResult != null && mapResult.getList() != null && mapResult.getErrorResult() == null) {
                                int limit = mapResult.getLimit();
                                int offset = mapResult.getOffset();
                                int count = mapResult.getCount();
                                getViewState().onLoadData(mapResult.getList(), false, !(((offset + limit) < count) && mapResult.getList().size() < count));
                            } else if(mapResult!=null && mapResult.getList() !=null && mapResult.getList().size()>0){
                                int limit = mapResult.getLimit();
                                int offset = mapResult.getOffset();
                                int count = mapResult.getCount();
                                getViewState().onLoadData(mapResult.getList(), false, !(((offset + limit) < count) && mapResult.getList().size() < count));
                            }else if(mapResult!=null && mapResult.getErrorResult()!=null) {
                                getViewState().onError(mapResult.getErrorResult().getError());
                            }
                            else {
                                // Covers a null mapResult, or a null list with no error result.
                                getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_matches)));
                            }
                            // Cleared only after the view has received data or an error, so
                            // getLoadState stays true throughout delivery.
                            load = false;
                            getViewState().onStopLoadLoad();

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures of the request or of the map step end up here and are shown
                            // as the generic load error.
                            Log.d(TAG, "accept Throwable ");
                            throwable.printStackTrace();
                            getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_matches)));
                            load = false;
                        }
                    });

            // Also registered with the base presenter's composite disposable, while tl keeps the
            // handle that cancel uses.
            getCompositeDisposable().add(tl);
        } else {
            // With no league preferences, the tournament list and the whole match list for the
            // filters are fetched in parallel, with no limit, offset or excluded ids.
            tl = Observable.zip(
                    apiMain.getTournamentList(null, null, null, null, null).onErrorReturn(new Function<Throwable, Response<TournamentListResponse>>() {
                        @Override
                        public Response<TournamentListResponse> apply(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            return Response.success(null);
                        }
                    }).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()),
                    apiMain.getMatchList(null, tournament, tour, date, null, null,null).onErrorReturn(new Function<Throwable, Response<TournamentResponse>>() {
                        @Override
                        public Response<TournamentResponse> apply(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            return Response.success(null);
                        }

                    }).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()),
                    new BiFunction<Response<TournamentListResponse>, Response<TournamentResponse>, CombinedData>() {

                        @Override
                        public CombinedData apply(Response<TournamentListResponse> tournamentResponse, Response<TournamentResponse> gamesResponse) {

                            return new CombinedData(tournamentResponse, gamesResponse);
                        }
                    }).observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<CombinedData>() {
                @Override
                public void accept(CombinedData combinedData) throws Exception {
                    int prevId = -1;
                    // A null body from either side, including one produced by onErrorReturn, leads
                    // to ErrorItem.getDefaultError.
                    if (combinedData != null && combinedData.matches != null && combinedData.tournaments != null && combinedData.tournaments.body() != null && combinedData.matches.body() != null) {
                        ArrayList<BaseObject> listResult = new ArrayList<BaseObject>();
                        ArrayList<Tournament> tournament = combinedData.tournaments.body().getResult();
                        ArrayList<? extends BaseObject> matches = combinedData.matches.body().getResult();
                        boolean hiddenStat = preferences.isHideMatchStat();
                        // Games follow the order of the tournament list; games whose tournament is
                        // absent from it or null are not shown, so a list [7, 3] with games 3, 7,
                        // 3 yields 7, 3, 3.
                        for(int i=0; i<tournament.size(); i++){
                            int id = tournament.get(i).getId();
                            for(int j=0; j<matches.size(); j++) {
                                Tournament tour = ((SecondScreenGame) matches.get(j)).getTournament();
                                if(tour!=null && tour.getId()==id) {
                                    ((SecondScreenGame) matches.get(j)).setHiddenStat(hiddenStat);
                                    listResult.add(matches.get(j));
                                }
                            }
                        }
                        // Same header insertion as the paged branch: prevId stops a second header
                        // when the shifted game is visited again.
                        for (int i = 0; i < listResult.size(); i++) {
                            if (listResult.get(i) instanceof SecondScreenGame) {
                                int currentTournament = ((SecondScreenGame) listResult.get(i)).getTournament().getId();
                                if (prevId != currentTournament) {
                                    MainHeader mainHeader = new MainHeader(((SecondScreenGame) listResult.get(i)).getTournament().getName(),
                                            ((SecondScreenGame) listResult.get(i)).getTournament().getId(),
                                            true,
                                            ((SecondScreenGame) listResult.get(i)).getTournament().getSport().getAlias(),
                                            false);
                                    mainHeader.setObject(listResult.get(i));
                                    listResult.add(i, mainHeader);
                                }
                                prevId = currentTournament;

                            }
                        }
                        // The whole list arrived unpaged, so the third argument is fixed at true.
                        getViewState().onLoadData(listResult, false, true);
                    } else {
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                    load = false;
                    getViewState().onStopLoadLoad();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // Sees errors thrown by the zip function or the success consumer, because both
                    // sources replace their own failures.
                    Log.d(TAG, "getMyPPVList error");
                    load = false;
                    getViewState().onError(ErrorItem.getDefaultError());
                }
            });

            getCompositeDisposable().add(tl);

        }
    }

    /**
     * True while a request started by getInternal has not yet reached one of its consumers.
     */
    public boolean getLoadState() {
        return load;
    }

    /**
     * Overrides the flag; the next getInternal call sets it to true again.
     */
    public void setLoadState(boolean b) {
        this.load = b;
    }


    /**
     * Disposes only the latest subscription; tl is the single request in flight because
     * getInternal calls this before starting another.
     */
    public void cancel() {
        if (tl != null && !tl.isDisposed()) {
            tl.dispose();
        }
    }

    /**
     * Returns a LinkedHashMap that iterates in ascending order of value, so {4→3, 8→1, 2→2}
     * iterates 8, 2, 4; equal values keep the input map's order because Collections.sort is
     * stable. A null map throws when its entrySet is read, and Integer.compareTo throws on a null
     * value.
     */
    public static HashMap<Integer, Integer> sortByValue(HashMap<Integer, Integer> unsortMap) {

        // 1. Convert Map to List of Map
        List<Map.Entry<Integer, Integer>> list =
                new LinkedList<Map.Entry<Integer, Integer>>(unsortMap.entrySet());

        // 2. Sort list with Collections.sort(), provide a custom Comparator
        //    Try switch the o1 o2 position for a different order
        Collections.sort(list, new Comparator<Map.Entry<Integer, Integer>>() {
            public int compare(Map.Entry<Integer, Integer> o1,
                               Map.Entry<Integer, Integer> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        // 3. Loop the sorted list and put it into a new insertion order Map LinkedHashMap
        HashMap<Integer, Integer> sortedMap = new LinkedHashMap<Integer, Integer>();
        for (Map.Entry<Integer, Integer> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }

    /**
     * Orders games by start time in milliseconds from DateUtilsEx; both items must be
     * SecondScreenGame, or the cast throws.
     */
    public class MatchDateComparator implements Comparator<BaseObject> {

        public int compare(BaseObject matchGameOne, BaseObject matchGameTwo) {
            return Long.valueOf(DateUtilsEx.getCorrectDateInMillis(((SecondScreenGame) matchGameOne).getDate())).compareTo(Long.valueOf(DateUtilsEx.getCorrectDateInMillis(((SecondScreenGame) matchGameTwo).getDate())));
        }
    }

    /**
     * Orders games by ascending tournament id; each game's tournament must not be null.
     */
    public class TournamentComparator implements Comparator<BaseObject> {

        public int compare(BaseObject gameOne, BaseObject gameTwo) {
            return ((Integer) ((SecondScreenGame) gameOne).getTournament().getId()).compareTo(((SecondScreenGame) gameTwo).getTournament().getId());
        }
    }

    /**
     * Groups games by tournament id, then orders by start time within a tournament.
     */
    public class ExcludeComparator implements Comparator<BaseObject> {

        public int compare(BaseObject gameOne, BaseObject gameTwo) {
            int compareResultTournaments =
                    ((Integer) ((SecondScreenGame) gameOne).getTournament().getId()).compareTo(((SecondScreenGame) gameTwo).getTournament().getId());

            if (compareResultTournaments != 0) {
                return compareResultTournaments;
            } else {
                return Long.valueOf(DateUtilsEx.getCorrectDateInMillis(((SecondScreenGame) gameOne).getDate())).compareTo(Long.valueOf(DateUtilsEx.getCorrectDateInMillis(((SecondScreenGame) gameTwo).getDate())));
            }
        }
    }

    /**
     * Applies the given comparators in order and returns the first non-zero result, or 0 if all of
     * them tie or none are given.
     */
    public class MatchChainedComparator implements Comparator<BaseObject> {
        private List<Comparator<BaseObject>> listComparators;

        @SafeVarargs
        public MatchChainedComparator(Comparator<BaseObject>... comparators) {
            // Arrays.asList wraps the varargs array without copying it, so later changes to that
            // array show up here.
            this.listComparators = Arrays.asList(comparators);
        }

        @Override
        public int compare(BaseObject itemOne, BaseObject itemTwo) {
            for (Comparator<BaseObject> comparator : listComparators) {
                int result = comparator.compare(itemOne, itemTwo);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
    }

    /**
     * Pairs the two zipped responses; either body may be null when its source failed and
     * onErrorReturn supplied Response.success(null).
     */
    private class CombinedData {
        public Response<TournamentListResponse> tournaments;
        public Response<TournamentResponse> matches;

        public CombinedData(Response<TournamentListResponse> tournamentResults, Response<TournamentResponse> matchesResult) {
            this.tournaments = tournamentResults;
            this.matches = matchesResult;
        }

    }

}
