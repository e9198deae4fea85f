/*
 * Builds the list with a Loader row and asks the presenter for the devices. onLoadData fills the
 * list or adds an Empty row, onError shows an error row and onError403 an Auth403 row. Activation
 * goes through mPresenter.activate from three places: the dialog's button, the dialog's
 * six-character auto-submit and a scan result. Each shows the progress wheel until
 * onDeviceActivated or an onDeviceActivateError hides it. A successful activation or deletion
 * reloads through getData, which puts the Loader row back first; swipe refresh and the RETRY row
 * use it too.
 */
package ru.zenrovik.android.ui.profile_smartTV;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.SmartTVItem;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_smartTV.adapters.ProfileSmartTVAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

/**
 * Smart-TV screen: the linked TVs, activation of a TV by its code (typed in, or scanned by
 * QRScannerActivity, which returns it in the "code" extra) and removal of a TV. The list field is
 * shared with the adapter, so every change to it is followed by a notify on the adapter.
 */
public class ProfileSmartTVFragment extends BaseFragment implements ProfileSmartTVView {
    public static final String TAG = "ProfileSmartTVFragment";
    /**
     * Request code passed when the scanner starts and checked again in onActivityResult.
     */
    private static final int REQUEST_QR = 1;

    /**
     * Argument keys read in onCreate. A bundle from getBundleArgument is empty, so the defaults
     * -1, "" and -1 apply.
     */
    private static final String CHANNEL_ID = "channel_id";
    private static final String FROM = "from";
    private static final String RESULT_CODE = "res_code";

    private View view;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ArrayList<BaseObject> list;
    private ProfileSmartTVAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressWheel progress_wheel;

    private int channel_id = -1;
    private String from;
    private int result_code;

    /**
     * Set to true by onBackRefresh; onBackPressed calls mPresenter.back() whatever its value.
     */
    private boolean purchase = false;

    public static Bundle getBundleArgument(){
        return new Bundle();
    }

    public static ProfileSmartTVFragment getNewInstance(Bundle bundle) {
        ProfileSmartTVFragment fragment = new ProfileSmartTVFragment();
        // The bundle may be null; onCreate checks getArguments() before reading it.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Package-visible so the presenter binder in this package can assign it.
     */
    @InjectPresenter
    ProfileSmartTVPresenter mPresenter;

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);

        if (getArguments() != null) {
            channel_id = getArguments().getInt(CHANNEL_ID, -1);
            from = getArguments().getString(FROM, "");
            result_code = getArguments().getInt(RESULT_CODE, -1);
        }

        // A new list on each onCreate; the adapter gets this same object, so later changes are
        // made in place and followed by a notify.
        list = new ArrayList<>();

