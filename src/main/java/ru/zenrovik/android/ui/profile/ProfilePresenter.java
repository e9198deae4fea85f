/*
 * Drives the profile screen by fetching the user profile, uploading a new avatar and saving
 * profile edits, and sends each result or error to the view state. Every network call runs on the
 * io scheduler and reports back on the ui scheduler. Each subscription goes into the shared
 * composite disposable. A successful response is stamped with the current time through
 * setExpired_at and stored through preferenceHelper, so the cached profile follows the last server
 * reply. The image helpers read the EXIF orientation from a file path or content Uri, turn it into
 * 0, 90, 180 or 270 degrees, and rotate the decoded bitmap to match before it is encoded or
 * written back.
 */
package ru.zenrovik.android.ui.profile;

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
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.EditAvatarRequest;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.ProfileRequest;
import ru.zenrovik.android.models.V2.UserInfoResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;

/**
 * The annotation ties the presenter to the view-state provider, so getViewState() calls go through
 * ProfileView$$State.
 */
@InjectViewState
public class ProfilePresenter extends BasePresenter<ProfileView> {

    private static final String TAG = "ProfilePresenter";
    /**
     * This field and the next two are filled by the members injector when the constructor calls
     * inject.
     */
    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected PreferenceHelper preferenceHelper;
    @Inject
    protected Context mContext;
    private boolean loading = false;
    /**
     * Guards updateProfile against overlapping requests: it is set before the request and cleared
     * in both the success and the error consumer.
     */
    private boolean saving = false;

    public ProfilePresenter() {
        // Injection has to finish here, before any method touches apiMain, preferenceHelper or
        // mContext.
        App.getAppComponent().inject(this);
    }

