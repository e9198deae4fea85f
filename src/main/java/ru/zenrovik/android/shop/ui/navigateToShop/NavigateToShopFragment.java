/*
 * A screen that resolves a shop id to a destination. The id arrives in the arguments. When the
 * view is built, the fragment asks its presenter to fetch the shop list, and the presenter either
 * navigates away or calls onLoadingError, which swaps the spinner for an error block. The back
 * key, the toolbar arrow and the retry button all call the presenter's back. The options menu is
 * cleared on every rebuild, so this screen shows no menu items.
 */
package ru.zenrovik.android.shop.ui.navigateToShop;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ShopsFeed;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.widgets.CircleProgressBar;

public class NavigateToShopFragment extends BaseShopFragment implements NavigateToShopView, BackButtonListener {

    private  static final String TAG = "NavigateToShopFragment";
    private CircleProgressBar loadProgress;
    private LinearLayout error;
    private Toolbar toolbar;
    private boolean loading = false;
    private  static final String SHOP = "shop";
    private  static final String TITLE = "title";
    /**
     * Stays -1 when there are no arguments or no shop key, and that -1 is still sent to the
     * presenter.
     */
    private int is_shop = -1;
    private AppCompatButton btnRetry;

    /**
     * Builds the arguments read in onCreate, with the shop id under SHOP and the title under
     * TITLE.
     */
    public static Bundle getBundleParams(int shop,String title){

        Bundle bundle = new Bundle();
        bundle.putInt(SHOP,shop);
        bundle.putString(TITLE,title);
        return bundle;

    }

    public static NavigateToShopFragment newInstance(Bundle bundle){
        NavigateToShopFragment fragment = new NavigateToShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NavigateToShopFragment newInstance(int shop,String title){
       NavigateToShopFragment fragment = new NavigateToShopFragment();
       fragment.setArguments(getBundleParams(shop,title));
       return fragment;
    }

    /**
     * Without arguments is_shop stays -1, so the request runs with -1 and can only match a shop
     * whose id is -1.
     */
    public static NavigateToShopFragment newInstance(){
        return new  NavigateToShopFragment();
    }


    /**
     * Filled in by Moxy through NavigateToShopFragment$$PresentersBinder. It must be set before
     * onCreateView, which calls the presenter.
     */
    @InjectPresenter
    NavigateToShopPresenter mPresenter;

    public NavigateToShopFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"onCreate");

        if (getArguments() != null) {
            is_shop = getArguments().getInt(SHOP, -1);
        }
        // Needed so that onCreateOptionsMenu is called, which is where the menu gets cleared.
        setHasOptionsMenu(true);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG,"onCreateView");
        View view = inflater.inflate(R.layout.fragment_navigate_shop, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        loadProgress = view.findViewById(R.id.loadProgress);
        error = view.findViewById(R.id.error);
        btnRetry = view.findViewById(R.id.btnRetry);


        initToolBar();
        // Runs on every view creation, so each time the view is rebuilt the request is sent again.
        getData(is_shop);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The error block's button leaves the screen through the presenter rather than
                // repeating the request.
                mPresenter.back();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"onResume");
        // Forces the activity to rebuild its menu, which runs onCreateOptionsMenu and clears it
        // again.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPause() {
        Log.d(TAG,"onPause");
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG,"onSaveInstanceState");

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG,"onViewStateRestored");
    }

    private void initToolBar(){
        // If the layout has no toolbar, no back arrow or menu setup happens.
        if (toolbar!=null) {

            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            initBadgeMenuItem(toolbar.getMenu());
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items the activity or super added, so this screen shows none.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, so the presenter's start signal changes nothing on screen.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onLoad(ArrayList<ShopsFeed> result) {
    }

    @Override
    public void onLoadingError(ErrorItem error) {
        // The error argument is ignored. This matters because the presenter passes null when the
        // shop is missing or the list is empty.
        loadProgress.setVisibility(View.GONE);
        this.error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {

    }

    private void getData(final int mIs_shop){
        Log.d(TAG,"getData()");
        loading=true;
        mPresenter.getData(mIs_shop);
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        // Returning true reports the back press as handled once the presenter has been told.
        return true;
    }

}
