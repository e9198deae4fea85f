/*
 * Shows a paged, pull-to-refresh list of per-game point totals and routes taps to the presenter.
 * The fragment owns the list that ProfileGamePointsAdapter draws. Presenter callbacks such as
 * onLoadData, onError, onError403 and onNetworkError rewrite that list and notify the adapter.
 * Each onResume, retry, or refresh while idle clears the list to a single Loader row and requests
 * page 1. Scrolling to a trailing Loader row asks for the next page. The presenter's load flag
 * keeps requests from overlapping, and the fragment also resets it after data arrives.
 */
package ru.zenrovik.android.ui.profile_game_points;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.models.game_points.GamePoints;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_game_points.adapters.ProfileGamePointsAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ProfileGamePointsFragment extends BaseFragment implements ProfileGamesPointsView {

    public static final String TAG = "ProfileGamePointsFragment";

    private View view;

    private RecyclerView recyclerView;
    private ProfileGamePointsAdapter adapter;
    /**
     * Handed to the adapter in onCreate; every change below is followed by a notify call on that
     * adapter.
     */
    private ArrayList<BaseObject> list;
    private SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;

    /**
     * Package-private so the presenter binder in this package can assign it.
     */
    @InjectPresenter
    ProfileGamePointsPresenter mPresenter;

    public ProfileGamePointsFragment() {
    }

    public static ProfileGamePointsFragment getNewInstance(Bundle bundle) {
        ProfileGamePointsFragment profileGamePointsFragment = new ProfileGamePointsFragment();
        profileGamePointsFragment.setArguments(bundle);
        return profileGamePointsFragment;
    }

    public static Bundle getBundleArgument() {
        return new Bundle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        // List and adapter are created once per fragment, not per view, so the same adapter and
        // rows are reattached when onCreateView runs again.
        list = new ArrayList<>();
        adapter = new ProfileGamePointsAdapter(getActivity(), list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        view = inflater.inflate(R.layout.fragment_toolbar_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        toolbar = view.findViewById(R.id.toolbar);
        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initControls() {
        // Returns before the layout manager, adapter and listeners are set, so in that case the
        // RecyclerView shows nothing and does not page.
        if (getActivity() == null) {
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a running load starts no second request; the spinner is hidden
                // either way, because getData shows a Loader row instead.
                if (!mPresenter.getLoadState()) {
                    getData();
                }
                // Posting defers hiding the spinner to a later pass of the view's message queue.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (list != null && list.size() > 0) {
                    // The cast holds because the layout manager set above is a
                    // LinearLayoutManager.
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Example: with 21 rows (20 results plus a Loader), paging fires once position
                    // 20, the last row, becomes visible.
                    if (list.size() - 1 == lastVisibleItem) {
                        // 8: loader item at the end of the list
                        if (list.get(lastVisibleItem).getObjectType() == ObjectTypes.LOADER) {
                            // The load flag stops repeated scroll events from calling getNext
                            // several times for one page.
                            if (!mPresenter.getLoadState()) {
                                mPresenter.getNext();
                            }
                        }
                    }
                }
            }
        });
    }


    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;

                }
                return false;
            }
        });
        toolbar.setTitle("Баллы в играх");
    }

    /**
     * One listener for all adapter rows; viewID tells which kind of row or button was tapped.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject baseObject, int viewID, int position) {
            switch (viewID) {
                //Баллы в конкретной игре
                case ButtonsConst.ITEM:
                    // The casts are unchecked, so ITEM must only come from GamePoints rows; the
                    // game id, match name and points are passed to the detail screen.
                    mPresenter.navigateToProfileGamePointsDetail(((GamePoints) baseObject).getGame_id(), ((GamePoints) baseObject).getMatch_name(), ((GamePoints) baseObject).getPoints());
                    break;
                // authorization error item
                case ButtonsConst.LOGIN:
                    mPresenter.navigateAuthActivity(false, "");
                    break;
                // error item: retry
                case ButtonsConst.RETRY:
                    // Retry restarts from page 1 instead of resuming the page that failed.
                    getData();
                    break;
            }
        }
    };


    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onLoadData(ArrayList<GamePoints> data, boolean isReload, boolean isEnd) {
        Log.d(TAG, "end = " + isEnd);
        // Row count before this page, used as the start position for notifyItemRangeInserted.
        int size = list.size();
        try {
            if (data != null && data.size() > 0) {
                adapter.removeExtends();
                list.addAll(data);
                if (!isEnd) {
                    list.add(new Loader());
                }
            } else {
                adapter.removeExtends();
                // The placeholder is added only when no rows remain; an empty later page leaves
                // the rows already shown in place.
                if (list.size() <= 0) {
                    list.clear();
                    list.add(new Empty("Список пуст", "Нет баллов в играх", R.drawable.ic_medal));
                }
            }
            // The presenter in this package always passes false, so notifyDataSetChanged is the
            // branch that normally runs.
            if (!isReload) {
                adapter.notifyDataSetChanged();
            } else {
                if (data != null) {
                    adapter.notifyItemRangeInserted(size, isEnd ? data.size() - 1 : data.size());
                }
            }
        } finally {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadState(false);
                    swipeRefresh.setRefreshing(false);
                }
            }, 100);
        }
    }

    @Override
    public void onError(ErrorItem itemError) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(itemError);
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
    }

    @Override
    public void onError403(ErrorItem itemError) {
        // Ignores the ErrorItem argument and shows an Auth403 row, whose LOGIN click opens
        // authorization.
        list.clear();
        list.add(new Auth403());
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        adapter.removeExtends();
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onBackPressed() {
        hideKeyboard(view);
        mPresenter.back();
        return true;
    }

    /**
     * The adapter is notified before the request, so stale rows are already gone when a response
     * arrives.
     */
    private void getData() {
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (view != null) {
            hideKeyboard(view);
        }
        getData();
        Ad.event("bctx92");
    }
}
