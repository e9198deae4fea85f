/*
 * Shows a single news item as a list driven by NewsItemPresenter, in either the normal or the dark
 * theme chosen by a bundle argument. onCreate reads the arguments and builds the adapter over a
 * list the fragment owns. onCreateView inflates the layout with the matching theme, and onResume
 * asks the presenter for the item. The presenter answers through the NewsItemView callbacks, which
 * refill that same list or show an error. When a like result arrives, the new counts are kept in a
 * bundle that onBackPressed hands to CallbackResults before going back.
 */
package ru.zenrovik.android.ui.news_item;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.NewsDetailFooter;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.news_item.adapters.NewsDetailAdapter;

public class NewsItemFragment extends BaseFragment implements NewsItemView {

	public static final String TAG = "NewsItemFragment";
	private static final String ID_PARAM = "id_param";
	private static final String THEME = "theme";

	@Inject
	CallbackResults callbackResults;
	@Inject
	PreferenceHelper preferences;

	private Toolbar toolbar;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout swipeRefresh;
	private String id_news;
	private NewsDetailAdapter adapter;
	private Bundle arguments;
	private Bundle blikes;
	private int theme;
	/**
	 * Shared by reference with the adapter, so it is only cleared and refilled, never replaced; a
	 * new list would not reach the adapter.
	 */
	private ArrayList<BaseObject> list;

	private OnClickItem adapterClickListener = new OnClickItem() {
		@Override
		public void onItemClick(BaseObject baseObject, int action, int position) {

			// The fragment's arguments are passed along so the presenter can pass the id and theme
			// on to whatever screen it opens.
			mPresenter.onClickItem(baseObject, action, position, getActivity(), arguments);
			if (preferences.isLogin()) {
				 // Redraws the clicked row only for a logged-in user, whose click may have changed
				 // that row's state.
				 adapter.notifyItemChanged(position);
			}
		}
	};

	@InjectPresenter
	NewsItemPresenter mPresenter;

	/**
	 * Builds the arguments newInstance expects: the news id and a theme flag, where any value
	 * above zero selects the dark theme.
	 */
	static public Bundle getBundleArgument(String id, int theme) {

		Bundle argument = new Bundle();
		argument.putString(ID_PARAM, id);
		argument.putInt(THEME, theme);
		return argument;

	}

	static public NewsItemFragment getNewInstance(Bundle obj) {

		NewsItemFragment fragment = new NewsItemFragment();
		if (obj != null) {
			// With a null bundle no arguments are set, so onCreate leaves id_news null and theme
			// at 0, which means the light theme.
			fragment.setArguments(obj);
		}
		return fragment;
	}

	@ProvidePresenter
	NewsItemPresenter providePresenter() {

		return new NewsItemPresenter(callbackResults);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Injection comes before super.onCreate so callbackResults is already set if presenter
		// creation during that call reaches providePresenter.
		App.getAppComponent().inject(this);
		super.onCreate(savedInstanceState);
		list = new ArrayList<>();

		if (getArguments() != null) {
			id_news = getArguments().getString(ID_PARAM);
			theme = getArguments().getInt(THEME);
			arguments = getArguments();
		}

		// The same rule as in onCreateView: theme 2 gives dark rows and a dark layout, while 0
		// gives light ones. Both checks must change together or the rows will not match the
		// screen.
		if (theme > 0) {

			Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeDark);
			adapter = new NewsDetailAdapter(contextThemeWrapper, list, adapterClickListener);
		} else {
			adapter = new NewsDetailAdapter(getActivity(), list, adapterClickListener);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = null;

		if (theme <= 0) {

			view = inflater.inflate(R.layout.fragment_news_item, container, false);
		} else {
			LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark));
			view = localInflater.inflate(R.layout.fragment_news_item, container, false);

		}

		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
		toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		initControls();
		initToolbar();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);



		// Posting defers the spinner until the view has been laid out; setting it before layout
		// may not show it.
		swipeRefresh.post(new Runnable() {
			@Override
			public void run() {
				swipeRefresh.setRefreshing(true);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so coming back to this screen always fetches fresh data.
		mPresenter.getNewsItem(id_news);
	}

	private void initControls() {

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		recyclerView.setHasFixedSize(true);

		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Skips a pull-to-refresh while getLoadState() returns true, so a second request
				// does not start on top of one already running.
				if (!mPresenter.getLoadState()) {
					mPresenter.getNewsItem(id_news);
					swipeRefresh.setRefreshing(true);
				}
			}
		});
	}

	private void initToolbar() {

		toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onStartLoad() {
		swipeRefresh.post(new Runnable() {
			@Override
			public void run() {
				swipeRefresh.setRefreshing(true);
			}
		});
	}

	@Override
	public void onLoadData(ArrayList<BaseObject> arrayList) {
		// Extra rows such as a loader are removed before the data is swapped, so they do not stay
		// among the new rows.
		adapter.removeExtends();
		list.clear();
	     list.addAll(arrayList);
		adapter.notifyDataSetChanged();
		// A new Handler binds to the calling thread's looper, so this runs on the main thread only
		// if onLoadData is called there.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				swipeRefresh.setRefreshing(false);
			}
		});
	}

	@Override
	public void onError(final String error) {
		adapter.removeExtends();
		swipeRefresh.post(new Runnable() {
			@Override
			public void run() {
				swipeRefresh.setRefreshing(false);
			}
		});
		// Toast needs a context, so the message is dropped when the fragment is already detached.
		if (getActivity() != null) {
			Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onSetLikesError(ErrorItem error) {

	}

	@Override
	public void onSetLikes(LikesResponse likesResponse, int index) {


		// Example: with four rows and index 4, the bounds check fails and nothing changes; the
		// response is ignored unless the row really is a footer.
		if (getActivity() != null && likesResponse != null && likesResponse.getResult() != null) {
			// 222 is the object type of the news detail footer
			if (list.size() > index && list.get(index).getObjectType() == ObjectTypes.NEWS_DETAIL_FOOTER) {

				((NewsDetailFooter) list.get(index)).setLikes(likesResponse.getResult().getLikes());
				((NewsDetailFooter) list.get(index)).setDislikes(likesResponse.getResult().getDislikes());
				adapter.notifyItemChanged(index);
				// The saved counts are what onBackPressed later returns to the previous screen.
				changeLikes(((NewsDetailFooter) list.get(index)).getId(), ((NewsDetailFooter) list.get(index)).getUser_liked(),likesResponse.getResult().getLikes(), likesResponse.getResult().getDislikes());
			}
		}
	}

	@Override
	public void onNetworkError() {
		Log.d(TAG, "onNetworkError");
		// Both runnables go to the same looper in FIFO order, so the spinner stops before the list
		// becomes a single error row.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "onNetworkError");
				swipeRefresh.setRefreshing(false);
			}
		});
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "onNetworkError");
				recyclerView.setEnabled(true);
				list.clear();
				list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onStopLoadLoad() {

	}

	@Override
	public boolean onBackPressed() {

		// blikes is null unless a like result arrived while this screen was open, so the previous
		// screen receives null in that case.
		callbackResults.setResultData(blikes);
		mPresenter.back();
		return true;
	}

	public void changeLikes(String id, int user_liked, int likes, int dislikes) {
		// A new bundle on each call means only the latest like change is reported.
		blikes = new Bundle();
		blikes.putString("id", id);
		blikes.putInt("user_liked", user_liked);
		blikes.putInt("likes", likes);
		blikes.putInt("dislikes", dislikes);

	}
}
