/*
 * Shows a link from the fragment's arguments in an embedded WebView, either as a page or as a
 * tablet dialog, and can narrow the page to one news category. onCreateView sets up the WebView
 * and an offline stub, then loads the URL. onResume swaps the stub out once the device is online
 * and wires toolbar taps to scroll the page to the top. The chosen category lives in static
 * fields, so every instance shares it, and chooseFilter refreshes the filter icon and reloads
 * through loadUrl. Links containing "now.html" get no filter, menu or action view, and link taps
 * inside those pages do not open anywhere.
 */
package com.allatia.tviz2x45.screens.links;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.no_internet.NoInternetService;
import com.allatia.tviz2x45.rest.model.SportCard;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.screens.second_screen.adapter.FilterAdapter;
import com.allatia.tviz2x45.utils.DialogUtils;
import com.allatia.tviz2x45.utils.TabletDialogFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.ArrayList;
import java.util.List;

public class LinkFragment extends TabletDialogFragment {
    private static final String TITLE_KEY = "title";
    private static final String LINK_KEY = "link";
    /**
     * Static, so the chosen category outlives fragment recreation and is shared by all
     * LinkFragment instances in the process; FilterNews.all means no category parameter is sent.
     */
    private static FilterNews mFilter = FilterNews.all;
    /**
     * Adapter position of the chosen filter, kept in step with mFilter by chooseFilter and handed
     * to FilterAdapter to mark the current choice.
     */
    private static int currentFilter = 0;
    private View stub;
    private View progress;
    private WebView webView;

    int lastScrollY = 0;

    /**
     * getDialogTitle, loadUrl and isTwitter read these arguments back, and they call
     * getArguments() without a null check.
     */
    public static LinkFragment newInstance(String link, String title) {
        Bundle args = new Bundle();
        args.putString(LINK_KEY, link);
        args.putString(TITLE_KEY, title);
        LinkFragment fragment = new LinkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.allatia.tviz2x45.R.layout.fragment_link, container, false);
        webView = (WebView) view.findViewById(R.id.webView);
        stub = view.findViewById(R.id.link_stub);

        // On phones navBarBg takes the height from getNavigationBarHeight, and the WebView is
        // pushed down by getNavigationTopHeight plus the toolbar height.
        if (!UtilsMethods.isTablet()) {
            View navBarBg = view.findViewById(R.id.navBarBg);
            int navBarSize = UtilsMethods.getNavigationBarHeight(getActivity());
            ViewGroup.LayoutParams params = navBarBg.getLayoutParams();
            params.height = navBarSize;
            navBarBg.setLayoutParams(params);

            int paddingTop = UtilsMethods.getNavigationTopHeight(getActivity()) + UtilsMethods.getToolbarHeight(getActivity());
            // The cast expects the WebView's parent in fragment_link to be a LinearLayout; any
            // other parent throws ClassCastException.
            LinearLayout.LayoutParams  layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.setMargins(0,paddingTop,0,0);
            webView.setLayoutParams(layoutParams);
        }

