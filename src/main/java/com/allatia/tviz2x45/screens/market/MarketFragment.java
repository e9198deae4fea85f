/*
 * Displays the shop page in an ObservableWebView placed below the toolbar and reports each
 * order-success page to NewGA. ButterKnife binds webView in onCreateView and unbinds it in
 * onDestroyView, after the WebView is destroyed.
 */
package com.allatia.tviz2x45.screens.market;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.web.ObservableWebView;

public class MarketFragment extends Fragment {
   public static MarketFragment newInstance() {
        return new MarketFragment();
    }

    @Bind(R.id.webView)
    ObservableWebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_market_layout, container, false);
        ButterKnife.bind(this, rootView);

        int paddingTop;
        // Before API 19 only the toolbar height becomes the top padding; from KitKat on,
        // getNavigationTopHeight is added to it.
        if (Build.VERSION.SDK_INT < 19) {
            paddingTop = UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
        } else {
            paddingTop = UtilsMethods.getNavigationTopHeight(getActivity()) + UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
        }

        // Only the top padding changes; the layout's other paddings are kept.
        rootView.setPadding(rootView.getPaddingLeft(), paddingTop, rootView.getPaddingRight(), rootView.getPaddingBottom());

        webView.setActivity(null, null);
        webView.loadUrl(BuildConfig.local("https://www.shop.example"));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Report completed orders
                if (url.startsWith(BuildConfig.local("https://www.shop.example/personal/order/order_success.php?ORDER_ID="))) {
                    // Passes the full URL, including its ORDER_ID value, as the third argument.
                    NewGA.sendAction("Market", "Success", url);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before unbind, since unbind sets webView to null.
        if (webView != null) {
            webView.destroy();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
