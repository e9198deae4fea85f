/*
 * Shows the outcome of a purchase as a bottom sheet. onCreateView inflates the layout and initView
 * caches its child views; the caller then passes a state code and a Transaction to setState.
 * setState fills in the product label, amount, transaction id and time, and switches the icon,
 * colour and visibility of the bill details, error text and button. The dialog notifies an
 * optional IonShow callback when shown and opens the sheet at its full height. Pressing the button
 * drafts a support email from the transaction and user data, then closes the sheet.
 */
package ru.zenrovik.android.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.billing.Transaction;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.VectorCompatTextView;

public class PurchaseStateDialog extends BaseBottomRoundedDialog {

    private static final String TAG = "PurchaseStateDialog";
    /**
     * Argument keys: getBundle writes them and onCreate reads them back.
     */
    private static final String DATA = "data";
    private static final String SCREEN = "screen";

    private IonShow callback;
    private Bundle data;
    private String screen;
    private View view;

    private View mSlider;
    private VectorCompatTextView mTxtState;
    private View mDivider;
    private TextView mDescription;
    private TextView mDescription1;
    private TextView mTotal;
    private TextView mTxtSum;
    private LinearLayout mRow1;
    private TextView mIdt;
    private TextView mTxtTransaction;
    private LinearLayout mRow2;
    private TextView mDate;
    private TextView mTxtDate;
    private LinearLayout mRow3;
    private LinearLayout mBillDetail;
    private TextView mError;
    private AppCompatButton mBtnNext;

