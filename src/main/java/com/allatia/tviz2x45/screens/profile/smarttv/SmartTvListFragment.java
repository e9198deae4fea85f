/*
 * Shows the user's smart TV devices and lets the user add one by typing a key, or remove one after
 * confirming. Each request goes through Api.get on a new thread, is tied to the fragment lifecycle
 * with bindToLifecycle, and delivers its result on the main thread. onResume loads the whole list;
 * adding appends to mDevices and removing replaces it with the server's response. After each
 * change, initAdapter rebuilds the RecyclerView and toggles the empty-list stub. Outcomes and
 * errors are reported through showDialog, which shows nothing when the text is empty.
 */
package com.allatia.tviz2x45.screens.profile.smarttv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.SmartTV;
import com.allatia.tviz2x45.screens.base.BaseFragment;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmartTvListFragment extends BaseFragment {
    @Bind(R.id.noItemsStub)
    TextView noItemsStub;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.keyEditText)
    EditText keyEditText;
    @Bind(R.id.addTvButton)
    Button addTvButton;
    /**
     * Written by all three requests and read by initAdapter. onResume and removeDevice replace the
     * list, while addDevice appends to it.
     */
    private ArrayList<SmartTV> mDevices = new ArrayList<>();


    public static SmartTvListFragment newInstance() {
        return new SmartTvListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_smart_tv_list, container, false);
        // Binding must happen first, because the listeners below use addTvButton and keyEditText.
        ButterKnife.bind(this, rootView);

        addTvButton.setOnClickListener(view -> addDevice());
        addTvButton.setEnabled(false);
        // The add button is only enabled while a key is entered
        keyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole new text, so deleting the last character disables the button
                // again.
                if (s.length() == 0) {
                    addTvButton.setEnabled(false);
                } else {
                    addTvButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return rootView;
    }

    public void addDevice() {
            Api.get.addSmartDevice(keyEditText.getText().toString())
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(device -> {
                        // The checks run in order: a null response, then an error object, then a
                        // non-empty message. Each of these shows a single dialog and leaves the
                        // list and the key field untouched.
                        if (device == null) {
                            showDialog("", getString(R.string.smart_tv_device_unknown_error));
                        } else if (device.error != null) {
                            showDialog("", device.error.getMessage());
                        } else if (!TextUtils.isEmpty(device.getMessage())) {
                            showDialog("", device.getMessage());
                        } else {
                            // With no subscription title, only the vendor and model line is shown.
                            // An activated device also gets its subscription title and days and
                            // calls regetUserData. Otherwise the subscribe error description is
                            // shown.
                            if (TextUtils.isEmpty(device.subscribeTitle)) {
                                showDialog("", Html.fromHtml(getString(R.string.smart_tv_device_add_title, device.vendor, device.model)));
                            } else if (device.isActivated) {
                                showDialog(Html.fromHtml(getString(R.string.smart_tv_device_add_title, device.vendor, device.model)),
                                        Html.fromHtml(getString(R.string.smart_tv_device_add_description, device.subscribeTitle, device.subscribeDays)));
                                TvizApplication.socialController.regetUserData(null);
                            } else {
                                showDialog(Html.fromHtml(getString(R.string.smart_tv_device_add_title, device.vendor, device.model)),
                                        getString(R.string.smart_tv_device_add_subscribe_error_description));
                            }

                            // Each success branch appends the device locally instead of
                            // refetching. Clearing the key fires the watcher with empty text,
                            // which disables the add button.
                            mDevices.add(device);
                            initAdapter();
                            keyEditText.setText("");
                        }
                    });
    }

    private void showDialog(CharSequence title, CharSequence description) {
        // A null or empty description suppresses the dialog whatever the title is. An empty title
        // drops the dialog's title line.
        if (!TextUtils.isEmpty(description)) {
            if (TextUtils.isEmpty(title)) {
                new MaterialDialog.Builder(getContext())
                        .content(description)
                        .neutralText(android.R.string.ok)
                        .show();
            } else {
                new MaterialDialog.Builder(getContext())
                        .title(title)
                        .content(description)
                        .neutralText(android.R.string.ok)
                        .show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded from the server whenever the fragment
        // returns; a null response becomes an empty list.
        Api.get.getSmartDevices()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devices -> {
                    mDevices = devices != null ? devices : new ArrayList<>();
                    initAdapter();
                });

    }

    /**
     * Casts the clicked view's tag to the SmartTV to delete. The deletion only runs if the user
     * presses OK.
     */
    private View.OnClickListener deleteClickListener = view -> {
        final SmartTV device = (SmartTV) view.getTag();
        new MaterialDialog.Builder(getContext())
                .content(Html.fromHtml(getString(R.string.smart_tv_device_delete_warning, device.vendor, device.model)))
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> removeDevice(device))
                .negativeText(android.R.string.cancel)
                .show();
    };

    private void removeDevice(SmartTV device) {
        Api.get.deleteSmartDevice(device.code)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devices -> {
                    if (devices == null) {
                        showDialog("", getString(R.string.smart_tv_device_unknown_error));
                    } else if (devices.size() > 0 && devices.get(0).error != null) {
                        showDialog("", devices.get(0).error.getMessage());
                    } else {
                        // The server returns the remaining devices; a shorter list means the deletion succeeded
                        if (devices.size() == 0 || mDevices.size() > devices.size()) {
                            showDialog("", Html.fromHtml(getString(R.string.smart_tv_device_deleted_title, device.vendor, device.model)));
                        }

                        mDevices = devices;
                        initAdapter();
                    }
                });
    }

    private void initAdapter() {
        // The stub is shown for a null or empty list, but the recycler still receives an adapter
        // either way.
        if (mDevices == null || mDevices.size() == 0) {
            noItemsStub.setVisibility(View.VISIBLE);
        } else {
            noItemsStub.setVisibility(View.GONE);
        }
        // A new layout manager and adapter are created on every call, so each change rebuilds the
        // whole list rather than updating rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SmartTvListAdapter adapter = new SmartTvListAdapter(mDevices, deleteClickListener);
        recyclerView.setAdapter(adapter);
    }


}
