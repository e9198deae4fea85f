/*
 * Shows the user's notification switches on a preference screen built at run time from the
 * server's settings list, and sends each switch the user flips back to the server. onViewCreated
 * starts the load through the presenter. onLoadSettings adds one SwitchPreferenceCompat per
 * EventSettings, keyed by its alias; the error callbacks show the retry layout or, for a 403
 * reply, the login layout. A flip reaches onSharedPreferenceChanged, which disables the switch and
 * asks the presenter to toggle it by id. onToggle then re-enables the switch and subscribes or
 * unsubscribes the matching messaging topic, while onToggleError shows the message and flips the
 * switch back. mLoading and pref_state stop switch changes made by this code from being sent as
 * user flips.
 */
package ru.zenrovik.android.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.EventSettings;
import ru.zenrovik.android.mvp.MvpAppCompatFragmentPreferences;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.utils.UtilsMethods;

public class NotificationSettingFragment extends MvpAppCompatFragmentPreferences
        implements SharedPreferences.OnSharedPreferenceChangeListener, NotificationSettingView, BackButtonListener {

    private static final String TAG = "NotificationSettingFragment";

    @InjectPresenter
    NotificationSettingPresenter mPresenter;

    private ContextThemeWrapper contextThemeWrapper;
    private PreferenceScreen preferenceScreen;

    private FrameLayout errorLayout, authError;
    private TextView txtTitle, txtDescription;
    private AppCompatButton btnRetry, btnLogin;
    private ProgressWheel progress_wheel;
    private SharedPreferences sharedPreferences;
    /**
     * Per switch key: 1 while a toggle request is in flight, 0 or absent once it has finished. A
     * key holding 1 makes the next change event for it count as the revert from onToggleError
     * rather than as a user flip.
     */
    private Map<String, Integer> pref_state = new HashMap<>();
    /**
     * Settings from the last load, used to map a switch key back to its server id.
     */
    private ArrayList<EventSettings> list;

    /**
     * True only while onLoadSettings adds switches, so the change events fired by their setChecked
     * calls are ignored.
     */
    private boolean mLoading = false;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The screen starts empty; switches are added after the settings arrive.
        preferenceScreen = getPreferenceManager().createPreferenceScreen(getActivity());
        setPreferenceScreen(preferenceScreen);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's preferenceTheme attribute so that switches created later with
        // contextThemeWrapper use that style.
        getActivity().getTheme().resolveAttribute(R.attr.preferenceTheme, typedValue, true);
        contextThemeWrapper = new ContextThemeWrapper(getActivity(), typedValue.resourceId);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        progress_wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        errorLayout = (FrameLayout) view.findViewById(R.id.errorLayout);
        authError = (FrameLayout) view.findViewById(R.id.authError);
        btnRetry = (AppCompatButton) view.findViewById(R.id.btnRetry);
        txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        txtDescription = (TextView) view.findViewById(R.id.txtDescription);


        // onStartLoad does nothing, so the loading state for the first load is set only here.
        progress_wheel.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        if (toolbar != null) {
            toolbar.setTitle(R.string.settings);

            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the same load, resetting the view to its loading state first.
                progress_wheel.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                mPresenter.getSettings();
            }
        });

        btnLogin = (AppCompatButton) authError.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.navigateAuthActivity(false, "");
            }
        });

        mPresenter.getSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the fragment is resumed, so switch changes made
        // while paused are not sent to the server.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        Preference preference = null;
        Log.d(TAG, "key = " + s);
        // Change events fired while switches are being added come from setting their loaded
        // values, not from user input.
        if (mLoading) {
            return;
        }

        preference = findPreference(s);
        if (preference instanceof SwitchPreferenceCompat) {
            SwitchPreferenceCompat notification = (SwitchPreferenceCompat) preference;
            // The switch stays disabled until onToggle or onToggleError answers, so the user
            // cannot flip it again during the request.
            preference.setEnabled(false);

            Integer state = pref_state.get(s);
            // A mark of 1 means this change is the revert done by onToggleError, so the mark is
            // cleared and nothing is sent; any other value means a user flip. Example: the user
            // turns key k on, the request fails, onToggleError turns k off, and this branch
            // swallows that second event.
            if (state != null && state >= 1) {
                pref_state.remove(s);
            } else {
                // The key goes along with the id so that it comes back in onToggle or
                // onToggleError.
                mPresenter.toggle(getIdSettings(s), s);
                pref_state.put(s, 1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onLoadSettings(final ArrayList<EventSettings> result) {
        errorLayout.setVisibility(View.GONE);

        // The switches are added in a later message on this thread's looper, so the progress wheel
        // below is hidden before they appear.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // A null result leaves the screen empty without showing an error.
                if (result != null) {
                    mLoading = true;
                    list = result;
                    for (int i = 0; i < result.size(); i++) {
                        SwitchPreferenceCompat notificationSwitch = new SwitchPreferenceCompat(contextThemeWrapper);
                        notificationSwitch.setTitle(result.get(i).getTitle());
                        notificationSwitch.setSummary(result.get(i).getDescription());
                        notificationSwitch.setKey(result.get(i).getAlias());
                        preferenceScreen.addPreference(notificationSwitch);
                        // Set after adding, as adding loads the locally saved value of the key.
                        notificationSwitch.setChecked(result.get(i).isUser_toggle());
                    }
                    mLoading = false;
                }
            }
        });

        progress_wheel.setVisibility(View.GONE);
    }


    @Override
    public void onLoadSettingsError(ErrorItem errorItem) {
        progress_wheel.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.error);
        txtDescription.setText(errorItem.getMessage());
    }

    @Override
    public void onLoadSettingsError403(ErrorItem errorItem) {
        progress_wheel.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        authError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onToggle(String key) {
        // Runs after the server accepted the toggle, so isChecked already holds the state the user
        // chose.
        Preference preference = findPreference(key);
        preference.setEnabled(true);
        if (preference instanceof SwitchPreferenceCompat) {
            SwitchPreferenceCompat notification = (SwitchPreferenceCompat) preference;
            if (notification.isChecked()) {
                // The topic name is the key, then _android, then the development postfix; for a
                // key goal the topic starts with goal_android.
                FirebaseMessaging.getInstance().subscribeToTopic(key + "_android" + UtilsMethods.getDevPostfix());
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(key + "_android" + UtilsMethods.getDevPostfix());
            }
            // Resetting the mark to 0 lets the next change event for this key be sent as a new
            // toggle.
            pref_state.put(key, 0);
        }
    }

    @Override
    public void onToggleError(ErrorItem errorItem, String key) {
        if (getActivity() != null) {
            // A field-level message is shown instead of the general one when the error carries
            // form errors.
            if (errorItem.getForm_errors() != null) {
                Toast.makeText(getActivity(),
                        errorItem.getForm_errors().getFields().getMessage(),
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), errorItem.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        Preference preference = findPreference(key);
        if (preference instanceof SwitchPreferenceCompat) {
            SwitchPreferenceCompat notification = (SwitchPreferenceCompat) preference;
            // Setting the switch back stores the old value, which fires onSharedPreferenceChanged
            // while the mark is still 1, so that event only clears the mark and sends nothing.
            notification.setChecked(!notification.isChecked());
            pref_state.put(key, 0);
        }

        // Enabling comes after the revert because the change handler run by setChecked disables
        // the switch again.
        preference.setEnabled(true);

    }


    @Override
    public boolean onBackPressed() {
        // Both the toolbar arrow and the back callback reach the presenter's back navigation
        // through here.
        mPresenter.back();
        return true;
    }

    /**
     * Searches the loaded settings by alias one by one; returns -1 for an empty key, before any
     * load, or when no setting has that alias.
     */
    private int getIdSettings(String key) {
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        if (list != null)
            for (int i = 0; i < list.size(); i++) {
                if (key.equals(list.get(i).getAlias())) {
                    return list.get(i).getId();
                }
            }
        return -1;
    }
}
