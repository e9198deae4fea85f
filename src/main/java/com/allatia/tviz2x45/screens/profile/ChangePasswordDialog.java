/*
 * Shows a dialog where the user enters the old password, a new one and its confirmation, checks
 * the new pair locally, and sends the change to the shared social controller. All listeners are
 * wired in onCreateView and reach the fields through the single AQuery field bound to the inflated
 * view. Text watchers and focus listeners flag an empty new or confirmation field and enable the
 * save button once all three fields hold text. The save click shows a progress bar and calls
 * changePassword. The callback then hides the bar and either shows a toast and closes, or shows
 * the returned message in an alert.
 */
package com.allatia.tviz2x45.screens.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.social.ControllerCallback;

public class ChangePasswordDialog extends DialogFragment {

    /**
     * Bound to the inflated root in onCreateView, so it is null before then. Every listener below
     * reads the fields through it, and each id() call retargets it to the view with that id.
     */
    AQuery aq;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout's root are not resolved
        // against a container. The DialogFragment places the returned view in its dialog.
        View view = inflater.inflate(R.layout.change_password_layout, null);
        // Must run before the view becomes the dialog's content, because a window refuses feature
        // requests once content is set. It removes the dialog's title bar.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        aq = new AQuery(view);

        aq.id(R.id.changePasswordLinearLayout).clicked(null);

        aq.id(R.id.cancelButton).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        aq.id(R.id.saveButton).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order. An empty new password is flagged first, and only a
                // non-empty one is compared with the confirmation. For example, new "abc" with
                // confirmation "abd" sets the mismatch error on the new field and moves focus
                // there.
                if (aq.id(R.id.newPasswordEditText).getText().toString().equals("")) {
                    aq.id(R.id.newPasswordEditText).getEditText().setError("Новый пароль не должен быть пустым");
                }
                else if (!aq.id(R.id.newPasswordEditText).getText().toString()
                        .equals(aq.id(R.id.confirmPasswordEditText).getText().toString())) {
                    EditText newPassword = aq.id(R.id.newPasswordEditText).getEditText();
                    newPassword.setError("Пароли не совпадают");
                    newPassword.requestFocus();
                }
                else {
                    // Shown before the request and hidden again in both callbacks, so either
                    // outcome ends the loading state.
                    aq.id(R.id.changePasswordProgressBar).getProgressBar().setVisibility(View.VISIBLE);

                    TvizApplication.socialController.changePassword(
                            aq.id(R.id.oldPasswordEditText).getText().toString(),
                            aq.id(R.id.newPasswordEditText).getText().toString(),
                            new ControllerCallback() {
                                @Override
                                public void onSuccess(String message) {
                                    // The callback can arrive after the dialog is closed or its
                                    // activity destroyed. In that case getActivity() is null and
                                    // the method returns before touching any view.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    aq.id(R.id.changePasswordProgressBar).getProgressBar().setVisibility(View.INVISIBLE);
                                    Toast.makeText(getActivity(), "Пароль изменен", Toast.LENGTH_SHORT).show();
                                    // Keeps the keyboard hidden on the activity's window once this
                                    // dialog is dismissed.
                                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                    dismiss();
                                }
                                @Override
                                public void onError(String message) {
                                    // Same guard as onSuccess, since a failure can also come back
                                    // after the fragment has left its activity.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    aq.id(R.id.changePasswordProgressBar).getProgressBar().setVisibility(View.INVISIBLE);

                                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                                    // The alert is built on the activity, and this branch does not
                                    // dismiss, so the password dialog stays open behind it for
                                    // another try.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle("Ошибка")
                                            .setMessage(message)
                                            .setCancelable(true)
                                            .setPositiveButton(android.R.string.ok,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                    AlertDialog dialog = builder.create();
                                    // While the alert is showing, the volume keys adjust the music
                                    // stream.
                                    dialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                                    dialog.show();
                                }
                            });
                }
            }
        });

        // The three watchers repeat the same test and enable save once every field is non-empty.
        // matches("") is true only for an empty string, because an empty pattern must match the
        // whole text.
        aq.id(R.id.newPasswordEditText).getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!aq.id(R.id.oldPasswordEditText).getText().toString().matches("")
                        && !aq.id(R.id.newPasswordEditText).getText().toString().matches("")
                        && !aq.id(R.id.confirmPasswordEditText).getText().toString().matches("")) {
                    aq.id(R.id.saveButton).enabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so deleting the last character sets the error at once.
                if (aq.id(R.id.newPasswordEditText).getText().toString().matches("")) {
                    aq.id(R.id.newPasswordEditText).getEditText().setError("Новый пароль не должен быть пустым");
                }

                if (!aq.id(R.id.oldPasswordEditText).getText().toString().matches("")
                        && !aq.id(R.id.newPasswordEditText).getText().toString().matches("")
                        && !aq.id(R.id.confirmPasswordEditText).getText().toString().matches("")) {
                    aq.id(R.id.saveButton).enabled(true);
                }
            }
        });
        aq.id(R.id.newPasswordEditText).getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Flags an empty new password when focus leaves the field, which covers a user who
                // moves past it without typing.
                if (!hasFocus && aq.id(R.id.newPasswordEditText).getText().toString().matches("")) {
                    aq.id(R.id.newPasswordEditText).getEditText().setError("Новый пароль не должен быть пустым");
                }
            }
        });

        aq.id(R.id.confirmPasswordEditText).getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!aq.id(R.id.oldPasswordEditText).getText().toString().matches("")
                        && !aq.id(R.id.newPasswordEditText).getText().toString().matches("")
                        && !aq.id(R.id.confirmPasswordEditText).getText().toString().matches("")) {
                    aq.id(R.id.saveButton).enabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same after-edit check as the new-password field, but for the confirmation field
                // and with its own message.
                if (aq.id(R.id.confirmPasswordEditText).getText().toString().matches("")) {
                    aq.id(R.id.confirmPasswordEditText).getEditText().setError("Пароль не должен быть пустым");
                }

                if (!aq.id(R.id.oldPasswordEditText).getText().toString().matches("")
                        && !aq.id(R.id.newPasswordEditText).getText().toString().matches("")
                        && !aq.id(R.id.confirmPasswordEditText).getText().toString().matches("")) {
                    aq.id(R.id.saveButton).enabled(true);
                }
            }
        });
        aq.id(R.id.confirmPasswordEditText).getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus-loss counterpart for the confirmation field, mirroring the one on the new
                // password.
                if (!hasFocus && aq.id(R.id.confirmPasswordEditText).getText().toString().matches("")) {
                    aq.id(R.id.confirmPasswordEditText).getEditText().setError("Пароль не должен быть пустым");
                }
            }
        });

        // The old-password watcher only re-tests the three fields after an edit. It sets no error
        // of its own, and its other two callbacks are empty.
        aq.id(R.id.oldPasswordEditText).getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!aq.id(R.id.oldPasswordEditText).getText().toString().matches("")
                        && !aq.id(R.id.newPasswordEditText).getText().toString().matches("")
                        && !aq.id(R.id.confirmPasswordEditText).getText().toString().matches("")) {
                    aq.id(R.id.saveButton).enabled(true);
                }
            }
        });

        return view;
    }

    /**
     * Only defers to the superclass, since all view setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