        adapter = new ProfileSmartTVAdapter(getActivity(), list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        view = inflater.inflate(R.layout.fragment_profile_smart_tv, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        progress_wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        // Hidden at start; shown only between an activate call and its result callback.
        progress_wheel.setVisibility(View.GONE);
        Button btnAdd = view.findViewById(R.id.btnAdd);
        btnAdd.setText(R.string.activate);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });
        view.findViewById(R.id.btnScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back through onActivityResult with REQUEST_QR.
                startActivityForResult(new Intent(getActivity(), QRScannerActivity.class), REQUEST_QR);
            }
        });

        initControls();
        initToolbar();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG,"onActivityCreated savedInstanceState = "+savedInstanceState);
        // The list is empty only before the first load; if it already has rows, no new request is
        // made. The first load waits 200 ms, then shows the Loader row and requests the devices.
        if (list != null && list.size() <= 0) {
            // first load is delayed slightly after the view is set up
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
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
        // Without an attached activity, nothing is set up: no layout manager, adapter or refresh
        // listener.
        if (getActivity()==null) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Row spacing comes from the divider_menu_height dimension.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));

        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads only when the presenter is not already loading. The refresh
                // spinner is hidden on the next post in every case, and the Loader row from
                // getData shows progress instead.
                if (!mPresenter.getLoadState()) {
                    getData();
                }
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
                    // Only the menu item is consumed and opens the menu; any other item returns
                    // false.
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
    public void onLoadData(ArrayList<SmartTVItem> result) {
        list.clear();
        list.addAll(result);
        // An empty result gets an Empty row, so a finished load never leaves the list blank.
        if (list.size() <= 0) {
            list.add(new Empty());
        }
        adapter.notifyDataSetChanged();

        // Each result or error callback re-enables the list.
        recyclerView.setEnabled(true);
    }

    /**
     * The code scanned by QRScannerActivity is activated like a typed one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this request code, RESULT_OK and a non-null intent; an empty or missing
        // "code" extra is ignored without a message.
        if (requestCode == REQUEST_QR && resultCode == Activity.RESULT_OK && data != null) {
            String code = data.getStringExtra("code");
            if (!TextUtils.isEmpty(code)) {
                progress_wheel.setVisibility(View.VISIBLE);
                mPresenter.activate(code);
            }
        }
    }

    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();

        recyclerView.setEnabled(true);
    }

    @Override
    public void onError403(ErrorItem error) {
        // Replaces the rows with an Auth403 row; its LOGIN click opens auth.
        list.clear();
        list.add(new Auth403());
        adapter.notifyDataSetChanged();

        recyclerView.setEnabled(true);
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        // Unlike onError, this does not clear the list itself; it calls removeExtends on the
        // adapter and shows a toast only when attached.
        adapter.removeExtends();
        adapter.notifyDataSetChanged();

        recyclerView.setEnabled(true);

        if (getActivity()!=null)
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackRefresh() {
        // Reloads the list and marks purchase, which onBackPressed reads.
        getData();
        purchase = true;
    }

    @Override
    public void onDeviceActivated() {
        // Success reloads the device list, then hides the wheel and the keyboard.
        getData();
        progress_wheel.setVisibility(View.GONE);
        hideKeyboard(view);
    }

    @Override
    public void onDeviceActivateError(Form_error error) {
        // Shows the message of the form's code field. A null error only hides the wheel, and
        // unlike the ErrorItem overload the keyboard is left as it is.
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
        // The list is not changed; only a toast shows, and only while attached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Click types: 1 reloads, 11 asks before deleting and requires object to be a SmartTVItem, 26
     * opens auth with the source "menu". Any other type is ignored.
     */
    OnClickItem clickItem = new OnClickItem() {

        @Override
        public void onItemClick(BaseObject object, int type, int position) {
            switch (type) {
                case ButtonsConst.RETRY:
                    getData();
                    break;
                case ButtonsConst.DELETE:
                    SmartTVItem tv = (SmartTVItem) object;
                    // Deletion waits for the user to confirm; the id goes to the dialog and the
                    // model is shown in its message.
                    showConfirmDialog(tv.getItem().getId(), tv.getItem().getModel());
                    break;
                case ButtonsConst.LOGIN:
                    mPresenter.navigateAuthActivity(false, "menu");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press after hiding the keyboard and asking the presenter to go
        // back.
        hideKeyboard(view);
        if (purchase) {
            mPresenter.back();
        } else mPresenter.back();
        return true;
    }

    /**
     * The same Loader-then-request sequence as the first load, without its delay.
     */
    private void getData() {
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();

        mPresenter.getDevices();
    }

    /**
     * Holds the current add dialog so its listeners can dismiss it; each showAddDialog replaces
     * it.
     */
    private AlertDialog dialog = null;

    private void showConfirmDialog(final String device_id, String deviceModel) {
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage("Вы действительно хотите удалить это устройство?\n" + ((deviceModel == null) ? "" : deviceModel))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The result arrives in onDeviceDeleted or onDeviceDeleteError.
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

        // Both buttons get null listeners here and are rewired in onShow, so a click no longer
        // closes the dialog on its own and an empty code keeps it open.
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
                // Reaching six characters submits at once with no button press; for example,
                // typing the sixth character of a six-character code activates it. The keyboard is
                // hidden 100 ms later.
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

                // getButton returns the buttons only after the dialog is shown, which is why this
                // wiring lives in onShow.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        edCode.setError(null);
                        // An empty code shows the code_empty error and refocuses the field; the
                        // dialog stays open.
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

                // Focuses the code field and forces the soft keyboard open when the dialog
                // appears.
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
        // The view is null before onCreateView, so the keyboard is hidden only once it exists.
        if (view != null) {
            hideKeyboard(view);
        }
    }
}
