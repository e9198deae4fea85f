/*
 * Shows a modal sign-in dialog as soon as an instance is built and runs the whole sign-in flow
 * from it: email and password login, three social login buttons, short registration, password
 * recovery, and a follow-up dialog when a registration email is already taken. Every network call
 * goes through TvizApplication.socialController.getApi() with a RequestCallback, and results go
 * back to the caller through the ControllerCallback field. The fields aq, emailEditText and
 * passEditText are only set once build() has shown the dialog, so click handlers and helper
 * dialogs rely on build() having run first. Secondary dialogs write a confirmed email back into
 * the sign-in form through setEmailToSignInDialog. Two in-process flags keep repeated taps on the
 * positive buttons from starting parallel login or registration requests.
 */
package com.allatia.tviz2x45.api.social;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.api.SocialController;
import com.allatia.tviz2x45.api.user.UnsignedUser;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.utils.DialogUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.utils.WordUtils;

/**
 * One onClick here serves the Facebook, VK and Twitter buttons and the recover-password link, all
 * of which build() wires to this instance.
 */
public class SignInDialog implements View.OnClickListener {
    private MaterialDialog signInDialog;
    /**
     * Set to true when a login request starts and set back to false only in the login onError;
     * while it is true, the positive button does nothing.
     */
    private boolean isLoginInProcess = false;
    /**
     * Set when registerShort starts and cleared on success, but in onError it is cleared only when
     * the registration dialog was not cancelled.
     */
    private boolean isRegistrationInProcess = false;
    private Activity mActivity;
    private AQuery aq;
    /**
     * Gets onSuccess("Auth") after any successful login, and onError on cancel or on social login
     * failures; setCallback can replace it.
     */
    private ControllerCallback callback;
    /**
     * Looked up from the sign-in dialog's custom view in build(), so it stays null until build()
     * has run.
     */
    EditText emailEditText;
    EditText passEditText;

    /**
     * build() runs from the constructor, so creating the object shows the dialog at once; the
     * callback must already be valid when the first result arrives.
     */
    public SignInDialog(Activity activity, ControllerCallback callback) {
        mActivity = activity;
        this.callback = callback;
        build();
    }

    /**
     * The dialog is shown before aq is created from its custom view; the button callbacks only
     * read aq when a button is tapped, so they work for any tap after build() returns. With
     * autoDismiss(false) the dialog stays open after a button press, so validation errors stay
     * visible and the dialog only closes through onSuccess or a cancel.
     */
    public void build() {
        signInDialog = new MaterialDialog.Builder(mActivity).title("Авторизация")
                .customView(R.layout.fragment_sign_in_layout, true).negativeText("Зарегистрироваться").positiveText("Войти")
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        if (!isLoginInProcess) {
                            // The email is trimmed both here and in the UnsignedUser sent to the
                            // server, while the password goes out exactly as typed.
                            if (!WordUtils.isEmailValid(aq.id(R.id.emailEditText).getText().toString().trim())) {
                                emailEditText.setError("Неверный формат Email");
                                emailEditText.requestFocus();
                            } else {
                                // The progress bar stays visible until one of the two callbacks
                                // below hides it.
                                aq.id(R.id.signInProgressBar).getProgressBar().setVisibility(View.VISIBLE);
                                isLoginInProcess = true;
                                TvizApplication.socialController.getApi().login(
                                        new UnsignedUser(aq.id(R.id.emailEditText).getText().toString().trim(),
                                                aq.id(R.id.passEditText).getText().toString()),
                                        new RequestCallback() {
                                            @Override
                                            public void onSuccess(Object object, AjaxStatus status) {
                                                // isLoginInProcess stays true on success, because
                                                // SignInDialog.this.onSuccess dismisses the dialog
                                                // right after.
                                                aq.id(R.id.signInProgressBar).getProgressBar().setVisibility(View.INVISIBLE);
                                                NewGA.sendAction("Authorization", "Login", "email", 0L);
                                                SignInDialog.this.onSuccess("Auth");
                                            }

                                            @Override
                                            public void onError(RequestError object) {
                                                // The flag is reset before the cancel check, so the
                                                // positive button works again even when no error is
                                                // shown.
                                                isLoginInProcess = false;
                                                // If the user cancelled while the request was
                                                // running, the error gets no progress change, no
                                                // error dialog and no failure event.
                                                if (!dialog.isCancelled()) {
                                                    aq.id(R.id.signInProgressBar).getProgressBar().setVisibility(View.INVISIBLE);
                                                    DialogUtils.createErrorDialog(mActivity, object.getMessage());
                                                    NewGA.sendAction("Authorization", "Login", "email", 1L);
                                                }
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Because autoDismiss is false, the sign-in dialog stays open under the
                        // registration dialog, and the registration result can later be written
                        // back into its email field.
                        showRegisterDialog();
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Pairs with SocialHelper.onCreate further down and runs on every
                        // dismissal, whether from a successful login or a cancel.
                        SocialHelper.onDestroy(mActivity);
                    }
                }).cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Log.d("SignInDialog", "Cancel");
                        // A cancel reaches the caller as an error with an empty message.
                        callback.onError("");
                        NewGA.sendAction("Authorization", "CancelAuthorization");
                    }
                }).show();
        NewGA.sendScreenName("Authorization");
        // On tablets the width is set to the dialog_width dimension and the height wraps content;
        // each dialog in this class gets the same adjustment after it is shown.
        if (UtilsMethods.isTablet()) DialogUtils.correctDialogSize(signInDialog,
                mActivity.getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs once per build(); the matching SocialHelper.onDestroy is in the dismiss listener
        // above.
        SocialHelper.onCreate(mActivity);
        // All aq.id lookups in this class resolve inside the sign-in layout; the registration
        // dialog uses its own regAQ.
        aq = new AQuery(signInDialog.getCustomView());
        emailEditText = aq.id(R.id.emailEditText).getEditText();
        passEditText = aq.id(R.id.passEditText).getEditText();
        aq.id(R.id.fbImageButton).clicked(this);
        aq.id(R.id.vkImageButton).clicked(this);
        aq.id(R.id.tvImageButton).clicked(this);
        aq.id(R.id.recoverPassword).clicked(this);
    }

