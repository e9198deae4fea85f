/*
 * Shows a list of BaseObject items in a vertical RecyclerView inside a swipe-to-refresh layout,
 * acting as the view side of SecondScreenView. onCreate builds the backing list and the adapter
 * once per fragment instance, taking the list from saved state when one is stored there.
 * onCreateView inflates the layout, looks up the toolbar, list and refresh widgets, and then wires
 * them. Data arrives through onLoadData, which clears and refills the same list object the adapter
 * was given and then stops the refresh spinner shortly afterwards; the toolbar is hidden and the
 * other view callbacks do nothing.
 */
package ru.zenrovik.android.ui.chat;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.second_screen.SecondScreenView;
import ru.zenrovik.android.ui.second_screen.adapter.SecondScreenAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ChatFragment extends BaseFragment implements SecondScreenView {

    /**
     * Log tag written by onLoadData when it stops the refresh spinner.
     */
    public static final String TAG = "SecondScreenFragment";

    /**
     * Bundle key that onCreate reads to get a saved list of items.
     */
    private static final String LIST = "list";

    /**
     * Backing list handed to the adapter in onCreate and changed in place by onLoadData; after
     * onCreate it is never null.
     */
    private ArrayList<BaseObject> list;

    private Toolbar toolbar;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefresh;

    private SecondScreenAdapter adapter;

    /**
     * Given to the adapter at construction; the callback receives the clicked item, its position
     * and an int view value, and ignores them.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int position, int view) {

        }
    };

    public ChatFragment() {
        super();
    }

    /**
     * Stores the given text in the arguments under the key "text"; a null text is stored as null.
     */
    public static ChatFragment getNewInstance(final @Nullable String text) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the list comes back from the saved state when it was stored there. On a
        // fresh start, or when none was stored, a new empty list is used.
        list = savedInstanceState != null ? savedInstanceState.getParcelableArrayList(LIST) : null;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Built before any view exists, so every later call to initControls attaches this same
        // adapter and list.
        adapter = new SecondScreenAdapter(getActivity(), list, adapterClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_screen, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        // Both init methods use the widget fields, so the lookups above must run first.
        initToolbar();
        initControls();

        return view;
    }


    /**
     * Hides the toolbar and inflates its menu; a click on R.id.menu is consumed with no action,
     * and any other item returns false so it goes to default handling.
     */
    private void initToolbar() {
        toolbar.setVisibility(View.GONE);
        toolbar.inflateMenu(R.menu.menu_ia_purchases);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu:
                        return true;
                }
                return false;
            }
        });
    }


    private void initControls() {
        // Without an attached activity there is no context for the layout manager or the
        // resources, so the list stays unconfigured.
        if (getActivity() == null) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Adds row spacing taken from the divider_height dimension; each new view gets its own
        // decoration because a fresh RecyclerView is inflated each time.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that changes to the adapter's contents do not change its own size.
        recyclerView.setHasFixedSize(true);
        // The pull gesture only shows the spinner and starts no load; the spinner is hidden only
        // by onLoadData.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadData(@Nullable ArrayList<BaseObject> data, boolean scrollToLast) {
        // Example: null or empty data leaves the list with one Empty item, so the adapter always
        // has at least one row; three items give exactly three rows.
        list.clear();
        if (data == null || data.size() <= 0) {
            // show the empty placeholder
            list.add(new Empty());
        } else {
            list.addAll(data);
        }
        // A full data-set notification is used because the whole contents were replaced.
        adapter.notifyDataSetChanged();
        // new Handler() binds to the calling thread's Looper, so onLoadData must run on a thread
        // that has one, such as the main thread; the spinner stops 100 ms later.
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
    }

    @Override
    public void onBackRefresh() {
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }
}
