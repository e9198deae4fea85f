/*
 * Shows the second-screen list in a RecyclerView with pull-to-refresh and acts as the view for
 * SecondScreenPresenter. The fragment owns one ArrayList that the adapter also holds, so
 * onLoadData changes it in place and then notifies the adapter. The list is saved in the Bundle
 * across recreation, but onResume clears it and shows the refresh spinner until onLoadData hides
 * it.
 */
package ru.zenrovik.android.ui.second_screen;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.second_screen.adapter.SecondScreenAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class SecondScreenTabFragment extends BaseFragment implements SecondScreenView {

    /**
     * Bundle key under which the list is saved and restored.
     */
    private static final String LIST = "list";

    public static final String TAG = "SecondScreenFragment";

    /**
     * The same instance is handed to the adapter, so it is only cleared and refilled; assigning a
     * new list would leave the adapter showing the old one.
     */
    private ArrayList<BaseObject> list;
    private SecondScreenAdapter adapter;

    @InjectPresenter
    SecondScreenPresenter mPresenter;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;

    private Toolbar toolbar;

    /**
     * Builds the fragment with the given text stored in its arguments under the key "text".
     */
    public static SecondScreenTabFragment getNewInstance(String text) {
        SecondScreenTabFragment f = new SecondScreenTabFragment();

        Bundle args = new Bundle();
        args.putString("text", text);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the items saved in onSaveInstanceState; a first creation starts with an empty
        // list.
        if(savedInstanceState!=null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
        } else {
            list = new ArrayList<>();
        }
        // The adapter is built in onCreate, before any view exists, so it outlives view recreation
        // and is set again on each new RecyclerView.
        adapter = new SecondScreenAdapter(getActivity(), list, adapterClickListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_screen, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        initToolbar();
        initControls();

        return view;
    }

    private void initToolbar() {

        // The toolbar is hidden; its menu item, if triggered, routes through the presenter's
        // navigateToMenu.
        toolbar.setVisibility(View.GONE);
        toolbar.inflateMenu(R.menu.menu_ia_purchases);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Unknown items return false so other handlers may take them; the menu item
                // returns true to mark it handled.
                switch (item.getItemId()) {
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        break;

                    default:
                        return false;
                }

                return true;
            }

        });
    }

    private void initControls() {
        // Without an attached activity there is no context for the layout manager or resources, so
        // setup is skipped.
        if (getActivity() == null) {
            return;
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(
                new SpacesItemDecoration(
                        getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height),
                        0,
                        0)
        );

        recyclerView.setAdapter(adapter);

        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // remeasuring itself.
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getLoadState();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the shown items each time the fragment resumes, then starts the refresh spinner.
        if(list!=null) list.clear();

        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onStartLoad() {


    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result, boolean silent) {
        // A null or empty result is replaced by a single Empty item, so a page of 0 games still
        // yields a one-item list that shows an empty state.
        if(result!=null && result.size() > 0) {
            list.clear();
            list.addAll(result);
        } else {
            list.clear();
            list.add(new Empty());
        }

        adapter.notifyDataSetChanged();

        // Handler() binds to the calling thread's looper, which is the main thread here because
        // the presenter delivers results there; the spinner stops 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onError(ErrorItem error) {

    }

    @Override
    public void onBackRefresh() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current items, which must be Parcelable for putParcelableArrayList.
        outState.putParcelableArrayList(LIST, list);

        super.onSaveInstanceState(outState);
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int position, int action) {

        }
    };
}
