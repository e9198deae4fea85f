/*
 * Shows the email step of sign-in. The user types an address, a light check runs, and the address
 * is saved to preferences and passed to the presenter's register call. The presenter answers
 * through the AuthEmailView callbacks, which swap the Next button and the progress wheel and show
 * field or toast errors. On success those callbacks store account data and ask the presenter to
 * move on. The typed text is restored from preferences when the view is built, and the terms text
 * turns its links into navigation through the presenter.
 */
package ru.zenrovik.android.ui.auth.email;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.auth.RegisterResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;

@SuppressWarnings("FieldCanBeLocal")
public class AuthEmailFragment extends BaseFragment implements AuthEmailView {
    public static final String TAG = "AuthEmailFragment";

    /**
     * Filled by the App component in onCreate; initControls, the click handler, onPause and
     * onRegistered all read it.
     */
    @Inject
    PreferenceHelper preferences;

    /**
     * Set by the MVP library through AuthEmailFragment$$PresentersBinder, not by Dagger.
     */
    @InjectPresenter
    AuthEmailPresenter presenter;
    private View view;
    private EditText edEmail;
    private ProgressWheel progress;
    private AppCompatButton btnNext;
    private TextView txtInfo;

    public static AuthEmailFragment getNewInstance() {
        return new AuthEmailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting here means preferences is already set when onCreateView later calls
        // initControls.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view field is looked up before initControls, which uses each of them.
        view = inflater.inflate(R.layout.fragment_auth_email, container, false);
        edEmail = view.findViewById(R.id.edEmail);
        btnNext = view.findViewById(R.id.btnNext);

        progress = view.findViewById(R.id.progress);
        txtInfo = view.findViewById(R.id.txtInfo);
        initControls();
        return view;
    }

    private void initControls() {
        preferences.setAuthComplete(1);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a passing check saves the address and starts registration; a failing one
                // leaves the error that validateEmail put on the field.
                if(validateEmail()) {
                    hideKeyboard(AuthEmailFragment.this.view);
                    // Saved before the request, so the typed address stays stored even if
                    // registration then fails.
                    preferences.saveAuthEmail(edEmail.getText().toString());
                    presenter.register(edEmail.getText().toString());
                }
            }
        });

        // setTextViewHTML rewires each link in this text so a tap goes through the presenter
        // instead of default link handling.
        setTextViewHTML(txtInfo, "Нажимая «Далее» вы соглашаетесь с нашими условиями <a href='https://v2.service.example/terms'>Пользовательского соглашения</a> и подтверждаете, что ознакомились с <a href='https://v2.service.example/privacy'>Политикой конфиденциальности</a>");

        edEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Next is enabled only while the field holds at least one character; both this
                // callback and afterTextChanged recompute it.
                btnNext.setEnabled(edEmail.getText().length()>0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                btnNext.setEnabled(edEmail.getText().length()>0);
            }
        });
        // The explicit setEnabled below makes the button match the restored text without relying
        // on the watcher.
        edEmail.setText(preferences.getAuthEmail());
        btnNext.setEnabled(edEmail.getText().length()>0);
        // The wheel starts hidden; onStartRegister swaps it in for the button.
        progress.setVisibility(View.GONE);
    }

    private boolean validateEmail() {
        if(edEmail.getText()!=null &&
                !TextUtils.isEmpty(edEmail.getText().toString().trim()) &&
                edEmail.getText().toString().contains(".") &&
                edEmail.getText().toString().contains("@") &&
                !edEmail.getText().toString().endsWith("."))
            return true;
        edEmail.setError(getString(R.string.auth_email_validation_error));
        edEmail.requestFocus();
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so leaving the screen clears the stored profile and keeps whatever
        // is typed, even if it was never sent.
        preferences.saveProfile(null);
        preferences.saveAuthEmail(edEmail.getText().toString());
    }

    @Override
    public void onStartRegister() {
        Log.d(TAG, "onStartRegister");
        // Posting to a new Handler runs the swap on a later turn of the calling thread's looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                btnNext.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRegistered(RegisterResponse result) {
        Log.d(TAG, "onRegistered");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                edEmail.setError(null);
                btnNext.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                // Stores the new-account flag and the user id; for a new account the stored user
                // name is also reset to an empty string.
                preferences.setIsNew(result.getResult().isIs_new());
                preferences.saveUserID(result.getResult().getId());
                if(result.getResult().isIs_new())
                    preferences.saveUserName("");
                // The presenter receives the new-account flag and the plain password taken from
                // the response.
                presenter.next(result.getResult().isIs_new(), result.getResult().getPlainPassword());
            }
        });
    }

    @Override
    public void onErrorForm(@Nullable Form_error error) {
        // Field errors are set only while the fragment is attached, but the button and wheel reset
        // below is posted either way.
        if(getActivity() != null) {
            // A server message for the email field wins; a null form error, or one without an
            // email entry, falls back to the local validation text.
            if (error != null && error.getFields().getEmail()!=null) {
                edEmail.setError(error.getFields().getEmail().getMessage());
                edEmail.requestFocus();
            } else {
                edEmail.setError(getString(R.string.auth_email_validation_error));
                edEmail.requestFocus();
            }
        }

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                btnNext.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onError(@Nullable ErrorItem error) {
        // Unlike the other error callbacks, this one resets the button and wheel directly rather
        // than through a Handler, and only while attached.
        if(getActivity() != null) {
            if (error != null)
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
            btnNext.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);

        }
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        Log.d(TAG, "onError");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                btnNext.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same start, end and flags. A tap then
     * logs the URL, hides the keyboard and calls presenter.navigateToWeb with the span's URL.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Log.d(TAG, "click url = "+span.getURL());
                hideKeyboard(view);
                presenter.navigateToWeb(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html) {
        // Html.fromHtml turns each a-tag into a URLSpan; all of them are collected over the full
        // length and replaced one by one.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // LinkMovementMethod is what lets the clickable spans receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment does not consume back presses itself.
        return false;
    }
}
