/*
 * Loads the tournament list from the API and turns it into rows for the match-center settings
 * screen, ordered and split by two maps read from preferences. getTournamentList checks the
 * network, runs the request on the IO scheduler and hands either a row list or an error to the
 * view state on the UI scheduler. Both preference maps pass through sortByValue, so they iterate
 * in ascending stored value, and that order decides where the tournaments they name appear. The
 * constructor's inject call must have filled the injected fields before any request is made.
 */
package ru.zenrovik.android.ui.match_center_settings;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.match_center.MatchCenterSetting;
import ru.zenrovik.android.models.match_center.MatchCenterSettingHeader;
import ru.zenrovik.android.models.match_center.MatchCenterSettingTitle;
import ru.zenrovik.android.models.tournament.Tournament;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class MatchCenterSettingsPresenter extends BasePresenter<MatchCenterSettingsView> {
    private static final String TAG = "MatchCenterSettingsPresenter";

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    /**
     * Supplies the excluded-league and league-order maps, read again on every load.
     */
    @Inject
    PreferenceHelper preferences;

    private CallbackEmpty callbackEmpty;

    private boolean loading = false;

    /**
     * Orders map entries by ascending value, the same rule sortByValue applies; an entry with a
     * null value throws NullPointerException in compareTo.
     */
    Comparator<Map.Entry<Integer, Integer>> indexComparator = new Comparator<Map.Entry<Integer, Integer>>() {
        @Override
        public int compare(Map.Entry<Integer, Integer> lhs, Map.Entry<Integer, Integer> rhs) {
            return lhs.getValue().compareTo(rhs.getValue());
        }
    };

    public MatchCenterSettingsPresenter(CallbackEmpty callbackEmpty ) {
        // Fills the @Inject fields through the app component; getTournamentList depends on this
        // having run.
        App.getAppComponent().inject(this);
        Log.d(TAG, "callbackEmpty = " + callbackEmpty);
        this.callbackEmpty = callbackEmpty;
    }

    public void getTournamentList() {
        // With no connection the view only gets onNetworkError, and no request is made.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            Log.d(TAG, "network error()");
            getViewState().onNetworkError();
            return;
        }

        // The subscription goes into the CompositeDisposable, so disposing that container cancels
        // the request; the work runs on the io scheduler and the result is handled on the ui
        // scheduler.
        getCompositeDisposable().add(apiMain.getTournamentList(null, null, null, null, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        // A successful HTTP response can still carry an error object; only a body
                        // without one is turned into rows.
                        if (response.body() != null && response.body().getError() == null) {
                            ArrayList<BaseObject> items = new ArrayList<>();
                            // le comes from the excluded-leagues preference and ls from the
                            // league-sort preference; after sortByValue both iterate in ascending
                            // value order.
                            HashMap<Integer, Integer> le = sortByValue(preferences.getLeaguesExclude());
                            HashMap<Integer, Integer> ls = sortByValue(preferences.getLeaguesSort());
                            if (le == null) {
                                le = new HashMap<>();
                            }
                            if (ls == null) {
                                ls = new HashMap<>();
                            }
                            // No stored preferences: the header, then every tournament in server
                            // order with its list index and the flag true, then the title row with
                            // true.
                            if (ls.isEmpty() && le.isEmpty()) {
                                items.add(new MatchCenterSettingHeader("",false));
                                for (int i = 0;i < response.body().getResult().size(); i++) {
                                    items.add(new MatchCenterSetting(response.body().getResult().get(i), i,true));
                                }
                                items.add(new MatchCenterSettingTitle("Скрытые турниры",true));

                            } else if (le.isEmpty()){
                                items.add(new MatchCenterSettingHeader("",false));
                                ArrayList<MatchCenterSetting> add = new ArrayList<>();
                                for (Map.Entry<Integer, Integer> entry : ls.entrySet()) {
                                    int key = entry.getKey();
                                    // Scans the whole server list for each key, so a key that
                                    // matches no tournament adds nothing.
                                    for (int i = 0; i <  response.body().getResult().size(); i++) {
                                        Tournament item = response.body().getResult().get(i);
                                        if (item != null && item.getId() == key) {
                                            Log.d(TAG, "le add = " + ls.get(item.getId()));
                                            add.add(new MatchCenterSetting(item, i, true));
                                        }
                                    }

                                }
                                for (int i = 0;i < response.body().getResult().size(); i++) {
                                    Tournament item = response.body().getResult().get(i);
                                    // A null from ls.get marks an id with no stored position;
                                    // these rows keep server order after the ordered ones.
                                    if (item !=null && ls.get(item.getId())==null) {
                                        Log.d(TAG, "ls 1 add ");
                                        add.add(new MatchCenterSetting(item, i, true));
                                    }
                                }
                                items.addAll(add);

                                items.add(new MatchCenterSettingTitle("Скрытые турниры",true));

                            }
                            else {
                                items.clear();
                                // Exclusions are stored: excluded tournaments get the flag false
                                // and go below the title row, and all others get true and go above
                                // it.
                                ArrayList<MatchCenterSetting> exclude = new ArrayList<>();
                                ArrayList<MatchCenterSetting> sort = new ArrayList<>();

                                Log.d(TAG, "le = " + le.size());
                                Log.d(TAG, "ls = " + ls.size());

                                // Excluded rows follow ascending le value, not server order.
                                for (Map.Entry<Integer, Integer> entry : le.entrySet()) {
                                    int key = entry.getKey();
                                    for (int i = 0; i <  response.body().getResult().size(); i++) {
                                        Tournament item = response.body().getResult().get(i);
                                        if (item != null && item.getId() == key) {
                                            Log.d(TAG, "le add = " + le.get(item.getId()));
                                            exclude.add(new MatchCenterSetting(item, i, false));
                                        }
                                    }

                                }

                                for (Map.Entry<Integer, Integer> entry : ls.entrySet()) {
                                    int key = entry.getKey();
                                    for (int i = 0; i <  response.body().getResult().size(); i++) {
                                        Tournament item = response.body().getResult().get(i);
                                        if (item != null && item.getId() == key) {
                                            Log.d(TAG, "le add = " + ls.get(item.getId()));
                                            sort.add(new MatchCenterSetting(item, i, true));
                                        }
                                    }

                                }
                                for (int i = 0;i < response.body().getResult().size(); i++) {
                                    Tournament item = response.body().getResult().get(i);
                                    // Tournaments named in neither map fill the rest of the
                                    // visible section in server order.
                                    if (item !=null && ls.get(item.getId())==null && le.get(item.getId())==null) {
                                        Log.d(TAG, "ls 1 add ");
                                        sort.add(new MatchCenterSetting(item, i, true));
                                    }
                                }

                                // The header's flag is true exactly when no visible tournament
                                // remains; unlike the two branches above, the title row gets false
                                // here.
                                items.add(new MatchCenterSettingHeader("",sort.isEmpty()));
                                items.addAll(sort);
                                items.add(new MatchCenterSettingTitle("Скрытые турниры",false));

                                items.addAll(exclude);
                            }

                            getViewState().onLoadData(items);
                        } else {
                            // An error object found inside the body is passed to the view as it
                            // is.
                            getViewState().onError(response.body().getError());
                        }
                    } else {
                        // For a non-2xx response, parseError builds an object from the failed
                        // response, and its error goes to the view.
                        getViewState().onError(parseError(response).getError());
                    }

                }, e -> {
                    // Any throwable on the stream, whether a transport failure or an exception in
                    // the success handler above, leads to the default error item.
                    e.printStackTrace();
                    getViewState().onError(ErrorItem.getDefaultError());
                }));

    }



    /**
     * This method will sort map by values of the elements in the map Map<KeyType, ValueType>
     */
    public static HashMap<Integer, Integer> sortByValue(HashMap<Integer, Integer> map)
    {

        // Copies the entries into a list so they can be sorted; a null map throws here.
        List<Map.Entry<Integer, Integer> > list =
                new LinkedList<Map.Entry<Integer, Integer> >(map.entrySet());

        // Sort the list by entry value
        Collections.sort(
                list, new Comparator<Map.Entry<Integer, Integer> >() {
                    // Ascending by value; Collections.sort is stable, so entries with equal values
                    // keep the HashMap's iteration order.
                    @Override
                    public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                        return o1.getValue().compareTo(o2.getValue());
                    }
                });

        // put data from sorted list to hashmap
        HashMap<Integer, Integer> temp = new LinkedHashMap<Integer, Integer>();
        // The LinkedHashMap keeps insertion order, so the returned map iterates in sorted order
        // even though its declared type is HashMap. Example: {5=2, 7=1, 9=3} comes back iterating
        // 7, 5, 9.
        for (Map.Entry<Integer, Integer> aa : list) {
            temp.put(aa.getKey(), aa.getValue());
        }
        return temp;
    }



}
