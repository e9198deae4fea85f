/*
 * Shows the picture full screen with an OK button. On tap, it reads only the picture's pixel size
 * and returns a rectangle centred in it. The rectangle comes back as the extras x, y, width and
 * height, together with the caller's output uri. The source is the file at the source path extra
 * when one is given, otherwise the intent's data uri. If the size can't be read, the result is
 * RESULT_CANCELED.
 */
package ru.zenrovik.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * The crop screen: shows the picture and, on Done, returns the crop rectangle in the picture's
 * pixels (extras x, y, width, height; the centred largest square when asked for a square) and
 * the output uri.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final String sourcePath = intent.getStringExtra(Crop.SOURCE_PATH);
        final Uri source = sourcePath != null ? Uri.fromFile(new java.io.File(sourcePath)) : intent.getData();

        FrameLayout root = new FrameLayout(this);
        ImageView image = new ImageView(this);
        image.setImageURI(source);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        root.addView(done, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        done.setOnClickListener(v -> {
            int[] size = imageSize(source);
            if (size == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            int width = size[0];
            int height = size[1];
            // Both aspect extras must be positive to narrow the rectangle. Otherwise it is the
            // whole picture, with x and y of 0.
            if (intent.getIntExtra(Crop.ASPECT_X, 0) > 0 && intent.getIntExtra(Crop.ASPECT_Y, 0) > 0) {
                int aspectX = intent.getIntExtra(Crop.ASPECT_X, 1);
                int aspectY = intent.getIntExtra(Crop.ASPECT_Y, 1);
                // Cross-multiplies in long to compare width/height with aspectX/aspectY without
                // overflow, then cuts the side that is too long. For example, 4000x3000 at 1:1
                // gives 4000 > 3000, so width becomes 3000.
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = height * aspectX / aspectY;
                } else {
                    height = width * aspectY / aspectX;
                }
            }
            Intent result = new Intent();
            // The halved leftovers centre the rectangle: for 4000x3000 cut to 3000x3000, x = (4000
            // - 3000) / 2 = 500 and y = 0.
            result.putExtra("x", (size[0] - width) / 2);
            result.putExtra("y", (size[1] - height) / 2);
            result.putExtra("width", width);
            result.putExtra("height", height);
            result.putExtra(MediaStore.EXTRA_OUTPUT, (Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            setResult(RESULT_OK, result);
            finish();
        });
    }

    /**
     * Decodes only the bounds, not the pixels. Returns null when the stream can't be opened, an
     * exception is thrown, or either side is not positive. The stream is closed on every path.
     */
    private int[] imageSize(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) return null;
            return new int[]{options.outWidth, options.outHeight};
        } catch (Exception e) {
            CLog.e("Error reading image", e);
            return null;
        } finally {
            CropUtil.closeSilently(in);
        }
    }
}