    /**
     * Builds the arguments for this fragment, with the screen name and the nested data bundle
     * under SCREEN and DATA, the same keys onCreate reads from getArguments.
     */
    public static Bundle getBundle(String screen, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putString(SCREEN, screen);
        bundle.putBundle(DATA, data);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        if (getArguments() != null) {
            data = getArguments().getBundle(DATA);
            screen = getArguments().getString(SCREEN);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d(TAG, "onCreateDialog");

        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The peek height depends on the sheet's laid-out height, so it is set once the dialog is
        // shown rather than while the dialog is created.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // The callback is held only in a field, so it is null unless setOnShow was called
                // on this instance.
                if (callback != null) {
                    callback.onShow();
                }

                // Show the whole sheet at once by peeking at its full height
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                // design_bottom_sheet is the container BottomSheetDialog wraps the content in; if
                // it is absent, the default peek height stays.
                if (bottomSheet != null) {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setPeekHeight(bottomSheet.getHeight());
                    // Asks for a new layout so the changed peek height takes effect on the sheet
                    // already on screen.
                    coordinatorLayout.getParent().requestLayout();
                }
            }
        });

        return dialog;
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_purchase, container, false);
        // initView must run before any setState call, because setState writes into the cached
        // views.
        initView(view);
        return view;
    }

    /**
     * state picks the layout: 0 is success with bill details, 1 shows bill details and the support
     * button, 2 hides bill details and shows the error. Any other value updates only the text
     * fields. Call this after onCreateView, because only mBtnNext is null-checked.
     */
    public void setState(int state, final Transaction result) {

        Log.d(TAG, "setState");
        // Returns early if the fragment is detached, since colours are read through the activity,
        // or if there is no transaction.
        if(getActivity() == null || result == null) {

            return;
        }

        Log.d(TAG, "setState 1");


        // Clearing first leaves both labels empty for a product type other than the three handled
        // ones, instead of keeping text from an earlier call.
        mDescription.setText("");
        mDescription1.setText("");

        if(result.getProduct_type() != null) {
            switch (result.getProduct_type()) {
                case "translation":
                    mDescription.setText("Подписка:");
                    if(result.getOffer() != null) {
                        mDescription1.setText(result.getOffer().getName());
                    }
                    break;
                case "ppv":
                    mDescription.setText("Трансляция:");
                    if(result.getPpv_info() != null) {
                        mDescription1.setText(result.getPpv_info().title);
                    }
                    break;
                case "coins":
                    mDescription.setText("Мячики:");
                    if(result.getOffer() != null) {
                        mDescription1.setText(result.getOffer().getName());
                    }
                    break;
            }
        }
        else {
            mDescription.setText("");
            mDescription1.setText("");
        }

        mTxtSum.setText(UtilsMethods.toPriceString(result.getAmount()));
        mTxtTransaction.setText(String.valueOf(result.getId()));
        // Shows the device's current time at the moment setState runs, not a time taken from the
        // Transaction.
        mTxtDate.setText(DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", System.currentTimeMillis()));

        switch (state) {
            case 0:
                mTxtState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle,0,0,0);
                mTxtState.setTintDrawableInTextColor(true);
                mTxtState.setText("Успешная покупка");
                mTxtState.setTextColor(getActivity().getResources().getColor(R.color.color_progress_green));

                mBillDetail.setVisibility(View.VISIBLE);

                mBtnNext.setVisibility(View.GONE);

                mError.setVisibility(View.GONE);

                break;
            case 1:
                mTxtState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_circle,0,0,0);
                mTxtState.setTintDrawableInTextColor(true);
                mTxtState.setText("Внутренняя ошибка");
                mTxtState.setTextColor(getActivity().getResources().getColor(R.color.arena_price_a));

                mBillDetail.setVisibility(View.VISIBLE);

                mBtnNext.setVisibility(View.VISIBLE);

                // Without cancel details, the error view keeps the visibility and text it had
                // before this call.
                if (result.getCancel_details() != null) {
                    mError.setVisibility(View.VISIBLE);
                    mError.setText(result.getCancel_details().getText());
                }

                break;
            case 2:
                mTxtState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_circle,0,0,0);
                mTxtState.setTintDrawableInTextColor(true);
                mTxtState.setText("Ошибка");
                mTxtState.setTextColor(getActivity().getResources().getColor(R.color.redCompany));

                mBillDetail.setVisibility(View.GONE);

                mBtnNext.setVisibility(View.GONE);

                // The error message wins over cancel details, and the email body below picks its
                // error text in the same order.
                if (result.getError() != null) {
                    mError.setVisibility(View.VISIBLE);
                    mError.setText(result.getError().getMessage());
                }
                else if(result.getCancel_details() != null) {
                    mError.setVisibility(View.VISIBLE);
                    mError.setText(result.getCancel_details().getText());
                }

                break;
        }

        // The listener is attached in every state, although the button is visible only in state 1.
        // It captures result, so the email describes the transaction from the latest setState
        // call.
        if(mBtnNext != null) {
            mBtnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String full_version = "";

                    // If the package info lookup throws, a fixed version-unknown line is used
                    // instead, so the body still opens with the same warning header.
                    try {
                        PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                        // For example, version name 2.1 and code 45 produce the label followed by
                        // "2.1:45".
                        full_version = "\n\n\nНе удаляйте информацию ниже\n" + String.format("%s %s:%d\n", "Версия приложения", pInfo.versionName, pInfo.versionCode);
                    } catch (Exception ignore) {
                        full_version = new StringBuilder().append("\n\n\nНе удаляйте информацию ниже\n").append(" ").append("Версия приложения").append(": ").append("Неизвестная").append("\n").toString();
                    }

                    String title = "";

                    // title completes the email subject; a missing or unrecognised product type
                    // leaves it empty.
                    if (result.getProduct_type() != null) {
                        switch (result.getProduct_type()) {
                            case "translation":
                                title = "подписки";
                                break;
                            case "ppv":
                                title = "трансляции";
                                break;
                            case "coins":
                                title = "мячиков";
                                break;
                        }
                    }

                    String text = full_version + "ID транзакции: "+result.getId()+"\n";
                    // Each user field falls back to an empty string when no user info is loaded,
                    // so the line is still present.
                    text += "Никнейм пользователя: "+(App.getUserInfo()!=null? App.getUserInfo().getUsername():"")+"\n";
                    text += "Pass.media пользователя: "+(App.getUserInfo()!=null? App.getUserInfo().getPass_media_id():"")+"\n";
                    text += "OS: Android (" + Build.VERSION.SDK_INT + ")\n";

                    String error = "";
                    if(result.getError() != null) {
                        error = result.getError().getMessage();
                    }
                    else if (result.getCancel_details() != null) {
                        error = result.getCancel_details().getText();
                    }

                    text += "Ошибка: "+error;

                    // The activity is checked again here; dismiss runs whether or not the chooser
                    // was started.
                    if(getActivity()!= null) {
                        // The message/rfc822 type offers email-capable apps a draft with
                        // recipient, subject and body already filled in.
                        ShareCompat.IntentBuilder.from(getActivity())
                                .setType("message/rfc822")
                                .addEmailTo("support@mail.example")
                                .setSubject("Ошибка покупки "+title)
                                .setText(text)
                                .setChooserTitle("Отправить через")
                                .startChooser();
                    }

                    dismiss();

                }
            });
        }
    }

    /**
     * Looks up each child once; the casts expect the layout's views under these ids to match the
     * field types.
     */
    private void initView(View view) {
        mSlider = view.findViewById(R.id.slider);
        mTxtState = (VectorCompatTextView) view.findViewById(R.id.txtState);
        mDivider = view.findViewById(R.id.divider);
        mDescription = (TextView) view.findViewById(R.id.description);
        mDescription1 = (TextView) view.findViewById(R.id.description1);
        mTotal = (TextView) view.findViewById(R.id.total);
        mTxtSum = (TextView) view.findViewById(R.id.txtSum);
        mRow1 = (LinearLayout) view.findViewById(R.id.row1);
        mIdt = (TextView) view.findViewById(R.id.idt);
        mTxtTransaction = (TextView) view.findViewById(R.id.txtTransaction);
        mRow2 = (LinearLayout) view.findViewById(R.id.row2);
        mDate = (TextView) view.findViewById(R.id.date);
        mTxtDate = (TextView) view.findViewById(R.id.txtDate);
        mRow3 = (LinearLayout) view.findViewById(R.id.row3);
        mBillDetail = (LinearLayout) view.findViewById(R.id.billDetail);
        mError = (TextView) view.findViewById(R.id.error);
        mBtnNext = (AppCompatButton) view.findViewById(R.id.btnNext);
    }

    /**
     * The callback is not saved in the arguments, so it has to be set again if the fragment is
     * recreated.
     */
    public void setOnShow(IonShow callback) {
        this.callback = callback;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    public interface IonShow {
        void onShow();
    }
}
