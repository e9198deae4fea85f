/*
 * A bottom sheet dialog fragment base that applies R.style.BottomSheetDialogTheme through getTheme
 * and leaves dialog creation to BottomSheetDialogFragment, so subclasses inherit the styled sheet.
 */
package ru.zenrovik.android.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.zenrovik.android.R;

public class BaseBottomRoundedDialog extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }
}
