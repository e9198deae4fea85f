/*
 * Shows a bottom-sheet dialog that asks the user to log in, with one button that closes the sheet
 * and hands navigation to the presenter. Callers build its arguments with getBundle, and onCreate
 * reads the screen name back. The click handler passes that screen and false to
 * navigateAuthActivity. onCreateDialog makes the sheet open at its full height instead of a
 * partial peek.
 */
package ru.zenrovik.android.ui.dialogs.needLogin;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.zenrovik.android.R;
import ru.zenrovik.android.mvp.MvpBaseBottomRoundedDialog;

public class NeedLoginDialog extends MvpBaseBottomRoundedDialog implements NeedLoginView {

    /**
     * Argument keys shared by getBundle and onCreate, so both sides must use these same constants.
     */
    private static final String DATA = "data";
    private static final String SCREEN = "screen";

    private AppCompatButton btnNext;

    private Bundle data;
    private String screen;

    /**
     * The library fills this through NeedLoginDialog$$PresentersBinder, which assigns it directly,
     * so it cannot be private.
     */
    @InjectPresenter
    NeedLoginPresenter mPresenter;

    /**
     * Builds the arguments to set on a new dialog; a null data bundle is stored as null and read
     * back as null.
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

        // With no arguments, screen stays null and a null screen reaches the presenter on click.
        if (getArguments() != null) {
            data = getArguments().getBundle(DATA);
            screen = getArguments().getString(SCREEN);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Expand the bottom sheet fully once it has been laid out
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            // design_bottom_sheet is the material library's id for the sheet container inside
            // BottomSheetDialog.
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // Setting the peek height to the sheet's measured height makes the collapsed state
                // show the whole sheet; read earlier, before measuring, the height would be zero.
                bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                ViewParent parent = coordinatorLayout.getParent();
                // Asking the coordinator's parent to lay out again applies the new peek height to
                // the sheet already on screen.
                parent.requestLayout();
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_login, container, false);

        btnNext = view.findViewById(R.id.btnNext);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                //go to auth
                mPresenter.navigateAuthActivity(false, screen);
            }
        });

        return view;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogThemeDark;
    }
}
