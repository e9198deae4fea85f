/*
 * Loads the shop list and routes item taps for the shop list screen. getData subscribes to the
 * shop list request on the io scheduler and delivers the result on the ui scheduler. It reports
 * success through onLoad and failure through onLoadingError on the view state. onClickItem either
 * opens a shop or sends a retry back to the view, which calls getData again.
 */
package ru.zenrovik.android.shop.ui.shopList;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.Shop;
import ru.zenrovik.android.models.shop.v1.ShopListResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class ShopListPresenter extends BasePresenter<ShopListView> {
	private static final String TAG = "ShopListPresenter";
	/**
	 * Set to true when a request starts. It is set back to false only on the two failure paths.
	 */
	private boolean load = false;

	@Inject
	protected ApiMainImpl apiMain;

	@Inject
	protected Context mContext;

	public ShopListPresenter() {
		App.getAppComponent().inject(this);
	}

	public void getData() {
		getViewState().onStartLoading();
		setLoadState(true);
		getCompositeDisposable()
				.add(apiMain.getShopList()
						.subscribeOn(getSchedulerProvider().io())
						.observeOn(getSchedulerProvider().ui())
						.subscribe(new Consumer<Response<ShopListResponse>>() {
									   @Override
									   public void accept(Response<ShopListResponse> response) throws Exception {
										   if (response.isSuccessful()) {
											   // A successful response with no body sends null,
											   // which the fragment shows as the empty placeholder.
											   getViewState().onLoad(response.body() != null ? response.body().getResult() : null);
										   } else {
											   setLoadState(false);
											   // For an error status code, parseError builds the
											   // message from the response. A network or parsing
											   // exception instead goes to the second consumer,
											   // which sends the default error.
											   getViewState().onLoadingError(parseError(response).getError());
										   }
									   }
								   }, new Consumer<Throwable>() {
									   @Override
									   public void accept(Throwable throwable) throws Exception {
										   setLoadState(false);
										   getViewState().onLoadingError(ErrorItem.getDefaultError());
									   }
								   }

						));
	}

	public boolean getLoadState() {
		return load;
	}

	public void setLoadState(boolean load) {
		this.load = load;
	}

	public void onClickItem(BaseObject item, int type) {
		switch (type) {
			case ButtonsConst.ITEM:
				// This cast is valid only if every ITEM click the adapter reports carries a Shop.
				Shop shop = (Shop) item;
				Log.d(TAG, "shop.getShop().getRender() = " + shop.getId());
				// Only the exact type "webview" opens the shop's url in a web page. Any other
				// type, including null, opens the category screen for the shop's id.
				if ("webview".equals(shop.getType())) {
					navigateToWeb(shop.getUrl(), shop.getTitle());
				} else {
					navigateToCategory(shop.getId(), null);
				}
				break;

			case ButtonsConst.RETRY:
				// Goes back to the fragment, which starts a new fetch through getData.
				getViewState().onRetry();
				break;

			default:
		}
	}
}
