/*
 * Collects the buyer's last name, first name, patronymic, phone and email for an existing ticket
 * order, shows its price and payment deadline, and passes the payment request to the presenter. On
 * a qualifying resume getData asks the presenter for the profile and the order info. The presenter
 * answers through onLoadData, which fills the fields, and onOrderInfoLoadData, which stores
 * expired_at and sum and schedules runnableExpired on handlerExpired to lock the button one second
 * before the deadline. The pay button runs validate, swaps itself for the progress wheel and calls
 * payment; onPayment navigates on, while onErrorForm, onPaymentError and onError bring the button
 * back. Back is always routed through a confirmation dialog.
 */
package ru.zenrovik.android.tickets.ui.createOrder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.models.tickets.PaymentResponse;
import ru.zenrovik.android.models.tickets.TicketEvent;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * The generated presenters binder in this package creates a new CreateOrderPresenter and writes it
 * straight into mPresenter, so that field must stay visible to the package rather than private.
 */
public class CreateOrderFragment extends BaseFragment implements CreateOrderView {
    public static final String TAG = "CreateOrderFragment";
    private static final String EVENT = "event";
    private static final String ORDER = "order";
    private static final String DATE = "date_exp";
    private static final String EVENT_ID = "event_id";
    private static final String ORDER_NUM = "order_num";
    private static final String BACk_TO = "back_to";
    private static final String CAN_CANCEL = "need_cancel";
    private static final String URL = "url";
    private static final String LIST = "url";
    private static final String SUM = "sum";
    /**
     * Caps the three name fields through LengthFilter; the email field gets its own cap of 100
     * characters in initControls.
     */
    private static final int MAX_LENGTH = 250;
    @InjectPresenter
    CreateOrderPresenter mPresenter;
    private boolean mAlreadyLoaded = false;
    /**
     * created counts onCreate calls and created_view counts onViewCreated calls; onResume loads
     * data only while they are equal. For a retained instance whose view is rebuilt, onCreate does
     * not run again, so the counts become 1 and 2 and getData is skipped.
     */
    private int created = 0;
    private int created_view = 0;

    private ImageView imgRight;

    private EditText edLastName;
    private EditText edName;
    private EditText edPatronymic;
    private EditText edEmail;
    private UserInfo info;
    private AppCompatCheckBox check;
    private ProgressWheel progress;
    private View button;
    private View buttonLayout;
    private TextView txtButton;
    private TextView txtPrice;
    private Toolbar toolbar;
    private FIOValidator fioValidator = new FIOValidator();
    private TextView txtInfo;
    private View view;
    private ScrollView scrollContainer;

    private TicketEvent event;
    private int order;
    /**
     * Epoch milliseconds of the payment deadline; 0 means no order info has arrived yet, and
     * onResume skips every deadline step in that case.
     */
    private long expired_at = 0;
    private int sum;
    private int event_id = 0;
    private String back_to;
    private Handler handlerExpired = new Handler();
    private Runnable runnableExpired;

    private TextInputEditText edPhone;
    private TextInputLayout edPhoneLabel;

