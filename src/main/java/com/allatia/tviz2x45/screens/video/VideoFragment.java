/*
 * Shows a video list page in an ObservableWebView inside a fragment that works as a dialog on
 * tablets and a full screen on phones. The list URL is built from the sign-in token, device
 * details and the current filter, and it is rebuilt when an auth broadcast arrives while the
 * fragment is resumed. The filter choice is kept in static fields, so it is shared by every
 * instance. Picking a filter from a dialog updates those fields and the filter icon, then loads a
 * formatted string resource into the page instead of reloading the list URL. On phones the icon
 * lives in the options menu; on tablets it is an action view on the fragment's own toolbar.
 */
package com.allatia.tviz2x45.screens.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.model.SportCard;
import com.allatia.tviz2x45.screens.base.ParentActivity;
import com.allatia.tviz2x45.screens.second_screen.adapter.FilterAdapter;
import com.allatia.tviz2x45.screens.video.utils.Filter;
import com.allatia.tviz2x45.utils.Constants;
import com.allatia.tviz2x45.utils.DialogUtils;
import com.allatia.tviz2x45.utils.TabletDialogFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.web.ObservableWebView;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends TabletDialogFragment {
    private ObservableWebView webView;


    /**
     * The arguments bundle is empty; all state comes from static fields and the application.
     */
    public static VideoFragment newInstance() {
        VideoFragment f = new VideoFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only phones use the options menu; tablets get the filter icon through initActionView in
        // onResume.
        if(!UtilsMethods.isTablet()){
            setHasOptionsMenu(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video,container, false);

        if(!UtilsMethods.isTablet()) {
            // Phones pad the content by the navigation top height plus the toolbar height so the
            // page starts below the activity toolbar.
            int paddingTop = UtilsMethods.getNavigationTopHeight(getActivity())
                    + UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
            rootView.setPadding(0, paddingTop, 0, 0);
        }
        webView = (ObservableWebView)rootView.findViewById(R.id.web_view_second_screen);
        webView.setActivity((ParentActivity) getActivity());
        webView.setActivity(null,null);

        // The first load happens here, once the web view exists; later reloads come from the auth
        // receiver.
        loadUrl();

        return rootView;
    }

    /**
     * Appends each parameter with "&" directly onto the base address, so the base must already
     * carry a query part. The filter value is the enum name; with the default filter it ends in
     * "&filter=all".
     */
    public void loadUrl() {
        // Signed-in users also send their token; the other branch builds the same URL without it.
        if(TvizApplication.socialController.isAuthorised()){
            webView.loadUrl(
                    BuildConfig.local("https://widget.video-service.example/sswv/videolist/") +
                    "&token=" + TvizApplication.socialController.getSignedUser().getToken() +
                    "&from=android" +
                    "&v=" + Constants.getAppBuildVersionCode(getActivity()) +
                    "&deviceId=" + UtilsMethods.getDeviceId() +
                    "&deviceType=" + Constants.getDeviceType() +
                    "&filter=" + mFilter.name());
        }
        else{
            webView.loadUrl(
                    BuildConfig.local("https://widget.video-service.example/sswv/videolist/") +
                    "&from=android" +
                    "&v=" + Constants.getAppBuildVersionCode(getActivity()) +
                    "&deviceId=" + UtilsMethods.getDeviceId() +
                    "&deviceType=" + Constants.getDeviceType() +
                    "&filter=" + mFilter.name());
        }
    }

    public String getDialogTitle() {
        return getString(R.string.drawer_item_video);
    }
    /**
     * Reloads the list so a token from a fresh sign-in is included; it only fires between onResume
     * and onPause, where it is registered and unregistered.
     */
    private BroadcastReceiver authSucsessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadUrl();
        }
    };

    private View.OnClickListener filterClickListener = view -> showFilterDialog(view);

    /**
     * Tapping the toolbar scrolls the page back to the top by running JavaScript in the web view.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            webView.loadUrl("javascript: (document.body.scrollTop = 0)");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The web view is resumed and paused with the fragment so page media and timers follow the
        // fragment's lifecycle.
        webView.onResume();
        if(UtilsMethods.isTablet()){
            // On tablets the fragment's own toolbar is used; phones attach the listener to the
            // activity toolbar, and onPause removes it in the same way.
            toolbar.setOnClickListener(toolbarClickListener);
            initActionView(getFilterRes(), filterClickListener);
        }
        else{
            getActivity().findViewById(R.id.toolbar).setOnClickListener(toolbarClickListener);
        }
        getActivity().registerReceiver(authSucsessReceiver, new IntentFilter("com.tviz2x45.action.RECEIVER"));
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        if(UtilsMethods.isTablet()) {
            toolbar.setOnClickListener(null);
        }else {
            getActivity().findViewById(R.id.toolbar).setOnClickListener(null);
        }

        getActivity().unregisterReceiver(authSucsessReceiver);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_whis_filter, menu);

        MenuItem filter = menu.findItem(R.id.filter_action);
        // The icon is read on every menu rebuild, so invalidateOptionsMenu in chooseFilter is
        // enough to refresh it.
        filter.setIcon(getFilterRes());

        super.onCreateOptionsMenu(menu, inflater);
    }

    private int getFilterRes(){
        // The plain icon means no filter; every other filter shows the "on" icon.
        return mFilter == Filter.all ? R.drawable.ic_filter : R.drawable.ic_filter_on;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter_action:
                // The view is looked up by the menu item id and may be null if the activity has no
                // view with that id.
                showFilterDialog(getActivity().findViewById(item.getItemId()));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The index of the chosen row in R.array.filter_video; it starts at 0, which chooseFilter maps
     * to Filter.all, the default of mFilter. Both fields are static, so the choice outlives a
     * single fragment instance.
     */
    private static int currentFilter;
    private static Filter mFilter = Filter.all;

    final void showFilterDialog(View item) {
        String[] filter;
        filter = getResources().getStringArray(R.array.filter_video);
        List<SportCard> filterList = new ArrayList<>();
        // Each string in the array becomes one SportCard row, in array order, so row positions
        // match the indexes chooseFilter expects.
        for (int i = 0; i < filter.length; i++) {
            SportCard card = new SportCard();
            card.name = filter[i];
            filterList.add(card);
        }

        // The adapter gets the current index so the active row can be marked.
        FilterAdapter adapter = new FilterAdapter(filterList, currentFilter);
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title("Выбери тему")
                .adapter(adapter, new LinearLayoutManager(getActivity())).build();
        // The dialog is dismissed first, then the selection is read back from the adapter attached
        // to its list.
        adapter.setClickRunnable(() -> {
            dialog.dismiss();
            chooseFilter(((FilterAdapter) dialog.getRecyclerView().getAdapter()).getSelection());
        });
        dialog.show();
        // On tablets the width is forced to the dialog_width dimension after show, once the window
        // exists.
        if(UtilsMethods.isTablet()) {
            DialogUtils.correctDialogSize(dialog, getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * Maps a row index to a Filter: 0 all, 1 best, 2 match, 3 highlight. Any other index updates
     * currentFilter but leaves mFilter as it was. For example, index 2 sets Filter.match and
     * formats filter_event with "video" and "match".
     */
    private void chooseFilter(int filter) {
        currentFilter = filter;
        switch (currentFilter) {
            case 0:
                mFilter = Filter.all;
                break;
            case 1:
                mFilter = Filter.best;
                break;
            case 2:
                mFilter = Filter.match;
                break;
            case 3:
                mFilter = Filter.highlight;
                break;
        }
        if(UtilsMethods.isTablet()){
            initActionView(getFilterRes(), filterClickListener);
        }
        else{
            getActivity().invalidateOptionsMenu();
        }

        // The page is not reloaded; the formatted string is passed straight to loadUrl for the
        // already open page to handle.
        webView.loadUrl(getString(R.string.filter_event,"video", mFilter.name()));
    }

}
