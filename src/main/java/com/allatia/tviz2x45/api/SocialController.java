/*
 * Account facade over TvizSocialApi: sign-in, linking and unlinking social networks, profile,
 * e-mail and password changes. It also shares posts to VK, Facebook and Twitter. The api instance
 * and a listener list are the shared state. Listeners are told about a changed signed user only
 * after a successful update. Sign-in goes through SignInDialog, and a successful sign-in
 * broadcasts LOGIN_EVENT before the caller's callback runs. After a share, each VK and Facebook
 * outcome (done, cancelled or failed) shows the rate dialog through TvizApplication's notification
 * helper.
 */
package com.allatia.tviz2x45.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.androidquery.callback.AjaxStatus;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.social.ControllerCallback;
import com.allatia.tviz2x45.api.social.SignInDialog;
import com.allatia.tviz2x45.api.social.SocialHelper;
import com.allatia.tviz2x45.api.social.SocialNet;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.api.user.SocialUser;
import com.allatia.tviz2x45.api.user.UpdateUserData;
import com.allatia.tviz2x45.notifications.ShowType;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKShareDialog;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class SocialController {
    /**
     * Every account operation in this class delegates to this instance, which the constructor
     * builds from the given context.
     */
    private TvizSocialApi api;
    /**
     * Intent action broadcast on successful sign-in; receivers must register for exactly this
     * string.
     */
    public static final String LOGIN_EVENT = "com.cifrasoft.telefm.api.SocialController.LOGIN";
   	/**
   	 * Kept in registration order; add refuses an equal listener, so each one is called at most
   	 * once per change.
   	 */
   	private ArrayList<OnUserDataChanged> userDataChangedListeners =
            new ArrayList<>();
    /**
     * Receives the user returned by api.getSignedUser at the moment of notification.
     */
    public interface OnUserDataChanged
    {
        void onChanged(SignedUser signedUser);
    }
    public SocialController(Context context)
    {
        api = new TvizSocialApi(context);
    }

    public void logout()
    {
        // Only clears the stored user; registered listeners are not notified of the logout.
        api.setSignedUser(null);
    }

    public void addUserDataChangeListener(OnUserDataChanged listener)
    {
        if(!userDataChangedListeners.contains(listener))
            userDataChangedListeners.add(listener);
    }

    public void deleteUserDataChangeListener(OnUserDataChanged listener)
    {
        // Removing a listener that was never added leaves the list unchanged.
        userDataChangedListeners.remove(listener);
    }

    /**
     * Listeners must not add or remove listeners inside onChanged, because the for-each iterator
     * would throw ConcurrentModificationException. The signed user is fetched again for each
     * listener.
     */
    public void notifyAllOnUserDataChange()
    {
        for(OnUserDataChanged listener: userDataChangedListeners){
            listener.onChanged(api.getSignedUser());
        }
    }

    /**
     * If already authorized, the callback succeeds at once and no dialog is created. Otherwise the
     * outcome arrives through LoginCallback.
     */
    public void login(@NonNull Activity context, @Nullable ControllerCallback callback) {

        if(api.isAutorized()) {
            if(callback != null) callback.onSuccess("Пользователь уже авторизован");
        } else new SignInDialog(context, new LoginCallback(context, callback));
    }

    /**
     * Wraps the caller's optional callback, so that a successful sign-in broadcasts LOGIN_EVENT
     * first and then reaches the caller.
     */
    class LoginCallback implements ControllerCallback
    {
        @Nullable
        ControllerCallback callback;
        @NonNull Activity activity;

        public LoginCallback(@NonNull Activity context, @Nullable ControllerCallback callback)
        {
            this.callback = callback;
            this.activity = context;
        }

        @Override
        public void onSuccess(String message) {
            activity.sendBroadcast(new Intent(LOGIN_EVENT));
            if(callback != null) callback.onSuccess(message);
        }

        @Override
        public void onError(String error) {
            if(callback != null) callback.onError(error);
        }
    }

    /**
     * When not authorized, this runs login and nothing else. The callback then reports the sign-in
     * result, and the network is not linked until connectSocial is called again.
     */
    public void connectSocial(final @NonNull Activity context, final SocialNet net, final @Nullable ControllerCallback callback) {
        if(!api.isAutorized()) {
            login(context, callback);
        } else {
            api.connectSocial(context, net, new RequestCallback() {
                @Override
                public void onSuccess(Object data, AjaxStatus status) {
                    if(callback != null) callback.onSuccess("Auth");
                }

                @Override
                public void onError(RequestError error) {

                    // Only positive codes pass the server text on. Code 0 from buildUnknownError,
                    // or -1, reaches the callback as an empty string.
                    if(callback != null)
                        if (error.getCode() > 0)
                            callback.onError(error.getMessage());
                        else callback.onError("");
                }
            });
        }
    }

    /**
     * callback must not be null, since it is called on both paths. On success the caller is
     * answered first, then all data-change listeners; errors notify no listener.
     */
    public void update(UpdateUserData userData, final RequestCallback callback) {
        RequestCallback c = new RequestCallback() {
            @Override
            public void onSuccess(Object data, AjaxStatus status) {
                callback.onSuccess(data, status);
                notifyAllOnUserDataChange();
            }

            @Override
            public void onError(RequestError error) {
                callback.onError(error);
            }
        };

        api.update(userData, c);

    }

    /**
     * callback must not be null; the error text comes from RequestError.getMessage.
     */
    public void setEmail(String email, final ControllerCallback callback) {
        api.setEmail(email, new RequestCallback() {
            @Override
            public void onSuccess(Object data, AjaxStatus status) {
                callback.onSuccess("Успешно обновлен mail");
            }

            @Override
            public void onError(RequestError error) {
                callback.onError(error.getMessage());
            }
        });
    }

    /**
     * callback must not be null; on failure the server message from RequestError is passed on.
     */
    public void changePassword(String oldPassword, String newPassword, final ControllerCallback callback)
    {

        api.changePassword(oldPassword, newPassword, new RequestCallback() {
            @Override
            public void onSuccess(Object data, AjaxStatus status) {
                        callback.onSuccess("Пароль успешно изменен");
                    }

            @Override
            public void onError(RequestError error) {
                callback.onError(error.getMessage());
            }
        });
    }

    public SignedUser getUserStatus() {
        return api.getSignedUser();
    }

    /**
     * Delegates to the api; registered listeners are not notified afterwards.
     */
    public void disconnectSocial(Context activity, SocialNet net, RequestCallback callback) {
        api.disconnectSocial(net, callback);
    }


    public SocialUser getSocialUser(SocialNet net)
    {
        // Looks the network up inside the currently stored signed user.
        return api.getSocialUser(api.getSignedUser(), net);
    }

    /**
     * Функция перезапрашивает информацию о пользователе.
     * @param callback колбек по завершению запроса.
     */
    public void regetUserData(final RequestCallback callback)
    {
        // Without authorization, this fails at once with code -1 and makes no request. A null
        // callback is tolerated on every path.
        if (!api.isAutorized()) {
            if (callback != null) callback.onError(new RequestError(-1, "Not authorized"));
        }
        else api.regetUserData(new RequestCallback() {
            @Override
            public void onSuccess(Object data, AjaxStatus status) {
                if (callback != null) callback.onSuccess(data,status);
            }

            @Override
            public void onError(RequestError error) {
                if (callback != null) callback.onError(error);
            }
        });
    }

    public boolean isAuthorised() {
        return api.isAutorized();
    }

    public TvizSocialApi getApi() {
        return api;
    }

    public SignedUser getSignedUser()
    {
        return  api.getSignedUser();
    }

    public boolean hasSocial(SocialNet net)
    {
        return api.hasSocial(net);
    }

    /**
     * A woken VK session is authorized with the shared scope and shares at once. A missing
     * session, or any exception on that path, goes through loginVk, and sharing runs after login.
     */
    public void shareVk(final AppCompatActivity activity, final String message, final String link, final Bitmap img) {
        try {
            boolean alreadyLogin = VKSdk.wakeUpSession();
            if (alreadyLogin) {
                VKSdk.authorize(SocialHelper.VK_SCOPE);
                processShareVk(activity, message, link, img);
            } else {
                SocialHelper.loginVk(activity, null, new SocialHelper.DoAfterLogin() {
                    @Override
                    public void run() {
                        processShareVk(activity, message, link, img);
                    }
                });
            }
        } catch (Exception e) {
            SocialHelper.loginVk(activity, null, new SocialHelper.DoAfterLogin() {
                @Override
                public void run() {
                    processShareVk(activity, message, link, img);
                }
            });
        }
    }

    /**
     * Builds a new VK share dialog each time; both completion and cancellation dismiss it after
     * queuing the rate dialog.
     */
    private void processShareVk(final AppCompatActivity activity, final String message, final String url, final Bitmap img) {
        final String TAG = "VK_SHARE_DIALOG";
        final VKShareDialog dialog = new VKShareDialog()
                .setText(message);
        dialog.setShareDialogListener(new VKShareDialog.VKShareDialogListener() {
            @Override
            public void onVkShareComplete(int postId) {
                // показать диалог, когда вышли из окна поделится
                TvizApplication.notificationHelper.showNotification(ShowType.rateDialog, 0);
                dialog.dismiss();
            }

            @Override
            public void onVkShareCancel() {
                // показать диалог, когда вышли из окна поделится
                TvizApplication.notificationHelper.showNotification(ShowType.rateDialog, 0);
                dialog.dismiss();
            }
        });
        // The link is attached, with the app name as its title, only when url is non-empty.
        if (!TextUtils.isEmpty(url))
            dialog.setAttachmentLink(api.getContext().getString(R.string.app_name), url);
        if (img != null)
            dialog.setAttachmentImages(new VKUploadImage[]{new VKUploadImage(img, VKImageParameters.jpgImage(0.7f))});
        // A dialog already shown under the same tag is dismissed first, so at most one VK share
        // dialog is visible.
        FragmentManager fm = activity.getSupportFragmentManager();
        VKShareDialog vkShareDialog = (VKShareDialog) fm.findFragmentByTag(TAG);
        if (vkShareDialog != null) { vkShareDialog.dismiss(); }
        dialog.show(fm, TAG);
    }

    public void shareFb(final Activity activity, final String message, final String url, final Bitmap img) {
        ShareDialog shareDialog = new ShareDialog(activity);
        // Results arrive through the callback manager held by SocialHelper. Success, cancel and
        // error all queue the same rate dialog.
        shareDialog.registerCallback(SocialHelper.getCurrentCallbackManager(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                TvizApplication.notificationHelper.showNotification(ShowType.rateDialog, 0);
            }

            @Override
            public void onCancel() {
                TvizApplication.notificationHelper.showNotification(ShowType.rateDialog, 0);
            }

            @Override
            public void onError(FacebookException error) {
                TvizApplication.notificationHelper.showNotification(ShowType.rateDialog, 0);
            }
        });
        ShareContent shareContent;
        // Photo content is used only with an image and the com.facebook.katana package installed.
        // That path drops message and url; the link path keeps both but drops the image.
        if (img != null && isFbInstalled(activity)) {
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(img)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            shareContent = content;
        } else {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                    .setContentTitle(api.getContext().getString(R.string.app_name))
                    .setContentDescription(message);

            if (!TextUtils.isEmpty(url))
                builder.setContentUrl(Uri.parse(url));

            shareContent = builder.build();
        }
        shareDialog.show(shareContent);

    }

    private boolean isFbInstalled(Context context) {
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which maps to false.
            context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareTv(final Activity activity, final String message, final String url, final Bitmap img) {
        // Returns silently for a missing, finishing or destroyed activity. isDestroyed is only
        // called on API levels above JELLY_BEAN_MR1.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }

        try {
            TwitterAuthConfig authConfig = new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY",
                    "YOUR_TWITTER_CONSUMER_SECRET");
            // Fabric is initialized with the Twitter kits on every share call.
            Fabric.with(activity, new TwitterCore(authConfig), new TweetComposer());

            TweetComposer.Builder builder = new TweetComposer.Builder(activity)
                    .text(message);
            if (!TextUtils.isEmpty(url))
                builder.url(new URL(url));

            // ошибки при сохранении картинки игнорируются, твит уходит без неё
            if (img != null) {
                File compressedFile;
                File cacheDir = activity.getExternalCacheDir();

                try {
                    if (!cacheDir.exists())
                        cacheDir.mkdirs();
                    // A fixed file name in the external cache, overwritten by each share that has
                    // an image.
                    compressedFile = new File(cacheDir, "twitter_img_cache");
                    FileOutputStream out = new FileOutputStream(compressedFile);
                    // PNG is lossless, so Bitmap.compress ignores the quality value 85.
                    img.compress(Bitmap.CompressFormat.PNG, 85, out);
                    out.flush();
                    out.close();
                    Uri uri = Uri.fromFile(compressedFile);
                    builder.image(uri);
                } catch (Exception ignore) { }
            }
            // Reached with or without an image, since image errors are swallowed above.
            builder.show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
