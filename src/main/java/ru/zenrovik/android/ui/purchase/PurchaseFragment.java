/*
 * Shows the purchase options in a RecyclerView and drives it through the presenter. getData swaps
 * the shared list for a single loader row and asks the presenter for purchases, and the view
 * callbacks onLoadData and onError later replace that row with the result. The list and adapter
 * are built in onCreate, before any view exists, so the first load in onActivityCreated finds both
 * ready. Row taps, swipe-to-refresh, the toolbar arrow and onBackRefresh all lead either to the
 * presenter or back into getData.
 */
package ru.zenrovik.android.ui.purchase;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.PurchaseItem;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.purchase.adapter.PurchaseAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

/**
 * The purchases hub: the purchase kinds read from iapurchases.json, each opening its own screen.
 */
public class PurchaseFragment extends BaseFragment implements PurchaseFView {

    public static final String TAG = "PurchaseFragment";

    /**
     * Set through PurchaseFragment$$PresentersBinder, which assigns it by field name; getData, row
     * taps and back all call it.
     */
    @InjectPresenter
    PurchaseFPresenter mPresenter;

    /**
     * Filled when onCreate calls the app component's inject; kept package-private so
     * PurchaseFragment_MembersInjector can assign it.
     */
    @Inject
    PreferenceHelper preferences;

    /**
     * The adapter keeps this same list object, so it is changed in place and never reassigned.
     */
    private ArrayList<BaseObject> list;
    /**
     * Built once in onCreate over list; every change to list below is followed by
     * notifyDataSetChanged on it.
     */
    private PurchaseAdapter adapter;

    /**
     * These views are looked up again in each onCreateView, so they always belong to the current
     * view.
     */
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Gives the fragment an empty arguments bundle rather than none.
     */
    public static PurchaseFragment getNewInstance() {
        PurchaseFragment fragment = new PurchaseFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is already set for anything the
        // base class does during onCreate.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the list and adapter outlive view
        // recreation. adapterClickListener is a field initialiser, so it is already set when the
        // adapter receives it.
        list = new ArrayList<>();
        adapter = new PurchaseAdapter(getActivity(), list, adapterClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_purchase, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        toolbar = view.findViewById(R.id.toolbar);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        // Both helpers use the views found just above, so they must run after the lookups.
        initControls();
        initToolbar();
        return view;
    }

    private void initControls() {
        // Without an activity there is no context for the layout manager or the spacing dimension,
        // and the recycler is left without an adapter.
        if (getActivity() == null)
            return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(
                getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);

        // The refresh reloads the list and at once hides the swipe spinner, because the loader row
        // shows progress instead. Posting the hide lets it run after this callback returns.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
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
        // The arrow goes through onBackPressed, so the presenter handles the navigation.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load, placed here so it runs after the view and adapter are attached.
        getData();
    }

    /**
     * Shows one Loader row until onLoadData or onError replaces it.
     */
    private void getData() {
        Log.d(TAG, "getData()");
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        // Nothing is returned here; the result arrives later through onLoadData or onError.
        mPresenter.getPurchases();
    }

    /**
     * Left empty because getData has already put the loader row in place.
     */
    @Override
    public void onStartLoad() {
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> data) {
        // Changed in place because the adapter holds this same list. For example, data of three
        // items gives three rows and the loader row is gone.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing to hide: the rows set by onLoadData or onError already replace the loader.
     */
    @Override
    public void onStopLoadLoad() {
    }

    /**
     * The presenter passes null when reading the list fails; the default error row is shown then.
     */
    @Override
    public void onError(ErrorItem error) {
        list.clear();
        list.add(error != null ? error : ErrorItem.getDefaultError());
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the whole list the same way as the first load.
     */
    @Override
    public void onBackRefresh() {
        getData();
    }

    // item 0 is a purchase card, item 1 asks for a reload
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int item, int pos) {
            // Any item code other than 0 or 1 is ignored.
            switch (item) {
                case 0:
                    // The cast holds only as long as code 0 always comes with a PurchaseItem.
                    mPresenter.onClickItem((PurchaseItem) object);
                    break;
                case 1:
                    getData();
                    break;
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back event as handled; the presenter decides where to go.
        mPresenter.back();
        return true;
    }
}
