/*
 * Helpers for the crop screen's files: closing streams while ignoring errors, reading a photo's
 * EXIF rotation, and finding the file behind a file or media content uri. Instead of throwing for
 * the exceptions they catch, they return a neutral value: nothing, 0 or null.
 */
package ru.zenrovik.android.crop;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File helpers of the crop screen.
 */
public class CropUtil {

    /**
     * Accepts null and catches any Throwable from close, so it can run in a finally block after an
     * open that failed.
     */
    public static void closeSilently(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable t) {
            // nothing to do
        }
    }

    /** The rotation (0, 90, 180 or 270) that the photo's EXIF data asks for. */
    public static int getExifRotation(File imageFile) {
        if (imageFile == null) return 0;
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // Only the three plain rotations are mapped. Flipped or transposed orientations and a
            // missing tag fall to the default.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // ORIENTATION_UNDEFINED is 0 in ExifInterface, so every unmapped case means no
                    // rotation.
                    return ExifInterface.ORIENTATION_UNDEFINED;
            }
        } catch (IOException e) {
            // A file whose EXIF data can't be read counts as not rotated.
            CLog.e("Error getting Exif data", e);
            return 0;
        }
    }

    /** The file behind a file:// or media content:// uri, or null when there is none. */
    public static File getFromMediaUri(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Asks the provider for the DATA column. A missing row, a missing column or an empty
            // path all end in the final null.
            final String[] filePathColumn = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    final int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (columnIndex != -1) {
                        String filePath = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(filePath)) return new File(filePath);
                    }
                }
            } catch (IllegalArgumentException | SecurityException e) {
                // A provider that rejects the query or the caller's permission is logged and
                // treated as having no file.
                CLog.e("Error reading media uri", e);
            } finally {
                // The cursor is closed on every path, including the early return of the found
                // file.
                if (cursor != null) cursor.close();
            }
        }
        return null;
    }
}
