/*
 * Shows a news list in a RecyclerView with pull-to-refresh and forwards user actions to
 * FwcNewsPresenter. The fragment owns one ArrayList that NewsAdapter reads directly. Presenter
 * callbacks such as onLoadData, onError, onSetLikes and onChangeLikes change that list and then
 * notify the adapter. getData starts loading with a Loader row. The next page is requested when a
 * Loader in the last row becomes visible, and a swipe clears the list and asks for page 1. The
 * list survives rotation through the retained instance and process recreation through the saved
 * state bundle.
 */
package ru.zenrovik.android.ui.fwc2018.news;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.Video;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.news_list.adapter.NewsAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class FwcNewsFragment extends BaseFragment implements FwcNewsView{

    public static final String TAG = "FwcNewsFragment";
    /**
     * Bundle key under which list is written in onSaveInstanceState and read back in onCreate.
     */
    private static final String LIST = "list";


    /**
     * Assigned by FwcNewsFragment$$PresentersBinder, which sets this field from its bind method.
     */
    @SuppressWarnings("unused")
    @InjectPresenter
    FwcNewsPresenter mPresenter;


    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefresh;

    /**
     * Filled when onCreate calls the app component's inject, through
     * FwcNewsFragment_MembersInjector.
     */
    @SuppressWarnings("unused")
    @Inject
    PreferenceHelper preferences;
    private NewsAdapter adapter;
    /**
     * The single data list shown by the adapter, and the only list saved to and restored from the
     * state bundle.
     */
    private ArrayList<BaseObject> list;
    /**
     * Root view of the current layout, kept so the click listener can hide the keyboard from it.
     */
    private View view;

    private boolean restored = false;



    /**
     * After the presenter handles a click, the row at the clicked position is refreshed. The post
     * puts this on the main looper's queue, so the rebind runs after the current click callback
     * returns rather than during it.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, final int action, final int position) {
            hideKeyboard(view);
            mPresenter.onClickItem(object, action, position, getActivity());
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(position);
                }
            });

        }
    };


    public static FwcNewsFragment getNewInstance(){
        FwcNewsFragment fragment = new FwcNewsFragment();
        // An empty arguments bundle is attached, so getArguments returns a bundle instead of null.
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is already set while the base
        // fragment creates itself.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The retained instance keeps list across configuration changes, and onCreate is not
        // called again then.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        // A non-null bundle means process recreation: the list comes back from LIST. Otherwise a
        // new empty list is used.
        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
        } else {
            list = new ArrayList<>();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fwc2018_news, container, false);
        // Built with each new view, so rows inflate from the current activity. The adapter shares
        // this list instance; every change below mutates it and then notifies the adapter.
        adapter = new NewsAdapter(getActivity(),list,adapterClickListener);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        initControls();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Loads only on a first start with an empty list. After rotation the retained list is
        // still filled; after process recreation savedInstanceState is non-null. In both cases no
        // request is made.
        if (savedInstanceState == null && list.size() <= 0) {
            getData();
        }
    }


    private void initControls() {
        // Without an activity, the layout manager, decoration, adapter and listeners are never
        // attached to this view.
        if (getActivity() == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a load is running, a swipe changes nothing. The spinner stays on until
                // that load's onLoadData or onError hides it.
                if(!mPresenter.getLoadState()){
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.getNews(1);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(list.size() > 0 && list != null){
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int position = layoutManager.findLastVisibleItemPosition();
                    // Example: with 21 rows and a Loader at index 20, scrolling index 20 into view
                    // asks for the next page once, because getLoadState blocks repeat calls until
                    // the load ends.
                    if (list.size() - 1 == position && list.get(position).getObjectType() == ObjectTypes.LOADER) {
                        if (!mPresenter.getLoadState()) {
                            mPresenter.getNextNews();
                        }
                    }
                }
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onLoadData(ArrayList<BaseObject> list) {
        Log.d(TAG, "onLoadData");

        // Whatever removeExtends drops is removed before the new page is appended to the existing
        // rows.
        adapter.removeExtends();
        this.list.addAll(list);
        // If the list is still empty after appending, a single Empty row is shown instead of a
        // blank screen.
        if(this.list.size() <= 0){
            this.list.add(new Empty());
        }
        adapter.notifyDataSetChanged();

        // Posting to the view's queue hides the refresh spinner after the adapter change has been
        // queued.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> list) {

    }

    @Override
    public void onError(ErrorItem error ) {
        Log.d(TAG, "onError");

        // Already loaded rows are discarded. The error item becomes the only row.
        adapter.removeExtends();

        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();

        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCategoriesError(ErrorItem error) {
    }

    @Override
    public void onSetLikes(LikesResponse response, int position) {
        // Returns when the position is outside the list. For example, position 5 in a 5-item list
        // does nothing. Rows other than NEWS and NEWS_VIDEO are left unchanged.
        if (getActivity() == null || response == null || response.getResult() == null || list.size() <= position) return;
        switch (list.get(position).getObjectType()) {
            case ObjectTypes.NEWS:
                ((News) list.get(position)).getItem().setLikes( response.getResult().getLikes());
                ((News) list.get(position)).getItem().setDislikes(response.getResult().getDislikes());
                adapter.notifyItemChanged(position);
                break;
            case ObjectTypes.NEWS_VIDEO:
                ((Video) list.get(position)).getItem().setLikes(response.getResult().getLikes());
                ((Video) list.get(position)).getItem().setDislikes(response.getResult().getDislikes());
                adapter.notifyItemChanged(position);
                break;
        }
    }

    @Override
    public void onSetLikesError(ErrorItem item) {
    }



    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // The whole list, including any Loader, Empty or error row, is stored under LIST and read
        // back in onCreate.
        outState.putParcelableArrayList(LIST, list);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
        restored = true;
    }


    private void getData(){
        // Replaces any content with a single Loader row before asking the presenter for page 1.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getNews(1);
    }

    @Override
    public void onChangeLikes(String id, int user_liked, int likes, int dislikes){
        Log.d(TAG, "id = " + id);
        Log.d(TAG, "user_liked = " + user_liked);
        Log.d(TAG, "likes = " + likes);
        Log.d(TAG, "dislikes = " + dislikes);
        // если сейчас идет подгрузка данных, то оключаем обновление лайков (пока)
        if(mPresenter.getLoadState() || list == null) return;
        // Every row whose id equals the given id is updated and notified, not only the first
        // match. Only NEWS and NEWS_VIDEO rows are compared.
        for(int i = 0; i < list.size(); i++) {
            switch (list.get(i).getObjectType()){
                case ObjectTypes.NEWS:
                    if(((News)list.get(i)).getItem().getId().equals(id)){
                        ((News)list.get(i)).getItem().setUser_liked(user_liked);
                        ((News)list.get(i)).getItem().setLikes(likes);
                        ((News)list.get(i)).getItem().setDislikes(dislikes);
                        adapter.notifyItemChanged(i);
                    }
                    break;
                case ObjectTypes.NEWS_VIDEO:
                    if(((Video)list.get(i)).getItem().getId().equals(id)){
                        ((Video)list.get(i)).getItem().setUser_liked(user_liked);
                        ((Video)list.get(i)).getItem().setLikes(likes);
                        ((Video)list.get(i)).getItem().setDislikes(dislikes);
                        adapter.notifyItemChanged(i);
                    }

                    break;
            }
        }
    }

    // баннеры
    @Override
    public void onDialogClose(int position) {
        // Removes INFO rows through the adapter, then reports the removal at the position the
        // dialog gave. Nothing happens when the list is empty.
        if (list.size() > 0) {
            adapter.remove_by_type_wn(ObjectTypes.INFO, true);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
