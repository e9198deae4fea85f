/*
 * Shows the interactive items of one game in a list, filtered by four category tabs, and keeps
 * that list in step with presenter callbacks and pushed item events. The fragment owns list and
 * changes it in place, then calls notifyDataSetChanged on the GameAdapter built over it. The
 * presenter fills the list through onLoadData, onError, onAnswer and onElementReceived. Each
 * onResume clears the list and asks for the current tab's items, and a time or time-zone broadcast
 * does the same while the fragment is resumed. onPause removes both receiver registrations and
 * records the selected tab for each game id in App.getTabGame(), which initControls reads back.
 */
package ru.zenrovik.android.ui.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.game.Answer;
import ru.zenrovik.android.models.game.AnswerResponse;
import ru.zenrovik.android.models.game.Interactive;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.game.adapter.GameAdapter;
import ru.zenrovik.android.widgets.RoundTab.RoundTabLayout;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class GameFragment extends BaseFragment implements GameView {

    private static final String GAME_ID = "gameid";

    private Toolbar toolbar;
    private RoundTabLayout tabs;

    private View view;
    /**
     * Set when state was restored in onCreate. While it is set, the next onTabSelected call only
     * clears it and does not reload. onResume clears it too.
     */
    private boolean restored = false;
    /**
     * Filled with Interactive entries, or with one Loader, Empty or ErrorItem placeholder. getByID
     * can find only the Interactive entries.
     */
    private ArrayList<BaseObject> list;
    private ArrayList<BaseObject> listCategory;
    private boolean loading = false;
    /**
     * Index of the selected tab, 0 to 3. It matches the order of listCategory and the cases in
     * onElementReceived.
     */
    private int category = 0;
    /**
     * Value passed as df to the last onLoadData. It is copied onto each inserted item through
     * setDiff_time.
     */
    private long dateDiff = 0;

    /**
     * Read from the arguments, or from saved state in onCreateView; it stays 0 when neither has
     * it.
     */
    private int game_id;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private GameAdapter adapter;
    public static final String TAG = "GameFragment";
    private static final String LIST = "list";
    private static final String LIST_CATEGORIES = "list_category";
    private IntentFilter s_intentFilter;

    @InjectPresenter
    GamePresenter mPresenter;

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int type, int position) {
            // Dispatches on the button type reported by the adapter; any other type is ignored.
            switch (type) {
                case ButtonsConst.EVENT:
                    if (getActivity() != null) {
                        getActivity().sendBroadcast(new Intent().setAction("UGLY_NAVIGATE"));
                    }
                    break;
                case ButtonsConst.BANNER:
                    // BANNER clicks must carry a BannerItem, or the cast throws
                    // ClassCastException.
                    BannerItem battle = (BannerItem) item;
                    mPresenter.bannerClick(battle.getClick_url());
                    break;
                case ButtonsConst.RETRY:
                    // This reloads the current category, the same way onResume does.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.getGameItems(game_id, currentCategoryId());
                    break;
                case ButtonsConst.TOP_BANNER:
                    // Reads the list at position rather than the clicked item, so position must
                    // point at an Interactive entry.
                    Interactive interactive = (Interactive) list.get(position);

                    mPresenter.internalNavigation(Uri.parse(interactive.getUrl_bg()));
                    break;
                case ButtonsConst.ANSWER:
                    Interactive interactive1 = (Interactive) list.get(position);
                    if (interactive1 != null) {
                        // A score forecast sends the entered home and away scores. Any other type
                        // expects item to be the chosen Answer and sends its parent id and its own
                        // id.
                        switch (interactive1.getType()) {
                            case "score_forecast":
                                mPresenter.customAnswer(game_id, interactive1.getId(), interactive1.getHome_score(), interactive1.getAway_score());
                                break;
                            default:
                                Answer answer = (Answer) item;
                                mPresenter.answer(game_id, answer.getParent_id(), answer.getId());
                                break;
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    public static Bundle getBundleArgument(int gid) {
        Bundle bundle = new Bundle();
        bundle.putInt(GAME_ID, gid);
        return bundle;
    }

    public static GameFragment getNewInstance(int id) {
        GameFragment fragment = new GameFragment();
        fragment.setArguments(getBundleArgument(id));
        return fragment;
    }

    public static GameFragment getNewInstance(Bundle args) {
        GameFragment fragment = new GameFragment();
        // With null args no arguments are set, and game_id stays 0.
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        if (savedInstanceState != null) {
            // Restores the items and categories so the adapter has content before any reload. The
            // restored flag then makes the first tab callback skip its reload.
            list = savedInstanceState.getParcelableArrayList(LIST);
            listCategory = savedInstanceState.getParcelableArrayList(LIST_CATEGORIES);
            category = savedInstanceState.getInt("category", 0);
            restored = true;
        } else {
            list = new ArrayList<>();
            listCategory = new ArrayList<>();
        }

        // The adapter is given this list instance, and every later change to list is followed by
        // notifyDataSetChanged.
        adapter = new GameAdapter(getActivity(), list, adapterClickListener);

        if (getArguments() != null) game_id = getArguments().getInt(GAME_ID);

        // Only time changes and time-zone changes reach m_timeChangedReceiver. The filter is
        // registered in onResume.
        s_intentFilter = new IntentFilter();
        s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A game_id from saved state takes precedence over the argument read in onCreate; getInt
        // gives 0 if the key is absent.
        if (savedInstanceState != null)
            game_id = savedInstanceState.getInt("game_id");

        // The layout is inflated, and the presenter asked for the game view, only when no view
        // exists yet; otherwise the existing view is returned.
        if (getView() == null) {
            view = inflater.inflate(R.layout.fragment_game, container, false);
            toolbar = view.findViewById(R.id.toolbar);
            recyclerView = view.findViewById(R.id.recyclerView);
            swipeRefresh = view.findViewById(R.id.swipeRefresh);
            tabs = view.findViewById(R.id.tabs);

            if (savedInstanceState != null) {
                category = savedInstanceState.getInt("category", 0);
            }
            initControls();

            mPresenter.gameView(game_id);
            return view;
        } else return getView();
    }

    private void initControls() {
        if (getActivity() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        Resources res = getActivity().getResources();
        recyclerView.addItemDecoration(new SpacesItemDecoration(res.getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh is ignored while the presenter reports a load in progress.
                if (!mPresenter.getLoadState()) mPresenter.refresh();
            }
        });

        // The categories are rebuilt on each call. Their order must match the tab labels below,
        // because a tab index is used directly as an index into listCategory. The first entry has
        // a null id.
        listCategory.clear();
        listCategory.add(new Category(null, "Все", true));
        listCategory.add(new Category("active", "Новые", false));
        listCategory.add(new Category("stop", "Активные", false));
        listCategory.add(new Category("end", "Завершенные", false));

        List<String> listsIcons = new ArrayList<>();
        listsIcons.add("Все");
        listsIcons.add("Новые");
        listsIcons.add("Активные");
        listsIcons.add("Завершенные");

        // The tab saved in onPause for this game overrides any category restored from the bundle;
        // with no saved tab, both fall back to 0. Example: if the map holds 2 for this game,
        // category becomes 2 and the third tab is preselected.
        Integer tabgame = App.getTabGame().get(game_id);
        category = tabgame == null ? 0 : tabgame;

        tabs.setupWidthList(listsIcons, tabgame != null ? tabgame : 0);
        tabs.setOnTabSelected(new RoundTabLayout.RoundTabLayoutCallback() {
            @Override
            public void onTabSelected(int checkedId) {


                Log.d("GameFragment", "checkedId = " + checkedId);
                if (!restored) {
                    // A newly selected tab shows a Loader at once and asks the presenter for that
                    // category, so checkedId must be within 0 to 3.
                    category = checkedId;
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.onClickCategoryItem(listCategory.get(checkedId));
                } else {
                    restored = false;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Id of the selected category. If the category is out of range, a null id is used, as for
     * the first tab.
     */
    private String currentCategoryId() {
        return category < listCategory.size() ? ((Category) listCategory.get(category)).getId() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied and reloaded for the current tab on every resume. The refresh
        // indicator stays on until onLoadData or onError turns it off.
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        mPresenter.getGameItems(game_id, currentCategoryId());
        swipeRefresh.setRefreshing(true);

        // These registrations pair with the unregister calls in onPause. Android throws
        // IllegalArgumentException when a receiver that is not registered is unregistered.
        mPresenter.registerReceiver();

        restored = false;

        getActivity().registerReceiver(m_timeChangedReceiver, s_intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unregisterReceiver();

        getActivity().unregisterReceiver(m_timeChangedReceiver);

        // Storing the selected tab for each game lets initControls reselect it next time.
        App.getTabGame().put(game_id, tabs.getSelectedTab());
    }

    @Override
    public void onLoadData(ArrayList<Interactive> _list, long df) {
        this.dateDiff = df;
        // A null or empty result shows one Empty placeholder instead of a blank list.
        if (_list != null && _list.size() > 0) {
            list.clear();
            list.addAll(_list);
        } else {
            list.clear();
            list.add(new Empty("", "На данный момент информации нет",R.drawable.ic_tab_second_screen_1));
        }

        adapter.notifyDataSetChanged();

        // The indicator turns off after a 100 ms delay, posted to a Handler on the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("GameFragment", "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        // An error replaces all items with the single error entry. Its retry button reloads the
        // current tab.
        list.clear();
        list.add(errorItem);
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("GameFragment", "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onAnswer(AnswerResponse response) {
        // Only the first Interactive with the same id as the result is replaced; if none matches,
        // the response is dropped.
        if (response != null && response.getResult() != null) {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof Interactive) {
                        if (((Interactive) list.get(i)).getId() == response.getResult().getId()) {
                            list.set(i, response.getResult());
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAnswerError(ErrorItem errorItem, int game_item_id) {
        if (getActivity() != null) {
            // The message shows only while attached and when non-empty. The id is not used here.
            if (errorItem != null && !TextUtils.isEmpty(errorItem.getMessage())) {
                Toast.makeText(getActivity(), errorItem.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Reloads the items when the system time or time zone changes
    private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            // Any other action, or a null one, leaves the list untouched.
            if (action != null && (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED))) {
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                mPresenter.getGameItems(game_id, currentCategoryId());
                swipeRefresh.setRefreshing(true);
            }
        }
    };

    @Override
    public void onElementReceived(String action, Interactive game_item, int item_id) {
        Log.d(TAG, "type = " + action);
        Log.d(TAG, "game_id = " + (game_item != null ? game_item.getId() : item_id));
        // The position of the entry with the event's id, taken from game_item when it is present
        // and from item_id otherwise; -1 when absent. action must not be null, because a String
        // switch on null throws NullPointerException.
        int id = getByID(game_item != null ? game_item.getId() : item_id);
        Log.d(TAG, "id = " + id);
        switch (action) {
            // Insert replaces an entry that is already shown; otherwise it adds the item at the
            // top when the item fits the current tab.
            case "game_item_insert":
                if (id >= 0 && game_item != null) {
                    game_item.setDiff_time(dateDiff);
                    list.set(id, game_item);
                    adapter.removeExtends();
                    adapter.notifyDataSetChanged();
                } else {
                    if (game_item != null) {
                        game_item.setDiff_time(dateDiff);
                        // Tabs 0 and 1 accept any new item. Tabs 2 and 3 take only forecast or
                        // score_forecast items whose user answer status is pending or done
                        // respectively. Example: with category 2, a forecast item with status
                        // pending goes to index 0, and one with status done is dropped.
                        switch (category) {

                            case 0: //Все

                                list.add(0, game_item);
                                adapter.removeExtends();
                                adapter.notifyDataSetChanged();
                                break;
                            case 1: //Новые
                                list.add(0, game_item);
                                adapter.removeExtends();
                                adapter.notifyDataSetChanged();
                                break;
                            case 2: //Активные
                                if (("forecast".equals(game_item.getType()) || "score_forecast".equals(game_item.getType())) && game_item.getUser_answer() != null && game_item.getUser_answer().getStatus().equals("pending")) {
                                    list.add(0, game_item);
                                    adapter.removeExtends();
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case 3: //Завершенные
                                if (("forecast".equals(game_item.getType()) || "score_forecast".equals(game_item.getType())) && game_item.getUser_answer() != null && game_item.getUser_answer().getStatus().equals("done")) {
                                    list.add(0, game_item);
                                    adapter.removeExtends();
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                }
                break;

            // Both removal actions drop the entry if it is shown; an id that is not shown is
            // ignored.
            case "game_item_remove":
            case "game_item_delete":
                if (id >= 0) {
                    list.remove(id);
                    adapter.removeExtends();
                    adapter.notifyDataSetChanged();

                }
                break;
            case "game_item_update":
                // A published update replaces the entry if it is shown. If it is not shown, only
                // tabs 2 and 3 add it, using the same type and status test as insert, and tabs 0
                // and 1 ignore it.
                if (game_item != null && game_item.isPublished()) {
                    if (id >= 0) {
                        Log.d(TAG, "update");
                        list.set(id, game_item);
                        adapter.removeExtends();
                        adapter.notifyDataSetChanged();

                    } else {
                        switch (category) {

                            case 2: //Активные
                                if (("forecast".equals(game_item.getType()) || "score_forecast".equals(game_item.getType())) && game_item.getUser_answer() != null && game_item.getUser_answer().getStatus().equals("pending")) {
                                    list.add(0, game_item);
                                    adapter.removeExtends();
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case 3: //Завершенные
                                if (("forecast".equals(game_item.getType()) || "score_forecast".equals(game_item.getType())) && game_item.getUser_answer() != null && game_item.getUser_answer().getStatus().equals("done")) {
                                    list.add(0, game_item);
                                    adapter.removeExtends();
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                } else {
                    // An unpublished or null item is removed if it is shown.
                    if (id >= 0) {
                        list.remove(id);
                        adapter.removeExtends();
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the values that onCreate and onCreateView read back: list, categories, tab index
        // and game id.
        outState.putParcelableArrayList(LIST, list);
        outState.putParcelableArrayList(LIST_CATEGORIES, listCategory);
        outState.putInt("category", category);
        outState.putInt("game_id", game_id);
        super.onSaveInstanceState(outState);
    }

    private int getByID(int id) {
        // A linear scan that skips non-Interactive entries such as the Loader, Empty or ErrorItem
        // placeholders and returns the first match, or -1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof Interactive) {
                if (((Interactive) list.get(i)).getId() == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean needNotify(){
        // True for any tab except the first.
        if (category>0){
            return true;
        } else return false;
    }

}
