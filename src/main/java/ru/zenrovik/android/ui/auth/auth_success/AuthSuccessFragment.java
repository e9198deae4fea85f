/*
 * Shows the final sign-in message, records that sign-in is finished and then closes the host
 * activity. The state number from the getBundle arguments picks the title text. When the view is
 * built, it stores progress 4 in PreferenceHelper and hides the keyboard. Two seconds later it
 * sets RESULT_OK on the activity and finishes it. Back presses are swallowed during that wait.
 */
package ru.zenrovik.android.ui.auth.auth_success;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;

public class AuthSuccessFragment extends BaseFragment implements AuthSuccessView {
    public final static String TAG = "AuthSuccessFragment";
    @Inject
    PreferenceHelper preferences;
    @InjectPresenter
    AuthSuccessPresenter presenter;
    private static final String STATE = "state";
    private static final String SCREEN = "screen";
    private static final String DATA = "data";

    private TextView txtTitle;
    private View view;
    private int state;
    private String forward;
    private Bundle data;

    private ProgressWheel progress;

    public static Bundle getBundle(int state, String screen, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATE, state);
        bundle.putString(SCREEN, screen);
        bundle.putBundle(DATA, data);
        return bundle;
    }

    public static AuthSuccessFragment getNewInstance(Bundle args) {
        AuthSuccessFragment fragment = new AuthSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, state stays 0 and shows the registration text.
            state = getArguments().getInt(STATE, 0);
            forward = getArguments().getString(SCREEN);
            data = getArguments().getBundle(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_auth_end, container, false);
        txtTitle = view.findViewById(R.id.txtTitle);
        initControls();
        return view;
    }

    private void initControls() {
        // 0 and any unknown value show the registration message, and 1 shows the sign-in message.
        switch (state) {
            case 0:
                txtTitle.setText(R.string.fragment_success_registration);
                break;
            case 1:
                txtTitle.setText(R.string.fragment_success_auth);
                break;
            default:
                txtTitle.setText(R.string.fragment_success_registration);
        }

        // 4 is above every case in AuthActivity's switch, so a later start of AuthActivity falls
        // to its default branch.
        preferences.setAuthComplete(4);
        hideKeyboard(view);
        // onCreateView runs on the main thread, so this Handler posts there. The null check covers
        // a fragment detached before the 2000 ms delay ends, when getActivity returns null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity()!=null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        }, 2000);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

}
