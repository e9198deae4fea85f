/*
 * Shows the players of one match in a swipe-to-refresh RecyclerView and keeps the scroll position
 * across restores. On a fresh start it inserts a Loader row and asks the presenter for the match
 * named in the arguments; onLoadData or onError then replace the whole list. scroll_pos is updated
 * by the scroll listener, saved with the list in onSaveInstanceState, and reapplied through
 * Handler posts in several lifecycle callbacks. While a saved position is being restored, the
 * presenter's load state is held true, so a refresh gesture sends no request until the scroll has
 * been reapplied.
 */
package ru.zenrovik.android.ui.fwc2018.playersMatch;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.playersMatch.adapters.FwcPlayersMatchAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class FwcPlayersMatchFragment extends BaseFragment implements FwcPlayersMatchView{
	/**
	 * Tag used for every Log.d call in this class.
	 */
	public static final String TAG = "FwcGroupsFragment";

	/**
	 * Bundle keys: LIST, SAVED_TIME and POSITION go into the saved state, and ID_MATCH into the
	 * arguments.
	 */
	private static final String LIST = "list";
	private static final String ID_MATCH = "id_match";

	private static final String SAVED_TIME = "saved_time";
	private static final String POSITION = "position";

	private SwipeRefreshLayout swipeRefresh;
	private ArrayList<BaseObject> list;
	private FwcPlayersMatchAdapter adapter;

	/**
	 * Match id read from the arguments in onCreate, 0 when there are no arguments or no key; every
	 * getPlayersMatch call uses it.
	 */
	private int id_match;
	/**
	 * Index of the first visible row, updated on every scroll. Only values above 0 trigger the
	 * restore scrolls, so position 0 is never explicitly reapplied.
	 */
	private int scroll_pos;

	@InjectPresenter
	FwcPlayersMatchPresenter mPresenter;
	private RecyclerView recyclerView;
	private boolean minimize = false;
	/**
	 * Set true in onConfigurationChanged and restore, and set back to false when their posted
	 * scroll runs.
	 */
	boolean config_change = false;

	public static Bundle getBundleArgument(int idMatch) {
		Bundle args = new Bundle();
		args.putInt(ID_MATCH, idMatch);
		return args;
	}

	public static FwcPlayersMatchFragment getNewInstance(int idMatch) {
		FwcPlayersMatchFragment fragment = new FwcPlayersMatchFragment();
		fragment.setArguments(getBundleArgument(idMatch));
		return fragment;
	}

	/**
	 * Null args leave the fragment with no arguments, which onCreate reads as match id 0.
	 */
	public static FwcPlayersMatchFragment getNewInstance(Bundle args) {
		FwcPlayersMatchFragment fragment = new FwcPlayersMatchFragment();
		if (null != args) {
			fragment.setArguments(args);
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		Log.d(TAG, "onCreate");

		// On restore, the list and scroll position come back from the bundle. When a scroll
		// position was saved, the presenter is marked as loading, so pull-to-refresh makes no
		// request until the scroll restore clears the flag.
		if (savedState != null) {
			long time = savedState.getLong(SAVED_TIME);
			list = savedState.getParcelableArrayList(LIST);
			scroll_pos = savedState.getInt(POSITION);
			if (scroll_pos > 0)
				mPresenter.setLoadState(true);
		}
		else {
			list = new ArrayList<>();
		}
		id_match = getArguments() != null ? getArguments().getInt(ID_MATCH, 0) : 0;
		// The adapter shares this same list object, so every later edit to list must be followed
		// by a notify call on adapter.
		adapter = new FwcPlayersMatchAdapter(getActivity(), list, adapterClickListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d(TAG, "onCreate");
		View v = inflater.inflate(R.layout.fragment_fwc2018_match_players, container, false);
		recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
		swipeRefresh  = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefresh);

		// initControls needs recyclerView and swipeRefresh found first, and adapter already built
		// in onCreate.
		initControls();
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d(TAG, "onActivityCreated");

		// Only a fresh start sends a request; after a restore, the list from the bundle is shown
		// as it is.
		if (savedInstanceState == null) {
			// The Loader row sits at index 0 until onLoadData or onError clears the list.
			list.add(0, new Loader());
			adapter.notifyItemInserted(0);

			mPresenter.getPlayersMatch(id_match);
		}
		else {
			// Clears the load flag again 100 ms later. initControls posts the same clear with no
			// delay, so refresh is re-enabled by whichever runs first.
			if (scroll_pos > 0) {
				(new Handler()).postDelayed(new Runnable() {
					@Override
					public void run() {
						mPresenter.setLoadState(false);
					}
				}, 100);

			}
		}
	}

	private void initControls() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

		recyclerView.setLayoutManager(layoutManager);
		SpacesItemDecoration itemDecoration = new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0);
		recyclerView.addItemDecoration(itemDecoration);

		recyclerView.setAdapter(adapter);
		// Tells RecyclerView that adapter changes never resize the view itself, so it can skip
		// re-measuring on updates.
		recyclerView.setHasFixedSize(true);

		// Posted so the scroll runs after the first layout pass, when rows exist; it then clears
		// the load flag set in onCreate.
		if (scroll_pos > 0) {
			(new Handler()).post(new Runnable() {
				@Override
				public void run() {
					((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
					mPresenter.setLoadState(false);
				}
			});
		}

		recyclerView.addOnScrollListener(new  RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
				final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
				// findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is shown, and
				// the > 0 checks treat that the same as the top.
				scroll_pos = firstVisibleItem;
			}

		});


		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Skips the request while a restore holds the load flag.
				if (!mPresenter.getLoadState()) {
					mPresenter.getPlayersMatch(id_match);
				}

				// The spinner is hidden right away in both cases, without waiting for any
				// response.
				swipeRefresh.post(new Runnable() {
					@Override
					public void run() {
						swipeRefresh.setRefreshing(false);
					}
				});
			}
		});

	}


	@Override
	public void onLoadData(ArrayList<BaseObject> result) {
		// Replaces every row. For example, a single Loader row becomes the N returned items, or a
		// single Empty row when result is null or has size 0.
		this.list.clear();
		if (null != result && result.size() > 0) {
			this.list.addAll(result);
		}
		else {
			this.list.add(new Empty());
		}
		// A full notify is used because both the size and every row may change.
		adapter.notifyDataSetChanged();
		stopRefresh();
	}

	private OnClickItem adapterClickListener = new OnClickItem(){

		@Override
		public void onItemClick(BaseObject object, int position, int itemClickId) {

		}
	};

	@Override
	public void onStartLoad() {
	}

	@Override
	public void onStopLoadLoad() {

	}

	private void stopRefresh() {
		swipeRefresh.post(new Runnable() {
			@Override
			public void run() {
				swipeRefresh.setRefreshing(false);
			}
		});
	}

	@Override
	public void onError(ErrorItem error) {
		// The ErrorItem replaces every row, including the Loader.
		list.clear();
		list.add(error);
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onBackPressed() {
		// Hands navigation to the presenter and returns true, marking the back press as consumed.
		mPresenter.back();
		return true;
	}

	private final String KEY_RECYCLER_STATE = "recycler_state";
	/**
	 * Static, so all instances of this fragment share one saved layout-manager state.
	 */
	private static Bundle mBundleRecyclerViewState;
	private Parcelable mListState = null;
	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume scroll_pos");

		// Reapplies the saved row 200 ms after resume so the list has time to lay out first.
		if (scroll_pos > 0) {
			(new Handler()).postDelayed(new Runnable() {
				@Override
				public void run() {
					((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
				}
			}, 200);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "onPause");


		// Captures the layout manager's state on each pause, into a new Bundle every time.
		mBundleRecyclerViewState = new Bundle();
		mListState = recyclerView.getLayoutManager().onSaveInstanceState();
		mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d(TAG, "onSaveInstanceState");
		// scroll_pos is saved as held: the first visible row, kept by the scroll listener.
		outState.putParcelableArrayList(LIST, list);
		outState.putLong(SAVED_TIME, System.currentTimeMillis());
		outState.putInt(POSITION, scroll_pos);
	}

	@Override
	public void onSchedule() {
		// Works like onResume, except that the scroll is dropped if the presenter is still loading
		// when the 200 ms delay ends.
		if (scroll_pos > 0) {
			(new Handler()).postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!mPresenter.getLoadState()) {
						((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
					}
				}
			}, 200);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		config_change = true;
		super.onConfigurationChanged(newConfig);
		Log.d(TAG, "onConfigurationChanged");

		// Only a change to portrait reapplies scroll_pos, 50 ms later; a change to landscape
		// leaves the list where the new layout puts it.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			(new Handler()).postDelayed(new Runnable() {
				@Override
				public void run() {
					((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
					config_change = false;
				}
			}, 50);

		}
	}


	/**
	 * Scrolls back to scroll_pos after 10 ms, then re-enables the list through minimize(false).
	 */
	public void restore() {
		config_change = true;
		(new Handler()).postDelayed(new Runnable() {
			@Override
			public void run() {
				((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
				config_change = false;
				minimize(false);
			}
		}, 10);
	}

	public void minimize(boolean minimize) {
		this.minimize = minimize;
		// Disables the RecyclerView while minimized; minimize(false) in restore enables it again.
		recyclerView.setEnabled(!minimize);
	}
}
