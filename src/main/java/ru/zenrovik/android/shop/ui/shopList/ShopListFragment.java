/*
 * Shows the shop list screen and turns presenter callbacks into edits of a single list that the
 * adapter displays. That list holds a Loader, the fetched shops, an Empty placeholder or an
 * ErrorItem. A fetch starts from onCreateView, from a swipe refresh or from a retry tap. Each path
 * goes through getData, which sets loading and asks the presenter. The presenter answers with
 * onLoad or onLoadingError, and both finish in stopLoading. Item clicks and back presses go
 * straight to the presenter, which does the navigation.
 */
package ru.zenrovik.android.shop.ui.shopList;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.shop.v1.Shop;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.shop.ui.shopList.adapters.ShopListAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ShopListFragment extends BaseShopFragment implements ShopListView,
		BackButtonListener {
	private static final String TAG = "ShopsFeedFragment";

	@InjectPresenter
	ShopListPresenter mPresenter;

	RecyclerView recyclerView;
	SwipeRefreshLayout swipeRefresh;

	private ShopListAdapter adapter;
	private ArrayList<BaseObject> shops;
	/**
	 * Guards against starting overlapping fetches from swipe refresh. getData sets it to true, and
	 * only the delayed task in stopLoading sets it back to false.
	 */
	private boolean loading = false;

	private Toolbar toolbar;

	public static ShopListFragment newInstance() {
		return new ShopListFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		setHasOptionsMenu(true);
		// The list is created once, here, and passed to the adapter. Every later method changes
		// this same list in place and then calls notifyDataSetChanged, so it must not be replaced
		// with a new list.
		shops = new ArrayList<>();
		adapter = new ShopListAdapter(getActivity(), shops, adapterClickListener);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Log.d(TAG, "onCreateView");

		View view = inflater.inflate(R.layout.fragment_shop_feed, container, false);
		toolbar = view.findViewById(R.id.toolbar);
		recyclerView = view.findViewById(R.id.recyclerView);
		swipeRefresh = view.findViewById(R.id.swipeRefresh);
		initToolBar();
		initRecyclerView();
		// A fetch starts every time the view is created, for example when the fragment comes back
		// from the back stack.
		getData();
		return view;
	}

	/**
	 * Left empty on purpose: getData has already shown the Loader row before the presenter sends
	 * this call.
	 */
	@Override
	public void onStartLoading() {
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
		getActivity().invalidateOptionsMenu();

		App.setEvent("open_screen", "Магазины", "Магазины", "view");
		Ad.event("wprihr");
		App.setEvent("menu_purchase_shops");
	}

	@Override
	public void onPause() {
		Log.d(TAG, "onPause");
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d(TAG, "onSaveInstanceState");
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		Log.d(TAG, "onViewStateRestored");
	}

	private void initRecyclerView() {
		recyclerView.setAdapter(adapter);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false));
		recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
		swipeRefresh.setRefreshing(false);
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner is hidden at once in both branches. A new fetch starts only when
				// none is in progress, and getData then shows a Loader row in the list in place of
				// the spinner.
				if (loading) {
					swipeRefresh.setRefreshing(false);
				} else {
					loading = true;
					swipeRefresh.setRefreshing(false);
					getData();
				}
			}
		});
	}

	private void initToolBar() {
		if (toolbar != null) {
			toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			initBadgeMenuItem(toolbar.getMenu());
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clears any items the activity added, so the screen relies on the toolbar's own menu, set
		// up in initToolBar.
		menu.clear();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onLoad(ArrayList<Shop> result) {
		adapter.removeExtends();
		shops.clear();
		// A null result, which the presenter sends when the response body is missing, and an empty
		// result both show the single Empty placeholder row.
		if (result != null && result.size() > 0) {
			shops.addAll(result);
		} else {
			shops.add(new Empty("", "Список магазинов пуст", R.drawable.ic_operations));
		}
		stopLoading();
	}

	@Override
	public void onLoadingError(ErrorItem error) {
		// The error item replaces whatever the list held, including the Loader, so the list shows
		// only the error row with its retry action.
		shops.clear();
		shops.add(error);
		stopLoading();
	}

	@Override
	public void onRetry() {
		// Reached when the error row's retry is tapped, through the presenter's RETRY case. It
		// runs the same path as a first load.
		getData();
	}

	private void stopLoading() {
		// Posted to the view's message queue so the spinner is hidden after any refresh state
		// change that is still pending on the UI thread.
		swipeRefresh.post(new Runnable() {
			@Override
			public void run() {
				swipeRefresh.setRefreshing(false);
			}
		});
		adapter.notifyDataSetChanged();
		// loading stays true for 300 ms more. A refresh pulled inside that window is ignored.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "stopLoading");
				loading = false;
			}
		}, 300);
	}

	private void getData() {
		Log.d(TAG, "getData()");
		// The flag is set before the list is cleared, so a swipe that arrives while the Loader row
		// is showing is ignored.
		loading = true;
		shops.clear();
		shops.add(new Loader());
		adapter.notifyDataSetChanged();
		mPresenter.getData();
	}

	private OnClickItem adapterClickListener = new OnClickItem() {
		@Override
		public void onItemClick(BaseObject item, int type, int categoryId) {
			Log.d(TAG, "onItemClick type = " + type);
			mPresenter.onClickItem(item, type);
		}
	};

	@Override
	public boolean onBackPressed() {
		mPresenter.back();
		return true;
	}
}
