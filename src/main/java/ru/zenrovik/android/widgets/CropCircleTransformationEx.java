package ru.zenrovik.android.widgets;

import android.content.Context;

/**
 * The circle crop of CropCircleTransformation, cached under its own key.
 */
public class CropCircleTransformationEx extends CropCircleTransformation {
    private static final String ID = "ru.zenrovik.android.widgets.CropCircleTransformationEx";

    public CropCircleTransformationEx(Context context) {
        super(context);
    }

    @Override
    protected String getId() {
        return ID;
    }
}
