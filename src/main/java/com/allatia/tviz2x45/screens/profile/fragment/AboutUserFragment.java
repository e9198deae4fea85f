/*
 * Lets the signed-in user view and rename their profile name and open an avatar picker, inside a
 * dialog-style fragment. onCreateView binds the views, fills the name from the signed user, wires
 * the edit icon and the avatar click, and loads the avatar. The edit icon toggles isEditMode. The
 * first press enables the field and shows the keyboard. The second press disables the field, hides
 * the keyboard and, only if the name changed, sends an update that copies every other profile
 * field from the signed user. updateAvatar reads the signed user afresh on every call.
 */
package com.allatia.tviz2x45.screens.profile.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.api.user.UpdateUserData;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.profile.ChooseAvatarFragmentDialog;
import com.allatia.tviz2x45.utils.BitmapUtils;
import com.allatia.tviz2x45.utils.DialogUtils;
import com.allatia.tviz2x45.utils.TabletDialogFragment;

public class AboutUserFragment extends TabletDialogFragment {

    @Bind(R.id.nameEditText)
    EditText nameEditText;

    @Bind(R.id.editName)
    ImageView editName;

    @Bind(R.id.header_avatar)
    ImageView avatar;

    /**
     * Decides which half of the toggle the next edit click performs; it starts false, so the first
     * click enters edit mode.
     */
    private boolean isEditMode = false;

    private View.OnClickListener editClickListener = v -> {
        if (!isEditMode) {
            isEditMode = true;
            nameEditText.setEnabled(true);
            // Moves the cursor to the end of the current text; for example, for "Anna" the
            // selection index is 4.
            nameEditText.setSelection(nameEditText.getText().length());
            nameEditText.requestFocus();
            editName.setImageResource(R.drawable.ic_accept_white);
            // The MULTIPLY filter tints the accept icon purple-blue while editing.
            editName.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.text_color_purple_blue), PorterDuff.Mode.MULTIPLY);
            // Passing false shows the soft keyboard; true hides it.
            hideKeyboard(false);
        } else {
            isEditMode = false;
            editName.setImageResource(R.drawable.ic_edit);
            nameEditText.clearFocus();
            nameEditText.setEnabled(false);
            hideKeyboard(true);
            // An unchanged name sends no request, so leaving edit mode without typing costs no
            // network call.
            if (!TvizApplication.socialController.getSignedUser().getName().equals(nameEditText.getText().toString())) {
                // The update carries the full profile, so every field except the name is copied
                // unchanged from the signed user. Sex is parsed as an int, and an empty or null
                // value becomes "0"; for example "" gives 0 and "2" gives 2.
                UpdateUserData updateUserData = new UpdateUserData()
                        .setName(nameEditText.getText().toString())
                        .setSurname(TvizApplication.socialController.getSignedUser().getSurname())
                        .setSecondname(TvizApplication.socialController.getSignedUser().getSecondname())
                        .setCountry(TvizApplication.socialController.getSignedUser().getCountry())
                        .setCity(TvizApplication.socialController.getSignedUser().getCity())
                        .setDate(TvizApplication.socialController.getSignedUser().getBdate())
                        .setPhone(TvizApplication.socialController.getSignedUser().getPhone())
                        .setSex(Integer.parseInt(TextUtils.isEmpty(TvizApplication.socialController.getSignedUser().getSex()) ? "0" : TvizApplication.socialController.getSignedUser().getSex()));
                TvizApplication.socialController.update(updateUserData, new RequestCallback() {
                    @Override
                    public void onSuccess(Object object, AjaxStatus status) {
                        // The reply can arrive after the fragment detaches, so a null activity
                        // skips the drawer refresh; the cast requires the host to be MainActivity.
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).updateHeaderDrawer();
                        }
                    }

                    @Override
                    public void onError(RequestError object) {
                        if (getActivity() != null) {
                            // On failure the error is only shown in a dialog; the edited text
                            // stays in the field.
                            DialogUtils.createErrorDialog(getActivity(), object.getMessage());
                        }
                    }
                });
            }
        }
    };

    public static AboutUserFragment instance() {
        return new AboutUserFragment();
    }

    @Override
    public String getDialogTitle() {
        // The title is the first entry of the profile_categories array.
        return getResources().getStringArray(R.array.profile_categories)[0];
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_user, container, false);
        ButterKnife.bind(this, rootView);
        nameEditText.setText(TvizApplication.socialController.getSignedUser().getName());
        editName.setOnClickListener(editClickListener);
        // The avatar picker opens in the child fragment manager with an empty tag and the
        // DialogChooseAvatarStyle theme.
        avatar.setOnClickListener(v -> {
            ChooseAvatarFragmentDialog dialog = new ChooseAvatarFragmentDialog();
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogChooseAvatarStyle);
            dialog.show(getChildFragmentManager(), "");
        });
        updateAvatar();
        return rootView;
    }

    public void updateAvatar() {
        SignedUser user = TvizApplication.socialController.getSignedUser();

        // An empty or null photo URL shows the stub directly, with no network load.
        if (TextUtils.isEmpty(user.getPhoto())) {
            avatar.setImageResource(R.drawable.ic_avatar_stub);
        } else {
            AQuery aq = new AQuery(avatar);
            // AQuery loads the photo with memory and file caching, no target width, and the stub
            // as a fallback image.
            aq.image(user.getPhoto(), true, true, 0, R.drawable.ic_avatar_stub, new BitmapAjaxCallback() {
                @Override
                public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    // A failed load yields a null bitmap and the stub; a loaded bitmap is passed
                    // through BitmapUtils.getCircleAvatar before display.
                    if (bm == null) {
                        iv.setImageResource(R.drawable.ic_avatar_stub);
                        return;
                    }
                    iv.setImageBitmap(BitmapUtils.getCircleAvatar(bm));
                }
            });
        }
    }

    /**
     * Does nothing while detached, because the input service is reached through the activity; true
     * hides the keyboard from the name field's window and false shows it for the name field.
     */
    private void hideKeyboard(boolean hide) {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (hide) {
                imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
            } else {
                imm.showSoftInput(nameEditText, 0);
            }
        }
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
