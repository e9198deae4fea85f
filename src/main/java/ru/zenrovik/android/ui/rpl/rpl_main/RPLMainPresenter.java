/*
 * Loads tournament data for the main tournament screen and pushes it to the view state. Each
 * public loader first checks that the network is available; if it is not, it reports
 * onNetworkError and stops. Otherwise it runs its request on the io scheduler, delivers results on
 * the ui scheduler and adds the subscription to the shared composite disposable. getPromoData
 * fires seven requests in parallel, joins them with zip into a Data holder and flattens the parts
 * into one ordered list of headers and items. The load flag is raised while getPromoData runs and
 * is read through getLoadState.
 */
package ru.zenrovik.android.ui.rpl.rpl_main;

import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.Observable;
import io.reactivex.functions.Function7;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerResponse;
import ru.zenrovik.android.models.V2.ClubsResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.news.NewsItemsResponse;
import ru.zenrovik.android.models.ppv.PromoPPVResponse;
import ru.zenrovik.android.models.tournament.Fill;
import ru.zenrovik.android.models.tournament.MainHeader;
import ru.zenrovik.android.models.tournament.MainInnerList;
import ru.zenrovik.android.models.tournament.TableResponse;
import ru.zenrovik.android.models.tournament.TourHeader;
import ru.zenrovik.android.models.tournament.TourTable;
import ru.zenrovik.android.models.tournament.TourTables;
import ru.zenrovik.android.models.tournament.Tournament;
import ru.zenrovik.android.models.tournament.TournamentResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

@InjectViewState
public class RPLMainPresenter extends BasePresenter<RPLMainView> {

    private static final String TAG = "RPLMainPresenter";
    /**
     * Set during the injection in the constructor, and every request in this presenter goes
     * through this field.
     */
    @Inject
    protected ApiMainImpl apiMain;
    /**
     * Read in getPromoData to decide whether match statistics are marked hidden on each game.
     */
    @Inject
    PreferenceHelper preferences;
    /**
     * True from the start of getPromoData until its combined result has been passed to onLoadData.
     */
    private boolean load = false;

    public RPLMainPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Lets the view ask whether a getPromoData call is still waiting for its combined result.
     */
    public boolean getLoadState() {
        return load;
    }


