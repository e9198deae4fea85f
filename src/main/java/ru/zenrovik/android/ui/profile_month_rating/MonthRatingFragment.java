/*
 * Shows one month's user ranking as a paged list, with a header for the current user's own rank
 * that stays hidden until that rank arrives. The fragment reads the month from its arguments. On
 * each resume and on swipe-to-refresh it asks MonthRatingPresenter for the first page and for the
 * user's rate, and MonthRatingAdapter draws the rows from the shared list. Results come back
 * through the MonthRatingView callbacks. A trailing Loader row marks that more pages exist, and
 * scrolling onto it asks for the next page. The presenter's loading flag is read and reset from
 * here, and it keeps ranking requests from overlapping.
 */
package ru.zenrovik.android.ui.profile_month_rating;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.UserStat;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_month_rating.adapter.MonthRatingAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

@SuppressWarnings("Convert2Lambda")
public class MonthRatingFragment extends BaseFragment implements MonthRatingView {

    public static final String TAG = "MonthRatingFragment";

    /**
     * Argument key holding the month string that is passed to getRatings and getMyRate; LIST is
     * the key under which onSaveInstanceState stores the rows.
     */
    private static final String MONTH = "month";
    private static final String LIST = "list";

    private ArrayList<String> mlist = new ArrayList<>();
    /**
     * Rows handed to the adapter in onCreate. They are changed in place and then announced to the
     * adapter, and the list is never reassigned after creation.
     */
    private ArrayList<BaseObject> list;
    private TextView txtName,
            txtRate,
            txtNum;
    private ImageView imgLike;
    private View divider, statView;
    private LinearLayout main;

