/*
 * Shows a club's news list in a RecyclerView, filtered by the news type, tournament and team taken
 * from the fragment arguments. getData puts a single Loader row in the list and asks the presenter
 * for the first page. The presenter answers through the RPLNewsView callbacks, chiefly onLoadData
 * and onError, which edit the shared list and notify the adapter. Scrolling to a trailing Loader
 * row requests the next page, and a pull to refresh clears the list and asks for page 1. The
 * presenter's load state flag keeps these requests from overlapping, and this fragment clears it
 * only in onLoadData, 100 ms after the rows are applied.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_news;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.FilterParams;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.news_list.adapter.NewsAdapter;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsView;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class RPLClubNewsFragment extends BaseFragment implements RPLNewsView {

    public static final String TAG = "RPLClubNewsFragment";
    /**
     * Bundle keys written by getBundleArgument and read back in onCreate.
     */
    private static final String TYPE = "type";
    private static final String THEME = "theme";
    private static final String TOURNAMENT = "tournament";
    private static final String TEAM = "team_id";

    @InjectPresenter
    RPLNewsPresenter mPresenter;

    @Inject
    PreferenceHelper preferences;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private NewsAdapter adapter;
    /**
     * Shared with the adapter by reference: every change here is followed by a notify call so the
     * RecyclerView stays in step.
     */
    private ArrayList<BaseObject> list;
    /**
     * Style id for the themed inflater; stays 0 when the fragment has no arguments.
     */
    private int theme = 0;
    private String news_type;
    private int tournament_id;
    private int team_id;

    public static Bundle getBundleArgument(String type,int tournament,int team_id, int theme) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putInt(TOURNAMENT, tournament);
        bundle.putInt(TEAM, team_id);
        bundle.putInt(THEME, theme);

        return bundle;
    }

    public static RPLClubNewsFragment getNewInstance(String type,int tournament,int team_id, int theme) {
        RPLClubNewsFragment fragment = new RPLClubNewsFragment();
        fragment.setArguments(getBundleArgument(type,tournament,team_id,theme));
        return fragment;
    }

    /**
     * With null data no arguments are set, so onCreate leaves news_type null and the ids and theme
     * at 0.
     */
    public static RPLClubNewsFragment getNewInstance(Bundle data) {
        RPLClubNewsFragment fragment = new RPLClubNewsFragment();
        if (data != null) {
            fragment.setArguments(data);
        }
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fills preferences through the app component before anything else in this method runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A retained instance keeps the list through configuration changes, because
        // onCreate is not called again.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        // The list is made only here; the adapter, views and listeners built later all point at
        // this one instance.
        list = new ArrayList<>();
        if (getArguments() != null) {
            news_type = getArguments().getString(TYPE);
            tournament_id = getArguments().getInt(TOURNAMENT);
            team_id = getArguments().getInt(TEAM);
            // When the arguments lack the theme key, the app theme is used instead of 0.
            theme = getArguments().getInt(THEME, R.style.AppTheme);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through the wrapper applies the style from the arguments to the layout and to
        // the adapter's rows.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
        LayoutInflater inflater_theme = inflater.cloneInContext(contextThemeWrapper);
        View view;

        // An existing view is returned as it is and the old adapter kept; only a fresh inflation
        // builds a new adapter.
        if (getView() != null) {
            view = getView();
        } else {
            view = inflater_theme.inflate(R.layout.fragment_rpl_club_news, container, false);
            // Built with each new view over the retained list, so rows inflate from the current activity.
            adapter = new NewsAdapter(contextThemeWrapper, list, adapterClickListener);
        }

        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        initControls();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Loads only when the list is empty or holds a single row, such as a lone Loader, Empty or
        // error item; with 21 rows still present nothing is fetched.
        if (list.size() <= 1) {
            getData(news_type);
        }
    }


    private void initControls() {
        // Returns before touching the RecyclerView when not attached, leaving it without a layout
        // manager or adapter.
        if (getActivity() == null) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        int paddingHorizontal = 0;
        // Only a top gap of divider_height separates rows; the sides and bottom stay 0.
        int paddingTop = getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height);
        int paddingBottom = 0;

        SpacesItemDecoration
                decoration = new SpacesItemDecoration(paddingTop, paddingHorizontal, paddingBottom);

        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // Fixed size lets item changes skip relayout of the RecyclerView itself. Change animations
        // are then switched off so notifyItemChanged after a like update redraws the row without a
        // cross-fade; the cast relies on the default animator being a SimpleItemAnimator.
        recyclerView.setHasFixedSize(true);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a page is loading; otherwise the list is emptied at once and page
                // 1 is requested, and onLoadData fills it again.
                if (!mPresenter.getLoadState()) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.getNews(1);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (list.size() <= 0 || list == null) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 21 rows whose last, at index 20, is the Loader, seeing position 20
                // calls getNextNews; while that load runs, the flag stops repeat calls on each
                // scroll.
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // Load the next page once the trailing loader item becomes visible
                if (list.size() - 1 == lastVisiblePosition && list.get(lastVisiblePosition).getObjectType() == ObjectTypes.LOADER) {
                    if (!mPresenter.getLoadState()) {
                        mPresenter.getNextNews();
                    }
                }


            }
        });

    }


    /**
     * Routes row clicks by type: RETRY restarts from getData, BANNER passes the banner's click URL
     * to the presenter, and every other type goes to the presenter with the item and position.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, final int type, final int position) {
            if (getView() != null) {
                hideKeyboard(getView());
            }

            switch (type) {
                case ButtonsConst.RETRY: {
                    getData(news_type);
                    break;
                }
                case ButtonsConst.BANNER: {
                    BannerItem
                            bannerItem = (BannerItem) item;
                    mPresenter.bannerClick(bannerItem.getClick_url());
                    break;
                }
                default: {
                    mPresenter.onClickItem(item, type, position, getActivity());
                    // For a logged-in user the row is redrawn on a later turn of the main loop,
                    // after the presenter has handled the click, so any change it made to the item
                    // shows.
                    if (preferences.isLogin()) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                    break;
                }
            }

        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view event each time the fragment resumes.
        App.setEvent("open_screen", "Новости РПЛ", "Новости РПЛ", "view");
    }


    @Override
    public void onLoadData(ArrayList<News> arrayNews, boolean is_update, boolean is_end) {
        Log.d(TAG, "onLoadData");
        // The sizes before and after removeExtends give how many extra rows it took away: with 21
        // rows before and 20 after, one row went and the new news start at index 20.
        final int sizeBefore = list.size();
        adapter.removeExtends();
        final int size = list.size();
        final boolean isUpdate = is_update;
        final boolean end_data = is_end;

        try {

            if (arrayNews != null && arrayNews.size() > 0) {

                adapter.removeExtends();

                list.addAll(arrayNews);
                // A trailing Loader is added only while more pages remain; it is what the scroll
                // listener waits for.
                if (!end_data) list.add(new Loader());

                // A first page redraws the whole list; an update announces only the changed range.
                if (!isUpdate) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The removed extra rows are announced, then every row added after them.
                    adapter.notifyExtendsReplaced(size, sizeBefore - size);
                }


            } else {
                adapter.removeExtends();
                // An empty or null page adds an Empty row after any rows already present, with the
                // video or news text chosen by whether the type contains "video".
                list.add(new Empty(news_type != null && news_type.contains("video") ? "Список видео пуст" : "Список новостей пуст", "", 0));
                adapter.notifyDataSetChanged();
            }
        } finally {
            // Runs even if filling the list throws. For the 100 ms before it runs the load flag
            // stays set, so scrolling and refresh still do nothing, and the spinner keeps turning.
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
    public void onError(ErrorItem item) {

        Log.d(TAG, "onError");
        adapter.removeExtends();

        // The whole list is replaced by the single error row.
        list.clear();
        list.add(item);

        adapter.notifyDataSetChanged();
        getActivity();

        // Stops the spinner on the SwipeRefreshLayout's own message queue rather than at once.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Category results, load start and stop, and like errors get no handling on this screen, so
     * these callbacks do nothing.
     */
    @Override
    public void onCategoriesError(ErrorItem item) {

    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> dataCategory) {

    }


    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onSetLikes(LikesResponse likes, final int position) {
        Log.d(TAG, "onSetLikes " + position);
        if (getActivity() == null || likes == null) return;
        // A response without a result is dropped.
        if (likes.getResult() == null) {
            return;
        }
        // A row there that is no longer a News (the list was reloaded meanwhile) is left alone.
        if (list.size() > position && list.get(position) instanceof News) {
            Log.d(TAG, "onSetLikes " + position);
            ((News)list.get(position)).getItem().setLikes(likes.getResult().getLikes());
            ((News)list.get(position)).getItem().setDislikes(likes.getResult().getDislikes());
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onSetLikesError(ErrorItem item) {

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
    }


    /**
     * Restarts from scratch: the list becomes one Loader row, and the filter holds the given type,
     * the single tournament id and the single team id from the arguments.
     */
    private void getData(String id) {

        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        FilterParams params = new FilterParams();
        params.setType(id);
        params.setTournaments(new ArrayList<>(Arrays.asList(tournament_id)));
        params.setTeams(new ArrayList<>(Arrays.asList(team_id)));
        mPresenter.getNewsF(params);

    }

    @Override
    public void onChangeLikes(String PostId, int userLiked, int likes, int dislikes) {

        Log.d(TAG, "id = " + PostId);
        Log.d(TAG, "user_liked = " + userLiked);
        Log.d(TAG, "likes = " + likes);
        Log.d(TAG, "dislikes = " + dislikes);

        // Skipped while a page loads, so a change that arrives then is not applied.
        if (mPresenter.getLoadState()) {
            return;
        }
        if (list == null) return;

        // Every News row whose item id equals PostId is updated, so duplicates of one post all
        // change.
        for (int position = 0; position < list.size(); position++) {
            if (list.get(position) instanceof News) {
                if (((News)list.get(position)).getItem().getId().equals(PostId)) {
                    ((News)list.get(position)).getItem().setUser_liked(userLiked);
                    ((News)list.get(position)).getItem().setLikes(likes);
                    ((News)list.get(position)).getItem().setDislikes(dislikes);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void onDialogClose(int position) {
        // Does nothing on an empty list; otherwise the adapter removes rows by the given type and
        // flag, and the removal is announced at the dialog's position.
        if (list.size() > 0) {
            adapter.remove_by_type_wn(14, true);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the press as handled and leaves navigation to the presenter's back.
        mPresenter.back();
        return true;
    }
}
