/*
 * Shows a paged list of bonus operations and a coin balance, and acts as the view for
 * MBonusOperationsPresenter. One list object is both the adapter's data and the saved state.
 * getData resets it to a single Loader row and asks for the first page. onLoadOperations swaps the
 * trailing extra rows for the fetched operations, plus a new Loader while more pages remain.
 * Scrolling onto that Loader asks the presenter for the next page. The presenter's loading flag
 * gates swipe refresh and paging, and cashback replies update one row in place by its position.
 */
package ru.zenrovik.android.ui.mbonus_operations;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.mbonus.MbOperation;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.mbonus_operations.adapter.MBonusOperationsAdapter;
import ru.zenrovik.android.ui.web_view.WebViewActivity;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class MBonusOperationsFragment extends BaseFragment implements MBonusOperationsView {

    public static final String TAG = "MBonusMyStatFragment";
    private RecyclerView recyclerView;
    private MBonusOperationsAdapter adapter;
    private ArrayList<BaseObject> list;
    private SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;
    @InjectPresenter
    MBonusOperationsPresenter mPresenter;
    @Inject
    PreferenceHelper preferences;
    private View coins;
    private TextView txtCoinsCount;

    private ProgressWheel progress_wheel,progress_wheel1;

    /**
     * Action codes other than 1 and 13 are ignored; for 13 the clicked object must be an
     * MbOperation, or the cast throws.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int action, int position) {
            // 1: reload the list, 13: request cashback for an operation
            switch (action) {
                case 1:
                    getData();
                    break;
                case 13:
                    MbOperation item = (MbOperation) object;
                    mPresenter.getCashBack(item.getId(), position);
                    break;
            }
        }
    };

    public static MBonusOperationsFragment getNewInstance() {
        MBonusOperationsFragment fragment = new MBonusOperationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills the preferences field from the app component; the presenter is created separately
        // by the MVP library through @InjectPresenter.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        // After recreation, the rows saved under LIST come back as they were, including any
        // Loader, Empty or error row, so no reload is needed; otherwise the list starts empty.
        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
        } else {
            list = new ArrayList<>();
        }
        // The adapter is built once around this list object, so later code must change the list in
        // place and never replace it, or the adapter would keep showing the old one.
        if (adapter == null) {
            adapter = new MBonusOperationsAdapter(getActivity(), list, adapterClickListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "getView = " + getView());
        View view = inflater.inflate(R.layout.fragment_purchase_coins, container, false);
        txtCoinsCount = (TextView) view.findViewById(R.id.txtCoinsCount);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        progress_wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        progress_wheel1 = (ProgressWheel) view.findViewById(R.id.progress_wheel1);
        coins = view.findViewById(R.id.coins);
        // initControls uses the recycler view, the swipe layout and both progress wheels, so it
        // must run after the lookups above.
        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Only a fresh start with no rows triggers a request; a restored list is shown as saved.
        if (savedInstanceState == null)
            if (list.size() <= 0) {
                getData();
            }
    }

    private void initControls() {
        // Without an activity, the recycler view gets no layout manager or adapter, and the
        // refresh and scroll listeners are not set.
        if (getActivity() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d(TAG, "mPresenter.getLoadState() = " + mPresenter.getLoadState());
                // A pull while a load is running starts no new request; the spinner is hidden in
                // every case, posted so that this happens after the refresh callback returns.
                if (!mPresenter.getLoadState())
                    getData();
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
                // load the next page when the trailing loader item (object type 8) becomes visible
                if (list.size() > 0 && list != null)
                    if ((list.size() - 1) == ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                            && list.get(((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()).getObjectType() == ObjectTypes.LOADER) {
                        // For example, 20 operations plus a trailing Loader make 21 rows; once
                        // position 20 is the last visible one, getNext runs, unless a load is in
                        // progress, which also keeps the repeated scroll events from starting
                        // extra pages.
                        if (!mPresenter.getLoadState()) {
                            mPresenter.getNext();
                        }
                    }
            }
        });

        // Both wheels start hidden; onLoadCoins later shows the coin count and the coins view.
        progress_wheel.setVisibility(View.GONE);
        progress_wheel1.setVisibility(View.GONE);

    }

    private void initToolbar() {
        toolbar.setTitle("Заказы");
        toolbar.inflateMenu(R.menu.menu_cashback_operations);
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
                // The info action opens a web page titled with the information string; other menu
                // items are not handled and return false.
                switch (item.getItemId()) {
                    case R.id.action_info:
                        WebViewActivity.start(getActivity(), "https://v2.bonus-app.example/static/info_about_balls", getActivity().getString(R.string.information));
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadCoins(final int coins) {
        // Shows the balance and also stores it in the app-wide user info when that object is
        // non-null.
        progress_wheel1.setVisibility(View.GONE);
        txtCoinsCount.setVisibility(View.VISIBLE);
        this.coins.setVisibility(View.VISIBLE);
        if (App.getUserInfo() != null)
            App.getUserInfo().setCoins(coins);
        // The text is set in a runnable posted to the current thread's message loop, so it is
        // applied on a later pass rather than inside this call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                txtCoinsCount.setText(UtilsMethods.numFormat(coins));
            }
        });
    }

    @Override
    public void onLoadCoinsError() {

    }

    @Override
    public void onLoadOperations(ArrayList<MbOperation> response, boolean isMore, final boolean end) {
        // pos keeps the size from before removeExtends, so the difference counts the extra rows it
        // dropped. For example, 20 operations plus a Loader is 21 rows; if the Loader is dropped,
        // removed is 1 and pos becomes 20. A further page of 20 with more to come then grows the
        // list to 41 rows, and notifyExtendsReplaced(20, 1) is sent.
        int pos = list.size();
        Log.d(TAG, "end = " + end);
        try {
            adapter.removeExtends();
            int removed = pos - list.size();
            pos = list.size();
            if (response != null && response.size() > 0) {
                list.addAll(response);
                // The Loader row is the marker the scroll listener waits for, so it is added only
                // while the presenter reports more pages.
                if (!end)
                    list.add(new Loader());
            } else {
                // An empty reply on an empty list shows the Empty row; if earlier pages remain
                // they are kept as they are, with no Loader added back, so paging stops.
                if (list.size() <= 0) {
                    list.clear();
                    list.add(new Empty());
                }
            }
            // The first page redraws everything. For later pages the removed extra rows are
            // reported, then every row added after them.
            if(!isMore)
                adapter.notifyDataSetChanged();
            else
                adapter.notifyExtendsReplaced(pos, removed);
        } finally {
            // The loading flag and the spinner are reset 100 ms later on the main thread, even if
            // updating the list throws.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadingState(false);
                    swipeRefresh.setRefreshing(false);
                }
            }, 100);
        }
    }

    @Override
    public void onLoadOperationsError(ErrorItem error) {
        // The error row replaces every row, earlier pages included, so no Loader is left and
        // paging stops until getData runs again.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCashBack(int position) {
        if(getActivity() == null) return;

        // The bounds and type checks skip the update when the list has since shrunk or that
        // position no longer holds an operation, as after a reload or an error.
        if(list != null && list.size() > position)
            if(list.get(position) instanceof MbOperation) {
                MbOperation operation = (MbOperation) list.get(position);
                operation.setProcessing(false);
                operation.setStatus("paid");
                adapter.notifyItemChanged(position);
            }
    }

    @Override
    public void onGetCashBackError(ErrorItem error, int position) {
        // The message is shown whenever an activity is attached; the row then only leaves its
        // processing state and keeps its old status.
        if(getActivity() != null)
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();

        if(getActivity() == null) return;

        if(list != null && list.size() > position)
            if(list.get(position) instanceof MbOperation) {
                ((MbOperation)list.get(position)).setProcessing(false);
                adapter.notifyItemChanged(position);
            }
    }

    /**
     * Bundle key for the row list, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String LIST = "list_e";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // Every row is written, Loader, Empty and error rows included; putParcelableArrayList
        // accepts this list because BaseObject is Parcelable.
        outState.putParcelableArrayList(LIST, list);
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Drops any earlier pages and shows a lone Loader before asking for page 1, so the next
     * onLoadOperations removes extra rows starting from that Loader; swipe refresh checks the
     * loading flag before calling this, but the action 1 click does not.
     */
    private void getData() {
        Log.d(TAG, "getData()");
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getOperations();
    }

    @Override
    public boolean onBackPressed() {
        // Navigation is left to the presenter; returning true marks the back press as handled.
        mPresenter.back();
        return true;
    }

}
