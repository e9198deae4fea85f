/*
 * Screen showing a prize list with pull-to-refresh. list is created or restored in onCreate,
 * wrapped by a new PrizesAdapter on each onCreateView, and refilled whenever PrizesPresenter calls
 * back. onResume clears the list, starts getPrizes and shows the spinner. onLoadData, onError and
 * onNetworkError each replace the list's contents with prizes, an Empty row or an ErrorItem row,
 * and hide the spinner 100 ms later. Adapter clicks either retry the load or open a prize link
 * through the presenter.
 */
package ru.zenrovik.android.ui.prizes;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Prize;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.prizes.adapters.PrizesAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

/**
 * Описание: Призы
 */

public class PrizesFragment extends BaseFragment implements PrizesView {

    /**
     * Assigned by PrizesFragment$$PresentersBinder.bind, which writes this field directly.
     */
    @InjectPresenter
    PrizesPresenter mPresenter;
    public static final String TAG = "PrizesFragment";

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;

    private Toolbar toolbar;

    private PrizesAdapter adapter;
    /**
     * Every callback below changes the contents in place and tells the adapter through
     * notifyDataSetChanged; the reference itself is assigned only in onCreate.
     */
    private ArrayList<BaseObject> list;
    private static final String LIST = "list";

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject baseObject, int event, int positionItem) {
            // Retry mirrors onResume: clear the rows, reload, then post setRefreshing so it runs
            // from the view's message queue.
            if (event == ButtonsConst.RETRY) {
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getPrizes();

                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(true);
                    }
                });

            } else {
                // Clicking a non-Prize row, or a prize whose link is null or empty, does nothing.
                if (baseObject instanceof Prize) {
                    Prize item = (Prize) baseObject;
                    if (!TextUtils.isEmpty(item.getLink())) {
                        mPresenter.navigateToWeb(item.getLink());
                    }
                }
            }

        }
    };

    /**
     * @return экземпляр фрагмента
     */
    public static PrizesFragment getNewInstance() {
        PrizesFragment fragment = new PrizesFragment();
        // Sets an empty Bundle as the arguments; nothing is read back from it here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps list across configuration changes, and onCreate is not called
        // again then.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        // On first creation, or when the bundle holds nothing under LIST, list ends up as a new
        // empty ArrayList.
        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prizes, container, false);
        // Built with each new view over the retained list, so rows inflate from the current
        // activity.
        adapter = new PrizesAdapter(getActivity(), list, adapterClickListener);

        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        initToolbar();
        initControls();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // чистим список/показываем прогресс.
        list.clear();
        // Each resume refetches, so coming back to the screen always replaces the earlier rows
        // with a fresh result.
        adapter.notifyDataSetChanged();
        mPresenter.getPrizes();
        // This is posted rather than called directly. The result handlers clear the spinner with a
        // 100 ms delay, which keeps their false after this true when a result comes back at once,
        // such as from the offline check.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
            }
        });

        // записываем просмотр экрана
        App.setEvent("open_screen", "Призы", "Призы", "view");
        Ad.event("eq9vcu");
    }

    private void initToolbar() {

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The navigation arrow goes through onBackPressed, so it uses the presenter's back
                // handling.
                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int i = menuItem.getItemId();
                // Only the menu item is consumed; any other id returns false so it is not treated
                // as handled.
                if (i == R.id.menu) {
                    mPresenter.navigateToMenu();

                } else {
                    return false;
                }

                return true;
            }
        });
    }

    private void initControls() {
        // Without an activity, the RecyclerView gets no layout manager, decoration or adapter, and
        // no refresh listener is set.
        if (getActivity() == null) {
            return;
        }

        // управляет тем, как элементы позиционируются в представлении.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));

        // настраиваем для него отступ между элементами
        SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull while a load is running starts nothing, and the spinner then stays until
                // the running load's result handler hides it. Unlike onResume and retry, a pull
                // keeps the current rows until new data arrives.
                if (!mPresenter.getLoadState()) {
                    mPresenter.getPrizes();
                }
            }
        });

    }

    @Override
    public void onLoadData(ArrayList<Prize> models) {
        Log.d(TAG, "onLoadData");
        list.clear();
        // A null or empty result becomes a single Empty row; for example, zero prizes gives a list
        // of size 1.
        if (models != null && models.size() > 0) {
            list.addAll(models);
        } else {
            list.add(new Empty());
        }

        adapter.notifyDataSetChanged();

        // The Handler is bound to the calling thread's looper, which is the thread the presenter
        // delivers on through its ui scheduler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        Log.d(TAG, "onError");
        list.clear();
        // The error is the only row. A RETRY event from the adapter goes to the retry branch of
        // adapterClickListener.
        list.add(errorItem);

        adapter.notifyDataSetChanged();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onNetworkError() {
        list.clear();
        // This row is built here without a presenter request, since PrizesPresenter returns before
        // loading when the network check fails.
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));

        adapter.notifyDataSetChanged();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        // Returning true reports the back press as handled after the presenter acts.
        return true;
    }

    /**
     * The spinner is driven by onResume, retry and the result callbacks, not by these load hooks.
     */
    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

}
