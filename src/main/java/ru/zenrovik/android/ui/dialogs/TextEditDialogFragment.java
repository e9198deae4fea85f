/*
 * Shows an alert dialog with a toolbar title, an optional info line and a text field, all filled
 * from the arguments, and sends the edited text to a target fragment. Dagger fills the API client,
 * a composite disposable and a scheduler provider at the start of onCreate, and the disposable is
 * cleared in onDestroy. onCreateDialog inflates the layout, then initControls and initToolbar fill
 * it from the values read in onCreate. Save calls the target's onActivityResult with RESULT_OK and
 * the Intent from getIntent, then dismisses. Both buttons post a keyboard hide.
 */
package ru.zenrovik.android.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public class TextEditDialogFragment extends DialogFragment {

    private static final String TAG = "TextEditDialogFragment";

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Cleared in onDestroy; getCompositeDisposable lets other code add subscriptions to it.
     */
    @Inject
    CompositeDisposable compositeDisposable;

    @Inject
    SchedulerProvider schedulerProvider;

    private EditText edText;
    protected Toolbar toolbar;

    private String title;
    private String info;
    private String text;

    /**
     * Each value goes under its own key. A null value is read back in onCreate as an empty string,
     * because getString with a default returns the default for null.
     */
    public static TextEditDialogFragment getNewInstance(String title, String info, String text) {
        TextEditDialogFragment fragment = new TextEditDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("info", info);
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject sets apiMain, compositeDisposable and schedulerProvider; they are null until this
        // runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Without arguments, title, text and info stay null; initControls then hides the info line
        // because TextUtils.isEmpty treats null as empty.
        if (getArguments() != null) {
            title = getArguments().getString("title", "");
            text = getArguments().getString("text", "");
            info = getArguments().getString("info", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription added so far but keeps the container usable.
        compositeDisposable.clear();
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Needs an attached fragment: the activity supplies both the inflater here and the
        // builder's context below.
        LayoutInflater inflater = (LayoutInflater) getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_dialog_text_edit, null);

        edText = view.findViewById(R.id.edText);
        toolbar = view.findViewById(R.id.toolbar);
        txtInfo = view.findViewById(R.id.txtInfo);

        // initControls and initToolbar use edText, txtInfo and toolbar, so the lookups above must
        // come first.
        initControls();
        initToolbar();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton("СОХРАНИТЬ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // hideKeyboard runs in a later message, after dismiss below has already
                        // been called.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                hideKeyboard();
                            }
                        });

                        // With no target fragment set, the text is not delivered anywhere, but the
                        // dialog still closes.
                        if (getTargetFragment() != null) {
                            getTargetFragment()
                                    .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getIntent());
                        }

                        dismiss();
                    }
                })
                .setNegativeButton("ОТМЕНА", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                hideKeyboard();
                            }
                        });
                        // Cancel closes the dialog without calling the target.
                        dialog.dismiss();
                    }
                });

        return builder.create();
    }

    private void initControls() {
        if (!TextUtils.isEmpty(getInfo())) {
            txtInfo.setText(getInfo());
        } else {
            txtInfo.setVisibility(View.GONE);
        }

        edText.setText(getText());
    }

    protected TextView txtInfo;


    private void initToolbar() {
        toolbar.setTitle(getTitle());

        // No menu item is handled; returning false leaves each click unconsumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return false;
            }
        });
    }

    private String getTitle() {
        return title;
    }


    private String getInfo() {
        return info;
    }

    private String getText() {
        return text;
    }

    /**
     * Reads the field's current text under the text extra. edText is set only in onCreateDialog,
     * so this must run after it.
     */
    public Intent getIntent() {
        Intent intent = new Intent();
        intent.putExtra("text", edText.getText().toString());
        return intent;
    }

    protected void hideKeyboard() {
        final Activity activity = getActivity();
        final Dialog dialog = getDialog();
        // The focused view is captured now. It is null when there is no activity or no dialog, and
        // then the delayed task does nothing.
        final View view = activity != null && dialog != null ? dialog.getCurrentFocus() : null;
        // hides the soft keyboard for the focused view after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view == null) return;
                InputMethodManager inputMethodManager =
                        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // Hiding by the focused view's window token closes the keyboard for that
                    // window; flag 0 adds no extra conditions.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 1);
    }
}