    /**
     * Requests the tournament list filtered by type and passes the result list to
     * onLoadTournamentList unchanged. The other request arguments are fixed.
     */
    public void getTournamentList(String type) {
        // With no network, no request is made and only onNetworkError reaches the view.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            Log.d(TAG, "network error()");
            getViewState().onNetworkError();
        } else {
            // The subscription is kept in the composite disposable, so disposing that container
            // cancels it. subscribeOn io keeps the call off the main thread, and observeOn ui lets
            // the lambdas update the view.
            getCompositeDisposable().add(apiMain.getTournamentList(5, 0, type, null, null)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(result -> {
                        // A successful HTTP status can still carry an error object in the body, so
                        // both levels are checked. A body error goes to onError as it is, and an
                        // unsuccessful status is converted through parseError.
                        if (result.isSuccessful()) {
                            if (result.body().getError() == null) {
                                getViewState().onLoadTournamentList(result.body().getResult());
                            } else
                                getViewState().onError(result.body().getError());
                        } else {
                            getViewState().onError(parseError(result).getError());
                        }
                        // Runs after either response branch, so the view is told that loading has
                        // ended whether data or a server error arrived.
                        getViewState().onStopLoadLoad();
                    }, throwable -> {
                        // Exceptions raised by the request itself land here and are reported with
                        // the default error item.
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                    }));
        }
    }

    /**
     * Overload that asks for tournaments by id only and narrows the reply to the matching one. id
     * must be non-null, since it is unboxed for the comparison.
     */
    public void getTournamentList(Integer id) {
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            Log.d(TAG, "network error()");
            getViewState().onNetworkError();
        } else {
            getCompositeDisposable().add(apiMain.getTournamentList(null, null, null, null, id)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(result -> {
                        if (result.isSuccessful()) {
                            if (result.body() != null && result.body().getError() == null) {
                                // keep only the tournament with the requested id
                                ArrayList<Tournament> itemsList = new ArrayList<>();
                                for (int i = 0; i < result.body().getResult().size(); i++) {
                                    if (result.body().getResult().get(i).getId() == id.intValue()) {
                                        Log.d(TAG, "tournament_id = " + String.valueOf(id));
                                        itemsList.add(result.body().getResult().get(i));
                                        break;
                                    }
                                }
                                // With no matching tournament, this sends an empty list rather
                                // than an error. For example, returned ids 3 and 7 with a request
                                // for 7 give a one-item list, because the loop breaks at the first
                                // match.
                                getViewState().onLoadTournamentList(itemsList);
                            } else
                                getViewState().onError(result.body().getError());
                        } else {
                            getViewState().onError(parseError(result).getError());
                        }
                        getViewState().onStopLoadLoad();
                    }, throwable -> {
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                    }));
        }
    }

    /**
     * Fetches the details of one tournament and sends its result object to onLoadTournamentInfo,
     * using the same network and error handling as the list loaders.
     */
    public void getTournamentInfo(int id) {
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            Log.d(TAG, "network error()");
            getViewState().onNetworkError();
        } else {
            getCompositeDisposable().add(apiMain.getTournamentInfo(id)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(result -> {
                        if (result.isSuccessful()) {
                            if (result.body() != null && result.body().getError() == null)
                                getViewState().onLoadTournamentInfo(result.body().getResult());
                            else getViewState().onError(result.body().getError());
                        } else {
                            getViewState().onError(parseError(result).getError());
                        }
                        getViewState().onStopLoadLoad();
                    }, throwable -> {
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                    }));
        }
    }


    /**
     * Builds the whole promo page for one tournament id. Games, broadcasts, news, videos, clubs, a
     * banner of the given type and standings are requested at once and combined into one list for
     * onLoadData.
     */
    public void getPromoData(int id, String banner_type) {
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            Log.d(TAG, "network error()");
            getViewState().onNetworkError();
        } else {
            // Raised before any request starts and lowered only after onLoadData is called in the
            // subscriber below.
            load = true;
            // Each source maps a failure to a successful Response with a null body. Without this,
            // one failed request would end the zip and none of the other sections would be shown.
            // The null body then makes the checks below skip that section.
            Observable<Response<TournamentResponse>> games = apiMain.getTourPromo(id)
                    .onErrorReturn(throwable -> {
                        throwable.printStackTrace();
                        return Response.success(null);
                    })
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());
            Observable<Response<PromoPPVResponse>> ppv = apiMain.getPPVPromo(id)
                    .onErrorReturn(throwable -> {
                        throwable.printStackTrace();
                        return Response.success(null);
                    })
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());
            // News and videos use the same endpoint and differ in their first argument and content
            // type. The tournament id is passed as a one-element list.
            Observable<Response<NewsItemsResponse>> news = apiMain.getNewsListP(5, 0, "news", null, 0, null, null, null,
                    new ArrayList<>(Arrays.asList(id)), null, null)
                    .onErrorReturn(throwable -> {
                        throwable.printStackTrace();
                        return Response.success(null);
                    })
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());

            Observable<Response<NewsItemsResponse>> videos = apiMain.getNewsListP(4, 0, "video", null, 0, null, null, null,
                    new ArrayList<>(Arrays.asList(id)), null, null)
                    .onErrorReturn(throwable -> {
                        throwable.printStackTrace();
                        return Response.success(null);
                    })
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());
            Observable<Response<ClubsResponse>> clubs = apiMain.getTeamsPromo(id)
                    .onErrorReturn(throwable -> {
                        throwable.printStackTrace();
                        return Response.success(null);
                    })
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());
            Observable<Response<BannerResponse>> banner = apiMain.getBanner(banner_type)
                    .onErrorReturn(throwable -> {
                        throwable.printStackTrace();
                        return Response.success(null);
                    })
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());
            Observable<Response<TableResponse>> tables = apiMain.getTablePromo(id)
                    .onErrorReturn(throwable -> {
                        throwable.printStackTrace();
                        return Response.success(null);
                    })
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());

            // zip waits until each of the seven sources has emitted and then builds a Data from
            // them in argument order. The explicit Function7 cast fixes the lambda's parameter and
            // result types.
            getCompositeDisposable().add(Observable.zip(games, ppv, news, videos, clubs, banner, tables, (Function7<Response<TournamentResponse>, Response<PromoPPVResponse>, Response<NewsItemsResponse>, Response<NewsItemsResponse>, Response<ClubsResponse>, Response<BannerResponse>, Response<TableResponse>, Data>) (g, p, n, v, c, b, t) -> {
                Log.d(TAG, "apply");
                return new Data(g, p, n, v, c, b, t);
            })
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(data -> {
                        Log.d(TAG, "accept");
                        // Sections are appended in a fixed order: games, news, standings,
                        // broadcasts, videos, clubs. The banner is inserted at index 0 last, so it
                        // ends up first. A section with a null body or an empty result adds
                        // nothing.
                        ArrayList<BaseObject> items = new ArrayList<>();
                        if (data != null) {
                            if (data.games.body() != null && data.games.body().getResult() != null) {
                                // Starts true and is cleared by the first game that is not
                                // GAME_AFTER. For example, two GAME_AFTER games keep it true,
                                // while one GAME_AFTER game and one of another type clear it.
                                boolean isTopFirst = true;
                                boolean isHideStat = preferences.isHideMatchStat();
                                if (data.games.body().getResult().size() > 0) {
                                    // header says "past matches" only when every game has object type 103
                                    for (int i = 0; i < data.games.body().getResult().size(); i++) {
                                        if (data.games.body().getResult().get(i).getObjectType() != ObjectTypes.GAME_AFTER) {
                                            isTopFirst = false;
                                            break;
                                        }
                                    }
                                    // Copies the stored preference onto every game, so each item
                                    // carries the hide-statistics setting.
                                    for (int i = 0; i < data.games.body().getResult().size(); i++) {
                                        data.games.body().getResult().get(i).setHiddenStat(isHideStat);
                                    }
                                    // items is still empty at this point, so inserting at index 0
                                    // puts the header ahead of the games added next.
                                    items.add(0, new MainHeader(isTopFirst ? "Прошедшие матчи" : "Ближайшие матчи", 0, true));
                                    items.addAll(data.games.body().getResult());
                                }
                            }
                            if (data.news.body() != null && data.news.body().getResult() != null && data.news.body().getResult().size() > 0) {
                                items.add(new MainHeader("Новости", 4, true));
                                // News are grouped into one nested list item instead of being
                                // added one by one.
                                MainInnerList news1 = new MainInnerList(ObjectTypes.INNER_LIST);
                                news1.setList(new ArrayList<>(data.news.body().getResult()));
                                items.add(news1);
                            }
                            if (data.table.body() != null && data.table.body().getResult() != null && data.table.body().getResult().size() > 0) {
                                if (data.table.body().getResult().size() > 0) {
                                    // colour each table row by its legend entry
                                    for (int i = 0; i < data.table.body().getResult().size(); i++) {
                                        TourTable itemTour = data.table.body().getResult().get(i);
                                        for (int j = 0; j < itemTour.getItems().size(); j++) {
                                            // Rows with legend 0 or below keep their colour. A row
                                            // with legend 2 and a legend entry of index 2 that has
                                            // an empty colour makes both the row and the entry
                                            // white. If the entry has a colour set, the row copies
                                            // it. The inner loop does not break, so when several
                                            // entries share an index the last one decides.
                                            if (itemTour.getItems().get(j).getLegend() > 0) {
                                                for (int k = 0; k < itemTour.getLegend().size(); k++) {
                                                    if (itemTour.getLegend().get(k).getIndex() == itemTour.getItems().get(j).getLegend()) {
                                                        if (TextUtils.isEmpty(itemTour.getLegend().get(k).getColor())) {
                                                            itemTour.getItems().get(j).setColor("#ffffff");
                                                            itemTour.getLegend().get(k).setColor("#ffffff");
                                                        } else
                                                            itemTour.getItems().get(j).setColor(itemTour.getLegend().get(k).getColor());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A single table is flattened into a TourHeader built from its
                                // sport, followed by its rows. Two or more tables are wrapped
                                // together in one TourTables item instead.
                                if (data.table.body().getResult().size() == 1) {
                                    items.add(new MainHeader("Турнирная таблица", 3, true));
                                    items.add(new TourHeader(data.table.body().getResult().get(0).getSport()));
                                    items.addAll(data.table.body().getResult().get(0).getItems());
                                } else {
                                    items.add(new MainHeader("Турнирная таблица", 3, true));
                                    items.add(new TourTables(data.table.body().getResult()));
                                }

                            }
                            // Every broadcast is given type 255 before the list is grouped into a
                            // nested list of the INNER_LIST_1 kind.
                            if (data.ppv != null && data.ppv.body() != null && data.ppv.body().getResult() != null && data.ppv.body().getResult().size() > 0) {
                                items.add(new MainHeader("Трансляции", 2, false));
                                MainInnerList ppv1 = new MainInnerList(ObjectTypes.INNER_LIST_1);
                                for (int i = 0; i < data.ppv.body().getResult().size(); i++) {
                                    data.ppv.body().getResult().get(i).setType(255);
                                }
                                ppv1.setList(new ArrayList<>(data.ppv.body().getResult()));
                                items.add(ppv1);
                            }
                            if (data.videos.body() != null && data.videos.body().getResult() != null && data.videos.body().getResult().size() > 0) {
                                items.add(new MainHeader("Видео", 5, true));
                                items.addAll(data.videos.body().getResult());
                                // pad an odd number of videos to fill the grid row
                                if (data.videos.body().getResult().size() % 2 != 0) {
                                    // For example, three videos are followed by one Fill, which
                                    // makes four cells, while two videos add no Fill.
                                    items.add(new Fill());
                                }
                            }
                            if (data.clubs.body() != null && data.clubs.body().getResult() != null && data.clubs.body().getResult().size() > 0) {
                                items.add(new MainHeader("Клубы", 1, false));
                                MainInnerList clubs1 = new MainInnerList(ObjectTypes.INNER_LIST);
                                clubs1.setList(new ArrayList<>(data.clubs.body().getResult()));
                                items.add(clubs1);
                            }
                            // Unlike the other sections, the banner also requires a successful
                            // status. Its single result object, not a list, goes to the top of the
                            // page.
                            if (data.banner != null && data.banner.isSuccessful() && data.banner.body() != null && data.banner.body().getResult() != null) {
                                items.add(0, data.banner.body().getResult());
                            }
                            // The view receives the list even when every section was skipped, in
                            // which case the list is empty.
                            getViewState().onLoadData(items);
                            load = false;
                        } else {
                            getViewState().onLoadData(items);
                            load = false;
                        }
                    }));
        }


    }

    /**
     * Holds the seven zipped responses. Any field's body may be null when that request failed,
     * because each source turns errors into a null-body success.
     */
    class Data {
        public Response<TournamentResponse> games;
        public Response<PromoPPVResponse> ppv;
        public Response<NewsItemsResponse> news;
        public Response<NewsItemsResponse> videos;
        public Response<ClubsResponse> clubs;
        public Response<BannerResponse> banner;
        public Response<TableResponse> table;

        /**
         * Takes the responses in the same order as the zip sources, and t is stored in table.
         */
        public Data(Response<TournamentResponse> g, Response<PromoPPVResponse> p, Response<NewsItemsResponse> n, Response<NewsItemsResponse> v, Response<ClubsResponse> c, Response<BannerResponse> b, Response<TableResponse> t) {
            games = g;
            ppv = p;
            news = n;
            videos = v;
            clubs = c;
            banner = b;
            table = t;
        }
    }

}
