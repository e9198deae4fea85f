/*
 * Start screen that hands navigation to its presenter through one button. The update flag is read
 * from the arguments that getBundleArgument builds and getNewInstance attaches. That flag picks
 * both the hint text and the first value passed to navigatePassMediaWeb. Creating the view also
 * writes 1 through preferences.setAuthComplete.
 */
package ru.zenrovik.android.ui.auth.pass_media_start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.arellomobile.mvp.presenter.InjectPresenter;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.auth.RegisterResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;

public class PassMediaStartFragment extends BaseFragment implements PassMediaStartView
{
    public static final String TAG = "PassMediaStartFragment";
    private View view;
    private AppCompatButton btnNext;
    private TextView txtTitleHint;

    @Inject
    PreferenceHelper preferences;

    /**
     * Stays false until onCreate reads the argument, and stays false when the argument is absent.
     */
    private boolean update = false;

    @InjectPresenter
    PassMediaStartPresenter presenter;

    private static final String UPDATE_PARAM = "update";

    /**
     * Pair this with getBundleArgument so onCreate finds the update key. Without arguments
     * getArguments() returns null and the getBoolean call in onCreate throws.
     */
    public static PassMediaStartFragment getNewInstance(Bundle bundle)
    {
        PassMediaStartFragment fragment = new PassMediaStartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Bundle getBundleArgument(boolean update)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean(UPDATE_PARAM, update);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // preferences is set here, before super.onCreate, and initControls needs it later. The
        // presenter field is filled separately by the presenter binder.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        update = getArguments().getBoolean(UPDATE_PARAM, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The root view is kept in a field because the click listener passes it to hideKeyboard.
        view = inflater.inflate(R.layout.fragment_auth_pass_media_wlm, container, false);
        btnNext = view.findViewById(R.id.btnNext);
        txtTitleHint = view.findViewById(R.id.txtTitleHint);

        initControls();
        return view;
    }

    private void initControls()
    {
        // Runs every time the view is created, for example on return from the back stack, not just
        // once per fragment.
        preferences.setAuthComplete(1);
        btnNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard(view);
                // update is the value read in onCreate; the empty string and null are passed as
                // they stand.
                presenter.navigatePassMediaWeb(update, "", null);
            }
        });

        // update true shows the longer hint, broken over two lines by the \n; false shows the
        // short one-line hint.
        txtTitleHint.setText(update ? "Теперь для входа необходимо\nзарегистрироваться в" : "Войдите с помощью");
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    @Override
    public void onStartRegister()
    {

    }

    @Override
    public void onRegistered(RegisterResponse result)
    {
    }

    @Override
    public void onErrorForm(Form_error error)
    {

    }

    @Override
    public void onError(ErrorItem error)
    {

    }

    @Override
    public void onNetworkError()
    {

    }

}
