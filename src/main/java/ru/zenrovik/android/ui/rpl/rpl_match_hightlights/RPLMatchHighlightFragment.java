/*
 * Shows the highlight News rows of one match in a swipe-to-refresh list. Match id and theme come
 * from the fragment arguments. onCreate builds the row list and a themed adapter, onCreateView
 * inflates the layout under that theme and wires the RecyclerView, and onActivityCreated shows a
 * Loader row and asks the presenter for highlights. onLoadData and onError replace the whole list,
 * while the two like callbacks patch matching News rows in place. scroll_pos follows the first
 * visible row and is scrolled back to after refresh, configuration change or restore, often only
 * when the presenter's load state is false.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_hightlights;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.adapters.RPLMatchHighlightAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class RPLMatchHighlightFragment extends BaseFragment implements RPLMatchHighlightView {

    /**
     * Keys of the saved-instance-state bundle written in onSaveInstanceState.
     */
    private static final String LIST = "list";
    private static final String POSITION = "position";
    private static final String SAVED_TIME = "saved_time";
    /**
     * Argument keys written by getBundleArgument and read in onCreate.
     */
    private static final String MATCH_ID = "match_id";
    private static final String THEME = "theme";
    /**
     * Row list shared with the adapter by reference; each change here must be followed by a notify
     * call on the adapter.
     */
    private ArrayList<BaseObject> list;
    public static final String TAG = "FwcGroupsFragment";

    @InjectPresenter
    RPLMatchHighlightPresenter mPresenter;

    /**
     * Set through minimize; true means the RecyclerView is disabled.
     */
    private boolean minimize = false;

    /**
     * True while a delayed scroll after a configuration change or restore is pending; in landscape
     * nothing clears it.
     */
    boolean config_change = false;
    /**
     * First visible adapter position, updated on every scroll. It can be -1 when no row is
     * visible, which the checks for a value above 0 skip, along with 0.
     */
    private int scroll_pos;

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private RPLMatchHighlightAdapter adapter;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static, so one bundle serves all instances of this fragment; each onPause replaces it.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable mListState = null;
    private String match_id;
    /**
     * Stays 0 if there are no arguments; with arguments but no THEME key, getInt falls back to
     * R.style.AppTheme.
     */
    private int theme = 0;

    @Inject
    protected PreferenceHelper preference;

    /**
     * Routes a row click by its button type: RETRY reloads, BANNER reports the banner's click URL,
     * and every other type goes to the presenter.
     */
    private OnClickItem  adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject baseObject, final int type, int position) {
            // Runs first, for every click type.
            hideKeyboard(getView());

            switch (type) {
                // reload item
                case ButtonsConst.RETRY:
                    mPresenter.getHighlights(match_id);
                    break;
                // banner item
                case ButtonsConst.BANNER:
                    BannerItem banner = (BannerItem) baseObject;
                    mPresenter.bannerClick(banner.getClick_url());
                    break;
                default:
                    mPresenter.onClickItem(baseObject, type, position, getActivity());
                    // For logged-in users, the row is rebound by a Runnable posted to the current
                    // thread's looper, so it runs after this click handling and picks up any
                    // change onClickItem made to the item.
                    if (preference.isLogin()){
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                    break;

            }
        }
    };


    /**
     * Builds the same arguments onCreate expects, for callers that create the fragment in some
     * other way.
     */
    public static Bundle getBundleArgument(String id, int theme) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID, id);
        args.putInt(THEME, theme);

        return args;
    }

    public static RPLMatchHighlightFragment getNewInstance(String id, int theme) {
        RPLMatchHighlightFragment fragment = new RPLMatchHighlightFragment();

        Bundle args = getBundleArgument(id, theme);

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A null args leaves the fragment without arguments; onCreate then keeps match_id null and
     * theme 0.
     */
    public static RPLMatchHighlightFragment getNewInstance(Bundle args) {
        RPLMatchHighlightFragment fragment = new RPLMatchHighlightFragment();

        if (args != null)
            fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection sets preference, which click handling later reads through isLogin.
        App.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        if (savedInstanceState != null) {
            savedInstanceState.getLong(SAVED_TIME);
        }

        // With arguments present, a missing MATCH_ID yields "" rather than null.
        if (getArguments() != null) {
            match_id = getArguments().getString(MATCH_ID, "");
            theme = getArguments().getInt(THEME, R.style.AppTheme);
        }
        // A fresh list and adapter are built together on every onCreate, so they always point at
        // the same list.
        list = new ArrayList<>();

        // The wrapper applies the argument theme to the context given to the adapter, so rows it
        // creates use that theme.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), theme);
        adapter = new RPLMatchHighlightAdapter(ctw, list, adapterClickListener);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), theme);
        // Cloning the inflater with the themed context makes the inflated layout use the argument
        // theme instead of the activity's.
        LayoutInflater localInflater = inflater.cloneInContext(ctw);

        final View view;
        if (getView() != null) {
            view = getView();
        } else {
            view = localInflater.inflate(R.layout.fragment_game_highlight, container, false);
        }

        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.swipeRefresh = view.findViewById(R.id.swipeRefresh);
        initControls();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");

        // Whatever rows were there are replaced by a single Loader row until the presenter answers
        // through onLoadData or onError.
        list.clear();
        list.add(0, new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getHighlights(match_id);
    }

    /**
     * Sets up a vertical list with divider spacing, the adapter, a scroll listener that updates
     * scroll_pos and a swipe-refresh handler.
     */
    private void initControls() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        int dimen = getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height);
        recyclerView.addItemDecoration(new SpacesItemDecoration(dimen, 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // The scroll is posted so it runs after the current work on the looper, once the adapter
        // is attached; it also clears the presenter's load state.
        if (scroll_pos > 0) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    mPresenter.setLoadState(false);
                }
            });
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns -1 when no row is visible, and scroll_pos takes that value too.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                scroll_pos = firstVisibleItemPosition;
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                          @Override
                          public void onRefresh() {
                              // A new request starts only if the presenter is not already loading.
                              // The spinner is hidden either way, through a posted Runnable that
                              // runs after this callback returns.
                              if (!mPresenter.getLoadState()) {
                                  mPresenter.getHighlights(match_id);
                              }
                              swipeRefresh.post(new Runnable() {
                                  @Override
                                  public void run() {
                                      swipeRefresh.setRefreshing(false);
                                  }
                              });
                          }
                      }
        );
    }

    @Override
    public void onStartLoad() {
    }

    /**
     * A null or empty result becomes one Empty placeholder row with a message and the stats icon;
     * otherwise all News rows replace the old contents.
     */
    @Override
    public void onLoadData(ArrayList<News> result) {
        list.clear();
        if (result != null && result.size() > 0) {
            list.addAll(result);
        } else {
            Empty empty = new Empty("", "На данный момент информации нет", R.drawable.ic_stats);
            list.add(empty);
        }
        adapter.notifyDataSetChanged();
        stopRefresh();
    }

    @Override
    public void onStopLoadLoad() {

    }

    /**
     * Hides the refresh spinner in a Runnable posted to the SwipeRefreshLayout.
     */
    private void stopRefresh(){
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * The whole list becomes the single error row, so a RETRY click from it goes back through
     * getHighlights.
     */
    @Override
    public void onError(ErrorItem error) {
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hands navigation to the presenter and returns true, so the caller treats the back press as
     * handled here.
     */
    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
    }

    /**
     * Saves the layout manager's state into the static bundle and sets the presenter's load state
     * to false, so onSchedule scrolls and swipe refresh are not held back by a load still marked
     * as running.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        mBundleRecyclerViewState = new Bundle();
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
        mPresenter.setLoadState(false);
    }

    /**
     * Stores the row list, the current time in milliseconds and scroll_pos; putParcelableArrayList
     * accepts list, so BaseObject rows are Parcelable.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    /**
     * Waits 200 ms and then scrolls back to scroll_pos, only if scroll_pos is above 0 and the
     * presenter is not loading when the Runnable runs.
     */
    @Override
    public void onSchedule() {
        if (scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mPresenter.getLoadState()) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    }
                }
            }, 200);
        }
    }

    /**
     * Only portrait schedules a scroll back to scroll_pos after 50 ms and then clears
     * config_change; landscape changes nothing else.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        config_change = true;

        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        final int orientation = newConfig.orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:

                break;
            case Configuration.ORIENTATION_PORTRAIT:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                        config_change = false;
                    }
                }, 50);
                break;
        }
    }

    /**
     * After 10 ms, scrolls to scroll_pos, clears config_change and re-enables the list through
     * minimize(false).
     */
    public void restore() {
        config_change = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                config_change = false;
                minimize(false);
            }
        }, 10);
    }

    public void minimize(boolean minimize) {
        this.minimize = minimize;
        recyclerView.setEnabled(!minimize);
    }

    /**
     * Copies the likes and dislikes counts from result onto the News row at position and rebinds
     * only that row. For example, with 3 rows a position of 3 returns at the guard.
     */
    @Override
    public void onSetLikes(LikesResponse result, int position) {
        Log.d(TAG, "onSetLikes " + position);

        // Returns early if the fragment is detached, the result is missing or the position is past
        // the list, or if the row at that position is not a News row.
        if (getActivity() == null || result == null || result.getResult() == null || list.size() <= position
                || !(list.get(position) instanceof News)) {
            return;
        }

        Log.d(TAG, "onSetLikes " + position);

        News news = (News) list.get(position);
        news.getItem().setLikes(result.getResult().getLikes());
        news.getItem().setDislikes(result.getResult().getDislikes());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onSetLikesError(ErrorItem error) {

    }

    /**
     * Ignored while the presenter reports loading. Otherwise every News row whose item id equals
     * id gets the user_liked, likes and dislikes values and is rebound, so duplicate ids are all
     * updated, and no match changes nothing.
     */
    @Override
    public void onChangeLikes(String id, int user_liked, int likes, int dislikes) {
        Log.d(TAG, "id = " + id);
        Log.d(TAG, "user_liked = " + user_liked);
        Log.d(TAG, "likes = " + likes);
        Log.d(TAG, "dislikes = " + dislikes);

        if (mPresenter.getLoadState() || list == null) {
            return;
        }


        for (int i = 0; i < list.size(); i++) {
            if (!(list.get(i) instanceof News)) {
                continue;
            }

            if (((News) list.get(i)).getItem().getId().equals(id)) {
                ((News) list.get(i)).getItem().setUser_liked(user_liked);
                ((News) list.get(i)).getItem().setLikes(likes);
                ((News) list.get(i)).getItem().setDislikes(dislikes);
                adapter.notifyItemChanged(i);
            }
        }
    }

}