    /**
     * Packs the three values that onCreate reads back: order id, event id and the back target.
     */
    public static Bundle getBundle( int event_id, int order, String back) {
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER, order);
        bundle.putInt(EVENT_ID, event_id);
        bundle.putString(BACk_TO, back);
        return bundle;
    }

    public static CreateOrderFragment getNewInstance(Bundle bundle) {
        CreateOrderFragment fragment = new CreateOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its counters, loaded values and handler, across configuration
        // changes, which the created/created_view comparison in onResume depends on.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to -1 (or "" for back_to); with no arguments at all, order
            // and event_id keep their initial value of 0.
            order = getArguments().getInt(ORDER, -1);
            event_id = getArguments().getInt(EVENT_ID, -1);
            back_to = getArguments().getString(BACk_TO, "");
        }
        created++;
        // A single runnable per instance lets postAtTime and removeCallbacksAndMessages act on the
        // same pending deadline callback.
        runnableExpired = new Runnable() {
            @Override
            public void run() {
                onExpired();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ticket_create_order, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        edName = (EditText) view.findViewById(R.id.edName);
        edLastName = (EditText) view.findViewById(R.id.edLastName);
        edEmail = (EditText) view.findViewById(R.id.edEmail);
        edPhone =  view.findViewById(R.id.edPhone);
        edPhoneLabel = view.findViewById(R.id.edPhoneLabel);
        edPatronymic = (EditText) view.findViewById(R.id.edPatronymic);
        check = (AppCompatCheckBox) view.findViewById(R.id.check);
        progress = (ProgressWheel) view.findViewById(R.id.progress);
        scrollContainer = (ScrollView) view.findViewById(R.id.scrollContainer);
        txtInfo = (TextView) view.findViewById(R.id.txtInfo);
        txtButton = (TextView) view.findViewById(R.id.txtButton);
        txtPrice = (TextView) view.findViewById(R.id.txtPrice);
        button = view.findViewById(R.id.button);
        buttonLayout = view.findViewById(R.id.buttonLayout);
        imgRight = (ImageView) view.findViewById(R.id.imgRight);
        // initControls returns early without an activity, which leaves the listeners, filters and
        // info text unset.
        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            if (!mAlreadyLoaded) {
                mAlreadyLoaded = true;
            }
        }
        created_view++;
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause()");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dropping pending callbacks keeps onExpired from running against a destroyed fragment.
        handlerExpired.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        Log.d(TAG, "created_view = " + created_view);
        Log.d(TAG, "created = " + created);
        if (created_view == created) {
            getData();
        }

        Calendar now = Calendar.getInstance();
        // Once the wall clock has passed the deadline, the button is locked just as onExpired
        // does; otherwise a known deadline is shown again and the timer is re-armed.
        if (expired_at > 0 && now.getTimeInMillis() > expired_at) {
            button.setEnabled(false);
            txtButton.setText(getActivity().getResources().getString(R.string.purchase_time_expired));
            imgRight.setVisibility(View.GONE);
        } else {
            if (expired_at > 0) {
                String min = DateUtilsEx.getCorrectedDate("HH:mm", expired_at);
                txtButton.setText(getActivity().getResources().getString(R.string.pay_for, min));
                buttonLayout.setVisibility(View.VISIBLE);
                txtPrice.setText(UtilsMethods.numFormat(sum) + " " + UtilsMethods.getRuble());
                imgRight.setVisibility(View.VISIBLE);
                Calendar calendar = Calendar.getInstance();
                // postAtTime expects a time on the SystemClock.uptimeMillis clock, so diff shifts
                // the wall-clock deadline onto it. Example: wall clock 1,000,000, uptime 50,000,
                // so diff is 950,000; expired_at 1,300,000 posts at 349,000 uptime, 299 s from now
                // and one second before the deadline.
                long diff = (calendar.getTimeInMillis() - SystemClock.uptimeMillis());
                // Clearing first stops repeated resumes or order-info callbacks from stacking
                // several expiry callbacks.
                handlerExpired.removeCallbacksAndMessages(null);
                handlerExpired.postAtTime(runnableExpired, expired_at - 1000 - diff);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
    }

    private void initControls() {
        if (getActivity() == null) return;

        // Formats input as +7 followed by ten digits in groups; the value listener only logs, and
        // validate checks only that the phone text is not empty.
        MaskedTextChangedListener listener = new MaskedTextChangedListener(
                "+7 ([000]) [000]-[00]-[00]",
                false,
                edPhone,
                null,
                new MaskedTextChangedListener.ValueListener(){
                    @Override
                    public void onTextChanged(boolean maskFilled, String extractedValue) {
                        Log.d(TAG, extractedValue);
                        Log.d(TAG, String.valueOf(maskFilled));
                    }
                }
        );
        edPhone.addTextChangedListener(listener);
        // While the field is unfocused, it shows the mask placeholder and the label has no hint;
        // the focus listener shows the phone label only while the field has focus, so the two
        // hints never appear together.
        edPhone.setHint(listener.placeholder());
        edPhoneLabel.setHint("");
        edPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    edPhoneLabel.setHint(getString(R.string.hint_phone));
                else
                    edPhoneLabel.setHint("");
            }
        });

        progress.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress stays visible and the button hidden until onErrorForm, onPaymentError
                // or onError restore them; onPayment leaves them as they are and navigates on.
                if (validate()) {
                    hideKeyboard(CreateOrderFragment.this.view);
                    progress.setVisibility(View.VISIBLE);
                    button.setVisibility(View.GONE);
                    // The phone is sent as the masked display text, including the +7 prefix and
                    // separators.
                    mPresenter.payment(order, edName.getText().toString(),
                            edLastName.getText().toString(),
                            edPatronymic.getText().toString(),
                            edPhone.getText().toString(),
                            edEmail.getText().toString());
                }
            }
        });
        edName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_LENGTH)
        });
        edLastName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_LENGTH)
        });
        edPatronymic.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_LENGTH)
        });
        edEmail.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(100)
        });
        // setTextViewHTML reroutes the rules link in this text through the presenter instead of
        // the default link handling.
        setTextViewHTML(txtInfo, getString(R.string.ticket_order_create_info, "https://v2.tickets.example/tickets-rules"));
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onLoadData(final UserInfo info) {
        Log.d(TAG, "onLoadData");
        if (getActivity() == null) return;
        this.info = info;

        edName.setText(info.getFirst_name());
        edLastName.setText(info.getLast_name());
        edPatronymic.setText(info.getPatronymic());
        edEmail.setText(info.getEmail());
        edPhone.setText(info.getPhone());
    }

    @Override
    public void onOrderInfoLoadData(OrderInfo info) {
        // Parses the deadline and repeats the display and timer steps of onResume, using the same
        // uptime conversion before scheduling.
        expired_at = DateUtilsEx.getCorrectDateInMillis(info.getExpired_at());
        Calendar now = Calendar.getInstance();
        String min = DateUtilsEx.getCorrectedDate("HH:mm", expired_at);
        txtButton.setText(getActivity().getResources().getString(R.string.pay_for, min));
        imgRight.setVisibility(View.VISIBLE);
        sum = info.getSum();
        txtPrice.setText(UtilsMethods.numFormat(info.getSum()) + " " + UtilsMethods.getRuble());
        buttonLayout.setVisibility(View.VISIBLE);
        long diff = (now.getTimeInMillis() - SystemClock.uptimeMillis());
        handlerExpired.removeCallbacksAndMessages(null);
        handlerExpired.postAtTime(runnableExpired, expired_at - 1000 - diff);
    }

    @Override
    public void onError(ErrorItem error) {
        // A toast appears only with both an activity and an error, but pending expiry callbacks
        // are cleared in every case, so after an error the button is not locked at the deadline.
        if (getActivity() != null && error != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();

            progress.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
        }
        if (handlerExpired != null) {
            handlerExpired.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onErrorForm(Form_error info) {
        // Clears the email error too, which validate does not clear, so stale server errors from
        // an earlier attempt disappear.
        edName.setError(null);
        edLastName.setError(null);
        edPatronymic.setError(null);
        edPhone.setError(null);
        check.setError(null);
        edEmail.setError(null);

        // With null info the errors are just cleared and the button restored; otherwise
        // getFields() is read without a null check.
        if (info != null) {
            // Only the first failing field in the order last name, first name, patronymic, phone,
            // email takes focus. Example: errors on first name and email mark both, but focus goes
            // to first name.
            boolean focusTaken = false;
            if (info.getFields().getLast_name() != null) {
                edLastName.setError(info.getFields().getLast_name().getMessage());
                edLastName.requestFocus();
                focusTaken = true;
            }

            if (info.getFields().getFirst_name() != null) {
                edName.setError(info.getFields().getFirst_name().getMessage());
                if (!focusTaken) {
                    edName.requestFocus();
                    focusTaken = true;
                }
            }

            if (info.getFields().getPatronymic() != null) {
                edPatronymic.setError(info.getFields().getPatronymic().getMessage());
                if (!focusTaken) {
                    edPatronymic.requestFocus();
                    focusTaken = true;
                }
            }

            if (info.getFields().getPhone() != null) {
                edPhone.setError(info.getFields().getPhone().getMessage());
                if (!focusTaken) {
                    edPhone.requestFocus();
                    focusTaken = true;
                }
            }

            if (info.getFields().getEmail() != null) {
                edEmail.setError(info.getFields().getEmail().getMessage());
                if (!focusTaken) {
                    edEmail.requestFocus();
                }
            }
        }

        progress.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPayment(PaymentResponse payment) {
        if (payment != null) {
            // Hands the returned payment URL to web navigation with the fixed remaining arguments;
            // nothing here restores the button.
            mPresenter.navigateToTicketWeb(payment.getResult().getUrl(), "", "", false, true, ".ru/pay/check/", "");
        }
    }

    @Override
    public void onPaymentError(ErrorItem error) {
        // The button comes back before the activity and error checks, so a retry is possible even
        // when no toast can be shown.
        progress.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
        if (getActivity() != null && error != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * These view callbacks need no action in this screen.
     */
    @Override
    public void onOrderRejected() {

    }

    @Override
    public void onOrderRejectedError() {

    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        if (getActivity() != null) {
            // Only shows a toast; the progress wheel and button are left as they are.
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        // Writes the deadline, event and sum into the state bundle under DATE, EVENT and SUM.
        outState.putLong(DATE, expired_at);
        outState.putParcelable(EVENT, event);
        outState.putInt(SUM, sum);
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
    }

    private void getData() {
        // The profile is loaded only until it arrives, so a later resume does not overwrite what
        // the user has typed.
        if (info == null) {
            mPresenter.getProfile();
        }
        // Order info is requested on every qualifying resume, re-arming the timer with the latest
        // deadline.
        mPresenter.getInfo(order);
    }


    @Override
    public boolean onBackPressed() {
        hideKeyboard(view);
        showConfirmDialog();
        return true;
    }

    /**
     * Checks last name, first name, patronymic, phone and then the checkbox, stopping at the first
     * failure and focusing it; email is not checked here.
     */
    private boolean validate() {
        edName.setError(null);
        edLastName.setError(null);
        edPatronymic.setError(null);
        edPhone.setError(null);
        check.setError(null);

        if (TextUtils.isEmpty(edLastName.getText().toString())) {
            edLastName.setError(getResources().getString(R.string.field_validation_error));
            edLastName.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(edName.getText().toString())) {
            edName.setError(getResources().getString(R.string.field_validation_error));
            edName.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(edPatronymic.getText().toString())) {
            edPatronymic.setError(getResources().getString(R.string.field_validation_error));
            edPatronymic.requestFocus();
            return false;
        }

        // The text of a TextInputEditText can be null, so it is treated as empty.
        String phone = edPhone.getText() == null ? "" : edPhone.getText().toString();

        if(TextUtils.isEmpty(phone)){
            edPhone.setError(getResources().getString(R.string.validate_empty));
            edPhone.requestFocus();
            return false;
        }

        // The checkbox sits below the fields, so the scroll container takes focus and a posted
        // fullScroll runs on a later pass of the message loop to bring the checkbox and its error
        // into view.
        if (!check.isChecked()) {
            check.setError(getResources().getString(R.string.validate_checkbox));
            check.requestFocus();
            scrollContainer.requestFocus();
            scrollContainer.post(new Runnable() {
                @Override
                public void run() {
                    scrollContainer.fullScroll(View.FOCUS_DOWN);
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Accepts 2 to 250 characters made of Latin or Cyrillic letters, digits, underscore or space.
     * Example: "Anna Maria" matches, while "A" (too short) and "O'Neil" (apostrophe) do not. The
     * matcher is kept in a field, so each call replaces the previous one.
     */
    public class FIOValidator {
        private Pattern pattern;
        private Matcher matcher;

        private static final String USERNAME_PATTERN = "^[a-zA-Z0-9_а-яА-Я ]{2,250}$";

        public FIOValidator() {
            pattern = Pattern.compile(USERNAME_PATTERN);
        }

        public boolean validate(final String entry) {
            matcher = pattern.matcher(entry);

            return matcher.matches();
        }
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same range and flags, so a tap hides the
     * keyboard and goes through navigateToWeb instead of opening the URL directly.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Log.d(TAG, "click url = " + span.getURL());
                hideKeyboard(view);
                mPresenter.navigateToWeb(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Parses the HTML, copies it into a mutable builder and converts each link span;
     * LinkMovementMethod is required for taps to reach the clickable spans.
     */
    protected void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Applies the same locked state as the expired branch of onResume, and does nothing once the
     * fragment has no activity.
     */
    private void onExpired() {
        if (getActivity() != null) {
            button.setEnabled(false);
            txtButton.setText(getActivity().getResources().getString(R.string.purchase_time_expired));
            imgRight.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming leaves through backToPlace(event_id), while declining only closes the dialog and
     * keeps the order screen.
     */
    private void showConfirmDialog() {
        if (getActivity() == null) return;
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage(getActivity().getString(R.string.ticket_order_reject))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        mPresenter.backToPlace(event_id);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


}
