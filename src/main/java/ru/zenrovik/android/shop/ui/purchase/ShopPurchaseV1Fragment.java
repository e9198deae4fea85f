/*
 * Shows a shop checkout page in an in-app web view and turns some page URLs into app navigation.
 * onCreateView reads the arguments built by getParamsBundle or newInstance. On a fresh start it
 * loads the URL with auth and device headers; on recreation it restores the web history saved in
 * onSaveInstanceState. A WebViewClient shows a progress dialog while pages load, logs an event
 * when an order-success page starts, and sends success and screen links to the presenter. Back
 * presses ask the user before leaving whenever the page has history.
 */
package ru.zenrovik.android.shop.ui.purchase;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.web.InnerWebView;

public class ShopPurchaseV1Fragment extends BaseShopFragment implements ShopPurchaseV1View, BackButtonListener {
	private final static String TAG = "ShopPurchaseV1Fragment";

	@InjectPresenter
	ShopPurchaseV1Presenter mPresenter;

	public final static String URL_PARAM = "url";
	public final static String BACK_TO = "backto";
	public final static String SHOP = "shop";
	public final static String SHOP_ID = "shopId";
	public final static String SHOP_NAME = "shopname";

	private String back_to;
	private InnerWebView webView;

	private ProgressDialog progressDialog;
	private int shop_id;
	private String shopname;
	private Toolbar toolbar;

	/**
	 * This overload stores the shop id as a String under SHOP. onCreateView reads only the int
	 * under SHOP_ID, so bundles from this overload leave shop_id at its default 0.
	 */
	public static Bundle getParamsBundle(String url, String back_to, String shopId, String shopname) {
		Bundle args = new Bundle();
		args.putString(URL_PARAM, url);
		args.putString(BACK_TO, back_to);
		args.putString(SHOP, shopId);
		args.putString(SHOP_NAME, shopname);
		return args;
	}

	public static Bundle getParamsBundle(String url, String back_to, int shopId, String shopname) {
		Bundle args = new Bundle();
		args.putString(URL_PARAM, url);
		args.putString(BACK_TO, back_to);
		args.putInt(SHOP_ID, shopId);
		args.putString(SHOP_NAME, shopname);
		return args;
	}

    public static ShopPurchaseV1Fragment newInstance(Bundle params) {
		ShopPurchaseV1Fragment fragment = new ShopPurchaseV1Fragment();
		fragment.setArguments(params);
		return fragment;
	}

	public static ShopPurchaseV1Fragment newInstance(String url, String back_to, String shopId, String shopname) {
		ShopPurchaseV1Fragment fragment = new ShopPurchaseV1Fragment();
		fragment.setArguments(getParamsBundle(url, back_to, shopId, shopname));
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate, so preferences is set before onCreateView reads
		// the token and device id from it.
		App.getAppComponent().inject(this);
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		// The fragment object survives configuration changes, so its fields keep their values
		// across recreation.
		setRetainInstance(true);
	}

	@Inject
	PreferenceHelper preferences;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d(TAG, "onCreateView savedInstanceState = " + savedInstanceState);
		View view;
		if (getView() != null) {
			view = getView();
		} else {
			view = inflater.inflate(R.layout.fragment_market_layout, container, false);
		}
		webView = view.findViewById(R.id.webView);
		webView.init();
		progressDialog = new ProgressDialog(getActivity());

		// Arguments must have been set, as both newInstance methods do; a fragment created without
		// them fails on this call.
		final String url = getArguments().getString(URL_PARAM);
		back_to = getArguments().getString(BACK_TO);
		shop_id = getArguments().getInt(SHOP_ID, 0);
		shopname = getArguments().getString(SHOP_NAME);

