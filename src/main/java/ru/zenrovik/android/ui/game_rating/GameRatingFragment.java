/*
 * Shows the player rating list for one game with paging and, above it, a card with the current
 * user's own rank. onResume clears the list and asks GameRatingPresenter for the user's rate and
 * the first page. The presenter answers through onLoadData, onLoadMyRate and onError. The fragment
 * and the presenter share the presenter's loading flag: pull-to-refresh and scroll paging check it
 * first, and the fragment clears it after each result. Scrolling until the last row, a loader, is
 * visible asks for the next page.
 */
package ru.zenrovik.android.ui.game_rating;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.UserStat;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.game_rating.adapter.GameRatingAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class GameRatingFragment extends BaseFragment implements GameRatingView {
    public static final String TAG = "GameRatingFragment";

    /**
     * Key for the arguments Bundle that onCreate reads.
     */
    private static final String GAME_ID = "game_id";
    /**
     * Key under which onSaveInstanceState stores the rows and onCreate restores them.
     */
    private static final String LIST = "list";
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * After onCreate this list is only changed in place (clear, add, addAll) and never reassigned;
     * the adapter is built from it.
     */
    private ArrayList<BaseObject> list;
    private GameRatingAdapter adapter;
    private int game_id;
    private TextView txtRate;
    private TextView txtNum;
    private TextView txtName;
    private View statView;
    private ImageView imgLike;
    private LinearLayout main;
    private boolean restored = false;

    //зависимости
    @InjectPresenter
    GameRatingPresenter mPresenter;

    //обработчики
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject that, int click_id, int position) {

        }
    };

    /**
     * Builds the Bundle that onCreate reads game_id from.
     */
    public static Bundle getBundleArgument(int game_id) {
        Bundle args = new Bundle();
        args.putInt(GAME_ID, game_id);
        return args;
    }

    public static GameRatingFragment getNewInstance(int game_id) {
        GameRatingFragment fragment = new GameRatingFragment();
        fragment.setArguments(getBundleArgument(game_id));
        return fragment;
    }

    public static GameRatingFragment getNewInstance(Bundle args) {
        GameRatingFragment fragment = new GameRatingFragment();
        // With null args no arguments are set, so game_id stays 0.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //создаем адаптер
        if (savedInstanceState != null) {
            // Restores the rows saved under LIST. onResume clears them again before reloading.
            list = savedInstanceState.getParcelableArrayList(LIST);
        } else {
            list = new ArrayList<>();
        }
        adapter = new GameRatingAdapter(getActivity(), list, adapterClickListener);

        if (getArguments() != null) {
            game_id = getArguments().getInt(GAME_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_rating, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        txtName = view.findViewById(R.id.txtName);
        txtRate = view.findViewById(R.id.txtRate);
        txtNum = view.findViewById(R.id.txtNum);
        imgLike = view.findViewById(R.id.imgLike);
        statView = view.findViewById(R.id.statView);
        main = view.findViewById(R.id.main);

        //инициализируем необходимые методы
        initToolbar();
        // Runs after the findViewById calls, because it uses those views.
        initControls();

        return view;
    }

    private void initControls() {
        if (getActivity() == null) {
            return;
        }
        statView.setVisibility(View.GONE);
        // main must get a LayoutTransition from the layout, since lt is used without a null check.
        // CHANGING makes size changes inside main animate, for example when statView appears.
        LayoutTransition lt = main.getLayoutTransition();
        lt.enableTransitionType(LayoutTransition.CHANGING);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        //добавляем слушатели
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh while a load is running does nothing. Otherwise the rows are cleared
                // and page 0 is asked for, which the presenter treats as page 1.
                if (!mPresenter.getLoadState()) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.getRatings(game_id, 0);
                    mPresenter.getMyRate(game_id);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (list != null && list.size() > 0) {
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                    int lastPosition = lm.findLastVisibleItemPosition();

                    //последний видимый элемент - лоадер, подгружаем следующую страницу
                    if (list.size() - 1 == lastPosition) {
                        if (list.get(lastPosition).getObjectType() == ObjectTypes.LOADER) {
                            if (!mPresenter.getLoadState()) {
                                mPresenter.getNext();
                            }
                        }
                    }
                }
            }
        });
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadData(final ArrayList<UserStat> list, boolean next, boolean hide_load) {
        // Size once the extra rows are removed, used as the first inserted position. With 30 rows
        // and a loader shown, new rows are notified from position 30.
        int skip = this.list.size();
        Log.d(TAG, "end = " + hide_load);
        try {
            adapter.removeExtends();
            // The number of rows removeExtends dropped. For example, 31 rows before and 30 after
            // gives removed = 1 and skip = 30.
            int removed = skip - this.list.size();
            skip = this.list.size();
            //если ответ пришел не пустой, то начинаем добавлять
            if (list != null && list.size() > 0) {
                this.list.addAll(list);
                //добавляем лоадер для подгрузки следующей страницы
                if (!hide_load) {
                    // hide_load is true when the presenter found no more pages, so the loader row
                    // is left out.
                    this.list.add(new Loader());
                }
            } else {
                //иначе, если изначальный список был пустой на страничке, то добавляем empty
                // The empty placeholder goes in only when nothing is shown. An empty later page
                // leaves the list as it is.
                if (this.list.size() <= 0) {
                    this.list.clear();
                    this.list.add(new Empty("", "На данный момент информации нет", R.drawable.ic_chart));
                }
            }
            //теперь рисуем список, потом что скорее всего данные изменится
            if (!next) {
                // A first page replaces the whole list, so everything is redrawn.
                adapter.notifyDataSetChanged();
            } else {
                // The removed extra rows are announced, then every row added after them.
                adapter.notifyExtendsReplaced(skip, removed);
            }
        } finally {
            // Runs even if the update above throws. For 100 ms after posting, getLoadState() stays
            // true, so scrolls caused by the new rows do not ask for another page.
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
    public void onResume() {
        super.onResume();
        //стираем данные
        if (list != null) {
            // Every return to the screen starts from an empty list and reloads, including after a
            // state restore.
            list.clear();
            adapter.notifyDataSetChanged();
        }
        //грузим при каждом входе на экран
        mPresenter.getMyRate(game_id);
        mPresenter.getRatings(game_id, 0);
        // The spinner is stopped by onLoadData or onError.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onLoadMyRate(UserStat myRate) {
        // A null rate hides the whole card.
        if (myRate != null) {
            txtName.setText(myRate.getUser().getUsername());
            txtRate.setText(UtilsMethods.numFormat(myRate.getPoints()));
            txtNum.setText(UtilsMethods.numFormat(myRate.getRank()));
            // An empty vote shows grey, "home" shows red, and any other value shows blue.
            if (TextUtils.isEmpty(myRate.getVote())) {
                imgLike.setImageResource(R.drawable.ic_like_gray);
            } else if ("home".equals(myRate.getVote())) {
                imgLike.setImageResource(R.drawable.ic_like_red);
            } else {
                imgLike.setImageResource(R.drawable.ic_like_blue);
            }
            imgLike.setVisibility(View.VISIBLE);
            statView.setVisibility(View.VISIBLE);
        } else {
            statView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(ErrorItem error) {
        // Unlike onLoadData, this clears the loading flag at once and replaces every row,
        // including earlier pages, with the single error row.
        mPresenter.setLoadState(false);
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        // Bound to the calling thread; the presenter delivers results on the UI scheduler.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(LIST, list);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the press as handled and leaves navigation to the presenter.
        mPresenter.back();
        return true;
    }
}
