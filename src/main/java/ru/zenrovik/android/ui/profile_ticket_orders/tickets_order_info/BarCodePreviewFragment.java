/*
 * Shows a barcode image loaded with Glide from the url argument, with a close control that exits
 * through the injected router. While loading is true, orientation changes are ignored; once Glide
 * reports the image ready or failed, and if system auto-rotate is on, the image is turned 90
 * degrees counter-clockwise in landscape and back upright in portrait. The orientation listener is
 * created in onCreateView, so onResume and onPause rely on the view having been created first.
 */
package ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.widgets.AdjustableImageView;
import ru.zenrovik.android.widgets.SimpleOrientationListener;

public class BarCodePreviewFragment extends BaseFragment implements TicketListView {

    public static final String TAG = "BarCodePreviewFragment";

    private static final String BAR_CODE = "bar_code";
    private static final String URL = "url";

    private String bar_code;
    private String url;

    private View close;
    private AdjustableImageView barcode;

    @Inject
    protected RouterEx router;

    private SimpleOrientationListener mOrientationListener;
    /**
     * Starts true so rotation stays blocked. Only the two Glide callbacks change it, and both set
     * it to false.
     */
    private boolean loading = true;

    /**
     * Use with newInstance: the two keys written here are the ones onCreate reads back.
     */
    public static Bundle getBundle(String bar_code, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(BAR_CODE, bar_code);
        bundle.putString(URL, url);
        return bundle;
    }

    public static BarCodePreviewFragment newInstance(Bundle bundle) {
        BarCodePreviewFragment fragment = new BarCodePreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so router is set before any later lifecycle step
        // or click can reach it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The empty-string default applies when arguments exist but a key is missing or null.
            // With no arguments at all, both fields stay null.
            bar_code = getArguments().getString(BAR_CODE, "");
            url = getArguments().getString(URL, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_preview, container, false);
        barcode = (AdjustableImageView) view.findViewById(R.id.barcode);
        close = view.findViewById(R.id.close);

        initControls();

        return view;
    }

    private void initControls() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.exit();
            }
        });

        // Cancels any request still bound to this view before starting the new one.
        Glide.with(barcode.getContext()).clear(barcode);
        Glide.with(barcode.getContext())
                .load(url)
                .thumbnail(0.3f)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failure also ends loading, so rotation works even with no image.
                        // Returning false leaves Glide to apply its usual handling to the view.
                        loading = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loading = false;
                        return false;
                    }
                }).into(barcode);

        mOrientationListener = new SimpleOrientationListener(getActivity()) {
            @Override
            public void onSimpleOrientationChanged(int orientation, int prevOrientation) {
                Log.d(TAG, "rotation = " + prevOrientation);
                // Returns early while the image is still loading, and again when system
                // auto-rotate is off.
                if (loading) {
                    return;
                }
                if (!autoRotate()) {
                    return;
                }
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Log.i(TAG, "ORIENTATION_LANDSCAPE");
                    rotate(-90);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Log.i(TAG, "ORIENTATION_PORTRAIT");
                    rotate(0);
                }
            }
        };
        mOrientationListener.enable();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables after a pause; the listener was built in onCreateView, which runs before
        // onResume.
        mOrientationListener.enable();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops orientation callbacks while the fragment is not in the foreground.
        mOrientationListener.disable();
    }

    /**
     * Each call builds a new animation that starts at 0 degrees and pivots on the view centre. So
     * rotate(-90) runs from 0 to -90 in 100 ms and holds there through fill-after, while rotate(0)
     * runs from 0 to 0 and replaces it, showing the image upright. Only the drawing turns; layout
     * bounds stay the same.
     */
    private void rotate(float degree) {
        RotateAnimation rotateAnim = new RotateAnimation(0, degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnim.setDuration(100);
        rotateAnim.setFillAfter(true);
        barcode.startAnimation(rotateAnim);
    }

    /**
     * Reads the system auto-rotate setting with 0 as the default when it is absent, so only a
     * stored 1 counts as on. With no activity attached it reports off.
     */
    private boolean autoRotate() {
        if (getActivity() == null) {
            return false;
        }
        return Settings.System.getInt(getActivity().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onLoadData(OrderInfo result) {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onOrderCanceled() {

    }

    @Override
    public void onError(ErrorItem error) {

    }

    @Override
    public void onOrderCanceledError(ErrorItem error) {

    }

    @Override
    public void onNetworkError() {

    }
}
