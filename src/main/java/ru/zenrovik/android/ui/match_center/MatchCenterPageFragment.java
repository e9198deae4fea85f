/*
 * Shows the matches for one date in a themed RecyclerView, driven by MatchCenterPagePresenter
 * through the MatchCenterView callbacks. One ArrayList is handed to MatchCenterAdapter, and every
 * screen state (loader, data, empty, error) is made by changing that list in place and then
 * notifying the adapter. onCreate reads theme and date and builds the adapter. onCreateView
 * inflates once and reuses the retained view. onActivityCreated starts the first load through
 * getData, which shows a Loader and asks the presenter for matches. Item clicks either go to
 * presenter navigation or retry the load.
 */
package ru.zenrovik.android.ui.match_center;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.MainHeader;
import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.dialogs.ShowStatDialogFragment;
import ru.zenrovik.android.ui.match_center.adapter.MatchCenterAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class MatchCenterPageFragment extends BaseFragment implements MatchCenterView {
    public static final String TAG = "MatchCenterPageFragment";
    private static final String LIST = "list";
    private static final String THEME = "theme";
    private static final String DATE = "date";
    /**
     * Request code that ties the stat dialog's result to this fragment in onActivityResult.
     */
    private static final int DIALOG_SELECT = 20;

    /**
     * Inflated root kept between onCreateView calls, so a retained instance reattaches it instead
     * of inflating again.
     */
    private View view;
    /**
     * Theme style resource id; it falls back to R.style.AppTheme when arguments or saved state
     * lack it.
     */
    private int theme;

    @InjectPresenter
    MatchCenterPagePresenter mPresenter;
    @ProvidePresenter
    MatchCenterPagePresenter providePresenter() {
        return new MatchCenterPagePresenter(callbackEmpty);
    }

    @Inject CallbackEmpty callbackEmpty;

    private MatchCenterAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    /**
     * The same instance goes to the adapter in onCreate and is never reassigned afterwards;
     * changes are made in place and followed by a notify call.
     */
    private ArrayList<BaseObject> list;

    /**
     * Date string sent to the presenter on every load.
     */
    private String selected_date = "";

    /**
     * Uses the same "theme" and "date" keys that onCreate reads back through THEME and DATE.
     */
    public static Bundle getBundleArgument(int theme, String date){
        Bundle bundle = new Bundle();
        bundle.putInt("theme", theme);
        bundle.putString("date", date);
        return bundle;
    }

    public static MatchCenterPageFragment getNewInstance(int theme, String date){
        MatchCenterPageFragment instance = new MatchCenterPageFragment();
        instance.setArguments(getBundleArgument(theme, date));
        return instance;
    }

    /**
     * A missing theme key falls back to AppTheme in onCreate, and a missing date reads as null.
     */
    public static MatchCenterPageFragment getNewInstance(Bundle bundle){
        MatchCenterPageFragment instance = new MatchCenterPageFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @SuppressLint("RestrictedApi")
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first so providePresenter can use callbackEmpty.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it list, adapter and view, across activity recreation.
        setRetainInstance(true);

        Log.d(TAG, "onCreate  savedInstanceState = " +savedInstanceState);

        list = new ArrayList<>();

        if (getArguments() != null) {
            theme = getArguments().getInt(THEME, R.style.AppTheme);
            selected_date = getArguments().getString(DATE);
            Log.d(TAG, "sdate = " + selected_date);
        }

        // Saved state, when present, overrides the argument values read above.
        if (savedInstanceState != null) {
            selected_date = savedInstanceState.getString(DATE);
            theme = savedInstanceState.getInt(THEME, R.style.AppTheme);
        }

        // The adapter gets the application context wrapped in the page theme, so item styling
        // follows that theme.
        Context appThemes = new ContextThemeWrapper(getActivity().getApplicationContext(), theme);
        adapter = new MatchCenterAdapter(appThemes, list, adapterClickListener);
    }

    @SuppressLint("RestrictedApi")
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context appThemes = new ContextThemeWrapper(getActivity(), theme);
        // Inflating through a clone bound to the themed context applies theme to the layout
        // whatever the host activity's theme is.
        LayoutInflater themedInflater = inflater.cloneInContext(appThemes);

        // Controls are wired only on the first inflation; later calls reuse the same view and
        // adapter.
        if(view == null) {
            view = themedInflater.inflate(R.layout.fragment_match_center_page,container,false);

            Log.d(TAG, "adapter = " +adapter);

            recyclerView = view.findViewById(R.id.recyclerView);
            swipeRefresh = view.findViewById(R.id.swipeRefresh);

            initControls();
        } else {
            // retained view: detach it from the old parent, if it still has one, before reuse
            ViewGroup vg = (ViewGroup)view.getParent();
            if (vg != null) vg.removeView(view);
        }
        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated");
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only an empty list or a single item can need the first load; longer lists already hold
        // data. For example, size 0 or a lone Loader triggers getData, while a lone Empty or
        // ErrorItem is left alone.
        if(list != null && list.size() <=1) {
            boolean reload = false;

            // a single item that is not the loader means data is already shown
            if(list.size() == 1 && list.get(0).getObjectType() != ObjectTypes.LOADER){
                reload = false;
            }else{
                reload = true;
            }

            if(reload) {
                Log.d(TAG, "onActivityCreated reload list.size = " + list.size());

                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                    }
                }, 5);

                list.clear();
                list.add(new Loader());
                adapter.notifyDataSetChanged();
                getData(selected_date);
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    private void initControls() {
        // Without an activity the list stays unconfigured.
        if(getActivity() == null) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));

        // Row spacing comes from divider_menu_height; the other two offsets are zero.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0,0));

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // A swipe only starts getData when the presenter reports no load in progress.
                // Either way the spinner stops at once, and progress is shown by the Loader row
                // that getData inserts.
                if(!mPresenter.getLoadState()) {
                    swipeRefresh.setRefreshing(false);
                    getData(selected_date);
                }else{
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * removeExtends runs first in both branches, then new items are appended after whatever list
     * still holds; reload and end are only logged.
     */
    @Override public void onLoadData(ArrayList<BaseObject> newlist, boolean reload, boolean end) {
        Log.d(TAG, "end = " +end);

        if(newlist != null && newlist.size() > 0 ) {

            adapter.removeExtends();
            list.addAll(newlist);
            adapter.notifyDataSetChanged();

        }
        else{
            adapter.removeExtends();

            // If no rows are left at this point, the page shows an Empty placeholder with a
            // calendar icon.
            if(list.size() <=0 ) {
                list.clear();
                list.add(new Empty("В этот день матчей нет", "",R.drawable.ic_calendar));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces every row with the given error item, then stops the swipe spinner 100 ms later
     * through a Handler on the calling thread's looper.
     */
    @Override public void onError(ErrorItem errorItem) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(errorItem);
        adapter.notifyDataSetChanged();

        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override public void onStartLoad() {

    }

    @Override public void onStopLoadLoad() {

    }

    /**
     * Same flow as onError but with a fixed no-connection ErrorItem.
     */
    @Override public void onNetworkError() {
        list.clear();
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();

        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                Log.d(TAG, "stop loading");

                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override public void onError403(ErrorItem errorItem) {

    }

    @Override public void onNeedReload() {
        // The reload is posted rather than run inline, and it is skipped if the fragment has lost
        // its activity by the time it runs.
        new Handler().post(new Runnable() {
            @Override public void run() {
                if(getActivity() != null) getData(selected_date);
            }
        });
    }

    @Override public boolean onBackPressed() {
        // Always consumes the back press and leaves navigation to the presenter.
        mPresenter.back();
        return true;
    }

    private OnClickItem adapterClickListener =new OnClickItem() {
        @Override public void onItemClick(BaseObject model, int type, int position) {
            // type is a ButtonsConst value; model is cast to match it, so ITEM must carry a
            // SecondScreenGame and HEADER a MainHeader whose object is a SecondScreenGame.
            switch(type){
                case ButtonsConst.ITEM:
                    SecondScreenGame itemGame = (SecondScreenGame) model;
                    mPresenter.navigateToRPLMatch(itemGame.getId(), itemGame.getTournament().getId(),itemGame, theme, itemGame.getTournament().getAlias());
                    break;
                case ButtonsConst.RETRY:
                    list.clear();
                    list.add(new Loader());
                    // getData refills the list with a Loader, notifies the adapter and requests
                    // the same date again.
                    getData(selected_date);
                    break;
                case ButtonsConst.HEADER: //on header click - open tournament
                    MainHeader itemHeader = (MainHeader) model;
                    itemGame = (SecondScreenGame) itemHeader.getObject();
                    // The tournament screen opens with AppThemeDark, not the page theme.
                    mPresenter.navigateToTournament(true, itemGame.getTournament().getName(), itemGame.getTournament().getId(),itemGame.getTournament().getAlias(),R.style.AppThemeDark);
                    break;
            }
        }
    };

    /**
     * Every load shows only a Loader row until one of the view callbacks changes the list.
     */
    private void getData(String date) {
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        // The literal 1 and the two nulls are passed to getMatches as they stand; only date varies
        // between calls.
        mPresenter.getMatches(1, null,null, date);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public void onDestroy() {
        // Drops the retained view and calls cancel on the presenter; onDetach does the same.
        if(view != null) {
            view = null;
        }
        mPresenter.cancel();
        super.onDestroy();

        Log.d(TAG, "onDestroy");
    }

    @Override public void onDetach() {
        if(view != null){
            view = null;
        }
        mPresenter.cancel();
        super.onDetach();

        Log.d(TAG, "onDetach");
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "onConfigurationChanged");
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Written before super, under the keys onCreate reads back.
        outState.putString(DATE, selected_date);
        outState.putInt(THEME, theme);
        super.onSaveInstanceState(outState);
    }

    private void showStatDialog(int position) {
        ShowStatDialogFragment dialog = ShowStatDialogFragment.newInstance(position);
        // The target fragment and DIALOG_SELECT route the dialog's result to onActivityResult.
        dialog.setTargetFragment(this, DIALOG_SELECT);
        dialog.show(getFragmentManager(), "codeFragment");
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK
                && requestCode == DIALOG_SELECT
                && data != null) {
            // The returned "pos" picks the row to unhide stats for; the row there must be a
            // SecondScreenGame, and only that row is redrawn.
            int position = data.getIntExtra("pos", -1);
            ((SecondScreenGame)list.get(position)).setHiddenStat(false);
            adapter.notifyItemChanged(position);
        }
    }
}
