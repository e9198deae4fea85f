/*
 * Runs the profile screen: loading the user profile, saving edits, uploading an avatar image and
 * removing the device on logout. Each network call is an Rx stream subscribed on the io scheduler
 * and observed on the ui scheduler. Each stream is added to the composite disposable and reports
 * back only through getViewState(). Successful profile results are stamped with the current time
 * and stored through preferenceHelper, and the two edit paths also pass them to App.setUserInfo.
 * Avatar images come from a content Uri or a file path, are turned upright from their EXIF
 * orientation when a path is given, then JPEG-compressed and Base64-encoded into the request.
 */
package ru.zenrovik.android.ui.profile_mp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.arellomobile.mvp.InjectViewState;
import com.pushwoosh.inapp.PushwooshInApp;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.crop.CropUtil;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.EditAvatarRequest;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.ProfileRequest;
import ru.zenrovik.android.models.V2.UserInfoResponse;
import ru.zenrovik.android.models.device.RemoveDeviceRequest;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class ProfileMPPresenter extends BasePresenter<ProfileMPView> {

    /**
     * These four fields are filled by the constructor's component call, not by a Dagger factory,
     * so they are usable as soon as the presenter exists.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected AuthInteractor authInteractor;
    @Inject
    protected PreferenceHelper preferenceHelper;

    private static final String TAG = "ProfileMPPresenter";

    private boolean loading = false;
    /**
     * Keeps updateProfile from sending overlapping requests; it is set before the call and cleared
     * in both the success and the error callback.
     */
    private boolean saving = false;

    public ProfileMPPresenter()
    {
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The subscription only logs each user change; it lives in the composite disposable, so it
        // ends when that is disposed.
        getCompositeDisposable().add(authInteractor.userChangeObservable().subscribe(userChange -> {
            Log.d(TAG, "userChangeObservable");
        }));
    }

    public void getProfile()
    {
        Log.d(TAG,"getData");

        // The view gets onStartLoad first, then exactly one of onLoadData or onError from
        // whichever callback branch runs.
        getViewState().onStartLoad();
        loading = true;
        getCompositeDisposable().add(apiMain.getUserInfoWC().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<Response<UserInfoResponse>>() {
            @Override
            public void accept(Response<UserInfoResponse> response) throws Exception {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        if (response.body().getError() == null){
                            // The result is stamped with the current time in milliseconds before
                            // it is saved, so the stored copy carries the moment it was fetched.
                            response.body().getResult().setExpired_at(System.currentTimeMillis());
                            preferenceHelper.saveProfile(response.body().getResult());
                            getViewState().onLoadData(response.body().getResult());
                        } else {
                            getViewState().onError(response.body().getError());
                        }
                    } else {
                        // A successful response with no body still ends the load, with null data
                        // instead of an error.
                        getViewState().onLoadData(null);
                    }
                } else {
                    getViewState().onError(ErrorItem.getDefaultError());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getViewState().onError(ErrorItem.getDefaultError());
            }
        }));
    }

    /**
     * The crop rectangle x, y, width and height goes into the request unchanged, next to the whole
     * encoded image; mSquare and aspectRatio are not read here.
     */
    public void editAvatar(Uri selectedImageUri, String mPath, int x, int y, int width, int height, boolean mSquare, String aspectRatio)
    {
        Log.d(TAG,"x = "+x);
        Log.d(TAG,"y = "+y);
        Log.d(TAG,"width = "+width);
        Log.d(TAG,"height = "+height);

        // Stays empty if the Uri cannot be opened or decoding yields null, and the request is then
        // sent with an empty image.
        String img = "";

        InputStream is = null;
        try {
            is = mContext.getContentResolver().openInputStream(selectedImageUri);
            BitmapFactory.Options options = new BitmapFactory.Options();

            // Without a path the Uri stream is decoded as it is, with no EXIF correction; with a
            // path the file at mPath is decoded and turned upright, and the opened stream is only
            // closed.
            if (TextUtils.isEmpty(mPath)) {
                img = convertBitmapToString(BitmapFactory.decodeStream(is, null, options));
            } else {
                img = convertBitmapToString(rotate(mPath));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeSilently(is);
        }

        EditAvatarRequest avatarRequest = new EditAvatarRequest();
        avatarRequest.setHeight(height);
        avatarRequest.setWidth(width);
        avatarRequest.setImage(img);
        avatarRequest.setX(x);
        avatarRequest.setY(y);

        getCompositeDisposable().add(apiMain.editAvatar(avatarRequest).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<Response<UserInfoResponse>>() {
            @Override
            public void accept(Response<UserInfoResponse> response) throws Exception {
                // In this branch the body is read without a null check, unlike in getProfile.
                if (response.isSuccessful()){
                    // Only a result with no error is shown and stored; otherwise the error is
                    // reported.
                    if (response.body().getResult() != null && response.body().getError() == null){
                        getViewState().onLoadData(response.body().getResult());

                        App.setUserInfo(response.body().getResult());
                        response.body().getResult().setExpired_at(System.currentTimeMillis());

                        preferenceHelper.saveProfile(response.body().getResult());
                    } else {
                        ErrorItem item = response.body().getError();
                        // Field-level form errors go to onErrorForm; any other error goes to
                        // onErrorUpdateAvatar.
                        if (item.getForm_errors() == null){
                            getViewState().onErrorUpdateAvatar(item);
                        } else {
                            getViewState().onErrorForm(item.getForm_errors());
                        }
                    }
                } else {
                    // For a non-2xx reply the error comes from parseError; if that gives null or
                    // no error item, no view command is sent for this response.
                    ErrorResult errorResult = parseError(response);

                    if (errorResult != null && errorResult.getError() != null){
                        if (errorResult.getError().getForm_errors() == null){
                            getViewState().onErrorUpdateAvatar(errorResult.getError());
                        } else {
                            getViewState().onErrorForm(errorResult.getError().getForm_errors());
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getViewState().onErrorUpdateAvatar(ErrorItem.getDefaultError());
            }
        }));
    }

    /**
     * A null bitmap gives an empty string. Otherwise the bitmap is JPEG-encoded at quality 65 and
     * Base64-encoded with DEFAULT flags, which wrap the text into lines of 76 characters.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 65, baos);
        byte[] byteArrayImage = baos.toByteArray();

        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    /**
     * Decodes the file and turns it upright from its EXIF orientation tag. Only the 90, 180 and
     * 270 tags give a rotation; any other value, mirrored ones included, leaves 0. For example, a
     * 4000x3000 file tagged ROTATE_90 comes back as 3000x4000. If reading EXIF throws, or the path
     * is null, the file is decoded without rotation.
     */
    public Bitmap rotate(String filePath) {
        Log.d(TAG,"rotate");
        if (filePath != null) {
            try {
                ExifInterface ei = new ExifInterface(filePath);
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                int rotationAngle = 0;
                switch (orientation) {
                    case ExifInterface.ORIENTATION_UNDEFINED:
                        rotationAngle = 0;
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                        rotationAngle = 0;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotationAngle = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotationAngle = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotationAngle = 270;
                        break;
                }

                return getBitmapRotatedByDegree(BitmapFactory.decodeFile(filePath, new BitmapFactory.Options()), rotationAngle);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // This fallback decodes the file again without rotation.
        return BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
    }

    /**
     * Opens the Uri twice: once inside getRotate to read EXIF, then again here to decode. A null
     * Uri, an IOException or an OutOfMemoryError gives null, and the stream is always closed.
     */
    private Bitmap rotate(Uri uri) {
        Log.d(TAG,"rotate");

        int rotation = getRotate(uri);
        InputStream is = null;
        if (uri != null) {
            try {
                is = mContext.getContentResolver().openInputStream(uri);
                return getBitmapRotatedByDegree(BitmapFactory.decodeStream(is, null, new BitmapFactory.Options()), rotation);
            } catch (IOException | OutOfMemoryError e) {
                return null;
            } finally {
                CropUtil.closeSilently(is);
            }
        }
        return null;
    }

    /**
     * Gives 0, 90, 180 or 270 degrees. Above API 23, EXIF is read straight from the content
     * stream. At API 23 and below, a File is resolved through CropUtil first, and the stream is
     * used only when no file is found and the API is above 19. A null Uri, or API 19 and below
     * with no file, gives 0.
     */
    private int getRotate(Uri uri) {
        if (uri != null) {
            if (Build.VERSION.SDK_INT > 23) {
                // The rotation survives a failure while closing the stream
                int rotation = 0;
                try (InputStream is = mContext.getContentResolver().openInputStream(uri)) {
                    ExifInterface ei = new ExifInterface(is);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    switch (orientation) {
                        case ExifInterface.ORIENTATION_UNDEFINED:
                            Log.d(TAG,"ORIENTATION_UNDEFINED");
                            rotation = 0;
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                            Log.d(TAG,"ORIENTATION_NORMAL");
                            rotation = 0;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            Log.d(TAG,"ORIENTATION_ROTATE_90");
                            rotation = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            Log.d(TAG,"ORIENTATION_ROTATE_180");
                            rotation = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            Log.d(TAG,"ORIENTATION_ROTATE_270");
                            rotation = 270;
                            break;
                        // Mirrored and transposed tags land here and give 0, matching the two
                        // upright cases.
                        default:
                            Log.d(TAG,"ORIENTATION_UNDEFINED def");
                            rotation = 0;
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return rotation;
            } else {
                // A File is resolved first on these API levels, and its rotation comes from
                // CropUtil instead of the switch below.
                File file = CropUtil.getFromMediaUri(mContext, mContext.getContentResolver(), uri);

                if (file != null) {
                    return CropUtil.getExifRotation(file);
                } else if (Build.VERSION.SDK_INT > 19) {
                    int rotation = 0;
                    try (InputStream is = mContext.getContentResolver().openInputStream(uri)) {
                        ExifInterface ei = new ExifInterface(is);
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                        switch (orientation) {
                            case ExifInterface.ORIENTATION_UNDEFINED:
                                Log.d(TAG,"ORIENTATION_UNDEFINED");
                                rotation = 0;
                                break;
                            case ExifInterface.ORIENTATION_NORMAL:
                                Log.d(TAG,"ORIENTATION_NORMAL");
                                rotation = 0;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                Log.d(TAG,"ORIENTATION_ROTATE_90");
                                rotation = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                Log.d(TAG,"ORIENTATION_ROTATE_180");
                                rotation = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                Log.d(TAG,"ORIENTATION_ROTATE_270");
                                rotation = 270;
                                break;
                            default:
                                Log.d(TAG,"ORIENTATION_UNDEFINED def");
                                rotation = 0;
                                break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Keeps 0 if opening the stream or reading EXIF threw, because the exception
                    // is only printed.
                    return rotation;
                }
            }
        }

        return 0;
    }

    /**
     * A null bitmap gives null. createBitmap fits the rotated bounds, so 90 or 270 degrees
     * swaps the sides: 4000x3000 becomes 3000x4000.
     */
    private static Bitmap getBitmapRotatedByDegree(Bitmap bitmap, int rotationDegree) {
        Log.d(TAG,"getBitmapRotatedByDegree rotationDegree = "+rotationDegree);
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.preRotate(rotationDegree);

        // The filter flag smooths pixels when the bitmap is resampled; for the multiples of 90
        // used here it mainly affects edge sampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A call made while a save is still in flight is dropped without any view command. On success
     * the result is stored in App, stamped, saved and sent to onProfileSaved. An error body goes
     * to onErrorForm when it has form errors and to onError otherwise. A body with neither result
     * nor error gives the default error.
     */
    public void updateProfile(ProfileRequest profileRequest)
    {
        if (this.saving) {
            return;
        }
        this.saving = true;

        getCompositeDisposable().add(apiMain.editProfile(profileRequest).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<Response<UserInfoResponse>>() {
            @Override
            public void accept(Response<UserInfoResponse> response) throws Exception {
                // Cleared before any branch runs, so a new save can start even if the view
                // callbacks below throw.
                saving = false;

                if (response.isSuccessful()){
                    if (response.body().getResult() != null && response.body().getError() == null){

                        App.setUserInfo(response.body().getResult());
                        response.body().getResult().setExpired_at(System.currentTimeMillis());

                        preferenceHelper.saveProfile(response.body().getResult());

                        getViewState().onProfileSaved(response.body().getResult());
                    } else {
                        if (response.body().getError() != null){
                            if (response.body().getError().getForm_errors() == null){
                                getViewState().onError(response.body().getError());
                            } else {
                                getViewState().onErrorForm(response.body().getError().getForm_errors());
                            }
                        } else {
                            getViewState().onError(ErrorItem.getDefaultError());
                        }
                    }
                } else {
                    // As in editAvatar, a parseError result with no error item sends nothing to
                    // the view, though saving is already reset.
                    ErrorResult errorResult = parseError(response);
                    if (errorResult != null && errorResult.getError() != null){
                        if (errorResult.getError().getForm_errors() == null){
                            getViewState().onError(errorResult.getError());
                        } else {
                            getViewState().onErrorForm(errorResult.getError().getForm_errors());
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Resetting here, as well as in the success callback, keeps a network failure from
                // blocking every later save.
                saving = false;
                throwable.printStackTrace();
                getViewState().onError(ErrorItem.getDefaultError());
            }
        }));
    }

    public void onClickItem(BaseObject info)
    {

    }

    /**
     * Overwrites the file at mPath with an upright JPEG at quality 100. Bitmap.compress writes no
     * EXIF data, so a later rotate on the same path finds no orientation tag and leaves the image
     * as it is. Any failure is caught and printed, and the stream is closed in finally.
     */
    public void rotateImage(String mPath)
    {
        Bitmap bitmap = rotate(mPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null Uri returns at once and leaves the bitmap untouched. Otherwise the bitmap is written
     * as JPEG at quality 90 when the stream opens, and it is recycled in every case, so the caller
     * must not use it afterwards.
     */
    private void saveBitmapToFile(final Context context, final Bitmap bitmap, final Uri uri) {

        if (uri == null) return;

        OutputStream fos = null;
        try {
            fos = context.getContentResolver().openOutputStream(uri);
            if (fos != null)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException ignored) {} finally {
            closeSilently(fos);
            bitmap.recycle();
        }
    }

    /**
     * Null is ignored, and anything thrown by close, Errors included, is swallowed.
     */
    private static void closeSilently(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable t) {}
    }

    /**
     * Unregisters this device using the id stored in preferenceHelper. On success the Pushwoosh
     * in-app user id is set to the stored Pushwoosh user id before the view gets onDeviceDeleted.
     * An error body, a non-2xx reply or a network failure each go to onDeviceDeleteError.
     */
    public void logout()
    {
        RemoveDeviceRequest request = new RemoveDeviceRequest();
        request.setId(preferenceHelper.id());

        getCompositeDisposable().add(apiMain.removeDevice(request).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<Response<BaseResponse>>() {
            @Override
            public void accept(Response<BaseResponse> response) throws Exception {
                if (response.isSuccessful()){
                    if (response.body().getError() == null){
                        PushwooshInApp.getInstance().setUserId(preferenceHelper.getPushwooshUserID());
                        getViewState().onDeviceDeleted();
                    } else {
                        getViewState().onDeviceDeleteError(response.body().getError());
                    }
                } else {
                    // Unlike the other methods, this branch passes the parseError result's error
                    // straight to the view without a null check.
                    getViewState().onDeviceDeleteError(parseError(response).getError());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                getViewState().onDeviceDeleteError(ErrorItem.getDefaultError());
            }
        }));
    }
}
