/*
 * Shows the point entries of one game as a paged, refreshable list and forwards user actions to
 * ProfileGamePointsDetailPresenter. The fragment reads the game id, title text and total points
 * from its arguments and keeps one list of BaseObject rows that the adapter renders. On every
 * resume it clears that list to a single loader row and asks the presenter for page 1. Presenter
 * callbacks then rewrite the list: data pages are appended with a trailing loader while more pages
 * exist, errors replace all rows, and a network failure keeps the rows and shows a toast.
 * Scrolling onto the trailing loader requests the next page, and the presenter's load flag blocks
 * overlapping requests.
 */
package ru.zenrovik.android.ui.profile_game_points_detail;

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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Device;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.models.game_points.GamePointsDetail;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_game_points_detail.adapters.ProfileGamePointsDetailAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.VectorCompatTextView;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ProfileGamePointsDetailFragment extends BaseFragment implements ProfileGamesPointsDetailView{

    public final static String TAG = "ProfileGamePointsDetailFragment";

    @InjectPresenter
    ProfileGamePointsDetailPresenter mPresenter;

    private View view;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;
    private TextView txtTitle;
    private VectorCompatTextView txtPoints;

    private ProfileGamePointsDetailAdapter adapter;

    private static final String GAME_ID = "game_id";
    private static final String MATCH = "match";
    private static final String POINTS = "points";
    /**
     * Shared by reference with the adapter; every callback changes this list and then notifies the
     * adapter, so both must keep the same object.
     */
    private ArrayList<BaseObject> list;
    private int game_id;
    private int points;
    private String match;

    public ProfileGamePointsDetailFragment() {
    }

    /**
     * Pairs with getNewInstance: build the arguments here and pass them in, so that onCreate reads
     * them back under the same keys.
     */
    public static Bundle getBundleArgument(int game_id, String match, int points){
        Bundle arg = new Bundle();
        arg.putInt(GAME_ID,game_id);
        arg.putString(MATCH,match);
        arg.putInt(POINTS,points);
        return arg;
    }

    public static ProfileGamePointsDetailFragment getNewInstance(Bundle arg) {
        ProfileGamePointsDetailFragment fragment = new ProfileGamePointsDetailFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = "+savedInstanceState);
        // Without arguments the fields keep their defaults: game id 0, points 0 and a null title.
        if(getArguments() != null){
            game_id = getArguments().getInt(GAME_ID);
            points = getArguments().getInt(POINTS);
            match = getArguments().getString(MATCH);
        }
        // The list and adapter are built once for each fragment instance, not for each view, so
        // loaded rows survive the view being destroyed and recreated.
        list = new ArrayList<>();
        adapter = new ProfileGamePointsDetailAdapter(getActivity(),list,clickItem);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        view = inflater.inflate(R.layout.fragment_profile_game_points_detail, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        toolbar = view.findViewById(R.id.toolbar);

        txtTitle = view.findViewById(R.id.txtTitle);
        txtPoints = view.findViewById(R.id.txtPoints);

        // initControls uses the views looked up above, so it must come after them.
        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = "+savedInstanceState);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initControls() {
        // With no activity attached, the list is left without a layout manager or adapter.
        if(getActivity() == null) return;
        txtTitle.setText(match);
        txtPoints.setText(UtilsMethods.numFormat(points));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height),0,0));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is ignored while a load is running. In both cases the swipe spinner is
                // turned off on the next frame, and progress for a new load is shown by the loader
                // row that getData inserts.
                if(!mPresenter.getLoadState()) getData();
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
                // An empty list has no last row to test, so scrolling then does nothing.
                if(list != null && list.size()>0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int position = layoutManager.findLastVisibleItemPosition();
                    // load the next page when the last visible item is of object type 8
                    if (list.size() - 1 == position && list.get(position).getObjectType() == ObjectTypes.LOADER) {
                        // Scroll callbacks arrive many times per gesture; the load flag lets only
                        // the first one start a request.
                        if (!mPresenter.getLoadState()) {
                            mPresenter.getNext();
                        }
                    }
                }
            }
        });
    }

    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int action, int position) {

            switch (action) {
                case ButtonsConst.RETRY:
                    getData();
                    break;
                case ButtonsConst.LOGIN:
                    mPresenter.navigateAuthActivity(false,"");
                    break;
                case ButtonsConst.DELETE:
                    Device device = (Device) item;
                    break;
            }
        }
    };

    private void initToolbar(){
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Returning false for unknown items lets the toolbar pass them on; true marks the
                // item as handled.
                switch (menuItem.getItemId()){
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        toolbar.setTitle("Баллы в играх");
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onLoadData(ArrayList<GamePointsDetail> result, boolean changeAddLoad, boolean end) {
        Log.d(TAG, "end = "+end);
        // Size before any change, used as the start index when rows are inserted incrementally.
        int offset = list.size();
        try {
            if (result != null && result.size() > 0) {
                adapter.removeExtends();
                list.addAll(result);
                // A trailing loader is added only when the presenter reports that more pages
                // exist; scrolling onto it triggers getNext.
                if (!end)  list.add(new Loader());
            }
            else {
                adapter.removeExtends();
                // The empty-state row appears only if no rows remain, so an empty later page
                // leaves earlier data in place.
                if (list.size() <= 0) {
                    list.clear();
                    list.add(new Empty("Список пуст", "Нет баллов в играх", R.drawable.ic_medal));
                }
            }
            // ProfileGamePointsDetailPresenter passes changeAddLoad as false, so with it the whole
            // list is redrawn.
            if (!changeAddLoad) adapter.notifyDataSetChanged();
            else
                    if(result!=null) adapter.notifyItemRangeInserted(offset, end?result.size()-1:result.size());
        }finally {
            // Runs even if updating the list throws, and clears the presenter's load flag and the
            // swipe spinner 100 ms later on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.setLoadState(false);
                            swipeRefresh.setRefreshing(false);
                        }
                    },100);
        }
    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        // An error replaces all rows, loaded data included, with a single error row; the click
        // handler's RETRY action reloads through getData.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
    }

    @Override
    public void onError403(ErrorItem error) {
        list.clear();
        // All rows give way to a single Auth403 row.
        list.add(new Auth403());
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        // Unlike onError, loaded rows stay in place and the failure is reported by a toast.
        adapter.removeExtends();
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
        // The toast needs a context, so it is skipped when the fragment is detached.
        if (getActivity() != null)
            Toast.makeText(getActivity(),R.string.network_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onBackPressed() {
        hideKeyboard(view);
        mPresenter.back();
        // Returning true tells the caller that the back press was handled here.
        return true;
    }

    private void getData(){
        // Clearing first and showing one loader row means every reload restarts from page 1 with
        // an empty list.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getData(1, game_id);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (view != null) hideKeyboard(view);

        // Every resume reloads from page 1, so returning to this screen refreshes it.
        getData();
    }
}
