/*
 * Pin code step of login. The user types a code under the stored auth email, the fragment passes
 * it to AuthPincodePresenter.login, and it reacts to the view callbacks that come back. onCreate
 * reads the arguments built by getBundleArgument, and onCreateView finds the views and wires them.
 * A code is sent by the Next button, by the keyboard Done action, or on reaching six characters.
 * While a request runs, the button is swapped for a progress wheel, and onError swaps them back.
 * On login, tokens and the user id go into PreferenceHelper, and the isNew flag in preferences
 * picks the next screen.
 */
package ru.zenrovik.android.ui.auth.pincode;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.auth.LoginResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;

public class AuthPincodeFragment extends BaseFragment implements AuthPincodeView{

    /**
     * Log tag used when a link is clicked in makeLinkClickable.
     */
    public static final String TAG = "AuthLoginFragment";
    /**
     * Bundle keys shared by getBundleArgument and onCreate; both must use the same strings.
     */
    private static final String DEV_PARAM = "dev_param";
    private static final String IS_NEW_PARAM = "is_new";

    @InjectPresenter
    AuthPincodePresenter presenter;
    /**
     * Builds the arguments onCreate expects. A null dev_param is stored as null, which
     * TextUtils.isEmpty later treats like an empty string.
     */
    public static Bundle getBundleArgument(boolean is_new, String dev_param){
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_NEW_PARAM, is_new);
        bundle.putString(DEV_PARAM, dev_param);
        return bundle;
    }
    public static AuthPincodeFragment getNewInstance(Bundle arg){
        AuthPincodeFragment auth_fragment = new AuthPincodeFragment();
        // A null bundle leaves the fragment without arguments, so onCreate keeps dev as an empty
        // string and is_new as false.
        if(arg!=null){
            auth_fragment.setArguments(arg);
        }
        return auth_fragment;
    }
    /**
     * Filled by the App component in onCreate. initControls reads it, so it must be set before
     * onCreateView.
     */
    @Inject
    PreferenceHelper preferences;

    private View view;
    private EditText edPinCode;
    private TextView txtInfo;
    private TextView txtEmail;
    private AppCompatButton btnNext;
    private ProgressWheel progress;
    private Toolbar toolbar;
    /**
     * Pin code to prefill one second after the view is built, when it is not empty.
     */
    private String dev = "";
    private boolean is_new = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so preferences is already set for anything the
        // base class runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dev = getArguments().getString(DEV_PARAM);
            is_new = getArguments().getBoolean(IS_NEW_PARAM);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initControls touches every view found here, so it must run after these lookups.
        view = inflater.inflate(R.layout.fragment_auth_password, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        edPinCode = view.findViewById(R.id.edPinCode);
        btnNext = view.findViewById(R.id.btnNext);
        progress = view.findViewById(R.id.progress);
        txtEmail = view.findViewById(R.id.txtEmail);

        txtInfo = view.findViewById(R.id.txtInfo);

        initControls();
        initToolbar();
        return view;
    }

    private void initControls() {
        txtEmail.setText(preferences.getAuthEmail());
        // Stores step value 2 in preferences each time the view is built; onLogin later stores 4
        // for returning users.
        preferences.setAuthComplete(2);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edPinCode.setError(null);

                // Validation only rejects empty or whitespace-only input; the length is not
                // checked here.
                if (validatePassword()) {
                    hideKeyboard(view);

                    // The button stays hidden behind the progress wheel until a callback changes
                    // them; onError is where they are swapped back.
                    progress.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.GONE);

                    presenter.login(edPinCode.getText().toString());

                } else {
                    edPinCode.setError(getString(R.string.auth_pincode_error));
                    edPinCode.requestFocus();
                }
            }
        });
        edPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled for any non-empty text, spaces included, and
                // validatePassword rejects spaces on submit.
                btnNext.setEnabled(edPinCode.getText().length()>0);
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the edit is applied, so the length seen here already counts the new
                // character.
                btnNext.setEnabled(edPinCode.getText().length()>0);
                // Full pin code entered: send it right away
                if(edPinCode.getText().length()==6){
                    // Example: typing the sixth digit makes the length 6 and submits without a
                    // tap. Pasting seven characters does not submit, because the check is for
                    // exactly 6.
                    sendPinCode();
                }
            }
        });
        edPinCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; returning false leaves every other action to
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendPinCode();
                    return true;
                }
                return false;
            }
        });
        // Sets the initial button state, because the watcher only fires on later changes.
        btnNext.setEnabled(edPinCode.getText().length()>0);
        progress.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(dev)) {
            // Handler() binds to the current thread's looper, which is the main thread in
            // onCreateView, so setText runs there after 1000 ms.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Setting the text goes through the watcher above, so a six-character dev
                    // value submits on its own.
                    edPinCode.setText(dev);
                }
            }, 1000);
        }
    }
    private void initToolbar(){
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the keyboard; the boolean from onBackPressed is ignored here.
                onBackPressed();
            }
        });
    }
    /**
     * Same steps as the Next button listener; used by the Done action and by the six-character
     * auto-submit.
     */
    private void sendPinCode(){
        edPinCode.setError(null);
        if (validatePassword()) {
            hideKeyboard(view);
            progress.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);

            presenter.login(edPinCode.getText().toString());

        } else {
            edPinCode.setError(getString(R.string.auth_pincode_error));
            edPinCode.requestFocus();
        }
    }
    /**
     * Example: "   " trims to empty and fails, while " 12" passes and login receives the untrimmed
     * text.
     */
    private boolean validatePassword() {
        if (!TextUtils.isEmpty(edPinCode.getText().toString().trim())) {
           return  true;
        }
        return false;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Keeps the soft keyboard from staying open while the fragment is paused.
        hideKeyboard(view);
    }
    @Override
    public boolean onBackPressed() {
        hideKeyboard(view);
        // Returns false, so the back press is reported as not consumed.
        return false;
    }
    @Override
    public void onLogin(LoginResponse loginResponse) {
        // Proceeds only when a token is present. Otherwise nothing is saved, and the progress
        // wheel and button are left as they are.
        if(loginResponse!=null && loginResponse.getResult().getToken()!=null) {
            App.setUserInfo(loginResponse.getResult());

            preferences.saveToken(loginResponse.getResult().getToken().getAccess_token(), false);
            // expires_in is stored twice, through saveTokenExpires and saveTokenExpiresLong.
            preferences.saveTokenExpires(loginResponse.getResult().getToken().getExpires_in());
            preferences.saveTokenExpiresLong(loginResponse.getResult().getToken().getExpires_in());
            preferences.saveRefreshToken(loginResponse.getResult().getToken().getRefresh_token());
            preferences.saveUserID(loginResponse.getResult().getId());

            // Routing uses the isNew flag in preferences, not the is_new argument. Returning users
            // get step 4 and go to the success screen; new users go to the nick screen.
            if (!preferences.getIsNew()) {
                preferences.setAuthComplete(4);
                presenter.navigateAuthSuccess(1, "", null);
            }else{

                presenter.navigateAuthNick("", false, null);
            }
        }
    }

    @Override
    public void onStartRegister() {

    }

    @Override
    public void onErrorForm(Form_error error) {

        // Shows only the fields message of the form error, as a long toast.
        Toast.makeText(getActivity(), error.getFields().getMessage(), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onError(ErrorItem error) {
        if(error!=null) {
            // Example: code 403 puts the message on the pin field as an inline error. Any other
            // code shows a toast, which is skipped when the fragment is detached from its
            // activity.
            if (error.getCode() == 403) {
                edPinCode.setError(error.getMessage());
                edPinCode.requestFocus();
            } else {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
        // The progress wheel and button are reset even for a null error, so the user can submit
        // again.
        progress.setVisibility(View.GONE);
        btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkError() {

    }
    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags. The original span
     * is removed afterwards, so only the new handler reacts to taps.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan()
        {
            public void onClick(View view)
            {
                hideKeyboard(view);
                Log.d(TAG, "click url = "+span.getURL());
                // mailto links are ignored on click; every other URL is passed to
                // presenter.navigateToWeb.
                if(span!=null && !span.getURL().contains("mailto:")) {
                    presenter.navigateToWeb(span.getURL());
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html) {
        // Html.fromHtml turns anchors into URLSpans, which are collected across the whole text and
        // replaced one by one.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls)
        {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // show but do nothing.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
