/*
 * Shows a paged list of tournaments, with one round tab per sport, driven by TournamentsPresenter
 * through the TournamentsView callbacks. When the list is empty or holds only a Loader,
 * onActivityCreated asks for the sports. onLoadTournamentSports then builds the tabs and requests
 * the first sport's first page. Tab selection, swipe-to-refresh and retry all go through getData,
 * which resets the list to a single Loader row and requests page 1. Scrolling to a trailing Loader
 * row calls getNext. The list is shared with the adapter and is changed only in place. The
 * presenter's load flag keeps a second request from starting while one is running.
 */
package ru.zenrovik.android.ui.tournaments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.Sport;
import ru.zenrovik.android.models.tournament.Tournament;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.tournaments.adapters.TournamentAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.RoundTab.RoundTabLayout;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class TournamentsFragment extends BaseFragment implements TournamentsView {

    public static final String TAG = "TournamentsFragment";

    /**
     * The same object the adapter was built with, so every change here must be followed by an
     * adapter notify call; rows are tournaments, a Loader, an Empty placeholder or an ErrorItem.
     */
    private ArrayList<BaseObject> list;
    /**
     * Stays null until sports arrive; its index matches the tab position, because tabList is built
     * from it in the same order.
     */
    private ArrayList<Sport> sports;
    private ArrayList<String> tabList = new ArrayList<>();

    @InjectPresenter
    TournamentsPresenter mPresenter;

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private TournamentAdapter adapter;
    private RoundTabLayout tabs;

    /**
     * Taken from the arguments in onCreate; if the THEME key is absent, R.style.AppTheme is used.
     */
    private int theme;

    private static final String THEME = "theme";
    private static final String LIST = "list";

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int type, int state) {
            // ITEM opens the tapped tournament in the dark theme. RETRY reloads the selected sport
            // once tabs are shown and sports are known; otherwise it restarts from the sports
            // request with a Loader row showing.
            switch (type) {
                case ButtonsConst.ITEM:
                    Tournament t = (Tournament) object;
                    mPresenter.navigateToTournament(true, t.getName(), t.getId(), t.getAlias(), R.style.AppThemeDark);
                    break;

                case ButtonsConst.RETRY:
                    if(tabs.getVisibility() == View.VISIBLE && sports != null){
                        getData(sports.get(tabs.getSelectedTab()).getId());

                    }else {
                        list.clear();
                        list.add(new Loader());
                        adapter.notifyDataSetChanged();
                        mPresenter.getTournamentSports();
                    }
                    break;
            }
        }
    };

    public static TournamentsFragment getNewInstance(int theme){
        TournamentsFragment fragment = new TournamentsFragment();
        Bundle bundle = getBundleArgument(theme);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TournamentsFragment getNewInstance(Bundle arguments) {
        TournamentsFragment f = new TournamentsFragment();
        f.setArguments(arguments);
        return f;
    }

    /**
     * Builds the argument bundle read back in onCreate under the THEME key.
     */
    public static Bundle getBundleArgument(int theme){
        Bundle bundle = new Bundle();
        bundle.putInt(THEME, theme);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance keeps list and sports across configuration changes, so onCreate
        // does not run again on rotation.
        setRetainInstance(true);

        Log.d(TAG, "onCreate  savedInstanceState = "+savedInstanceState);
        // When the fragment is recreated, the list comes from saved state when it was stored there.
        // Otherwise it starts empty.
        if ( savedInstanceState!= null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        if(getArguments()!=null){
            // Without arguments, theme keeps its field default.
            theme = getArguments().getInt(THEME, R.style.AppTheme);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating through a cloned inflater applies the fragment's own theme to the layout,
        // independent of the activity theme.
        ContextThemeWrapper ctx = new ContextThemeWrapper(getActivity(), theme);
        LayoutInflater localInflater = inflater.cloneInContext(ctx);

        View v;

        // A retained fragment may still hold its view; that view is reused and the existing
        // adapter is kept.
        if (getView() != null) {
            v = getView();
        } else {
            v = localInflater.inflate(R.layout.fragment_rpl_main, container, false);
            // Built with each new view over the retained list, so rows inflate from the current activity.
            adapter = new TournamentAdapter(ctx, list, adapterClickListener);
        }

        // The lookups run on every call, so the fields always point at the view being returned.
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefresh);
        tabs = (RoundTabLayout)v.findViewById(R.id.tabs);

        initToolbar();
        initControls();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reloads only when the list is empty or holds just a Loader. A list with content, or a
        // single error or empty row, is left as it is.
        if(list==null || list.size()>1){
            return;
        }
        // type 8 is the loader item
        if(list.size()==1 && list.get(0).getObjectType() != ObjectTypes.LOADER){
            return;
        }

        Log.d(TAG, "onActivityCreated reload list.size = "+list.size());

        Handler handler = new Handler();
        // The request starts 200 ms later on the current thread's looper; the Loader is put in
        // again so the adapter shows a progress row.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                list.add(new Loader());
                adapter.notifyDataSetChanged();
                mPresenter.getTournamentSports();
            }
        }, 200);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports an analytics screen-open event each time the fragment resumes.
        App.setEvent("open_screen", "Лиги", "Лиги", "view");
        Ad.event("iawvja");
    }

    private void initToolbar(){
        toolbar.setTitle("Турниры");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initControls(){

        // Without an activity there is no context for the layout manager or the resources, so
        // setup stops here.
        if(getActivity() == null){
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);

        // Tells RecyclerView that content changes do not alter its own size, which lets it skip
        // some layout passes.
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh does nothing while a load is running or before sports are known; in the
                // first case the running load clears the spinner when it ends.
                if(!mPresenter.getLoadState()){
                    if(sports != null) {
                        getData(sports.get(tabs.getSelectedTab()).getId());
                    }

                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(list!=null && list.size()>0){
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Example: with 20 tournaments and a trailing Loader, the list has 21 rows;
                    // when row 20 becomes visible and no load is running, the next page is
                    // requested.
                    int lastPosition = llm.findLastVisibleItemPosition();
                    // load the next page when the loader item at the end becomes visible
                    if(list.size()-1 == lastPosition && list.get(lastPosition).getObjectType() == ObjectTypes.LOADER){
                        if(!mPresenter.getLoadState()){
                            mPresenter.getNext();
                        }
                    }
                }

            }
        });

        tabs.setOnTabSelected(new RoundTabLayout.RoundTabLayoutCallback() {
            @Override
            public void onTabSelected(int position) {

                if(sports!=null){
                    // The running request is disposed first, so a late reply for the old sport
                    // cannot land in the list for the new one.
                    if(mPresenter.getLoadState()){
                        mPresenter.cancel();
                    }
                    getData(sports.get(position).getId());
                }
            }
        });

        // Tabs stay hidden until sports arrive; the retry handler uses this visibility to choose
        // between reloading a sport and reloading the sports.
        tabs.setVisibility(View.GONE);

    }

    @Override
    public void onLoadTournamentSports(ArrayList<Sport> l) {
        // Keeps its own copy of the incoming sports and builds tab titles in the same order, so
        // tab position N maps to sports.get(N).
        sports = new ArrayList<>();
        sports.clear();
        sports.addAll(l);

        tabList.clear();
        for(int i=0; i<l.size(); i++){
            tabList.add(l.get(i).getName());
        }

        tabs.setupWidthList(tabList, 0);
        tabs.setVisibility(View.VISIBLE);

        // With no sports the tabs show empty and no tournament request is made.
        if(l.size()>0){
            getData(l.get(0).getId());
        }


    }

    @Override
    public void onLoadTournamentSportsError(ErrorItem error) {

        // The error row replaces all content; the spinner is stopped 100 ms later on the main
        // thread.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);

    }

    @Override
    public void onLoadTournamentList(ArrayList<Tournament> l, boolean add, boolean end) {
        Log.d(TAG, "end = "+end);
        // Size before appending; it is the start position used for a range insert.
        int initialSize = list.size();
        try {

            if(l!=null && l.size()>0){

                // Called before appending a page, and also when the page is empty.
                adapter.removeExtends();
                list.addAll(l);
                if(!end){
                    // A trailing Loader is added only when more pages remain; the scroll listener
                    // uses it to request the next page.
                    list.add(new Loader());
                }


            }else {
                adapter.removeExtends();
                // The empty placeholder appears only when nothing is left in the list, so an empty
                // later page keeps the rows already shown.
                if(list.size() <= 0){
                    list.clear();
                    list.add(new Empty("Список пуст", "Нет доступных турниров", R.drawable.ic_legue));

                }
            }

            // With add false the whole list is redrawn; with add true only the new range is
            // announced starting at initialSize.
            if(!add){
                adapter.notifyDataSetChanged();
            }else{
                if(l!=null){
                    adapter.notifyItemRangeInserted(
                            initialSize,
                            end ? l.size()-1 : l.size()
                    );
                }
            }

        } finally {

            // Runs even if the adapter call throws. After 100 ms it clears the presenter's load
            // flag and the spinner, so scroll and refresh can start a new request.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadState(false);
                    swipeRefresh.setRefreshing(false);
                }
            }, 100);
        }

    }



    @Override // обработка ошибок
    public void onError(ErrorItem error) {

        Log.d(TAG, "onError");

        // Any error replaces the list with one error row that the adapter shows.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    /**
     * Left empty, so a 403 reply leaves the list and the spinner as they are.
     */
    @Override
    public void onError403(ErrorItem error) {

    }

    @Override
    public void onNetworkError() {

        list.clear();
        // Shown for the offline check that both presenter requests make before calling the API.
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);

    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public boolean onBackPressed() {
        // Navigation is left to the presenter; returning true marks the back press as handled
        // here.
        mPresenter.back();
        return true;
    }

    private void getData(int id) {

        // Resets the list to one Loader row and always asks for page 1 of the given sport, so
        // paging restarts.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();

        mPresenter.getData(1, id);

    }

    /**
     * Sticky, so the last posted count is delivered right after register in onStart; it runs on
     * the main thread, and the toolbar is already set by then.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationCountChange(NotificationCount notificationCount){
        if(notificationCount == null){
            return;
        }

        int count = notificationCount.notification_count;
        Log.d(TAG, "notification_count = "+count);
        setToolBarBadge(count, toolbar, R.id.menu);
    }

    @Override
    public void onStart() {
        // Registration lasts only from onStart to onStop, so no badge updates reach a stopped
        // fragment.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void tintMenuIcons(Menu menu) {
        if (menu == null) {
            return;
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Icon colors come from the dark theme's toolbar icon attribute, whatever the fragment
        // theme is.
        ContextThemeWrapper ctx = new ContextThemeWrapper(getActivity(), R.style.AppThemeDark);

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            int color = UtilsMethods.getThemedColor(ctx, R.attr.themed_toolbar_iconColor);
            if(item.getIcon()!=null){
                // mutate keeps the tint on this icon from reaching other users of the same
                // drawable.
                DrawableCompat.setTint(item.getIcon().mutate(), color);
            }
        }
    }
}
