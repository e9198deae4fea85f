/*
 * Extends BaseActivity with a visible flag, a status-bar spacer sized on each resume, and animated
 * hiding and showing of the toolbar container. hideToolbar and showToolbar are guarded by
 * isToolbarHided, so a repeated call does nothing. Both methods need views with ids
 * actionbar_container and toolbarColor in the layout.
 */
package com.allatia.tviz2x45.screens.base;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.utils.UtilsMethods;

public class ParentActivity extends BaseActivity {

    /**
     * Starts false, so the first showToolbar does nothing until hideToolbar has run.
     */
    private boolean isToolbarHided = false;
    /**
     * True from construction and after each onResume; false after onPause.
     */
    public boolean isActivityShowed = true;

    public ParentActivity() {}

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowed = true;
        View transparentStatusBarView = findViewById(R.id.statusBarBackgroundView);
        if (transparentStatusBarView != null) {
            // On KitKat and later the spacer is shown at the height from getNavigationTopHeight;
            // on older versions it is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                transparentStatusBarView.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams params = transparentStatusBarView.getLayoutParams();
                params.height = UtilsMethods.getNavigationTopHeight(this);
                transparentStatusBarView.setLayoutParams(params);
            } else {
                transparentStatusBarView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowed = false;
    }



    public void hideToolbar() {
        if (!isToolbarHided) {
            LinearLayout actionbarContainer = ((LinearLayout) findViewById(R.id.actionbar_container));
            View toolbarColored = findViewById(R.id.toolbarColor);

            int offset;
            // Below KitKat the container slides up by its own measured height. From KitKat on it
            // slides up by the toolbar height from UtilsMethods, and toolbarColor fades in to full
            // opacity.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                offset = -actionbarContainer.getHeight();
            } else {
                offset = -UtilsMethods.getToolbarHeight(this);
                toolbarColored
                        .animate()
                        .alpha(1f)
                        .setInterpolator(new AccelerateInterpolator(2f))
                        .start();
            }

            actionbarContainer
                    .animate()
                    .translationY(offset)
                    .setInterpolator(new AccelerateInterpolator(2f))
                    .start();

            isToolbarHided = true;
        }
    }

    public void showToolbar() {
        if (isToolbarHided) {
            LinearLayout actionbarContainer = ((LinearLayout) findViewById(R.id.actionbar_container));
            View toolbarColored = findViewById(R.id.toolbarColor);

            // A translation of 0 puts the container back in its layout position, whichever offset
            // was used to hide it.
            actionbarContainer
                    .animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2f))
                    .start();

            // The colored view is faded out only on the versions where hideToolbar faded it in.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                toolbarColored
                        .animate()
                        .alpha(0f)
                        .setInterpolator(new DecelerateInterpolator(2f))
                        .start();
            }

            isToolbarHided = false;
        }
    }

}
