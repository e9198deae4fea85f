/*
 * Shows the app menu in a RecyclerView whose MenuAdapter shares the same ArrayList as the list
 * field. Every onResume calls getData, which replaces the list with a Loader row and asks
 * MenuPresenter for the menu. The presenter answers through onLoadData or onError, which append
 * rows and refresh the adapter. The header at position 0 is filled in from the login state, and
 * refresh updates its avatar later. While the fragment is started it is registered with EventBus,
 * and a sticky NotificationCount updates the count on the notifications row.
 */
package ru.zenrovik.android.ui.menu;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.menu.MenuHeaderAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.MenuItemHeader;
import ru.zenrovik.android.models.V2.MenuItemRow;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.menu.adapter.MenuAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class MenuFragment extends BaseFragment implements MenuView {
    public static final String TAG = "MenuFragment";
    /**
     * Bundle key used to save the list in onSaveInstanceState and read it back in onCreate.
     */
    private static final String LIST = "list_e";

    /**
     * The same object the adapter was built with, so rows changed here are shown after a notify
     * call on the adapter.
     */
    private ArrayList<BaseObject> list;
    private MenuAdapter adapter;

    /**
     * Set from the header view holder when a row is clicked, and read by
     * getAvatarViewForAnimation.
     */
    private View avatar;

    @InjectPresenter
    MenuPresenter mPresenter;

    @Inject
    PreferenceHelper preferences;

    private RecyclerView recyclerView;
    private Toolbar toolbar;

    public static MenuFragment getNewInstance() {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is already set for everything later
        // in the lifecycle.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        // A restored list is shown only until onResume, because getData clears it.
        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
        } else {
            list = new ArrayList<>();
        }
        // The adapter is created once per instance and gets the list chosen just above.
        if (adapter == null) {
            adapter = new MenuAdapter(getActivity(), list, adapterClickListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "getView = " + getView());
        View view;
        // Reuses a view the fragment still holds instead of inflating a second copy of the layout.
        if (getView() != null) {
            view = getView();
        } else {
            view = inflater.inflate(R.layout.fragment_menu, container, false);
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        toolbar =  view.findViewById(R.id.toolbar);

        initControls();
        initToolbar();
        initAvatar();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

    }

    private void initAvatar() {
    }

    private void initControls() {
        // Without an activity, the recycler is left with no layout manager and no adapter.
        if (getActivity() == null) return;

        // RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Row spacing comes from the divider_menu_height dimension, which getDimensionPixelOffset
        // converts to whole pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }

    private void initToolbar() {
        // The back arrow goes through onBackPressed, and so ends up in mPresenter.back().
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> srcList) {
        Log.d(TAG, "onLoadData");
        // The list itself is not cleared here: only removeExtends runs before the new rows are
        // appended after whatever remains.
        adapter.removeExtends();
        if (srcList != null && srcList.size() > 0) {
            // 311 is the menu header object type
            if (srcList.get(0).getObjectType() == ObjectTypes.MENU_ITEM_HEADER) {
                // When logged in, the name comes from App.getUserInfo() if it is loaded and
                // otherwise from the name stored in preferences, and the avatar is set only when
                // user info, its image and the thumb are all present; when logged out, the name is
                // empty and a fixed sign-in prompt is shown.
                if (preferences.isLogin()) {
                    if (App.getUserInfo() == null) {
                        ((MenuItemHeader) srcList.get(0)).setUser_name(preferences.getUserName());
                    } else {
                        ((MenuItemHeader) srcList.get(0)).setUser_name(App.getUserInfo().getUsername());
                    }
                    if (App.getUserInfo() != null && getActivity() != null && App.getUserInfo().getImage()!= null && App.getUserInfo().getImage().getThumb() != null) {
                        ((MenuItemHeader) srcList.get(0)).setAvatar_img(App.getUserInfo().getImage().getThumb().getUrl());
                    }
                    ((MenuItemHeader) srcList.get(0)).setDescription(getString(R.string.menu_goto_profile));
                } else {
                    ((MenuItemHeader) srcList.get(0)).setUser_name("");
                    ((MenuItemHeader) srcList.get(0)).setDescription("Авторизоваться");
                }
            }
            // A null or empty srcList leaves the list unchanged, but the adapter is still
            // notified.
            list.addAll(srcList);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onCategoriesError(String message) {

    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> dataPage) {
    }

    @Override
    public void onError(ErrorItem errorItem) {
        // The error row is appended after removeExtends, so it follows any rows that remain.
        adapter.removeExtends();
        list.add(errorItem);
        adapter.notifyDataSetChanged();
        if (getActivity() == null) return;
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void refresh() {
        // Only the avatar of the header at index 0 is updated, and the user name set in onLoadData
        // is left as it is. Nothing changes when user info is missing, the fragment is detached,
        // the list is empty or its first item is not a MenuItemHeader.
        Log.d(TAG, "userChangeObservable");
        if (App.getUserInfo() != null && getActivity() != null && !list.isEmpty() && list.get(0) instanceof MenuItemHeader) {
            Log.d(TAG, "userChangeObservable 1");
            if (App.getUserInfo().getImage() != null && App.getUserInfo().getImage().getThumb() != null) {
                ((MenuItemHeader) list.get(0)).setAvatar_img(App.getUserInfo().getImage().getThumb().getUrl());
                adapter.notifyDataSetChanged();
                Log.d(TAG, "userChangeObservable 2");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // Saves the list so that onCreate can restore it after the fragment is recreated.
        outState.putParcelableArrayList(LIST, list);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }

    private void getData() {
        // Clearing the list and then adding a Loader leaves it one item long until the presenter
        // answers, and onNotificationCountChange skips lists of that size.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        // The result arrives later through onLoadData or onError.
        mPresenter.getMenu();
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int id, int adapterPosition) {
            // Returns null when that row isn't laid out, and the instanceof check below also
            // rejects null.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(adapterPosition);
            if (viewHolder != null && viewHolder instanceof MenuHeaderAdapterDelegate.ViewHolder) {
                // Only clicks on a header row update avatar; clicks on other rows keep the earlier
                // value.
                avatar = ((MenuHeaderAdapterDelegate.ViewHolder) viewHolder).getAvatar();
            }
            mPresenter.onClickItem(item, id);
        }
    };

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }

    public View getAvatarViewForAnimation() {
        // Null until a header row has been clicked.
        return avatar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the menu on every resume, so returning to the fragment always rebuilds the list.
        getData();
        Ad.event("yafs80");
        App.setEvent("menu");
    }

    @Override
    public void onStart() {
        // Registering here delivers any sticky NotificationCount already posted at once, and
        // unregistering in onStop stops deliveries while the fragment isn't started.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationCountChange(NotificationCount count) {
        if(count == null)
            return;

        // Copied into a final local so the delayed Runnable can use it.
        final int notification_count = count.notification_count;
        Log.d(TAG, "notification_count = " + notification_count);
        // The subscription uses ThreadMode.MAIN, so this Handler belongs to the main thread and
        // the update runs there 300 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A list of one item, such as [Loader] right after getData, is skipped, and the
                // count is not applied later.
                if (getActivity() == null || list == null || list.size() <= 1) return;
                for (int i = 0; i < list.size(); i++) {
                    // Updates only the first MenuItemRow whose row type is "notifications", and
                    // rebinds only that position.
                    if (list.get(i) instanceof MenuItemRow && ((MenuItemRow) list.get(i)).getRowType().equals("notifications")) {
                        ((MenuItemRow) list.get(i)).setNotification_count(notification_count);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }, 300);
    }
}
