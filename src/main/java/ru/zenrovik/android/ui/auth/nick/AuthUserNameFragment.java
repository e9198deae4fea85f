/*
 * Shows the screen where a user picks a name and accepts the agreement, sends both to
 * AuthUserNamePresenter and reacts to its callbacks. onCreate reads the target screen, its data
 * and the back flag from the arguments, and onCreateView finds the views and wires the listeners.
 * Pressing Next checks the trimmed text locally, saves it to preferences, starts the name and
 * terms requests and swaps the button for a progress wheel. Success stores the name returned by
 * the server and navigates on. Any error restores the button and shows the message on the field or
 * as a toast. Links in the agreement text open through the presenter rather than through the
 * default URL handling.
 */
package ru.zenrovik.android.ui.auth.nick;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UpdateUserNameResponse;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;

public class AuthUserNameFragment extends BaseFragment implements AuthUserNameView {

    /**
     * These argument keys are shared by getBundleArgument and onCreate, so both sides must use the
     * same constants.
     */
    private static final String BACK = "back";
    private static final String SCREEN = "screen";
    private static final String DATA = "data";

    public static final String TAG = "AuthUserNameFragment";

    private Toolbar toolbar;
    private View view;

    /**
     * Moxy fills this through AuthUserNameFragment$$PresentersBinder, which writes this
     * package-visible field directly.
     */
    @InjectPresenter
    AuthUserNamePresenter presenter;
    private EditText edNick;
    private AppCompatButton btnNext;
    /**
     * UsernameValidator is an inner class, so it is built per fragment instance and holds its own
     * compiled Pattern.
     */
    private UsernameValidator usernameValidator = new UsernameValidator();
    private ProgressWheel progress;
    private AppCompatCheckBox chkAgreements;
    private AppCompatCheckBox chkNewsSubscribes;
    private TextView txtAgreements;
    private TextView txtNewsSubscribes;

    /**
     * AuthUserNameFragment_MembersInjector sets this. It must be in place before initControls,
     * onPause and onResume use it.
     */
    @Inject
    PreferenceHelper preferences;

    private static final int REPAIR_PROFILE = 1;

    /**
     * These are read from the arguments in onCreate. forward and data go to navigateAuthSuccess,
     * and when back is true presenter.back() is called instead.
     */
    private String forward;
    private Bundle data;
    private boolean back = false;


    /**
     * arg is normally built by getBundleArgument, so the keys match what onCreate reads.
     */
    public static AuthUserNameFragment getNewInstance(Bundle arg){
        AuthUserNameFragment fragment = new AuthUserNameFragment();
        fragment.setArguments(arg);
        return  fragment;
    }