        // When offline at creation the stub replaces the page, but loadUrl still runs below and
        // onResume reloads once a connection exists.
        if (!NoInternetService.isOnline(getActivity())) {
            stub.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        progress = view.findViewById(R.id.progress);


        webView.setScrollbarFadingEnabled(true);

        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setSupportZoom(false);

        // With multiple windows on, target=_blank links and window.open calls go to onCreateWindow
        // below instead of loading in place.
        webView.getSettings().setSupportMultipleWindows(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                boolean result = false;
                // The hit-test extra holds the URL under the last touch, and it is used as the
                // address of the requested window.
                WebView.HitTestResult hr = view.getHitTestResult();
                String data = hr.getExtra();

                // The window opens in WebViewActivity only on KitKat or later, with a known URL
                // not ending in .png. Returning true claims the request; returning false means no
                // window opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && data != null && !data.endsWith(".png")) {

                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("webview_msg_extra", data);
                    getContext().startActivity(intent);
                    result = true;
                }

                return result;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the spinner after every finished load, including reloads from onResume and
                // filter changes.
                progress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in every case stops the WebView from navigating itself. Normal
                // pages pass the URL to WebViewActivity, while "now.html" pages drop the
                // navigation.
                if (!isTwitter()) {
                    Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                    intent.putExtra("webview_msg_extra", url);
                    view.getContext().startActivity(intent);
                }
                return true;
            }
        });

        loadUrl();


        // Consuming long presses stops the WebView's default long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(v -> {
            return true;
        });
        return view;
    }

    @Override
    public String getDialogTitle() {
        return getArguments().getString(TITLE_KEY, "");
    }

    @Override
    public void onResume() {
        super.onResume();

        // A visible stub means the fragment started offline. Once online, show the WebView and
        // spinner again and reload the URL queued in onCreateView.
        if (NoInternetService.isOnline(getActivity()) && stub.getVisibility() == View.VISIBLE) {
            stub.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            webView.reload();
        }

        // Tablets use the dialog's own toolbar and, except on "now.html" pages, the filter action
        // view; phones use the activity's toolbar. onPause clears the same listener.
        if (UtilsMethods.isTablet()) {
            toolbar.setOnClickListener(toolbarClickListener);
            if (!isTwitter())
                initActionView(getFilterRes(), filterClickListener);
        } else {
            getActivity().findViewById(R.id.toolbar).setOnClickListener(toolbarClickListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (UtilsMethods.isTablet()) {
            toolbar.setOnClickListener(null);
        } else {
            getActivity().findViewById(R.id.toolbar).setOnClickListener(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Destroyed before the base class tears down the views; the WebView must not be touched
        // afterwards.
        webView.destroy();
        super.onDestroyView();
    }

    private View.OnClickListener filterClickListener = view -> { showFilterDialog(view); };

    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getArguments() != null) {
                // A javascript: URL runs the script in the current page, scrolling it to the top
                // without a reload.
                webView.loadUrl("javascript: (document.body.scrollTop = 0)");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Tablets show the filter as an action view and "now.html" pages have no filter, so both
        // get the empty menu. Otherwise the icon shows whether a category is active.
        if (UtilsMethods.isTablet() || isTwitter()) {
            inflater.inflate(R.menu.menu_empty, menu);
        } else {
            inflater.inflate(R.menu.menu_whis_filter, menu);
            MenuItem filter = menu.findItem(R.id.filter_action);
            filter.setIcon(getFilterRes());
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter_action:
                View view = getActivity().findViewById(item.getItemId());
                showFilterDialog(view);
                break;
        }

        return super.onOptionsItemSelected(item);
    }



    final void showFilterDialog(View item) {
        // Each string in filter_news becomes a SportCard with only its name set, so list positions
        // are the positions chooseFilter passes to FilterNews.getByPos.
        String[] filter = getResources().getStringArray(R.array.filter_news);
        List<SportCard> filterList = new ArrayList<>();
        for (int i = 0; i < filter.length; i++) {
            SportCard card = new SportCard();
            card.name = filter[i];
            filterList.add(card);
        }

        FilterAdapter filterAdapter = new FilterAdapter(filterList, currentFilter);

        MaterialDialog filterDialog = new MaterialDialog.Builder(getActivity())
                .title("Выбери вид спорта")
                .adapter(filterAdapter, new LinearLayoutManager(getActivity()))
                .build();

        // The callback reads the selection back through the dialog's RecyclerView adapter, which
        // is the filterAdapter given to the builder.
        filterAdapter.setClickRunnable(() -> {
            filterDialog.dismiss();
            chooseFilter(((FilterAdapter)filterDialog.getRecyclerView().getAdapter()).getSelection());
        });
        filterDialog.show();

        if (UtilsMethods.isTablet()) {
            // Runs after show(), resizing the dialog on tablets to the dialog_width dimension.
            DialogUtils.correctDialogSize(filterDialog, getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void chooseFilter(int filter) {

        // Both static fields change together, then the icon is refreshed the way each layout shows
        // it, before reloading with the new category.
        currentFilter = filter;
        mFilter = FilterNews.getByPos(currentFilter);

        if (UtilsMethods.isTablet()) {
            initActionView(getFilterRes(), filterClickListener);
        } else {
            getActivity().invalidateOptionsMenu();
        }

        loadUrl();
    }

    private void loadUrl() {
        if (isTwitter()) {
            webView.loadUrl(getArguments().getString(LINK_KEY));
        } else {
            if (mFilter == FilterNews.all) {
                webView.loadUrl(getArguments().getString(LINK_KEY));
            } else {
                // The category is appended with "&", so the link must already carry a query
                // string: a link ending in "?page=1" loads "?page=1&category=" followed by
                // mFilter.get().
                webView.loadUrl(getArguments().getString(LINK_KEY) + "&category=" + mFilter.get());
            }
        }
    }

    private int getFilterRes() {
        // ic_filter_on marks an active category; ic_filter stands for all.
        return mFilter == FilterNews.all ? R.drawable.ic_filter : R.drawable.ic_filter_on;
    }

    private boolean isTwitter() {
        // The empty default makes a missing link count as not "now.html".
        return getArguments().getString(LINK_KEY, "").contains("now.html");
    }
}
