/*
 * Shows one image from a URL full-screen with pinch zoom. start puts the URL into the intent.
 * onCreate reads it, binds the views, attaches a PhotoViewAttacher to the image view and asks
 * Glide to load the URL. A spinner stays visible until the load succeeds or fails. The toolbar's
 * up arrow closes the screen.
 */
package ru.zenrovik.android.shop.ui.imageShow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.pnikosis.materialishprogress.ProgressWheel;

import ru.zenrovik.android.R;

public class ImageShowActivity extends MvpAppCompatActivity {

    private static final String TAG="ImageShowActivity";
    /**
     * Intent extra key shared by start and onCreate, so the two must agree on it.
     */
    private static final String IMAGE = "url_image";
    private PhotoViewAttacher mAttacher;
    private ProgressWheel progress;
    private Toolbar toolbar;
    private ImageView mImageView;

    /**
     * Entry point for callers. The URL is the only data the screen needs.
     */
    public static void start(Context context, String url){
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putExtra(IMAGE, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url_image_request = getIntent().getStringExtra(IMAGE);
        setContentView(R.layout.activity_photo_view);
        mImageView = $(R.id.iv_photo);
        toolbar = $(R.id.toolbar);
        progress = $(R.id.progress);
        // While loading, the view uses CENTER. The ready callback switches it to FIT_CENTER once
        // the image arrives.
        mImageView.setScaleType(ImageView.ScaleType.CENTER);
        mAttacher = new PhotoViewAttacher(mImageView);
        // Lets the parent take over a drag once the image is panned to its edge, so swipes can
        // reach enclosing views.
        mAttacher.setAllowParentInterceptOnEdge(true);
        progress.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(url_image_request)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>(){
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // update makes the attacher recompute its matrix for the new scale type
                        // and drawable. Without it, zoom would keep working from the old bounds.
                        mAttacher.update();
                        progress.setVisibility(View.GONE);
                        // Returning false lets Glide go on and set the drawable into the ImageView
                        // itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure only the spinner is hidden. No message is shown, and the view
                        // keeps whatever it already held.
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                        .into(mImageView);
        // Runs after the views are bound, because it uses the toolbar field.
        initToolbar();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initToolbar(){
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The support action bar is read back after setSupportActionBar and checked for null
        // before options are set.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayOptions(
                    ActionBar.DISPLAY_HOME_AS_UP
                            | ActionBar.DISPLAY_SHOW_HOME
                            | ActionBar.DISPLAY_SHOW_TITLE
            );
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow ends the activity, but the call still falls through to super, whose result
        // is returned.
        if(id == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shorthand for findViewById, with the return type inferred at the call site. A wrong target
     * type fails with ClassCastException at the assignment, and an id not in the layout gives
     * null.
     */
    public <T extends View> T $(@IdRes int id){
        return findViewById(id);
    }

}