    /**
     * Nests the caller's bundle under DATA so it can be passed to navigateAuthSuccess after a
     * successful update.
     */
    public static Bundle getBundleArgument(String screen, boolean back, Bundle bundle){
        Bundle arg = new Bundle();
        arg.putString(SCREEN, screen);
        arg.putBoolean(BACK, back);
        arg.putBundle(DATA, bundle);
        return arg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so preferences is set long before onCreateView reaches
        // initControls.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Without arguments, forward and data stay null and back stays false, so success navigates
        // forward with null values.
        if (getArguments() != null) {
            forward = getArguments().getString(SCREEN);
            data = getArguments().getBundle(DATA);
            back = getArguments().getBoolean(BACK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_auth_nick, container,false);

        toolbar = view.findViewById(R.id.toolbar);
        edNick = view.findViewById(R.id.edNick);
        btnNext = view.findViewById(R.id.btnNext);
        progress = view.findViewById(R.id.progress);
        chkNewsSubscribes = view.findViewById(R.id.chkNewsSubscribes);
        chkAgreements = view.findViewById(R.id.chkAgreements);
        txtAgreements = view.findViewById(R.id.txtAgreements);
        txtNewsSubscribes = view.findViewById(R.id.txtNewsSubscribes);

        // The views must be looked up before initControls and initToolbar, which use them without
        // null checks.
        initControls();
        initToolbar();
        return view;
    }


    private void initControls(){

        // Both boxes start unchecked each time the view is created, so the agreement must be
        // accepted again after the view is rebuilt.
        chkNewsSubscribes.setChecked(false);
        chkAgreements.setChecked(false);

        edNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled only when the text is non-empty and the agreement box is
                // checked. afterTextChanged repeats the same check.
                btnNext.setEnabled(edNick.getText().length() > 0 && chkAgreements.isChecked());
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnNext.setEnabled(edNick.getText().length() > 0 && chkAgreements.isChecked());
            }
        });

        preferences.saveUserName("");

        btnNext.setEnabled(edNick.getText().length() > 0 && chkAgreements.isChecked());
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edNick.setError(null);
                String nick = edNick.getText().toString().trim();
                // The trimmed text is validated, stored and sent.
                if (validateNick()){
                    hideKeyboard(view);
                    // The trimmed name is saved before the request goes out. The terms request is
                    // sent right after and does not wait for the name request's result.
                    preferences.saveUserName(nick);
                    presenter.setUserName(nick);
                    presenter.editTerms(chkAgreements.isChecked(), chkNewsSubscribes.isChecked());
                    // The auth-complete value 3 is written before any reply arrives.
                    // onUpdateUserName raises it to 4 only on success.
                    preferences.setAuthComplete(3);
                    // Progress replaces the button until an error restores it or success
                    // navigates away.
                    progress.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.GONE);
                }else {
                    // This mirrors the pattern's 3 to 25 length bound. A trimmed nick inside that
                    // range that failed must hold a disallowed character. For example, "ab" (2
                    // chars) gets the length error and "ab!" (3 chars) gets the character error.
                    if (nick.length()>= 3 && nick.length() <= 25){
                        edNick.setError(getString(R.string.auth_nick_validation_error));
                    }
                    else {
                        edNick.setError(getString(R.string.auth_nick_validation_length_error));
                    }
                    edNick.requestFocus();
                }
            }
        });

        btnNext.setEnabled(false);
        chkAgreements.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnNext.setEnabled(isChecked);
            }
        });

        progress.setVisibility(View.GONE);
        // The agreement text is parsed as HTML and its anchor becomes an in-app link.
        // txtNewsSubscribes keeps whatever text the layout gives it.
        setTextViewHTML(txtAgreements, "Принимаю условия <a href=\"https://v2.sportsapp.example/terms\">пользовательского соглашения</a> ООО «Пример Медиа»");
    }


    private void initToolbar(){
        // The title is blanked, and the navigation icon calls onBackPressed, which here only hides
        // the keyboard.
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Trims before matching, the same way the click handler does before storing and sending, so
     * leading or trailing spaces never count against the pattern.
     */
    private boolean validateNick() {
        return usernameValidator.validate(edNick.getText().toString().trim());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the trimmed field text on every pause so a half-typed name is kept in preferences.
        // initControls overwrites the stored name whenever the view is rebuilt.
        preferences.saveUserName(edNick.getText().toString().trim());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The auth-complete value 3 is written again on every resume. Only a successful name
        // update writes 4.
        preferences.setAuthComplete(3);
    }

    @Override
    public boolean onBackPressed() {
        hideKeyboard(view);
        return true;
    }

    @Override
    public void onStartRegister() {
    }

    @Override
    public void onUpdateUserName(UpdateUserNameResponse response) {
        // When the fragment is no longer attached to an activity, all handling is skipped,
        // including the preference writes and navigation.
        if (getActivity() != null) {
            UserInfo userInfo = App.getUserInfo();
            if (userInfo != null) {
                // The name from the response, not the typed text, is what gets stored both here
                // and in preferences.
                userInfo.setUsername(response.getResult().getUsername());
            }
            preferences.saveUserName(response.getResult().getUsername());
            preferences.setAuthComplete(4);
            // When back came in the arguments, this returns through presenter.back(). Otherwise
            // REPAIR_PROFILE, the target screen and its data go to navigateAuthSuccess.
            if (back) {
                presenter.back();
            }
            else presenter.navigateAuthSuccess(REPAIR_PROFILE, forward, data);
        }
    }

    @Override
    public void onErrorForm(Form_error form_errors) {
        // A null form gives the generic validation message. A form with no username entry sets no
        // field error but still falls through to restore the button.
        if (form_errors == null) {
            edNick.setError(getString(R.string.auth_nick_validation_error));
            edNick.requestFocus();
        }
        else {
            if (form_errors.getFields().getUsername() != null){
                edNick.setError(form_errors.getFields().getUsername().getMessage());
                edNick.requestFocus();
            }
        }

        // The button is restored in every case so the user can submit again.
        progress.setVisibility(View.GONE);
        btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(ErrorItem error) {
        if (getActivity() != null) {
            // Form errors go to onErrorForm, which restores the button itself. Other errors show
            // their message as a toast. A null error shows nothing but still restores the button.
            if (error!=null && error.getForm_errors()!= null){
                onErrorForm(error.getForm_errors());
            }
            else {
                if (error != null)
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
                progress.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNetworkError() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("AuthUserNameFragment", "onActivityResult");
        if (requestCode == REPAIR_PROFILE){
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }


    /**
     * Moves one parsed link onto a ClickableSpan so a tap hides the keyboard and passes the span's
     * URL to presenter.navigateToWeb.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Range and flags are read before the URLSpan is removed, so the replacement covers
        // exactly the same characters with the same span flags.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Log.d(TAG, "click url = " + span.getURL());
                // Here view is the tapped widget passed to onClick, not the fragment's root view
                // field.
                hideKeyboard(view);
                presenter.navigateToWeb(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Collects every URLSpan over the whole text, and each one is swapped in place.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // LinkMovementMethod delivers taps to ClickableSpans. Without it, onClick would never
        // fire.
        text.setMovementMethod(LinkMovementMethod.getInstance());

    }


    public class UsernameValidator {

        private Pattern pattern;
        private Matcher matcher;

        /**
         * The whole input must be 3 to 25 characters, each a Latin or Cyrillic letter from the
         * listed ranges, a digit, an underscore or a space. For example, "Neo_42" (6 chars)
         * matches, "ab" fails on length and "neo.42" fails on the dot.
         */
        private static final String USERNAME_PATTERN = "^[a-zA-Z0-9_а-яА-Я ]{3,25}$";

        public UsernameValidator() {
            pattern = Pattern.compile(USERNAME_PATTERN);
        }
        /**
         * Валидация имени пользователя с помощью регулярных
         * выражений.
         * @param username имя пользователя на проверку
         * @return true валидно, false не валидно
         */
        public boolean validate(final String username){

            // The matcher field is replaced on every call. matches() requires the entire string to
            // fit the pattern.
            matcher = pattern.matcher(username);
            return matcher.matches();

        }
    }

}