    /**
     * Returns this for chaining; requests already in flight also report to the new callback,
     * because their handlers read the field only when they fire.
     */
    public SignInDialog setCallback(ControllerCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each social branch disables the three social buttons until an error turns them back on;
        // on success the dialog is dismissed instead.
        switch (v.getId()) {
            case R.id.fbImageButton:
                setButtonsEnabled(false);
                TvizApplication.socialController.getApi().loginSocial(mActivity, SocialNet.FACEBOOK, new RequestCallback() {
                    @Override
                    public void onSuccess(Object object, AjaxStatus status) {
                        SignInDialog.this.onSuccess("Auth");
                        NewGA.sendAction("Authorization", "Login", "fb", 0L);
                    }

                    @Override
                    public void onError(RequestError object) {
                        setButtonsEnabled(true);
                        // An error with code -1 only turns the buttons back on: no callback, no
                        // error dialog and no failure event.
                        if (object.code != -1) {
                            callback.onError(object.getMessage());
                            DialogUtils.createErrorDialog(mActivity, object.getMessage());
                            NewGA.sendAction("Authorization", "Login", "fb", 1L);
                        }
                    }
                });
                break;
            case R.id.vkImageButton:
                setButtonsEnabled(false);
                TvizApplication.socialController.getApi().loginSocial(mActivity, SocialNet.VKONTAKTE, new RequestCallback() {

                    @Override
                    public void onSuccess(Object object, AjaxStatus status) {
                        SignInDialog.this.onSuccess("Auth");
                        NewGA.sendAction("Authorization", "Login", "vk", 0L);
                    }

                    @Override
                    public void onError(RequestError object) {
                        setButtonsEnabled(true);
                        if (object.code != -1) {
                            callback.onError(object.getMessage());
                            DialogUtils.createErrorDialog(mActivity, object.getMessage());
                            NewGA.sendAction("Authorization", "Login", "vk", 1L);
                        }
                    }
                });
                break;
            case R.id.tvImageButton:
                setButtonsEnabled(false);
                TvizApplication.socialController.getApi().loginSocial(mActivity, SocialNet.TWITTER, new RequestCallback() {

                    @Override
                    public void onSuccess(Object object, AjaxStatus status) {
                        SignInDialog.this.onSuccess("Auth");
                        NewGA.sendAction("Authorization", "Login", "tw", 0L);
                    }

                    @Override
                    public void onError(RequestError object) {
                        setButtonsEnabled(true);
                        // Unlike the Facebook and VK branches, the failure event below is sent
                        // even when the code is -1.
                        if (object.code != -1) {
                            callback.onError(object.getMessage());
                            DialogUtils.createErrorDialog(mActivity, object.getMessage());
                        }
                        NewGA.sendAction("Authorization", "Login", "tw", 1L);
                    }
                });
                break;
            case R.id.recoverPassword:
                // An empty string leaves the recovery dialog's email field blank.
                showRecoverPasswordDialog("");
                break;
        }
    }

