/*
 * Shows the subscriptions screen: inflates its layout, sets a toolbar back arrow and routes back
 * navigation to the presenter. The presenter reaches it through the injected mPresenter field, and
 * results arrive through the SubscribesView callbacks. With setRetainInstance(true) the fragment
 * object survives configuration changes. Initial data loading is tied to the first creation only,
 * when no saved state exists.
 */
package ru.zenrovik.android.ui.subscribes;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.ui.base.BaseFragment;

public class SubscribesFragment extends BaseFragment implements SubscribesView {
    public static final String TAG = "SubscribesFragment";
    private static final String LIST = "list";
    /**
     * Must not be private: the presenter binder writes this field directly from the same package.
     */
    @InjectPresenter
    SubscribesPresenter mPresenter;
    private Toolbar toolbar;

    /**
     * Attaches an empty Bundle so getArguments() returns a non-null bundle from the start.
     */
    public static SubscribesFragment getNewInstance() {
        SubscribesFragment f = new SubscribesFragment();
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps its field values across rotation, though onCreateView still
        // runs again and re-binds the toolbar.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        // The toolbar must be found before initToolbar runs, or setNavigationIcon would throw on a
        // null reference.
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        initControls();
        initToolbar();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // A saved state means the screen is being restored, so loading is skipped on re-creation
        // to avoid reloading.
        if (savedInstanceState == null)
            getData();
    }

    private void initControls() {
        Activity activity = getActivity();
        if (activity != null) {

        }
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The toolbar arrow takes the same path as the system back button, through onBackPressed
        // to the presenter.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> items) {
        Log.d(TAG, "onLoadData");
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> items) {

    }

    @Override
    public void onError(ErrorItem errorItem) {
        Activity activity = getActivity();
        if (activity != null) {
        }

    }

    @Override
    public void onCategoriesError(String message) {
        Activity activity = getActivity();
        if (activity != null) {
        }
    }

    @Override
    public void onStopLoadLoad() {

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);

    }



    /**
     * Hands back navigation to the presenter and returns true, telling the caller the event was
     * handled here.
     */
    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }

    private void getData() {
    }

}
