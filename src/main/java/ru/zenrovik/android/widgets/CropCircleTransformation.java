/*
 * Glide bitmap transformation that hands the work to TransformationUtils.circleCrop. Its identity
 * for Glide's caches comes from equals, which compares classes, and from getId, which feeds
 * hashCode and the disk cache key. A subclass that overrides getId therefore gets cache entries of
 * its own.
 */
package ru.zenrovik.android.widgets;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a circle (centre crop, transparent corners).
 */
public class CropCircleTransformation extends BitmapTransformation {
    /**
     * The fixed id is hashed into the disk cache key; if it changes, earlier cached results are no
     * longer matched.
     */
    private static final String ID = "ru.zenrovik.android.widgets.CropCircleTransformation";

    public CropCircleTransformation(Context context) {
    }

    protected String getId() {
        return ID;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // circleCrop fits the bitmap to outWidth by outHeight and may reuse bitmaps from the pool.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Instances hold no state, so any two of the same class count as equal and can share
        // cached results.
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The UTF-8 bytes of the id give the same disk cache key on every run.
        messageDigest.update(getId().getBytes(StandardCharsets.UTF_8));
    }
}