    /**
     * Replaces the shared TvizApplication.socialController with a new SocialController for
     * mActivity, then dismisses the dialog, which triggers SocialHelper.onDestroy. It then reports
     * "Auth" to the callback and sends two broadcasts so that registered receivers can refresh.
     */
    private void onSuccess(String result) {
        TvizApplication.socialController = new SocialController(mActivity);
        signInDialog.dismiss();
        callback.onSuccess(result);
        mActivity.sendBroadcast(new Intent("com.tviz2x45.action.RECEIVER"));
        mActivity.sendBroadcast(new Intent("update_balance_receiver"));
    }

    private void showRegisterDialog() {
        // An empty dialog is built first, and its builder is then configured and built again into
        // dialog, so regAQ below reads the custom view through registerDialog, which shares that
        // builder.
        final MaterialDialog registerDialog = new MaterialDialog.Builder(mActivity).build();
        NewGA.sendScreenName("Registration");
        final MaterialDialog dialog = registerDialog.getBuilder()
                .title("Регистрация").customView(R.layout.dialog_register, true)
                .negativeText("Отменить").positiveText("Продолжить").autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        if (!isRegistrationInProcess) {
                            final AQuery regAQ = new AQuery(registerDialog.getCustomView());
                            // The name is only trimmed for the empty check and is sent untrimmed;
                            // the email is trimmed before both the check and the request.
                            String name = regAQ.id(R.id.name).getEditText().getText().toString();
                            final String email = regAQ.id(R.id.email).getEditText().getText().toString().trim();
                            // The name is checked before the email, so at most one field error
                            // appears per tap.
                            if (TextUtils.isEmpty(name.trim())) {
                                regAQ.id(R.id.name).getEditText().setError("Введите имя");
                            } else if (!WordUtils.isEmailValid(email)) {
                                regAQ.id(R.id.email).getEditText().setError("Некорректный e-mail");
                            } else {
                                regAQ.id(R.id.progress).visible();
                                isRegistrationInProcess = true;
                                TvizApplication.socialController.getApi().registerShort(name, email, new RequestCallback() {
                                    @Override
                                    public void onSuccess(Object object, AjaxStatus status) {
                                        // After closing, the success dialog also copies the email
                                        // into the sign-in form, which is still open underneath.
                                        isRegistrationInProcess = false;
                                        dialog.dismiss();
                                        showSuccesRegisterDialog(email);
                                        NewGA.sendAction("Registration", "Registration", "email", 0L);
                                    }

                                    @Override
                                    public void onError(RequestError object) {
                                        // When the dialog was cancelled, the progress view and
                                        // isRegistrationInProcess are left unchanged.
                                        if (!dialog.isCancelled()) {
                                            regAQ.id(R.id.progress).invisible();
                                            isRegistrationInProcess = false;
                                            // 409: the e-mail is already registered
                                            if (object.getCode() == 409) {
                                                showEmailConflictDialog(dialog, email);
                                            } else {
                                                DialogUtils.createErrorDialog(mActivity, object.getMessage());
                                                NewGA.sendAction("Registration", "Registration", "email", 1L);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        NewGA.sendAction("Registration", "CancelRegistration");
                        dialog.dismiss();
                    }
                }).build();
        // The rules link opens WebViewActivity with a page address from BuildConfig.local passed
        // as the webview_msg_extra extra.
        dialog.getCustomView().findViewById(R.id.readRules).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("webview_msg_extra", BuildConfig.local("https://portal.example/api/v1/apps/1/pages/5.html"));
                mActivity.startActivity(intent);
            }
        });
        dialog.show();
        // Tablet sizing comes after show(), as with the other dialogs here.
        if (UtilsMethods.isTablet()) DialogUtils.correctDialogSize(dialog,
                mActivity.getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the confirmation with the email in its text, and copies the email into the sign-in
     * form so the user only has to type a password there.
     */
    private void showSuccesRestorePasswordDialog(String email) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity).build();
        MaterialDialog dialog = materialDialog.getBuilder().title("Проверьте вашу почту")
                .content("На адрес " + email + " отправлена инструкция " +
                        "по восстановлению пароля.").positiveText("Ok").show();
        setEmailToSignInDialog(email);
        if (UtilsMethods.isTablet()) DialogUtils.correctDialogSize(dialog,
                mActivity.getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Puts the email into the sign-in form and moves focus to the password field; it needs the
     * sign-in dialog created by build().
     */
    private void setEmailToSignInDialog(String email) {
        View view = signInDialog.getCustomView();
        EditText et = (EditText) view.findViewById(R.id.emailEditText);
        et.setText(email);
        view.findViewById(R.id.passEditText).requestFocus();
    }

    private void showSuccesRegisterDialog(String email) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity).build();
        MaterialDialog dialog = materialDialog.getBuilder().title("Вы успешно зарегистрировались")
                .content("На адрес " + email + " было направлено письмо с паролем доступа к приложению \"" +
                        mActivity.getResources().getString(R.string.app_name_dative) +
                        "\".\nВы всегда сможете поменять его в настройках вашего профиля.").positiveText("Ok").show();
        setEmailToSignInDialog(email);
        if (UtilsMethods.isTablet()) DialogUtils.correctDialogSize(dialog,
                mActivity.getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * lastDialog is the registration dialog, which stays open under this one. The three ways out
     * are: resubmit with a new email, switch to password recovery, or go back to sign-in with the
     * conflicting email.
     */
    private void showEmailConflictDialog(final MaterialDialog lastDialog, final String email) {
        final MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                .title("E-mail уже используется").customView(R.layout.dialog_email_used, true).positiveText("Продолжить")
                .negativeText("Закрыть").autoDismiss(false).callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                View v = dialog.getCustomView();
                                EditText e = (EditText) v.findViewById(R.id.email);
                                String text = e.getText().toString();
                                // The new email is not trimmed here; the registration handler
                                // trims it again when it is resubmitted.
                                if (!WordUtils.isEmailValid(text)) {
                                    e.setError("Некорректный e-mail");
                                } else {
                                    dialog.dismiss();
                                    EditText lastDialogEmail = (EditText) lastDialog.getCustomView().findViewById(R.id.email);
                                    lastDialogEmail.setText(text);
                                    // This click reruns the registration positive handler with the
                                    // same name and the new email. The guard lets it through
                                    // because isRegistrationInProcess was cleared before this
                                    // dialog opened.
                                    lastDialog.getActionButton(DialogAction.POSITIVE).callOnClick();
                                }
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                dialog.dismiss();
                            }
                        }).build();
        View v = dialog.getCustomView();
        v.findViewById(R.id.forgot_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the conflict and registration dialogs close, and recovery opens with the
                // conflicting email filled in.
                dialog.dismiss();
                lastDialog.dismiss();
                showRecoverPasswordDialog(email);
            }
        });
        v.findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dialogs close and the sign-in form gets the conflicting email with focus on
                // the password field.
                dialog.dismiss();
                lastDialog.dismiss();
                setEmailToSignInDialog(email);
            }
        });
        dialog.show();
        if (UtilsMethods.isTablet()) DialogUtils.correctDialogSize(dialog,
                mActivity.getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Has no in-process flag, so every tap on Send with a valid email starts another
     * recoverPassword request.
     */
    private void showRecoverPasswordDialog(String email) {
        MaterialDialog registerDialog = new MaterialDialog.Builder(mActivity).build();
        NewGA.sendScreenName("ResetPassword");
        MaterialDialog dialog = registerDialog.getBuilder().title(R.string.forgot_password_big)
                .customView(R.layout.dialog_recover_password, true)
                .negativeText("Закрыть").positiveText("Отправить").autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        NewGA.sendAction("ResetPassword", "CancelResetPassword");
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        EditText editText = (EditText) dialog.getCustomView().findViewById(R.id.email);
                        final String email = editText.getText().toString().trim();
                        // The email is trimmed before validation and before it is sent.
                        if (!WordUtils.isEmailValid(email)) {
                            editText.setError("Неверный формат Email");
                            editText.requestFocus();
                        } else {
                            TvizApplication.socialController.getApi().recoverPassword(email, new RequestCallback() {
                                @Override
                                public void onSuccess(Object object, AjaxStatus status) {
                                    NewGA.sendAction("ResetPassword", "ResetPassword", "email", 0L);
                                    // On success the confirmation is shown before the recovery
                                    // dialog closes; on error the recovery dialog stays open so
                                    // the user can try again.
                                    showSuccesRestorePasswordDialog(email);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onError(RequestError object) {
                                    NewGA.sendAction("ResetPassword", "ResetPassword", "email", 1L);
                                    DialogUtils.createErrorDialog(mActivity, object.getMessage());
                                }
                            });
                        }
                    }
                }).show();
        // The email is filled in after show(); the empty string passed from the sign-in link
        // leaves the field blank.
        EditText editText = (EditText) dialog.getCustomView().findViewById(R.id.email);
        editText.setText(email);
        if (UtilsMethods.isTablet()) DialogUtils.correctDialogSize(dialog,
                mActivity.getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only the three social buttons are toggled; the dialog's action buttons and the
     * recover-password link stay clickable while a social login runs.
     */
    private void setButtonsEnabled(boolean isEnabled) {
        aq.id(R.id.fbImageButton).enabled(isEnabled);
        aq.id(R.id.vkImageButton).enabled(isEnabled);
        aq.id(R.id.tvImageButton).enabled(isEnabled);
    }
}
