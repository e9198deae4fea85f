/*
 * Shows a bottom sheet that back press and outside taps cannot close, where the next button stays
 * disabled until the agreement box is ticked. The agreement text is built from HTML. Its link is
 * rewritten into a span that opens the address through MainActivity.navigate_to_web instead of the
 * default link handling. Next dismisses the sheet and hands both check box states to
 * MainActivity.apply_terms. When shown, the sheet's peek height is set to its full height.
 */
package ru.zenrovik.android.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.zenrovik.android.R;
import ru.zenrovik.android.ui.main.MainActivity;

public class TermsDialog extends BaseBottomRoundedDialog {

    public static Bundle getBundle() {
        return new Bundle();
    }

    private static final String DATA = "data";
    private static final String SCREEN = "screen";

    private AppCompatButton btnNext;
    private AppCompatCheckBox chkAgreements,chkNewsSubscribes;
    private TextView txtNewsSubscribes,txtAgreements;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

        // With cancel turned off, back press and taps outside do not close the sheet; the next
        // button dismisses it.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedState) {
        // The show listener below casts this dialog to BottomSheetDialog, so the base class must
        // build one.
        Dialog bottomSheetDialog = super.onCreateDialog(savedState);

        // Once shown, set the peek height to the full sheet height
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the material library's id for the sheet container. If it
                // is not found, nothing is adjusted.
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                    BottomSheetBehavior bottomSheetBehaviour =
                            BottomSheetBehavior.from(bottomSheet);
                    // A peek height equal to the sheet's own height opens it fully rather than
                    // partly. The layout request on the coordinator's parent applies the change.
                    bottomSheetBehaviour.setPeekHeight(bottomSheet.getHeight());
                    coordinatorLayout.getParent().requestLayout();
                }
            }
        });

        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bottom_sheet_terms, container, false);

        btnNext = view.findViewById(R.id.btnNext);
        chkNewsSubscribes = view.findViewById(R.id.chkNewsSubscribes);
        chkAgreements = view.findViewById(R.id.chkAgreements);
        txtNewsSubscribes = view.findViewById(R.id.txtNewsSubscribes);
        txtAgreements = view.findViewById(R.id.txtAgreements);

        // Enabled only by the agreement box listener below, and disabled again when the box is
        // unticked.
        btnNext.setEnabled(false);


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the result is reported. The host activity must be
                // a MainActivity, or the cast throws.
                dismiss();

                if (getActivity() != null)
                    ((MainActivity) getActivity()).apply_terms(chkAgreements.isChecked(), chkNewsSubscribes.isChecked());
            }
        });

        chkAgreements.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                btnNext.setEnabled(b);
            }
        });

        // Only the agreement text gets HTML and a link span here; txtNewsSubscribes is not set in
        // this code.
        setTextViewHTML(txtAgreements, "Принимаю условия <a href=\"https://service.example/terms\">пользовательского соглашения</a> ООО «Пример Медиа»");

        return view;
    }

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range with the same flags. A tap then
     * calls navigate_to_web with the span's address, and does nothing if the fragment has no
     * activity.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (getActivity() != null)
                    ((MainActivity) getActivity()).navigate_to_web(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the URLSpan leaves the new span as the only clickable span over that text.
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html)
    {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // All link spans are collected into an array before any are swapped, so the loop changes
        // the builder, not the array it walks.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // LinkMovementMethod is what makes the ClickableSpans in a TextView respond to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }
}
