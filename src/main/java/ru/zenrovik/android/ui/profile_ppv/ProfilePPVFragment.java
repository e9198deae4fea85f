/*
 * Shows the user's purchased pay-per-view items in a swipe-to-refresh list and reacts to what
 * ProfilePPVPresenter reports. One ArrayList, made in onCreate and shared by reference with
 * ProfilePPVAdapter, holds the screen's whole state. Each reload clears it, adds a Loader,
 * notifies the adapter and calls getMyPPV. The view callbacks later replace that content with
 * results, an Empty marker, an error item or an Auth403 item. Item clicks return through clickItem
 * with an action code that picks opening a broadcast, reloading, or opening sign-in.
 */
package ru.zenrovik.android.ui.profile_ppv;

import android.os.Bundle;
import android.os.Handler;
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
import java.util.Calendar;

import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_ppv.adapters.ProfilePPVAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ProfilePPVFragment extends BaseFragment implements ProfilePPVView {
    public static final String TAG = "ProfileSubscribeFragment";
    private static final String CHANNEL_ID = "channel_id";
    private static final String FROM = "from";
    private static final String RESULT_CODE = "res_code";
    private int channel_id = -1;
    private String from;
    private int result_code;
    /**
     * Set to true by onBackRefresh and read in onBackPressed.
     */
    private boolean purchase = false;
    @InjectPresenter
    ProfilePPVPresenter mPresenter;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so every change to it must be followed by a notify call on
     * the main thread.
     */
    private ArrayList<BaseObject> list;
    private ProfilePPVAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Returns an empty Bundle, so onCreate finds arguments but falls back to the -1 and
     * empty-string defaults.
     */
    public static Bundle getBundleArgument() {
        return new Bundle();
    }

    public static ProfilePPVFragment getNewInstance(Bundle bundle) {
        ProfilePPVFragment fragment = new ProfilePPVFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);

        // Missing keys keep their defaults: channel_id and result_code become -1 and from becomes
        // an empty string.
        if (getArguments() != null) {
            channel_id = getArguments().getInt(CHANNEL_ID, -1);
            from = getArguments().getString(FROM, "");
            result_code = getArguments().getInt(RESULT_CODE, -1);
        }
        // The list and adapter are made once per fragment instance here, not per view. Each new
        // RecyclerView in initControls is attached to this same adapter.
        list = new ArrayList<>();
        adapter = new ProfilePPVAdapter(getActivity(), list, clickItem);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_profile_ppv, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        // initControls needs recyclerView and swipeRefresh from the lookups above. It returns
        // without wiring anything when the fragment has no activity.
        initControls();
        initToolbar();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

        if (list != null && list.size() <= 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 200);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a new request after reducing the list to a single Loader.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getMyPPV();
        Ad.event("56x43n");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initControls() {
        if (getActivity() == null)
            return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getLoadState is true while a getMyPPV request is in flight. Skipping then avoids
                // a second parallel request, but the spinner is still dismissed below.
                if (!mPresenter.getLoadState()) {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    // Stays disabled until onLoadData, onError, onError403 or onNetworkError
                    // enables it again.
                    recyclerView.setEnabled(false);
                    mPresenter.getMyPPV();
                }

                // Posted so the spinner is hidden after this callback returns. The Loader item in
                // the list shows progress instead.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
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
            public boolean onMenuItemClick(MenuItem menuItem) {
                // R.id.menu is the only item handled. Returning false for any other item leaves it
                // to default handling.
                switch (menuItem.getItemId()) {
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;

                    default:
                        return false;
                }
            }
        });
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onLoadData(ArrayList<PurchasePPV> result) {
        // The result replaces the list. With zero purchases an Empty item is added so the list
        // never shows blank.
        list.clear();
        list.addAll(result);

        if (list.size() <= 0) {
            list.add(new Empty());
        }

        // Clearing the pool drops cached holders, so rows are rebuilt with new views instead of
        // reused ones.
        if (recyclerView.getRecycledViewPool() != null)
            recyclerView.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
        // A second notify also runs in a later main-thread message, after the list contents have
        // already been replaced.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setEnabled(true);
    }

    @Override
    public void onError(ErrorItem error) {
        Log.d(ProfilePPVFragment.TAG, "onError");

        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
    }

    @Override
    public void onError403(ErrorItem error) {
        list.clear();
        // The server's error object goes unused here and an Auth403 item is shown in its place.
        list.add(new Auth403());
        adapter.notifyDataSetChanged();

        recyclerView.setEnabled(true);
    }

    @Override
    public void onNetworkError() {
        Log.d(ProfilePPVFragment.TAG, "onNetworkError");
        list.clear();
        // Fixed Russian strings meaning "Error" and "No internet connection".
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
        getActivity();
    }

    @Override
    public void onBackRefresh() {
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        // Reloads like onResume and also records purchase as true for onBackPressed.
        mPresenter.getMyPPV();

        purchase = true;

    }

    @Override
    public boolean onBackPressed() {
        if (purchase) {
            mPresenter.back();
        }
        else
            mPresenter.back();

        // Returning true marks the back press as handled by this fragment.
        return true;
    }

    /**
     * Action 0 opens a purchased broadcast, 1 reloads the list and 26 opens sign-in. Any other
     * code is ignored.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int action, int adapterPosition) {
            switch (action) {
                case 0:
                    // The cast requires action 0 to come only from PurchasePPV items.
                    PurchasePPV ppv = (PurchasePPV) item;
                    long start_time = DateUtilsEx.getCorrectDateInMillis(ppv.getPpv().getDt_start());
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // Before dt_start a long toast says the broadcast has not started and gives
                    // its start date in the dd MMMM yyyy, HH:mm format.
                    if (currentTime < start_time) {
                        String date = DateUtilsEx.getCorrectedDate("dd MMMM yyyy, HH:mm", start_time);
                        Toast.makeText(ProfilePPVFragment.this.getActivity(), "Трансляция еще не началась\nДата начала трансляции: " + date, Toast.LENGTH_LONG).show();
                    } else {
                        long start = DateUtilsEx.getCorrectDateInMillis(ppv.getPpv().getDt_start());
                        long finish = DateUtilsEx.getCorrectDateInMillis(ppv.getPpv().getDt_finish());
                        long time = Calendar.getInstance().getTimeInMillis();

                        // 1 while the broadcast is live, 0 otherwise
                        long is_live = 0;
                        // Both ends are inclusive. With start 1000 and finish 5000, a time of 5000
                        // gives 1 and a time of 5001 gives 0.
                        if (time >= start && time <= finish)
                            is_live = 1;
                        // The id is passed twice, as text and as a number, along with the title
                        // and the is_live flag.
                        mPresenter.navigateToVideo("", String.valueOf(ppv.getPpv().getId()), ppv.getPpv().getId(), ppv.getPpv().getTitle(), 3, is_live);
                    }
                    break;
                case 1:
                    // Same reload steps as swipe-to-refresh but without the load-state check, so
                    // it can start while a request is still running.
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getMyPPV();
                    break;

                case 26:
                    mPresenter.navigateAuthActivity(false, "");
                    break;
            }
        }
    };

}
