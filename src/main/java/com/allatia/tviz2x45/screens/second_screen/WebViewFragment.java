/*
 * Shows one page inside a dialog fragment. instance packs the address or markup and the title into
 * the fragment's arguments, onCreateDialog reads the title for the dialog, and onCreateView builds
 * a WebView and hands the data to WebViewActivity.load. The arguments are the only state, so the
 * fragment has to be made through instance: with the bare constructor getArguments() is null in
 * both callbacks.
 */
package com.allatia.tviz2x45.screens.second_screen;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The tablet form of WebViewActivity: the page (URL or HTML) in a dialog titled with the title.
 */
public class WebViewFragment extends DialogFragment {

    /**
     * Arguments outlive the system re-creating the fragment, which fields would not. The keys are
     * WebViewActivity's extras, so both screens carry the page the same way.
     */
    public static WebViewFragment instance(String url, String title) {
        WebViewFragment f = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(WebViewActivity.EXTRAS_DATA, url);
        args.putString(WebViewActivity.EXTRAS_TITLE, title);
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        String title = getArguments().getString(WebViewActivity.EXTRAS_TITLE);
        // A null or empty title leaves the dialog's default title as it is.
        if (!TextUtils.isEmpty(title)) dialog.setTitle(title);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, link taps would leave for an outside browser; the plain client
        // keeps navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        WebViewActivity.load(webView, getArguments().getString(WebViewActivity.EXTRAS_DATA));
        return webView;
    }
}
