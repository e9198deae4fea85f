/*
 * Bottom sheet that asks whether to show statistics for one list position. newInstance stores the
 * position in the arguments and onCreate reads it back. The show button reports the position to
 * the target fragment through onActivityResult and then closes the sheet; cancel only closes it.
 */
package ru.zenrovik.android.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.zenrovik.android.R;

public class ShowStatDialogFragment extends BottomSheetDialogFragment {

    private View show;
    private View cancel;
    private int pos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if there are no arguments, so create this fragment through newInstance; -1 is
        // used only when the key is missing.
        pos = getArguments().getInt("pos", -1);
    }

    public static ShowStatDialogFragment newInstance(int pos) {
        ShowStatDialogFragment f = new ShowStatDialogFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_sheet_show_stat, container, false);

        show = v.findViewById(R.id.show);
        cancel = v.findViewById(R.id.cancel);

        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a target fragment, the sheet closes and the position is not reported.
                // Otherwise the target gets RESULT_OK with the position in the "pos" extra under
                // its request code.
                if (getTargetFragment() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("pos", pos);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                }

                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return v;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogThemeDark;
    }
}
