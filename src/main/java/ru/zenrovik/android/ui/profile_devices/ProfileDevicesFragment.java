/*
 * Shows the devices the presenter returns in a list and lets the user refresh it, delete a device
 * after a confirm dialog, or activate one with a code dialog. Loads go through
 * mPresenter.getDevices, and the presenter answers through the ProfileDevicesView callbacks, most
 * of which rewrite the shared list and notify the adapter. That list is created once in onCreate
 * and handed to ProfileDevicesAdapter, so fragment and adapter read the same contents. While a
 * request runs the list holds a single Loader row, and errors or an empty result become single
 * rows of their own.
 */
package ru.zenrovik.android.ui.profile_devices;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Device;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_devices.adapters.ProfileDevicesAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ProfileDevicesFragment extends BaseFragment implements ProfileDevicesView {
    public static final String TAG = "ProfileGamePointsDetailFragment";

    /**
     * Argument keys read in onCreate; getBundleArgument returns an empty Bundle, so these fields
     * keep their defaults unless a caller adds the keys itself.
     */
    private static final String CHANNEL_ID = "channel_id";
    private static final String FROM = "from";
    private static final String RESULT_CODE = "res_code";

    private View view;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ArrayList<BaseObject> list;
    private ProfileDevicesAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressWheel progress_wheel;

    /**
     * -1 means no channel was given; onCreate also falls back to -1 when the key is absent.
     */
    private int channel_id = -1;
    private String from;
    private int result_code;

    private boolean purchase = false;
    @Inject
    PreferenceHelper preferences;

    public static Bundle getBundleArgument(){
        return new Bundle();
    }

    /**
     * Arguments are set here, before the fragment is attached, since onCreate reads them.
     */
    public static ProfileDevicesFragment getNewInstance(Bundle bundle) {
        ProfileDevicesFragment fragment = new ProfileDevicesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assigned by ProfileDevicesFragment$$PresentersBinder from the same package, which is why the
     * field cannot be private.
     */
    @InjectPresenter
    ProfileDevicesPresenter mPresenter;

    /**
     * Left empty: loading is shown by the Loader row that getData and the first load put in the
     * list.
     */
    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is already set for anything the
        // superclass calls during its own onCreate.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);

        // Without arguments channel_id stays -1, from stays null and result_code stays 0, unlike
        // the -1 and empty-string defaults used when a Bundle exists but lacks a key.
        if (getArguments() != null) {
            channel_id = getArguments().getInt(CHANNEL_ID, -1);
            from = getArguments().getString(FROM, "");
            result_code = getArguments().getInt(RESULT_CODE, -1);
        }

        // The list and adapter are made in onCreate rather than onCreateView, so they outlive a
        // destroyed and recreated view; onActivityCreated relies on this to skip reloading when
        // items are already there.
        list = new ArrayList<>();

        adapter = new ProfileDevicesAdapter(getActivity(), list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        view = inflater.inflate(R.layout.fragment_profile_devices, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        progress_wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        progress_wheel.setVisibility(View.GONE);

        initControls();
        initToolbar();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG,"onActivityCreated savedInstanceState = "+savedInstanceState);
        // Only an empty list triggers a load; list is not null here because onCreate creates it
        // unconditionally.
        if (list != null && list.size() <= 0) {
            // first load is delayed slightly after the view is set up
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A Loader row goes in first so the list shows progress until onLoadData or an
                    // error callback replaces it.
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getDevices();
                }
            }, 200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initControls() {
        // Without an activity nothing is set up, including the adapter on recyclerView.
        if (getActivity()==null) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));

        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new request starts only when getLoadState returns false, so pulling again
                // while it returns true does not start a second one.
                if (!mPresenter.getLoadState()) {
                    getData();
                }
                // The spinner is switched off on the next UI pass whether or not a request
                // started, so the Loader row is the only progress shown.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });

    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                    default:
                        break;
                }

                return false;
            }
        });
    }


    @Override
    public void onLoadData(ArrayList<Device> result) {
        // Old rows, including the Loader, are replaced by the result; an empty result becomes one
        // Empty row.
        list.clear();
        list.addAll(result);
        if (list.size() <= 0) {
            list.add(new Empty());
        }
        /**
         * устанавливаем активное устройство на первое место
         */
        int position = 0;
        // Finds the device whose id equals preferences.id(); with several matches the last one
        // wins, and with none, or a null id, position stays 0.
        String id = preferences.id();
        for (int index = 0; index < list.size(); index++) {
            if (id != null && list.get(index) instanceof Device && id.equals(((Device) list.get(index)).getId())) {
                position = index;
            }
        }
        if (position > 0) {
            // A swap, not a move: for [A, B, C] with C active, the list becomes [C, B, A], so the
            // device that was first ends up in C's old slot.
            Collections.swap(list, 0, position);
        }

        // Dropping recycled holders makes the adapter build fresh ones for the new rows rather
        // than reuse holders from the old ones.
        if (recyclerView.getRecycledViewPool() != null)
            recyclerView.getRecycledViewPool().clear();

        // The notify is posted to run on a later pass of this thread's message loop, after this
        // callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

        recyclerView.setEnabled(true);
    }

    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        list.clear();
        // The ErrorItem itself becomes the only row, replacing the Loader.
        list.add(error);
        adapter.notifyDataSetChanged();

        recyclerView.setEnabled(true);
    }

    @Override
    public void onError403(ErrorItem error) {
        list.clear();
        // An Auth403 row replaces the list; a LOGIN click from a row opens the auth screen with
        // the tag menu_devices.
        list.add(new Auth403());
        adapter.notifyDataSetChanged();

        recyclerView.setEnabled(true);
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        // Unlike the other error callbacks the list is not cleared here; only what removeExtends
        // drops from the adapter goes away, and a toast reports the failure when attached.
        adapter.removeExtends();
        adapter.notifyDataSetChanged();

        recyclerView.setEnabled(true);

        if (getActivity()!=null)
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackRefresh() {
        // Reloads the list and sets purchase, which onBackPressed reads.
        getData();
        purchase = true;
    }

    @Override
    public void onDeviceActivated() {
        // A successful activation reloads the list and hides the wheel that showAddDialog made
        // visible.
        getData();
        progress_wheel.setVisibility(View.GONE);
        hideKeyboard(view);
    }

    @Override
    public void onDeviceActivateError(Form_error error) {
        if (getActivity() != null) {
            progress_wheel.setVisibility(View.GONE);
            if (error != null)
                Toast.makeText(getActivity(), error.getFields().getCode().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDeviceActivateError(ErrorItem error) {
        if (getActivity() != null) {
            progress_wheel.setVisibility(View.GONE);
            if (error != null)
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
            hideKeyboard(view);
        }
    }

    @Override
    public void onDeviceDeleted() {
        getData();
    }

    @Override
    public void onDeviceDeleteError(ErrorItem error) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Initialized as a field, so it exists before onCreate passes it to the adapter.
     */
    OnClickItem clickItem = new OnClickItem() {

        @Override
        public void onItemClick(BaseObject object, int type, int position) {
            switch (type) {
                case ButtonsConst.RETRY:
                    getData();
                    break;
                // DELETE expects the clicked object to be a Device; its id and model go to the
                // confirm dialog, and nothing is deleted until the user agrees.
                case ButtonsConst.DELETE:
                    Device device = (Device) object;
                    showConfirmDialog(device.getId(), device.getDevice_model());
                    break;
                case ButtonsConst.LOGIN:
                    mPresenter.navigateAuthActivity(false, "menu_devices");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        hideKeyboard(view);
        if (purchase) {
            mPresenter.back();
        } else mPresenter.back();
        return true;
    }

    private void getData() {
        // Replaces whatever is shown with a single Loader row before the request starts, so stale
        // rows are not shown while waiting.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();

        mPresenter.getDevices();
    }

    private AlertDialog dialog = null;

    private void showConfirmDialog(final String device_id, String deviceModel) {
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage("Вы действительно хотите удалить это устройство?\n" + ((deviceModel == null) ? "" : deviceModel))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the id is sent; the result arrives through onDeviceDeleted or
                        // onDeviceDeleteError.
                        mPresenter.delete(device_id);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showAddDialog() {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_profile_smart_tv, null);
        final EditText edCode = (EditText) dialogView.findViewById(R.id.edCode);

        // The positive button gets no listener here; the real one is set in onShow, since a
        // listener set on the button that way does not close the dialog by itself, which lets an
        // empty code keep it open with an error.
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(null)
                .setView(dialogView)
                .setPositiveButton(R.string.activate, null)
                .setNegativeButton(android.R.string.no, null)
                .create();

        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six or more characters submit the code at once without the button: typing the
                // sixth character of a six-character code sends it and closes the dialog.
                if (edCode.getText().length() >= 6) {
                    edCode.setError(null);
                    edCode.clearFocus();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard(view);
                        }
                    }, 100);

                    progress_wheel.setVisibility(View.VISIBLE);
                    mPresenter.activate(edCode.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterfaceNew) {

                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        edCode.setError(null);
                        // An empty code shows the code_empty error and keeps the dialog open;
                        // anything else is sent as typed, with no length check.
                        if (TextUtils.isEmpty(edCode.getText().toString())) {
                            edCode.setError(getString(R.string.code_empty));
                            edCode.requestFocus();
                        } else {
                            progress_wheel.setVisibility(View.VISIBLE);
                            mPresenter.activate(edCode.getText().toString());
                            hideKeyboard(view);
                            dialog.dismiss();
                        }
                    }
                });
                button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        hideKeyboard(view);
                        dialog.dismiss();
                    }
                });

                edCode.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // view is null before onCreateView has run, so the keyboard is only hidden once a layout
        // exists.
        if (view != null) {
            hideKeyboard(view);
        }
        Ad.event("wzeqv5");
    }
}
