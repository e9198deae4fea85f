/*
 * Builds its two choices in code as padded TextViews in a vertical LinearLayout, without a layout
 * resource. A tap calls the target fragment's onActivityResult directly with the choice, then
 * dismisses.
 */
package ru.zenrovik.android.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Asks where the new avatar comes from and returns the choice to the target fragment: extra
 * "menu" 1 for the camera, 2 for the gallery.
 */
public class AvatarSelectDialogFragment extends BaseBottomRoundedDialog {
    public static final String MENU = "menu";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(item("Сделать фото", 1));
        layout.addView(item("Выбрать из галереи", 2));
        return layout;
    }

    private View item(String text, final int menu) {
        TextView view = new TextView(getContext());
        // 16 dp converted to pixels with the screen density. For example, density 2.0 gives 32 px
        // on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        view.setOnClickListener(v -> select(menu));
        return view;
    }

    private void select(int menu) {
        Fragment target = getTargetFragment();
        if (target != null) {
            // Uses the request code set with the target and always reports RESULT_OK. Without a
            // target, the choice is dropped, but the dialog still closes.
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra(MENU, menu));
        }
        dismiss();
    }
}
