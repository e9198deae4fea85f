/*
 * Shows a bottom-anchored dialog that offers the camera, the gallery, or the profile photo of each
 * connected social network as a new avatar. For each network with a non-empty photo URL, the photo
 * is downloaded into the external cache directory, decoded into that network's bitmap field and
 * shown cropped to a circle; otherwise that network's row is hidden. Tapping a network row hands
 * its stored bitmap to the host activity. The camera and gallery rows dismiss the dialog and start
 * an activity whose result goes to the host activity under this class's request codes. If there is
 * no activity or external cache directory, the dialog dismisses itself and no row gets a click
 * handler.
 */
package com.allatia.tviz2x45.screens.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.social.SocialNet;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.utils.BitmapUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ChooseAvatarFragmentDialog extends DialogFragment {

    /**
     * Request codes passed to the host activity's startActivityForResult. They differ from the 200
     * and 201 used by ChooseSubstrateFragmentDialog.
     */
    public final static int CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE = 100;
    public final static int CAPTURE_GALERY_ACTIVITY_REQUEST_CODE = 101;

    /**
     * Passed as the requestCode to ProfileActivity_v2.onActivityResult by
     * sendAvatarToParentFragment, one code per network.
     */
    public final static int CHANGE_AVATAR_FROM_FACEBOOK = 300;
    public final static int CHANGE_AVATAR_FROM_VKONTAKTE = 301;
    public final static int CHANGE_AVATAR_FROM_TWITTER = 302;


    AQuery aq;

    /**
     * Filled only by the download callbacks. Each stays null until its download completes and
     * decodes, so a row tapped before then sends null.
     */
    private Bitmap bitmapFacebook;
    private Bitmap bitmapVk;
    private Bitmap bitmapTwitter;

    public ChooseAvatarFragmentDialog(){

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_choose_avatar, container);
        aq = new AQuery(view);

        // The window rejects feature requests once content is added, so this runs here, before the
        // returned view becomes the dialog's content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.black_overlay);

        // All the setup below depends on the cache directory. Without it the dialog dismisses at
        // once and no click handler is attached.
        if (getActivity() != null && getActivity().getExternalCacheDir() != null) {
            File directory = new File(getActivity().getExternalCacheDir().getAbsolutePath());
            if (!directory.exists())
                directory.mkdirs();

            getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            // A row is hidden when the network is not connected, or when its photo URL is null or
            // empty, since TextUtils.isEmpty covers both.
            if (!TvizApplication.socialController.hasSocial(SocialNet.FACEBOOK))
                aq.id(R.id.facebookLinearLayout).visibility(View.GONE);
            else if (TextUtils.isEmpty(TvizApplication.socialController.getSocialUser(SocialNet.FACEBOOK).getPhoto()))
                aq.id(R.id.facebookLinearLayout).visibility(View.GONE);
            else {
                // Each network writes to its own fixed file name. File(parent, child) resolves the
                // leading slash against the cache directory, not the filesystem root.
                final File cacheFile = new File(directory, "/avatar_image_fb.png");
                aq.id(R.id.fbAvatarImageView).download(TvizApplication.socialController.getSocialUser(SocialNet.FACEBOOK).getPhoto(), cacheFile, new AjaxCallback<File>() {
                    @Override
                    public void callback(String url, File object, AjaxStatus status) {
                        // object is null when the download fails. The bitmap field then stays null
                        // and the view keeps its layout default.
                        if (object != null){
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            // The field keeps the uncropped decoded bitmap; only the image view
                            // shows the circular version.
                            bitmapFacebook = BitmapFactory.decodeFile(object.getAbsolutePath(), options);
                            aq.id(R.id.fbAvatarImageView).image(BitmapUtils.getCircleAvatar(bitmapFacebook));
                        }
                    }
                });
            }

            if (!TvizApplication.socialController.hasSocial(SocialNet.VKONTAKTE))
                aq.id(R.id.vkLinearLayout).visibility(View.GONE);
            else if (TextUtils.isEmpty(TvizApplication.socialController.getSocialUser(SocialNet.VKONTAKTE).getPhoto()))
                aq.id(R.id.vkLinearLayout).visibility(View.GONE);
            else {
                final File cacheFile = new File(directory, "/avatar_image_vk.png");
                aq.id(R.id.vkAvatarImageView).download(TvizApplication.socialController.getSocialUser(SocialNet.VKONTAKTE).getPhoto(), cacheFile, new AjaxCallback<File>() {
                    @Override
                    public void callback(String url, File object, AjaxStatus status) {
                        if (object != null) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            bitmapVk = BitmapFactory.decodeFile(object.getAbsolutePath(), options);
                            aq.id(R.id.vkAvatarImageView).image(BitmapUtils.getCircleAvatar(bitmapVk));
                        }
                    }
                });
            }

            if (!TvizApplication.socialController.hasSocial(SocialNet.TWITTER))
                aq.id(R.id.twitterLinearLayout).visibility(View.GONE);
            else
            if (TvizApplication.socialController.getSocialUser(SocialNet.TWITTER).getPhoto() == null || TvizApplication.socialController.getSocialUser(SocialNet.TWITTER).getPhoto().equals("")) {
                aq.id(R.id.twitterLinearLayout).visibility(View.GONE);
            }
            else{
                final File cacheFile = new File(directory, "/avatar_image_tw.png");
                aq.id(R.id.twAvatarImageView).download(TvizApplication.socialController.getSocialUser(SocialNet.TWITTER).getPhoto(), cacheFile, new AjaxCallback<File>() {
                    @Override
                    public void callback(String url, File object, AjaxStatus status) {
                        if (object != null) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            bitmapTwitter = BitmapFactory.decodeFile(object.getAbsolutePath(), options);
                            aq.id(R.id.twAvatarImageView).image(BitmapUtils.getCircleAvatar(bitmapTwitter));
                        }
                    }
                });
            }

            // The divider is hidden only when no network is connected. If networks are connected
            // but every photo URL is empty, all rows are hidden yet the divider stays.
            if (!TvizApplication.socialController.hasSocial(SocialNet.FACEBOOK)
                    && !TvizApplication.socialController.hasSocial(SocialNet.VKONTAKTE)
                    && !TvizApplication.socialController.hasSocial(SocialNet.TWITTER))
                aq.id(R.id.dividerView).visibility(View.GONE);

            aq.id(R.id.photoLinearLayout).clicked(v -> {
                // The activity is started through getActivity(), so the camera result is delivered
                // to the host activity, not to this fragment.
                dismiss();
                // On models whose name contains "Nexus", the camera is told to write the full
                // image to the Uri from BitmapUtils.getOutputMediaFile(1). Elsewhere no output is
                // given, so the camera returns only a small bitmap in the result Intent.
                if (Build.MODEL.contains("Nexus")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri fileUri = BitmapUtils.getOutputMediaFile(1);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                    getActivity().startActivityForResult(intent, CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE);
                } else {
                    getActivity().startActivityForResult(new Intent (MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE);
                }
            });

            aq.id(R.id.facebookLinearLayout).clicked(v -> {
                // The bitmap is sent before dismiss, while getActivity() is still the host.
                sendAvatarToParentFragment(bitmapFacebook, CHANGE_AVATAR_FROM_FACEBOOK);
                dismiss();
            });

            aq.id(R.id.vkLinearLayout).clicked(v -> {
                sendAvatarToParentFragment(bitmapVk, CHANGE_AVATAR_FROM_VKONTAKTE);
                dismiss();
            });

            aq.id(R.id.twitterLinearLayout).clicked(v -> {
                sendAvatarToParentFragment(bitmapTwitter, CHANGE_AVATAR_FROM_TWITTER);
                dismiss();
            });

            aq.id(R.id.galeryLinearLayout).clicked(v -> {
                // Picks from the internal-storage image collection, restricted to image MIME
                // types.
                Uri selectedImage = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                Intent i = new Intent(Intent.ACTION_PICK, selectedImage);
                i.setType("image/*");
                dismiss();
                getActivity().startActivityForResult(i, CAPTURE_GALERY_ACTIVITY_REQUEST_CODE);
            });

        }
        else dismiss();

        return view;
    }

    /**
     * On tablets the bitmap goes straight to MainActivity.setAvatar, even when null. On phones a
     * null bitmap is dropped. A non-null one is PNG-encoded into bytes (the quality of 100 does
     * not matter for lossless PNG) and passed as the "avatar_file" extra with RESULT_OK to
     * ProfileActivity_v2.onActivityResult, as if another activity had returned it. The host must
     * be the matching activity type, or the cast throws ClassCastException.
     */
    private void sendAvatarToParentFragment(Bitmap inputBitmap, int requestCode) {
        if (UtilsMethods.isTablet()){
            ((MainActivity)getActivity()).setAvatar(inputBitmap);
        } else if (inputBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            inputBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] fileData = baos.toByteArray();
            ((ProfileActivity_v2) getActivity()).onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("avatar_file", fileData));
        }
    }


}