		// The page is loaded only on a fresh start. After recreation, restoreState below brings
		// back the page and history instead, and no loading dialog is shown.
		if (savedInstanceState == null) {
			Log.d(TAG, "url = " + url);

			Map<String, String> headers = new HashMap<>();
			// These headers go only with this first request; later pages loaded inside the web
			// view do not get them from this map.
			headers.put("X-AUTH-TOKEN", preferences.getToken());
			headers.put("X-DEVICE-ID", preferences.id());
			headers.put("X-AUTH-APP", "mobile");
			headers.put("X-Device-Type", "Android");
			headers.put("X-App-Version", "21.3.2");

			webView.loadUrl(url, headers);

			progressDialog.setMessage(getActivity().getString(R.string.loading));
			progressDialog.show();
		}
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The dialog is shown on every page start and dismissed in onPageFinished, so each
				// redirect shows it again.
				progressDialog.show();
				if (url.startsWith("https://www.shop.example/personal/order/order_success.php?ORDER_ID=")) {
					// Example: a success URL ending in ORDER_ID=123 gives orderNumber "123". That
					// value is passed both inside the event label and as separate arguments.
					String orderNumber = Uri.parse(url).getQueryParameter("ORDER_ID");
					App.setEvent("zenit_order_success", "Номер заказа\\" + orderNumber, orderNumber, url);
				}
			}

			@Override
			public void onPageFinished(WebView view, final String url) {
				super.onPageFinished(view, url);
				Log.d(TAG, "url = " + url);
				// The guard makes extra finish callbacks, or finishes with no dialog showing, do
				// nothing.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// This matches anywhere in the URL, so a success link carried inside another URL,
				// for example as a parameter, also navigates to the orders list.
				if (url.contains("zenrovik://profile/orders?status=success")) {
					mPresenter.navigateToProfileOrders();
				}
				if (url.contains("matchtvclub://profile/orders?status=success")) {
					mPresenter.navigateToProfileOrders();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the web view from loading these custom-scheme links itself.
				// Every other URL returns false and loads normally in the page.
				if (url.startsWith("matchtv")) {
					Log.d(TAG, "url = " + url);
					Uri uri = Uri.parse(url);
					String host = uri.getHost();
					String type = uri.getQueryParameter("type");
					String url_screen = uri.getQueryParameter("url");

					if ("screens".equals(host)) {
						// A missing type becomes "", which avoids switching on null and falls to
						// the default branch that hands the link to the system.
						switch (type == null ? "" : type) {
							case "webview":
								if (url_screen != null) {
									// Only spaces are encoded before navigating; for example "a b"
									// becomes "a%20b". All other characters pass through
									// unchanged.
									mPresenter.navigateToWebAdd(url_screen.replace(" ", "%20"));
								}
								break;
							default:
								// The whole original link is sent as a VIEW intent to whichever
								// activity handles it.
								view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
								break;
						}
					} else if (url.contains("matchtvclub://profile/orders?status=success")) {
						mPresenter.navigateToProfileOrders();
					}

					return true;
				}

				return false;
			}
		});
		// On recreation this restores the history and page saved by saveState in
		// onSaveInstanceState, in place of the initial load above.
		if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		}

		toolbar = view.findViewById(R.id.toolbar);
		if (toolbar != null) {
			toolbar.setTitle("");
			toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackPressed();
				}
			});
		}
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clears menu items added elsewhere, so this screen shows no options menu of its own.
		menu.clear();
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onStartLoading() {

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onCreateView");
	}

	@Override
	public void onDestroyView() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroyView();
	}

	@Override
	public boolean onBackPressed() {
		boolean b = true;
		// When the page has history, a dialog asks whether to return to the shop. Yes calls
		// presenter back, and No steps back one page. The method returns true at once, before the
		// user answers.
		if (webView.canGoBack()) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.DatePickerDialogTheme);
			dialogBuilder.setTitle("");
			dialogBuilder.setMessage(getString(R.string.fragment_web_shop_return_shop));
			dialogBuilder.setCancelable(true);
			dialogBuilder.setPositiveButton(getString(android.R.string.yes),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							mPresenter.back();
						}
					});
			dialogBuilder.setNegativeButton(android.R.string.no,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							webView.goBack();
						}
					});
			dialogBuilder.show();
			return true;
		} else {
			mPresenter.back();
		}

		// Always true, so the host treats the press as handled in both branches.
		return b;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.d(TAG, "onSaveInstanceState");
		// Writes the web history into the same bundle that onCreateView later passes to
		// restoreState.
		webView.saveState(outState);
		super.onSaveInstanceState(outState);
	}
}
