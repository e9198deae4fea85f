/*
 * Builds the intent for CropImageActivity. of puts the picture's uri in the intent's data and the
 * file path and output uri in extras, and asSquare adds a 1:1 aspect. Both start methods launch
 * the intent with REQUEST_CROP, so the result comes back to that fragment's or activity's
 * onActivityResult.
 */
package ru.zenrovik.android.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * Starts the crop screen for a picture (a gallery uri, or the path of a camera photo) and asks for
 * its result with REQUEST_CROP.
 */
public class Crop {
    public static final int REQUEST_CROP = 6709;
    static final String SOURCE_PATH = "source_path";
    static final String ASPECT_X = "aspect_x";
    static final String ASPECT_Y = "aspect_y";

    private final Intent cropIntent;

    private Crop(Uri source, String sourcePath, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(SOURCE_PATH, sourcePath);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, String sourcePath, Uri destination) {
        return new Crop(source, sourcePath, destination);
    }

    /**
     * CropImageActivity narrows the crop only when both aspect extras are positive. Without this
     * call the extras are absent, and the rectangle covers the whole picture.
     */
    public Crop asSquare() {
        cropIntent.putExtra(ASPECT_X, 1);
        cropIntent.putExtra(ASPECT_Y, 1);
        return this;
    }

    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    /**
     * Every call sets the target class on the same intent, so all the extras set so far go with
     * each start.
     */
    Intent getIntent(Context context) {
        cropIntent.setClass(context, CropImageActivity.class);
        return cropIntent;
    }
}
