/*
 * Shows a paged list of games with a toolbar menu badge, a filter spinner that picks the game
 * type, pull-to-refresh and a native image ad placed among the rows. The fragment owns `list`, and
 * the adapter shares it; every change to it is followed by a notify call. Requests go to the
 * presenter, and results come back through onLoadData or onError, which rebuild or extend that
 * list. The flags `restored` and `load` let the spinner's first selection callback pass without a
 * second request after the initial load or a restore. The ad loader is built in onActivityCreated
 * and first used when onLoadData appends a page to an empty list.
 */
package ru.zenrovik.android.ui.second_screen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeImageAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.Game;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.second_screen.adapter.SecondScreenAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.MaterialToolbarSpinner;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class SecondScreenFragment extends BaseFragment implements SecondScreenView {
    public static final String TAG = "SecondScreenFragment";
    /**
     * Bundle key under which onSaveInstanceState stores the rows and onCreate reads them back.
     */
    private static final String LIST = "list";
    /**
     * Assigned by the generated presenters binder, not in this class.
     */
    @InjectPresenter
    SecondScreenPresenter mPresenter;
    /**
     * Rows of mixed kinds: Loader, games, BannerItem, ErrorItem or Empty, told apart by
     * getObjectType.
     */
    private ArrayList<BaseObject> list;
    private ArrayList<BaseObject> listCategory;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    @Inject
    PreferenceHelper preferences;
    private RecyclerView recyclerViewFilter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Filter value passed to getGames. It stays null until the user picks a filter, and a RETRY
     * click or the initial load reuses it.
     */
    private String type = null;
    /**
     * Set by a restore. The next spinner selection callback only clears it, so restoring does not
     * start a reload.
     */
    private boolean restored = false;
    /**
     * True until the first page or error arrives. While it is true, a spinner selection only
     * clears it and sends no request.
     */
    private boolean load = true;
    /**
     * Request values that match, index for index, the labels from secondscreen_filters shown in
     * the spinner.
     */
    private String[] spinner_filter;
    /**
     * Last chosen spinner position, selected again when the spinner adapter is attached after a
     * restore.
     */
    private int selected_index_filter = 0;
    private MaterialToolbarSpinner filter;
    private FilterToolbarAdapter spinnerAdapter;
    private TextView txtDate;
    private static Set<Integer> mtypes = new HashSet<Integer>();

    // object types treated as games
    static {
        mtypes.add(103);
        mtypes.add(101);
        mtypes.add(102);
    }

    private SecondScreenAdapter adapter;
    /**
     * Routes row clicks by typeClick; typeClick values not listed here are ignored.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int typeClick, int id) {
            switch (typeClick) {
                case ButtonsConst.ITEM://нужен логин на экран входа
                    // Without a login the presenter is asked to show the login flow, tagged
                    // "games", instead of opening the game.
                    if (preferences.isLogin()) {
                        final Game item = (Game) object;
                        mPresenter.navigateSecondScreenGame(item.getId());
                    } else {
                        mPresenter.needLogin(null, "games");
                    }
                    break;
                case ButtonsConst.RETRY://показать еще
                    // Showing a single Loader row first keeps the scroll pager from firing while
                    // page 1 of the current type loads.
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getGames(1, type);
                    break;
                case ButtonsConst.GOTO://выбор фонбета из предложений 2-го экрана
                    // The cast assumes GOTO clicks come only from Game rows.
                    final Game item = (Game) object;
                    mPresenter.navigateToWeb(item.getFonbet().getLink());
                    break;
                case ButtonsConst.BANNER:
                    BannerItem item1 = (BannerItem) object;
                    mPresenter.bannerClick(item1.getClick_url());
                    break;
            }
        }
    };

    public static SecondScreenFragment getNewInstance() {
        SecondScreenFragment fragment = new SecondScreenFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is set before any lifecycle code
        // can reach it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so list and the flags keep their values
        // and onCreate is not called again then; the bundle branch below runs only when the
        // fragment is rebuilt from saved state.
        setRetainInstance(true);
        Log.d(TAG, "onCreate");
        if (savedInstanceState != null) {
            // restored is set here so the spinner's first callback on the rebuilt view does not
            // request data again.
            list = savedInstanceState.getParcelableArrayList(LIST);
            restored = true;
        } else {
            list = new ArrayList<BaseObject>();
        }
        spinner_filter = getResources().getStringArray(R.array.secondscreen_filters_values);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // An existing view and adapter are reused when the fragment still holds its view.
        // findViewById and the init methods below run on both paths.
        if (getView() != null) {
            view = getView();
        } else {
            view = inflater.inflate(R.layout.fragment_second_screen, container, false);
            // Built with each new view, so rows inflate from the current activity. The adapter gets
            // this same list instance, so every change to list must be followed by a notify call.
            adapter = new SecondScreenAdapter(getActivity(), list, adapterClickListener);
        }
        Log.d(TAG, "onCreateView");
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        recyclerViewFilter = view.findViewById(R.id.recyclerViewFilter);
        filter = view.findViewById(R.id.filter);
        txtDate = view.findViewById(R.id.txtDate);
        initToolbar();
        initControls();
        initSpinner();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // An empty list means nothing has loaded yet. After 10 ms on the main looper it is given a
        // Loader row and page 1 is requested.
        if (list != null && list.size() <= 0) {
            Log.d(TAG, "onActivityCreated 1");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getGames(1, type);
                }
            }, 10L);
        } else if (list != null && list.size() == 1 && !restored) {
            Log.d(TAG, "onActivityCreated 2");
            if (list.get(0).getObjectType() == ObjectTypes.LOADER) {
                Log.d(TAG, "onActivityCreated 3");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        list.clear();
                        list.add(new Loader());
                        adapter.notifyDataSetChanged();
                        mPresenter.getGames(1, type);
                    }
                }, 10L);
            }
        }
        initAd();
    }

    /**
     * The menu item and its action view both open the menu, since a custom action view takes taps
     * itself. The badge starts at 0 until a NotificationCount event arrives.
     */
    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_ia_purchases);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                }
                return false;
            }
        });
        toolbar.getMenu().findItem(R.id.menu).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.navigateToMenu();
            }
        });
        setToolBarBadge(0, toolbar, R.id.menu);
    }

    private void initControls() {
        // Without an attached activity no decoration dimension or layout manager can be created,
        // so setup is skipped.
        if (getActivity() == null)
            return;
        txtDate.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        final SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is ignored while the presenter is loading. Otherwise the rows
                // are dropped and refresh(false) is called; onLoadData or onError later stops the
                // indicator.
                if (!mPresenter.getLoadState()) {
                    txtDate.setVisibility(View.GONE);
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.refresh(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pages on scroll: when the last visible position is the list's last index and
                // that row is a Loader, the next page is requested unless a load is running.
                // Example: 21 rows with a Loader at index 20; once position 20 is visible,
                // getGamesNext is called.
                if (list.size() > 0 && list != null) {
                    if (list.size() - 1 == ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                        if (list.get(((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()).getObjectType() == ObjectTypes.LOADER) {
                            if (!mPresenter.getLoadState()) {
                                mPresenter.getGamesNext();
                            }
                        }
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume 3");
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getLoadState();
            }
        }, 300L);
        // Reports an analytics screen-view event each time the fragment resumes.
        App.setEvent("open_screen", "Второй экран", "Второй экран", "view");
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> list, boolean needReplace) {
        Log.d(TAG, "onLoadData");
        adapter.removeExtends();

        if (needReplace && list != null) {
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            return;
        }

        if (list != null && list.size() > 0) {
            if (this.list.size() == 0) {
                mNativeAdLoader.loadAd(AdRequest.builder().build());
            }
            this.list.addAll(list);
        }
        if (this.list.size() <= 0) {
            this.list.add(new Empty());
        }
        adapter.notifyDataSetChanged();
        // Stopping the indicator and clearing load 100 ms later lets the next spinner selection
        // trigger a real reload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
                load = false;
            }
        }, 100L);
    }

    @Override
    public void onError(ErrorItem item) {
        // All rows are replaced by the single error row, and the same delayed stop as onLoadData
        // follows.
        list.clear();
        list.add(item);
        adapter.notifyDataSetChanged();
        txtDate.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
                load = false;
            }
        }, 100L);
    }

    @Override
    public void onBackRefresh() {
        // refresh(true) is skipped while a load is in progress.
        if (!mPresenter.getLoadState()) {
            mPresenter.refresh(true);
        }
    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState 3");
        // Saves every row, Loader and error rows included; onCreate reads them back under the same
        // key.
        outState.putParcelableArrayList(LIST, list);
        super.onSaveInstanceState(outState);
    }

    /**
     * Caches the label view of a spinner row through the view's tag so recycled rows skip
     * findViewById.
     */
    static class ViewHolder {
        TextView text;
    }

    /**
     * Inner adapter that feeds the filter labels to MaterialToolbarSpinner, with one layout for
     * dropdown rows and another for the toolbar row. Until setList is called it reports zero rows.
     */
    public class FilterToolbarAdapter extends MaterialToolbarSpinner.Adapter {
        private static final String TAG = "FilterToolbarAdapter";
        private Context context;
        private List<String> list;

        public FilterToolbarAdapter(Context context) {
            this.context = context;
        }

        public void setList(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public View getDownView(int position, View convertView, ViewGroup parent) {
            Log.d(TAG, "getDownView");
            final ViewHolder holder;
            if (convertView == null) {
                // Dropdown rows inflate with the adapter's context, while the toolbar row inflates
                // with its parent's context.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_mts_dropdown, parent, false);
                holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(getItem(position));
            return convertView;
        }

        @Override
        public View getToolbarView(int position, View convertView, ViewGroup parent) {
            Log.d(TAG, "getToolbarView");
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mts_toolbar, parent, false);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(getItem(position));
            return convertView;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public CharSequence[] getAutofillOptions() {
            return new CharSequence[0];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Labels are copied from secondscreen_filters, and a chosen position maps to spinner_filter at
     * the same index. The adapter is attached in a post, so it runs after the spinner is laid out,
     * and the saved index is selected again only if restored. Selection trace: after a restore,
     * the first callback just clears restored. On a fresh start with load true, it just clears
     * load. Any later pick clears the rows, shows the refresh indicator, stores type and requests
     * page 1.
     */
    private void initSpinner() {
        spinnerAdapter = new FilterToolbarAdapter(getActivity());
        ArrayList<String> list = new ArrayList<String>();
        String[] values_list = getResources().getStringArray(R.array.secondscreen_filters);
        for (int j = 0; j < values_list.length; j++) {
            list.add(values_list[j]);
        }
        spinnerAdapter.setList(list);
        filter.post(new Runnable() {
            @Override
            public void run() {
                filter.setAdapter(spinnerAdapter);
                if (restored) {
                    filter.getSpinner().setSelection(selected_index_filter);
                }
            }
        });
        filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "filter = " + spinner_filter[position]);
                if (!restored) {
                    if (!load) {
                        list.clear();
                        swipeRefresh.setRefreshing(true);
                        adapter.notifyDataSetChanged();
                        type = spinner_filter[position];
                        mPresenter.getGames(1, type);
                    } else {
                        load = false;
                    }
                } else {
                    restored = false;
                }
                // Updated on every path, so the index survives for the next restore.
                selected_index_filter = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * True only for a non-null object whose type is in mtypes; null gives false.
     */
    private boolean isGame(BaseObject object) {
        if (object != null) {
            if (mtypes.contains(object.getObjectType())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
        // Set on every call, whatever the bundle, so the next spinner callback is consumed without
        // a reload.
        restored = true;
    }

    /**
     * Adds a separator after non-empty text, so "Today" becomes "Today, ", and gives "" when
     * DateUtilsEx returns nothing.
     */
    private String getDateText(long data) {
        String dateText = DateUtilsEx.getDateText(data, getContext());
        if (TextUtils.isEmpty(dateText)) {
            return "";
        }
        return dateText + ", ";
    }

    @Override
    public void onStart() {
        // Registering before super.onStart means the sticky NotificationCount is delivered at once
        // on the main thread. onStop unregisters, so badge updates arrive only while the fragment
        // is started.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationCountChange(NotificationCount item) {
        if (item == null) {
            return;
        }
        int notification_count = item.notification_count;
        Log.d(TAG, "notification_count = " + notification_count);
        // The badge count on the menu item follows the count in the latest event.
        setToolBarBadge(notification_count, toolbar, R.id.menu);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Null until initAd runs in onActivityCreated; onLoadData uses it when a page lands in an
     * empty list.
     */
    private NativeAdLoader mNativeAdLoader;

    private void initAd() {

        final NativeAdLoaderConfiguration configuration =
                new NativeAdLoaderConfiguration.Builder("adf-000000/0000000", true).build();
        mNativeAdLoader = new NativeAdLoader(getActivity(), configuration);
        mNativeAdLoader.setNativeAdLoadListener(mNativeAdLoadListener);
    }

    /**
     * Only image ads become rows; other ad kinds and load failures are ignored.
     */
    private NativeAdLoader.OnImageAdLoadListener mNativeAdLoadListener = new NativeAdLoader.OnImageAdLoadListener() {

        @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        }

        @Override
        public void onContentAdLoaded(NativeContentAd ad) {
        }

        @Override
        public void onImageAdLoaded(NativeImageAd ad) {

            // The banner goes in as the third row and needs at least two rows already, otherwise
            // the ad is dropped. Example: with 10 games it takes index 2, the games there move to
            // 3–10, and notifyItemInserted(2) updates just that slot.
            if(list.size()>=2) {
                final BannerItem item = new BannerItem();
                item.setExternalService(true);
                item.setNativeImageAd(ad);
                list.add(2, item);
                adapter.notifyItemInserted(2);
            }
        }

        @Override
        public void onAdFailedToLoad(AdRequestError error) {
        }
    };




}