    /**
     * Taken from the arguments; it stays null when none were given and is passed as is to every
     * request.
     */
    private String month;
    private RecyclerView recyclerView;
    private MonthRatingAdapter adapter;
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int position, int type) {

        }
    };
    private SwipeRefreshLayout swipeRefresh;

    @InjectPresenter
    MonthRatingPresenter mPresenter;

    public MonthRatingFragment() {
    }

    @SuppressWarnings("unused")
    public static Bundle getBundleArgument(String month) {
        Bundle args = new Bundle();
        args.putString(MONTH, month);
        return args;
    }

    /**
     * The month travels in the argument bundle, and onCreate reads it back from there.
     */
    public static MonthRatingFragment getNewInstance(String month) {
        MonthRatingFragment fragment = new MonthRatingFragment();
        Bundle args = getBundleArgument(month);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle sets no arguments, so month stays null.
     */
    public static MonthRatingFragment getNewInstance(Bundle args) {
        MonthRatingFragment fragment = new MonthRatingFragment();
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built before any view exists, and initControls attaches this same
        // instance each time a view is created.
        list = new ArrayList<>();
        adapter = new MonthRatingAdapter(getActivity(), list, adapterClickListener);
        if (getArguments() != null) {
            month = getArguments().getString(MONTH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View main = inflater.inflate(R.layout.fragment_month_rating, container, false);
        recyclerView = main.findViewById(R.id.recyclerView);
        swipeRefresh = main.findViewById(R.id.swipeRefresh);
        txtName = main.findViewById(R.id.txtName);
        txtRate = main.findViewById(R.id.txtRate);
        txtNum = main.findViewById(R.id.txtNum);
        imgLike = main.findViewById(R.id.imgLike);
        divider = main.findViewById(R.id.divider);
        statView = main.findViewById(R.id.statView);
        // The field main is the LinearLayout, while the local main is the inflated root that gets
        // returned.
        this.main = main.findViewById(R.id.main);
        initControls();
        return main;
    }

    private void initControls() {
        // Without an activity the views are returned unconfigured: no layout manager, adapter or
        // listeners are set.
        if (getActivity() == null) return;

        // The own-rank header and its divider stay hidden until onLoadMyRate receives data.
        statView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        // getLayoutTransition returns null unless the layout defines one, so R.id.main must carry
        // a LayoutTransition; enabling CHANGING also animates size changes inside it.
        main.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is in flight is ignored. The pending response's finally
                // block then stops the spinner.
                if (mPresenter.getLoadState()) return;

                // The rows are cleared first, so onLoadData sees an empty list and shows Empty if
                // the month has no data.
                list.clear();
                adapter.notifyDataSetChanged();
                // The presenter turns page 0 into page 1 and resets its page counter.
                mPresenter.getRatings(month, 0);
                mPresenter.getMyRate(month);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (list == null || list.size() <= 0) return;

                LinearLayoutManager mm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = mm.findLastVisibleItemPosition();

                // Paging starts only when the very last row is visible and that row is the Loader.
                // For example, with 21 rows (20 users plus a Loader), lastPosition must be 20.
                if (list.size() - 1 != lastPosition) return;
                if (list.get(lastPosition).getObjectType() != ObjectTypes.LOADER) return;

                // The loading flag stops repeated scroll events from asking for the same next page
                // twice.
                if (!mPresenter.getLoadState()) {
                    mPresenter.getNext();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onLoadMonthsData(ArrayList<String> data) {
    }

    @Override
    public void onLoadData(ArrayList<UserStat> data, boolean pagination, boolean last) {
        // sizeBefore is taken before removeExtends runs, so that removed can be measured. If
        // removeExtends drops one row out of 21, removed is 1 and sizeBefore becomes 20, the index
        // where the new rows start.
        int sizeBefore = list.size();
        Log.d(TAG, "end = " + last);
        try {
            adapter.removeExtends();
            int removed = sizeBefore - list.size();
            sizeBefore = list.size();
            if (data != null && data.size() > 0) {
                list.addAll(data);
                // A Loader row is appended only while the server reports that more rows remain;
                // the scroll listener waits for that row.
                if (!last) list.add(new Loader());
            } else {
                // An empty answer adds the Empty row only when nothing is listed yet. An empty
                // later page leaves the earlier rows in place.
                if (list.size() <= 0) {
                    list.clear();
                    list.add(new Empty());
                }
            }

            // A first-page load redraws everything, while a paged load announces only the changed
            // tail.
            if (!pagination) {
                adapter.notifyDataSetChanged();
            } else {
                // The removed extra rows are announced, then every row added after them.
                adapter.notifyExtendsReplaced(sizeBefore, removed);
            }
        } finally {
            // The loading flag and the spinner are reset even if adding rows throws, but only
            // after 100 ms on the main looper. Until then, scroll and refresh events are still
            // ignored.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadState(false);
                    swipeRefresh.setRefreshing(false);
                }
            }, 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume resets the list to a single Loader row, then reloads both the user's rate
        // and page 1.
        if (list != null) {
            list.clear();
            list.add(new Loader());
            adapter.notifyDataSetChanged();
        }
        mPresenter.getMyRate(month);
        mPresenter.getRatings(month, 0);

        App.setEvent("open_screen", "\u0420\u0435\u0439\u0442\u0438\u043d\u0433 \u043c\u0435\u0441\u044f\u0446\u0430", "\u0420\u0435\u0439\u0442\u0438\u043d\u0433 \u043c\u0435\u0441\u044f\u0446\u0430", "view");
        Ad.event("5kgnvd");
    }

    @Override
    public void onLoadMyRate(UserStat data) {
        // A null rate hides the header and the divider. Otherwise the header shows name, points
        // and rank, with both numbers formatted by UtilsMethods.numFormat, and the like icon stays
        // hidden.
        if (data != null) {
            txtName.setText(data.getUser().getUsername());
            txtRate.setText(UtilsMethods.numFormat(data.getPoints()));
            txtNum.setText(UtilsMethods.numFormat(data.getRank()));
            imgLike.setVisibility(View.GONE);
            statView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            statView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onError(ErrorItem error) {
        // Loading is cleared at once, and every row, including rows from earlier pages, is
        // replaced by the single error item.
        mPresenter.setLoadState(false);
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        // new Handler() binds to the calling thread's looper; the presenter delivers errors after
        // observeOn with its ui scheduler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // putParcelableArrayList takes only Parcelable elements, so BaseObject must be Parcelable
        // for this call to compile.
        outState.putParcelableArrayList(LIST, list);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        // Navigation is delegated to the presenter, and the method returns true in every case.
        mPresenter.back();
        return true;
    }
}
