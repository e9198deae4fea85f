/*
 * Abstract dialog that shows a refreshable, paged list of BaseObject rows with an optional search
 * box and returns a choice to the fragment that opened it. Subclasses supply the adapter, the data
 * loading, the texts and the result Intent; this class wires them into an AlertDialog built in
 * onCreateDialog. The list is created empty in onCreate and filled by subclasses; a trailing
 * Loader row marks that more pages exist, and scrolling to it calls getNextData. The positive
 * button sends RESULT_OK with getIntent() to the target fragment and dismisses; the negative
 * button only dismisses.
 */
package ru.zenrovik.android.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public abstract class SelectorDialogFragment extends DialogFragment {
    private static final String TAG = "SelectorDialogFragment";

    /**
     * Rows shown by the adapter and shared with subclasses; onResume and the scroll listener read
     * its size and last row to decide when to load.
     */
    protected ArrayList<BaseObject> list;

    protected @Inject
    ApiMainImpl apiMain;

    protected RecyclerView recyclerView;
    protected Toolbar toolbar;
    protected SearchView searchView;
    protected SwipeRefreshLayout swipeRefresh;

    protected TextView txtInfo;

    /**
     * Called from onCreateDialog before getAdapter, so it must leave an adapter ready to be
     * returned.
     */
    public abstract void initAdapter();

    public abstract RecyclerView.Adapter getAdapter();

    /**
     * Loads the following page once the Loader row is reached; getData loads from the start on the
     * first resume and on pull-to-refresh.
     */
    public abstract void getNextData();

    public abstract void getData();

    /**
     * Checked before getNextData so further scroll events do not start a second page load while
     * one is running.
     */
    public abstract boolean isLoading();

    /**
     * A string resource id, passed to Toolbar.setTitle(int).
     */
    public abstract int getTitle();

    public abstract String getPositiveTextButton();

    public abstract String getNegativeTextButton();

    /**
     * Text for txtInfo; an empty or null value hides that view.
     */
    public abstract String getInfo();

    /**
     * Gets only non-empty submitted text; closeQuery runs when the search view closes or its menu
     * item collapses.
     */
    public abstract void searchQuery(String query);

    public abstract void closeQuery();

    public abstract boolean isUseSearch();

    /**
     * Built when the positive button is pressed and delivered as the data of onActivityResult.
     */
    public abstract Intent getIntent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so apiMain, compositeDisposable and
        // schedulerProvider are set before onCreateDialog or onResume use them.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the list is empty or holds only the Loader row or the error row of a
        // failed load, so rows already shown keep their check state.
        if (list.isEmpty() || (list.size() == 1 && (list.get(0) instanceof Loader || list.get(0) instanceof ErrorItem))) getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every added subscription while leaving the container usable, so work
        // started by subclasses stops with the fragment.
        compositeDisposable.clear();
    }

    @Inject
    CompositeDisposable compositeDisposable;

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Inject
    SchedulerProvider schedulerProvider;

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog, not a view group, becomes its host.
        View mView = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_list_search, null);

        recyclerView = mView.findViewById(R.id.recyclerView);
        swipeRefresh = mView.findViewById(R.id.swipeRefresh);
        toolbar = mView.findViewById(R.id.toolbar);
        txtInfo = mView.findViewById(R.id.txtInfo);

        // initAdapter must run before initControls, which attaches getAdapter() to the
        // RecyclerView; initToolbar then uses the toolbar found above.
        initAdapter();
        initControls();
        initToolbar();

        return new AlertDialog.Builder(getActivity())
                .setView(mView)
                .setPositiveButton(getPositiveTextButton(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no target fragment set, no result is sent but the dialog is still
                        // dismissed.
                        if (getTargetFragment() != null){
                            getTargetFragment().onActivityResult(getTargetRequestCode(),
                                    Activity.RESULT_OK, getIntent());
                        }
                        dismiss();
                    }
                })
                .setNegativeButton(getNegativeTextButton(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancelling sends no result to the target fragment.
                                dialog.dismiss();
                            }
                        })
                .create();
    }

    private void initControls() {

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // Row spacing comes from the divider_menu_height dimension.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));

        recyclerView.setAdapter(getAdapter());
        // Tells the RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the start through getData, whatever the list holds.
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (list.size() == 0 || list == null)
                    return;

                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 21 rows the last index is 20; once position 20 is the last visible
                // one and that row is a LOADER, the next page is requested unless isLoading() is
                // true. While row 19 is the last visible one, nothing happens.
                int lastItem = mLayoutManager.findLastVisibleItemPosition();

                if ((list.size() - 1) == lastItem)
                    if (list.get(lastItem).getObjectType() == ObjectTypes.LOADER) {
                        if (!isLoading())
                            getNextData();
                    }
            }
        });
        // An empty or null info string hides txtInfo instead of showing an empty line.
        if (!TextUtils.isEmpty(getInfo()))
            txtInfo.setText(getInfo());
        else {
            txtInfo.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {

        // Without search the toolbar menu stays empty, and initSearch then skips all search
        // wiring.
        if (isUseSearch())
            toolbar.inflateMenu(R.menu.menu_dialog_list_search);

        toolbar.setTitle(getTitle());
        initSearch(toolbar.getMenu());
        // The listener returns false for every item, so no menu click is marked as handled here.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return false;
            }
        });
    }

    private void initSearch(Menu menu) {
        if (menu != null) {
            if (isUseSearch()) {
                MenuItem searchItem = menu.findItem(R.id.action_search);
                // The action view is cast to the androidx SearchView; findItem needs action_search
                // in menu_dialog_list_search, or searchItem is null here.
                searchView = (SearchView) searchItem.getActionView();
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String message) {
                        if (!TextUtils.isEmpty(message))
                            searchQuery(message);

                        // Returning true marks the submit as handled, even for empty text that was
                        // ignored.
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String message) {
                        return false;
                    }
                });

                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        // Returning false lets the SearchView run its own close behaviour after
                        // closeQuery.
                        closeQuery();
                        return false;
                    }
                });

                MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        Log.d(TAG, "onMenuItemActionExpand");
                        return false;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        Log.d(TAG, "onMenuItemActionCollapse");
                        // Collapsing the search item also calls closeQuery.
                        closeQuery();
                        return false;
                    }
                });

                ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            }
        }
    }

    /**
     * Окончить анимацию загрузки
     */
    public void stopLoad() {
        // View.post runs the change on the UI thread, so this method can be called from a
        // subscription on any thread.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Начать анимацию загрузки
     */
    public void showLoader() {
        // Posted like stopLoad, so a call from a background thread still changes the spinner on
        // the UI thread.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
            }
        });
    }
}