    public void getProfile() {
        Log.d(TAG, "getData");

        // The view enters its loading state before the request starts, and every outcome below
        // answers with either onLoadData or onError.
        getViewState().onStartLoad();
        loading = true;

        // Adding the subscription to the composite disposable means disposing that composite
        // cancels a request still in flight.
        getCompositeDisposable().add(apiMain.getUserInfoWC()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<UserInfoResponse>>() {
                    @Override
                    public void accept(Response<UserInfoResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            // A successful response with an empty body still reaches the view, as
                            // onLoadData(null), and nothing is cached.
                            if (response.body() != null) {
                                // The stamp is set on the result before it is saved and shown, so
                                // both the stored copy and the view get the fetch time.
                                response.body().getResult().setExpired_at(System.currentTimeMillis());
                                preferenceHelper.saveProfile(response.body().getResult());
                                getViewState().onLoadData(response.body().getResult());
                            } else {
                                getViewState().onLoadData(null);
                            }
                        } else {
                            // Unlike the other requests, a non-successful reply here is not
                            // parsed, and the view always gets the default error.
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
     * Builds the avatar image either from a file path, with EXIF rotation, or from the raw content
     * stream, encodes it as Base64 JPEG, and sends it with the x, y, w, h rectangle exactly as
     * given.
     */
    public void editAvatar(Uri imageUri, String image, final int x, final int y, final int w, final int h, final boolean crop, String editImageData) {
        Log.d(TAG, "x = "+x);
        Log.d(TAG, "y = "+y);
        Log.d(TAG, "width = "+w);
        Log.d(TAG, "height = "+h);

        String imageStr = "";
        InputStream inputStream = null;

        try {

            // The stream is opened whichever branch runs, so imageUri must resolve even when a
            // path is given, and a FileNotFoundException from it cancels the upload.
            inputStream = mContext.getContentResolver().openInputStream(imageUri);

            BitmapFactory.Options options = new BitmapFactory.Options();
            final Bitmap bitmap;
            // A null or empty path decodes the stream as-is, with no orientation fix, while a
            // non-empty path goes through rotate(String).
            if (TextUtils.isEmpty(image)) {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                // If decoding yields null, convertBitmapToString returns an empty string and the
                // request is still sent with an empty image.
                imageStr = convertBitmapToString(bitmap);
            } else {
                bitmap = rotate(image);
                imageStr = convertBitmapToString(bitmap);
            }

        } catch (FileNotFoundException e) {
            // The view is told, and no request is sent.
            e.printStackTrace();
            getViewState().onErrorUpdateAvatar(ErrorItem.getDefaultError());
            return;
        } finally {
            // Runs on both the normal path and the early return, so the stream is closed either
            // way.
            closeSilently(inputStream);
        }

        // The rectangle values are not rescaled to the rotated bitmap, so the caller must give
        // them in the orientation the rotated image will have.
        EditAvatarRequest body = new EditAvatarRequest();
        body.setHeight(h);
        body.setWidth(w);
        body.setImage(imageStr);
        body.setX(x);
        body.setY(y);


        getCompositeDisposable().add(apiMain.editAvatar(body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<UserInfoResponse>>() {
                    @Override
                    public void accept(Response<UserInfoResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            // The view gets the result before the null check, so onLoadData may
                            // receive null here.
                            getViewState().onLoadData(response.body().getResult());

                            // App state and the stored profile change only when the server
                            // returned a result.
                            if (response.body().getResult() != null) {
                                App.setUserInfo(response.body().getResult());
                                response.body().getResult().setExpired_at(System.currentTimeMillis());
                                preferenceHelper.saveProfile(response.body().getResult());
                            }
                        } else {

                            // An error body that cannot be parsed, or carries no error, produces
                            // no callback to the view.
                            ErrorResult result = parseError(response);

                            if (result != null && result.getError() != null) {
                                // Form-level errors go to onErrorForm, and any other error goes to
                                // onErrorUpdateAvatar.
                                if (result.getError().getForm_errors() == null) {
                                    getViewState().onErrorUpdateAvatar(result.getError());
                                } else {
                                    getViewState().onErrorForm(result.getError().getForm_errors());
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
     * Compresses at JPEG quality 65 and encodes with Base64.DEFAULT, whose output is line-wrapped;
     * a null bitmap gives an empty string.
     */
    public String convertBitmapToString(Bitmap curThumb) {

        if (curThumb != null) {

            ByteArrayOutputStream bos;

            bos = new ByteArrayOutputStream();

            curThumb.compress(Bitmap.CompressFormat.JPEG, 65, bos);

            byte[] bArray = bos.toByteArray();

            return Base64.encodeToString(bArray, Base64.DEFAULT);
        }

        return "";
    }

    /**
     * Decodes the file at the given path and rotates it by its EXIF orientation; if the EXIF read
     * throws IOException, the file is decoded unrotated by the fallback below.
     */
    public Bitmap rotate(String image) {
        Log.d(TAG, "rotate");

        if (image != null) {
            ExifInterface ei = null;
            try {
                ei = new ExifInterface(image);
                // A missing orientation tag reads as ORIENTATION_NORMAL, giving 0 degrees.
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                int degrees = 0;
                // Orientations not listed, such as the mirrored ones, leave degrees at 0, so only
                // plain rotations are corrected.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degrees = 270;
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                        degrees = 0;
                        break;
                }

                // The default options decode the image at full size with no downsampling.
                final Bitmap rotatedBitmap = BitmapFactory.decodeFile(image, new BitmapFactory.Options());
                return getBitmapRotatedByDegree(rotatedBitmap, degrees);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when the path is null or the EXIF read failed, and the file is decoded as
        // stored.
        BitmapFactory.Options options = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(image, options);
    }

    /**
     * Works out the rotation first, then opens a second stream to decode the image; an IOException
     * or OutOfMemoryError while decoding returns null instead of a bitmap.
     */
    private Bitmap rotate(Uri imageUri) {
        Log.d(TAG, "rotate");
        int degrees = getRotate(imageUri);
        final Bitmap rotatedBitmap;

        InputStream is = null;
        if (imageUri != null) {
            try {
                is = mContext.getContentResolver().openInputStream(imageUri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                rotatedBitmap = BitmapFactory.decodeStream(is, null, options);
                return getBitmapRotatedByDegree(rotatedBitmap, degrees);
            } catch (IOException e) {
            } catch (OutOfMemoryError e) {
            } finally {
                CropUtil.closeSilently(is);
            }
        }
        return null;
    }


    /**
     * Picks the EXIF source by API level: above 23 it reads the content stream, otherwise it tries
     * a File from CropUtil, and above 19 it falls back to the stream; any other case, or a read
     * failure, gives 0.
     */
    private int getRotate(Uri imageUri) {
        int degrees = 0;
        ExifInterface ei;

        if (imageUri != null) {
            if (Build.VERSION.SDK_INT > 23) {
                // Try-with-resources closes this stream even when ExifInterface throws.
                try (InputStream input = mContext.getContentResolver().openInputStream(imageUri)) {
                    ei = new ExifInterface(input);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            Log.d(TAG, "ORIENTATION_ROTATE_90");
                            degrees = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            Log.d(TAG, "ORIENTATION_ROTATE_180");
                            degrees = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            Log.d(TAG, "ORIENTATION_ROTATE_270");
                            degrees = 270;
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                            Log.d(TAG, "ORIENTATION_NORMAL");
                            degrees = 0;
                            break;
                        // The value 0 is the undefined orientation, and it and the default case
                        // both mean no rotation.
                        case 0:
                            Log.d(TAG, "ORIENTATION_UNDEFINED");
                            degrees = 0;
                            break;
                        default:
                            Log.d(TAG, "ORIENTATION_UNDEFINED def");
                            degrees = 0;
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // On older levels a real file lets CropUtil read the rotation straight from disk.
                File file = CropUtil.getFromMediaUri(mContext, mContext.getContentResolver(), imageUri);
                if (file != null) {
                    degrees = CropUtil.getExifRotation(file);
                } else {
                    if (Build.VERSION.SDK_INT > 19) {
                        try (InputStream input = mContext.getContentResolver().openInputStream(imageUri)) {
                            ei = new ExifInterface(input);
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    Log.d(TAG, "ORIENTATION_ROTATE_90");
                                    degrees = 90;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    Log.d(TAG, "ORIENTATION_ROTATE_180");
                                    degrees = 180;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    Log.d(TAG, "ORIENTATION_ROTATE_270");
                                    degrees = 270;
                                    break;
                                case ExifInterface.ORIENTATION_NORMAL:
                                    Log.d(TAG, "ORIENTATION_NORMAL");
                                    degrees = 0;
                                    break;
                                case 0:
                                    Log.d(TAG, "ORIENTATION_UNDEFINED");
                                    degrees = 0;
                                    break;
                                default:
                                    Log.d(TAG, "ORIENTATION_UNDEFINED def");
                                    degrees = 0;
                                    break;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return degrees;
    }

    /**
     * Rotates around the origin with filtering on; for example, a 100x50 bitmap with
     * rotationDegree 90 comes back as 50x100.
     */
    private static Bitmap getBitmapRotatedByDegree(Bitmap bitmap, int rotationDegree) {
        Log.d(TAG, "getBitmapRotatedByDegree " + "rotationDegree = " + rotationDegree);
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.preRotate(rotationDegree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void updateProfile(ProfileRequest model) {
        // A call made while a save is in flight returns without doing anything.
        if (saving) return;
        saving = true;

        getCompositeDisposable().add(apiMain.editProfile(model)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<UserInfoResponse>>() {
                    @Override
                    public void accept(Response<UserInfoResponse> response) throws Exception {
                        // The flag is cleared before anything else in the handler, so an exception
                        // further down cannot leave saving stuck at true.
                        saving = false;
                        if (response.isSuccessful()) {
                            // Success needs both a result and no error object; anything else is
                            // treated as an error carried in the body.
                            if (response.body().getResult() != null && response.body().getError() == null ) {
                                App.setUserInfo(response.body().getResult());
                                response.body().getResult().setExpired_at(System.currentTimeMillis());
                                preferenceHelper.saveProfile(response.body().getResult());
                                getViewState().onProfileSaved(response.body().getResult());
                            } else {
                                // Form errors go to onErrorForm and other errors to onError, both
                                // for errors in a successful body and for parsed error bodies
                                // below.
                                if (response.body().getError().getForm_errors() == null) {
                                    getViewState().onError(response.body().getError());
                                } else {
                                    getViewState().onErrorForm(response.body().getError().getForm_errors());
                                }
                            }
                        } else {

                            // An unparsable error body, or one without an error, gives no view
                            // callback, though saving has already been reset.
                            ErrorResult result = parseError(response);

                            if (result != null && result.getError() != null) {
                                if (result.getError().getForm_errors() == null) {
                                    getViewState().onError(result.getError());
                                } else {
                                    getViewState().onErrorForm(result.getError().getForm_errors());
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        saving = false;

                        throwable.printStackTrace();

                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));
    }

    public void onClickItem(BaseObject o) {

    }

    /**
     * Overwrites the file at the path with its EXIF-rotated pixels at JPEG quality 100;
     * Bitmap.compress writes no EXIF data, so a later rotate on the same file reads it as normal.
     */
    public void rotateImage(String image) {

        // The bitmap is fully decoded before the FileOutputStream below truncates the file, so
        // this order must be kept.
        Bitmap bmp = rotate(image);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(image);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the bitmap to the output file
     *
     * @param croppedImage The bitmap to be saved
     * @param saveUri      The Uri where the bitmap should be written to
     */
    private void saveBitmapToFile(Context context, Bitmap croppedImage, Uri saveUri) {
        // A null Uri skips everything, including the recycle, while for a non-null Uri the bitmap
        // is always recycled and must not be used by the caller afterwards.
        if (saveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = context.getContentResolver().openOutputStream(saveUri);
                if (outputStream != null) {
                    // A null stream from the resolver skips the write without any error.
                    croppedImage.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
            } finally {
                closeSilently(outputStream);
                croppedImage.recycle();
            }
        }
    }

    /**
     * Catches Throwable, not only IOException, so no failure from close can escape.
     */
    private static void closeSilently(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable t) {
            // do nothing
        }
    }
}
