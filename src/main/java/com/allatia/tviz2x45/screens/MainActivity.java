/*
 * Runs the app's main screen, which swaps top-level screens into a content frame from a navigation
 * menu: a slide-out drawer with an animated hamburger/arrow toggle on phones, and an
 * always-visible panel on tablets, where most menu screens open as dialogs instead. Menu taps,
 * deep-link paths, notification extras and drawer-header clicks all go through the one menu
 * listener or through setFragment. These share checkedRes (the selected item id), currentFragment
 * (the screen to remove on the next swap) and notificatedChannel. The activity also takes avatar
 * results from the camera, gallery and social providers and uploads them. It slides the content up
 * for an emoji keyboard fragment and keeps the drawer's badge counter and "New"/"!" row labels up
 * to date.
 */
package com.allatia.tviz2x45.screens;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.api.social.ControllerCallback;
import com.allatia.tviz2x45.api.social.SocialHelper;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.api.user.UpdateUserData;
import com.allatia.tviz2x45.gcm_notification.GCMRegistrationIntentService;
import com.allatia.tviz2x45.no_internet.NoInternetService;
import com.allatia.tviz2x45.notifications.ShowType;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.screens.about.AboutDialogFragment;
import com.allatia.tviz2x45.screens.badge.BadgesService;
import com.allatia.tviz2x45.screens.base.AuthFragment;
import com.allatia.tviz2x45.screens.base.BaseFragment;
import com.allatia.tviz2x45.screens.base.ParentActivity;
import com.allatia.tviz2x45.screens.best_player.BestPlayerFragment;
import com.allatia.tviz2x45.screens.bonus.BonusFragment;
import com.allatia.tviz2x45.screens.card.CardFragment;
import com.allatia.tviz2x45.screens.card.StatusChooserManager;
import com.allatia.tviz2x45.screens.card.emoji.EmojiListFragment;
import com.allatia.tviz2x45.screens.links.LinkFragment;
import com.allatia.tviz2x45.screens.market.MarketFragment;
import com.allatia.tviz2x45.screens.prize.PrizesFragment;
import com.allatia.tviz2x45.screens.profile.ChooseAvatarFragmentDialog;
import com.allatia.tviz2x45.screens.profile.ProfileActivity_v2;
import com.allatia.tviz2x45.screens.profile.fragment.AboutUserFragment;
import com.allatia.tviz2x45.screens.profile.fragment.ProfileFragment;
import com.allatia.tviz2x45.screens.program.TvProgramFullFragment;
import com.allatia.tviz2x45.screens.rating.FullRatingFragment;
import com.allatia.tviz2x45.screens.rules.RulesFragment;
import com.allatia.tviz2x45.screens.second_screen.SecondScreenFragment;
import com.allatia.tviz2x45.screens.splash.SplashScreen;
import com.allatia.tviz2x45.screens.video.VideoFragment;
import com.allatia.tviz2x45.utils.BitmapUtils;
import com.allatia.tviz2x45.utils.Constants;
import com.allatia.tviz2x45.utils.DialogUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.utils.emoji.EmojiKeyboardManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * On tablets mDrawerLayout and mDrawerToggle are never assigned and stay null, so every use of
 * them below is guarded by UtilsMethods.isTablet().
 */
public class MainActivity extends ParentActivity {
    /**
     * Request code for the profile activity launched from the drawer header on phones.
     * onActivityResult has no branch that names it, so its results are only handed to
     * SocialHelper.
     */
    private final int LOGOUT_REQUEST_CODE = 0x191;
    /**
     * Holds the status chooser overlay; showStatusChooser empties it before building a new
     * manager, so only one chooser is attached at a time.
     */
    private ViewGroup statusOverlayContainer;
    /**
     * Id of the menu item whose screen is shown. The menu listener compares taps against it, so a
     * repeat tap closes the drawer or pops back instead of rebuilding. It is set to -1 while the
     * tablet profile fragment is shown.
     */
    private int checkedRes;
    /**
     * Fragment last placed by the menu or the header; setFragment removes it in the next
     * transaction and onBackPressed branches on its type. showCard does not change it, so pushed
     * cards are not tracked here.
     */
    private Fragment currentFragment;
    /**
     * Recomputed on every onNewIntent from whether Model has loaded channels; false sends the user
     * to the splash screen.
     */
    private boolean isInited = false;
    /**
     * Results for this code trigger updateCard whatever the result code or data are.
     */
    public final static int REQUEST_CODE_CHOOSE_BEST_PLAYER = 0xCCE4;
    /**
     * Channel id taken from notification extras; the TV program item passes it to its fragment
     * once and then resets it to -1.
     */
    private int notificatedChannel = -1;
    /**
     * Null until showStatusChooser runs; onBackPressed hides the chooser after popping the back
     * stack when it is shown.
     */
    private StatusChooserManager statusChooserManager;
    /**
     * Records whether the toggle was last animated to the arrow, so animateToggleToArrow only
     * animates on a real change.
     */
    private boolean isToggleArrow = false;

    /**
     * Extra key whose int value is a menu item id to open, or -1 (the default) for none.
     */
    public static final String EXTRAS_INTENT_TO = "extras_intent_to";
    /**
     * Position, among the navigation menu's laid-out rows, of the row that gets the "New" label.
     * It depends on the menu's order, and the row can be looked up only once the menu has laid it
     * out.
     */
    private final int NEW_LABEL_MARKET_ITEM = 3;
    /**
     * Position of the row that gets the red "!" bonus label, with the same dependence on menu
     * order and layout.
     */
    private final int NEW_LABEL_MENU_ITEM = 4;
    DrawerLayout mDrawerLayout;
    /**
     * The three cached fragments are built once, with the page id of the first request, and the
     * same instance is reused on every later selection.
     */
    private Fragment rulesFragment;
    private Fragment aboutFragment;
    private Fragment prizesFragment;
    Toolbar toolbar;
    private NavigationView navigationView;
    ActionBarDrawerToggle mDrawerToggle;
    private TextView toolbarTitle;
    private Fragment secondScreenFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the drawer toggle is built, because the toggle is given the toolbar
        // field that this sets.
        setupToolbar();

        // Set before updateDrawerAdapter so the schedule item shows as checked, matching the
        // SecondScreenFragment added below.
        checkedRes = R.id.schedule_nav_item;
        updateDrawerAdapter();

        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        statusOverlayContainer = (ViewGroup) findViewById(R.id.statusOverlayContainer);
        if (!UtilsMethods.isTablet()) {
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            // Phone-only drawer toggle; opening the drawer also logs analytics and refreshes the
            // bonus label, whose row exists only once the drawer has laid out its menu.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    NewGA.sendScreenName("Menu");
                    NewGA.sendAction("Menu", "Show", "Menu");
                    showNewBonusLabel();
                }
            };
            mDrawerLayout.setDrawerListener(mDrawerToggle);
        }
        // Keeps the navigation icon in step with the back stack: a non-empty stack shows the arrow
        // (or up on tablets) and makes the icon call onBackPressed; an empty stack restores the
        // hamburger, which opens the drawer on phones.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    if (UtilsMethods.isTablet())
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    else animateToggleToArrow(true);
                    toolbar.setNavigationOnClickListener(v -> onBackPressed());
                } else {
                    if (UtilsMethods.isTablet())
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    else animateToggleToArrow(false);
                    // Realigns the toggle's indicator with the drawer's actual state once the
                    // arrow is turned back into the hamburger.
                    if (!UtilsMethods.isTablet())
                        mDrawerToggle.syncState();
                    if (!UtilsMethods.isTablet())
                        toolbar.setNavigationOnClickListener(v -> mDrawerLayout.openDrawer(Gravity.START));
                }
            }
        });
        updateHeaderDrawer();
        // The first screen goes into main_tabhost, not content_frame, and is added without a tag.
        // The first setFragment call removes it only because currentFragment still points at it.
        currentFragment = getSecondScreenFragment();
        SocialHelper.onCreate(this);
        if (UtilsMethods.checkPlayServices(this)) {
            Intent intent = new Intent(this, GCMRegistrationIntentService.class);
            startService(intent);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.main_tabhost, currentFragment)
                .commit();
        // Sends the launch intent through the same handling as later intents, so deep links and
        // notification extras work on a cold start. This may finish the activity right away in
        // favour of the splash screen.
        onNewIntent(getIntent());
        TvizApplication.notificationHelper.showNotification(ShowType.rateDialog, 1);
    }

    /**
     * Drives the toggle's icon by feeding onDrawerSlide with offsets from 0 to 1 (to the arrow) or
     * from 1 to 0 (back to the hamburger), decelerating over 500 ms. Calls with the state already
     * reached do nothing. Phone only, since it touches mDrawerLayout.
     */
    final void animateToggleToArrow(boolean toArrow){
        if(toArrow!=isToggleArrow){
            isToggleArrow = toArrow;

            ValueAnimator anim = toArrow?ValueAnimator.ofFloat(0f, 1f):ValueAnimator.ofFloat(1f, 0f);
            anim.addUpdateListener(valueAnimator -> {
                float slideOffset = (Float) valueAnimator.getAnimatedValue();
                mDrawerToggle.onDrawerSlide(mDrawerLayout, slideOffset);
            });
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(500);
            anim.start();

            // While the arrow shows, the drawer is locked closed so a swipe cannot open the menu
            // over a pushed screen; it is unlocked when the hamburger returns.
            mDrawerLayout.setDrawerLockMode(toArrow?DrawerLayout.LOCK_MODE_LOCKED_CLOSED:DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Public hook for screens that need a back arrow without a back stack entry; the icon then
     * calls onBackPressed on both device types.
     */
    public void showBackButton() {
        if (!UtilsMethods.isTablet()){
            animateToggleToArrow(true);
        }
        else{
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Reverses showBackButton. On tablets there is no drawer to open, so the navigation click
     * listener is cleared.
     */
    public void showMenuButton() {
        if (!UtilsMethods.isTablet()){
            animateToggleToArrow(false);
            toolbar.setNavigationOnClickListener(v -> mDrawerLayout.openDrawer(Gravity.START));
        }
        else{
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toolbar.setNavigationOnClickListener(null);
        }
    }

    /**
     * Appends a square red oval with a bold "!" (both sides the 22sp dimension) to a menu row,
     * fading it in. It does so only while UtilsMethods.isNeedShowBonusArrow is true. The new_badge
     * id is how callers find and remove it later.
     */
    private void addBonusLabel(android.support.v7.widget.LinearLayoutCompat layout) {
        if (UtilsMethods.isNeedShowBonusArrow(this)) {
            TextView tv = new TextView(this);
            tv.setId(R.id.new_badge);
            tv.setBackgroundResource(R.drawable.bg_oval_red);
            int size = getResources().getDimensionPixelSize(R.dimen.text_22sp_size);
            android.support.v7.widget.LinearLayoutCompat.LayoutParams params = new android.support.v7.widget.LinearLayoutCompat.LayoutParams(size, size);
            params.gravity = Gravity.CENTER;
            tv.setLayoutParams(params);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_white));
            tv.setGravity(Gravity.CENTER);
            SpannableString spanString = new SpannableString("!");
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), 0);
            tv.setText(spanString);
            layout.addView(tv);
            tv.setAlpha(0f);
            tv.animate().alpha(1f);
        }
    }

    /**
     * Same as addBonusLabel but with a wrap-content italic "New" in turquoise. It is gated by the
     * same bonus-arrow check and carries the same new_badge id, so one removal loop clears both
     * kinds.
     */
    private void addNewLabel(android.support.v7.widget.LinearLayoutCompat layout) {
        if (UtilsMethods.isNeedShowBonusArrow(this)) {
            TextView tv = new TextView(this);
            tv.setId(R.id.new_badge);
            android.support.v7.widget.LinearLayoutCompat.LayoutParams params = new android.support.v7.widget.LinearLayoutCompat.LayoutParams(android.support.v7.widget.LinearLayoutCompat.LayoutParams.WRAP_CONTENT, android.support.v7.widget.LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            tv.setLayoutParams(params);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_turquoise));
            tv.setGravity(Gravity.CENTER);
            SpannableString spanString = new SpannableString("New");
            spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spanString.length(), 0);
            tv.setText(spanString);
            layout.addView(tv);
            tv.setAlpha(0f);
            tv.animate().alpha(1f);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null channel list means the app data is not loaded. The intent's three extras are then
        // copied to SplashScreen and this activity finishes, so nothing below runs.
        isInited = Model.get.getChannels() != null;
        Bundle extras = intent.getExtras();
        if (!isInited) {
            Intent splashIntent = new Intent(this, SplashScreen.class);
            if (extras != null) {
                // getInt returns 0 for missing keys, so the splash screen receives 0 rather than
                // the -1 default used in the loaded branch below.
                int whatShow = extras.getInt(EXTRAS_INTENT_TO);
                splashIntent.putExtra(EXTRAS_INTENT_TO, whatShow);
                splashIntent.putExtra("id_card", extras.getInt("id_card"));
                splashIntent.putExtra("extras_channel_id", extras.getInt("extras_channel_id"));
            }
            startActivity(splashIntent);
            finish();
        } else {
            // A data URI takes priority over extras. Its path picks a menu item, the listener is
            // called directly and the item is checked by hand, because the listener returns false
            // and does not check it. Unknown paths do nothing.
            if (intent.getData() != null) {
                String path = intent.getData().getPath();
                switch (path) {
                    case "/program":
                        onMenuClickListener.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.tv_program_item));
                        navigationView.getMenu().findItem(R.id.tv_program_item).setChecked(true);
                        break;
                    case "/prizes":
                        onMenuClickListener.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.prizes_nav_item));
                        navigationView.getMenu().findItem(R.id.prizes_nav_item).setChecked(true);
                        break;
                    case "/rules":
                        onMenuClickListener.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.rules_nav_item));
                        navigationView.getMenu().findItem(R.id.rules_nav_item).setChecked(true);
                        break;
                    case "/profile/balls":
                        // The Integer tag tells the header's click listener to open profile
                        // category 1. The listener clears the tag again, so a later plain click
                        // opens the default category.
                        View drawer_header = navigationView.getHeaderView(0).findViewById(R.id.drawer_header);
                        drawer_header.setTag(Integer.valueOf(1));
                        drawer_header.performClick();
                        break;
                }
            } else if (extras != null) {
                // Kept for the TV program item, which forwards it and resets it to -1 when
                // selected.
                notificatedChannel = extras.getInt("extras_channel_id", -1);
                int whatShow = extras.getInt(EXTRAS_INTENT_TO, -1);
                if (whatShow != -1) {
                    // The extra holds a menu item id; for example, passing R.id.prizes_nav_item
                    // opens prizes exactly as a tap would.
                    onMenuClickListener.onNavigationItemSelected(navigationView.getMenu().findItem(whatShow));
                    navigationView.getMenu().findItem(whatShow).setChecked(true);
                }
                // Zero means no card. Any other id pushes a CardFragment on the back stack above
                // whatever screen the extras selected.
                int openMatch = extras.getInt("id_card", 0);
                if (openMatch != 0) {
                    showCard(openMatch);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches SocialHelper first, whatever its request code, before the checks
        // below.
        SocialHelper.onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_BEST_PLAYER) {
            updateCard();
        } else {
            // Avatar results count only when the user confirmed (RESULT_OK) and data came back.
            // Camera and gallery results carry a Uri or bitmap, while social providers return the
            // encoded image bytes under "avatar_file".
            if (data != null && resultCode == Activity.RESULT_OK) {
                if (requestCode == ChooseAvatarFragmentDialog.CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE) {
                    setAvatar(data);
                }
                if (requestCode == ChooseAvatarFragmentDialog.CAPTURE_GALERY_ACTIVITY_REQUEST_CODE) {
                    setAvatar(data);
                }
                if (requestCode == ChooseAvatarFragmentDialog.CHANGE_AVATAR_FROM_FACEBOOK || requestCode == ChooseAvatarFragmentDialog.CHANGE_AVATAR_FROM_VKONTAKTE
                        || requestCode == ChooseAvatarFragmentDialog.CHANGE_AVATAR_FROM_TWITTER) {
                    byte[] byteArray = data.getByteArrayExtra("avatar_file");
                    Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    setAvatar(bmp);
                }
            }
        }
    }

    /**
     * Turns a camera or gallery result into a bitmap. With no Uri it takes the Bitmap stored under
     * the "data" extra; otherwise BitmapUtils loads and rotates the image. On Nexus models it also
     * reads the EXIF orientation from the file path and rotates again. Any exception is printed,
     * and whatever bitmap was obtained (possibly null, which setAvatar ignores) is passed on.
     */
    private void setAvatar(Intent data) {
        Bitmap bitmap = null;
        if (data != null) {
            Uri imageUri = data.getData();
            if (imageUri == null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else {
                try {
                    bitmap = BitmapUtils.getRotatedBitmap(this.getContentResolver(), imageUri);
                    String imagePath = (Build.MODEL.contains("Nexus") && bitmap != null) ? ProfileActivity_v2.getImagePath(getContentResolver(), imageUri) : null;
                    if (imagePath != null) {
                        ExifInterface exif = new ExifInterface(imagePath);
                        // The EXIF orientation tag; 0 is returned when the file has none.
                        int orientation = exif.getAttributeInt("Orientation", 0);
                        bitmap = BitmapUtils.rotateBitmapNexus(bitmap, orientation);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setAvatar(bitmap);
        }
    }

    /**
     * Writes a resized JPEG to avatar_image.jpg in the external cache, replacing any previous one,
     * then uploads it with the user's name fields. Null bitmaps are ignored.
     */
    public void setAvatar(Bitmap bitmap) {
        if (bitmap != null) {
            File internalDir = new File(getExternalCacheDir().getAbsolutePath());
            if (!internalDir.exists()) {
                internalDir.mkdirs();
            }
            File cachePath = new File(internalDir, "/avatar_image.jpg");
            try {
                cachePath.createNewFile();
                FileOutputStream ostream = new FileOutputStream(cachePath);
                try {
                Bitmap resizedBitmap;
                // Both candidates are computed and compared to 320. Width/height below 4:3 gives a
                // 320-wide image, otherwise a 240-high one. For example, 1000x500 gives width 480
                // and is scaled to 480x240; 500x1000 gives width 120 and height 640, so 320x640;
                // 800x800 gives width 240, so 320x320.
                double width = (double) bitmap.getWidth() / bitmap.getHeight() * 240;
                double height = (double) bitmap.getHeight() / bitmap.getWidth() * 320;
                if (width < 320) {
                    resizedBitmap = Bitmap.createScaledBitmap(bitmap, 320, (int) height, false);
                } else {
                    resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int) width, 240, false);
                }
                // JPEG at quality 100; the finally block closes the stream even if compression
                // throws.
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                } finally {
                    ostream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On any file error the method stops before uploading, so the server is never sent
                // a partial file.
                return;
            }
            SignedUser user = TvizApplication.socialController.getSignedUser();
            // Null name parts are replaced with a single space so each setter gets a non-null
            // value, and the photo is attached as the cached file.
            UpdateUserData updateUserData = new UpdateUserData()
                    .setName(user.getName() == null ? " " : user.getName())
                    .setSurname(user.getSurname() == null ? " " : user.getSurname())
                    .setSecondname(user.getSecondname() == null ? " " : user.getSecondname())
                    .setFilePhoto(cachePath);
            TvizApplication.socialController.update(updateUserData, new RequestCallback() {
                @Override
                public void onSuccess(Object object, AjaxStatus status) {
                    Toast.makeText(MainActivity.this, "Аватар изменен", Toast.LENGTH_SHORT).show();
                    updateHeaderDrawer();
                    AboutUserFragment f = ((AboutUserFragment) getSupportFragmentManager().findFragmentByTag("about_user"));
                    if (f != null) {
                        f.updateAvatar();
                    }
                }

                @Override
                public void onError(RequestError object) {
                    DialogUtils.createErrorDialog(MainActivity.this, object.getMessage());
                }
            });
        }
    }

    /**
     * Returns a fresh instance on every call, so choosing the schedule again rebuilds that screen.
     */
    private Fragment getSecondScreenFragment() {
        return new SecondScreenFragment();
    }

    /**
     * The page id only matters on the first call; later calls return the cached instance and
     * ignore their argument.
     */
    private Fragment getShowcaseFragment(int pageId) {
        if (prizesFragment == null) {
            prizesFragment = new PrizesFragment().setPageId(pageId);
        }
        return prizesFragment;
    }

    private Fragment getRulesFragment(int pageId) {
        if (rulesFragment == null) {
            rulesFragment = new RulesFragment().setPageId(pageId);
        }
        return rulesFragment;
    }

    private Fragment getAboutFragment(int pageId) {
        if (aboutFragment == null) {
            aboutFragment = new AboutDialogFragment().setPageId(pageId);
        }
        return aboutFragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle exists only on phones. It follows configuration changes here and syncs after
        // the activity's state restore in onPostCreate.
        if (!UtilsMethods.isTablet())
            mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!UtilsMethods.isTablet())
            mDrawerToggle.syncState();
    }

    /**
     * Receives the badge count broadcast by BadgesService; a missing extra gives 0, which hides
     * the counter.
     */
    private BroadcastReceiver updateBadgesCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBadgesCounter(intent.getIntExtra(BadgesService.BADGES_SHOWED_COUNT, 0));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header each time the screen returns, so changes to the signed-in user made
        // elsewhere appear.
        updateHeaderDrawer();
        SocialHelper.onResume(this);
        startService(new Intent(this, NoInternetService.class));
        // Registered here and unregistered in onPause, so badge updates arrive only while the
        // activity is in the foreground.
        registerReceiver(updateBadgesCountReceiver, new IntentFilter(BadgesService.BADGES_BROADCAST_RECEIVER));
        // On tablets the menu is always visible; the 500 ms delay gives it time to lay out its
        // rows before showNewBonusLabel looks them up by position, which it skips if they are
        // still missing.
        navigationView.postDelayed(() -> {
            if (UtilsMethods.isTablet())
                showNewBonusLabel();
        }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopService(new Intent(this, NoInternetService.class));
        unregisterReceiver(updateBadgesCountReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SocialHelper.onDestroy(this);
    }

    /**
     * Phones show and enable the home button so the drawer toggle icon has a place to draw.
     * Tablets turn all three options off because no drawer exists.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setIcon(R.drawable.ic_toolbar_logo);
        if (!UtilsMethods.isTablet()) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } else {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

    }

    /**
     * Single entry point for menu selection, shared by taps, deep links, extras and back
     * navigation. It first strips the new_badge label from every laid-out row; rows that are not
     * LinearLayoutCompat throw a cast error that is caught and skipped. It returns false in every
     * case, so NavigationView never checks the item itself and the code below checks it by hand.
     */
    private NavigationView.OnNavigationItemSelectedListener onMenuClickListener = menuItem -> {
        if (menuItem != null) {
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            for (int i = navigationMenuView.getChildCount() - 1; i >= 0; i--) {
                try {
                    android.support.v7.widget.LinearLayoutCompat child = (android.support.v7.widget.LinearLayoutCompat) navigationMenuView.getChildAt(i);
                    if (child != null && child.findViewById(R.id.new_badge) != null) {
                        child.removeView(child.findViewById(R.id.new_badge));
                    }
                } catch (Exception e) {
                }
            }
            int id = menuItem.getItemId();
            // A tap on the current item builds nothing new: it closes the drawer and pops one back
            // stack level if there is one.
            if (checkedRes == id) {
                if (!UtilsMethods.isTablet()) {
                    mDrawerLayout.closeDrawers();
                }
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    onBackPressed();
                }
                return false;
            }
            NewGA.sendAction("Menu", "Jump", menuItem.getTitle().toString());
            String title;
            Fragment f = null;
            title = "";
            // Phones close the drawer; tablets show the header background again, which is hidden
            // while the profile fragment is open.
            if (!UtilsMethods.isTablet()) {
                mDrawerLayout.closeDrawers();
            } else {
                navigationView.getHeaderView(0).findViewById(R.id.backgroundView).setVisibility(View.VISIBLE);
            }
            switch (id) {
                case R.id.tv_program_item:
                    title = getResources().getString(R.string.drawer_item_tv_program);
                    // The pending notification channel is handed over once, then cleared so a
                    // later manual visit opens the default channel.
                    f = TvProgramFullFragment.newInstance(notificatedChannel);
                    notificatedChannel = -1;
                    break;

                case R.id.schedule_nav_item:
                    title = getResources().getString(R.string.drawer_item_schedule);
                    f = getSecondScreenFragment();
                    break;

                case R.id.market_nav_item:
                    title = getResources().getString(R.string.drawer_item_market);
                    f = MarketFragment.newInstance();
                    break;

                case R.id.bonus_nav_item:
                    title = getResources().getString(R.string.drawer_item_bonus);
                    f = BonusFragment.newInstance();
                    // Tablet dialog path, repeated for most items below: restore the check mark to
                    // checkedRes, dismiss any open dialog with this tag, show the fragment as an
                    // untitled dialog, and return early so checkedRes and currentFragment stay
                    // unchanged.
                    if (UtilsMethods.isTablet()) {
                        navigationView.setCheckedItem(checkedRes);
                        DialogFragment df = (DialogFragment) f;
                        DialogFragment previous = ((DialogFragment) getSupportFragmentManager().findFragmentByTag("bonus"));
                        if (previous != null) {
                            previous.dismiss();
                        }
                        df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                        df.show(getSupportFragmentManager(), "bonus");
                        return false;
                    }
                    break;

                case R.id.best_player_item:
                    title = getResources().getString(R.string.drawer_item_best_player);
                    f = BestPlayerFragment.newInstance();
                    if (UtilsMethods.isTablet()) {
                        navigationView.setCheckedItem(checkedRes);
                        DialogFragment df = (DialogFragment) f;
                        DialogFragment previous = ((DialogFragment) getSupportFragmentManager().findFragmentByTag("best_payer"));
                        if (previous != null) {
                            previous.dismiss();
                        }
                        df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                        df.show(getSupportFragmentManager(), "best_payer");
                        return false;
                    }
                    break;

                case R.id.rating_nav_item:
                    title = getResources().getString(R.string.drawer_item_rating);
                    f = FullRatingFragment.newInstance();
                    if (UtilsMethods.isTablet()) {
                        navigationView.setCheckedItem(checkedRes);
                        DialogFragment df = (DialogFragment) f;
                        DialogFragment previous = ((DialogFragment) getSupportFragmentManager().findFragmentByTag("rating"));
                        if (previous != null) {
                            previous.dismiss();
                        }
                        df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                        df.show(getSupportFragmentManager(), "rating");
                        return false;
                    }
                    break;

                case R.id.news_item:
                    title = getResources().getString(R.string.drawer_item_news);
                    // The news page URL gets the device type, user token and device id as query
                    // parameters.
                    f = LinkFragment.newInstance(BuildConfig.local("https://portal.sampletv.example/api/v1/apps/1/news.html?from=android&deviceType=") + Constants.getDeviceType() + "&token=" + UtilsMethods.getUserToken() + "&deviceId=" + UtilsMethods.getDeviceId(), title);
                    if (UtilsMethods.isTablet()) {
                        navigationView.setCheckedItem(checkedRes);
                        DialogFragment df = (DialogFragment) f;
                        DialogFragment previous = ((DialogFragment) getSupportFragmentManager().findFragmentByTag("news"));
                        if (previous != null) {
                            previous.dismiss();
                        }
                        df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                        df.show(getSupportFragmentManager(), "news");
                        return false;
                    }
                    break;

                case R.id.video_item:
                    title = getResources().getString(R.string.drawer_item_video);
                    f = VideoFragment.newInstance();
                    if (UtilsMethods.isTablet()) {
                        navigationView.setCheckedItem(checkedRes);
                        DialogFragment df = (DialogFragment) f;
                        DialogFragment previous = ((DialogFragment) getSupportFragmentManager().findFragmentByTag("video"));
                        if (previous != null) {
                            previous.dismiss();
                        }
                        df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                        df.show(getSupportFragmentManager(), "video");
                        return false;
                    }
                    break;

                case R.id.twitter_item:
                    title = getResources().getString(R.string.drawer_item_twitter);
                    // Fixed page for this item; updateDrawerAdapter hides the item on API level
                    // 18.
                    f = LinkFragment.newInstance(BuildConfig.local("https://portal.sampletv.example/api/v1/apps/1/now.html"), title);
                    if (UtilsMethods.isTablet()) {
                        navigationView.setCheckedItem(checkedRes);
                        DialogFragment df = (DialogFragment) f;
                        DialogFragment previous = ((DialogFragment) getSupportFragmentManager().findFragmentByTag("twitter"));
                        if (previous != null) {
                            previous.dismiss();
                        }
                        df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                        df.show(getSupportFragmentManager(), "twitter");
                        return false;
                    }
                    break;

                case R.id.prizes_nav_item:
                    title = getResources().getString(R.string.drawer_item_prizes);
                    // Page ids 2 (prizes), 3 (rules) and 1 (about) only take effect when each
                    // cached fragment is first created.
                    f = getShowcaseFragment(2);
                    if (UtilsMethods.isTablet()) {
                        navigationView.setCheckedItem(checkedRes);
                        DialogFragment df = (DialogFragment) f;
                        DialogFragment previous = ((DialogFragment) getSupportFragmentManager().findFragmentByTag("prizes"));
                        if (previous != null) {
                            previous.dismiss();
                        }
                        df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                        df.show(getSupportFragmentManager(), "prizes");
                        return false;
                    }
                    break;

                case R.id.rules_nav_item:
                    title = getResources().getString(R.string.drawer_item_rules);
                    f = getRulesFragment(3);
                    if (UtilsMethods.isTablet()) {
                        navigationView.setCheckedItem(checkedRes);
                        DialogFragment df = (DialogFragment) f;
                        DialogFragment previous = ((DialogFragment) getSupportFragmentManager().findFragmentByTag("rules"));
                        if (previous != null) {
                            previous.dismiss();
                        }
                        df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                        df.show(getSupportFragmentManager(), "rules");
                        return false;
                    }
                    break;

                case R.id.about_nav_item:
                    title = getResources().getString(R.string.drawer_item_about);
                    f = getAboutFragment(1);
                    if (UtilsMethods.isTablet()) {
                        navigationView.setCheckedItem(checkedRes);
                        DialogFragment df = (DialogFragment) f;
                        DialogFragment previous = ((DialogFragment) getSupportFragmentManager().findFragmentByTag("about"));
                        if (previous != null) {
                            previous.dismiss();
                        }
                        df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                        df.show(getSupportFragmentManager(), "about");
                        return false;
                    }
                    break;
            }
            // Non-dialog path: the item becomes current and its screen replaces the top level
            // without a back stack entry. An id not in the switch leaves f null, which setFragment
            // ignores, while checkedRes still moves to that id.
            checkedRes = id;
            menuItem.setChecked(true);
            setFragment(f, title, false);
            currentFragment = f;
        }
        return false;
    };

    /**
     * Binds navigationView, which updateHeaderDrawer and onNewIntent rely on, so it must run early
     * in onCreate. It also wires the shared listener, hides the twitter item on API 18 and styles
     * the menu's scrollbar.
     */
    private void updateDrawerAdapter() {
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setCheckedItem(checkedRes);
        navigationView.setNavigationItemSelectedListener(onMenuClickListener);
        MenuItem twitterItem = navigationView.getMenu().findItem(R.id.twitter_item);
        if (Build.VERSION.SDK_INT == 18) {
            twitterItem.setVisible(false);
        }

        if (UtilsMethods.isTablet()) showNewBonusLabel();

        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);

        navigationMenuView.setVerticalScrollBarEnabled(true);
        navigationMenuView.setScrollBarSize(getResources().getDimensionPixelSize(R.dimen.layout_padding_half));

        // Replace the menu's scrollbar thumb drawable through the hidden View scroll cache
        try {
            // The lookup goes from View's mScrollCache field to that cache's scrollBar object,
            // then calls its setVerticalThumbDrawable. If any step fails, the exception is only
            // printed and the default thumb stays.
            Field mScrollCacheField = View.class.getDeclaredField("mScrollCache");
            mScrollCacheField.setAccessible(true);
            Object mScrollCache = mScrollCacheField.get(navigationMenuView);

            Field scrollBarField = mScrollCache.getClass().getDeclaredField("scrollBar");
            scrollBarField.setAccessible(true);
            Object scrollBar = scrollBarField.get(mScrollCache);

            Method method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            method.setAccessible(true);
            method.invoke(scrollBar, ContextCompat.getDrawable(this, R.drawable.scrollbar_main_menu_shape));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes the card on the back stack with an empty title; checkedRes and currentFragment are
     * untouched, so back returns to the menu screen underneath.
     */
    public void showCard(int cardId) {
        Fragment f = CardFragment.instance(cardId);
        setFragment(f, "", true);
    }

    /**
     * Counts of 0 or below, including the -1 used when signed out, make the counter INVISIBLE,
     * which keeps its space in the layout; 3 shows "3".
     */
    private void updateBadgesCounter(int count) {
        TextView counter = ((TextView) navigationView.getHeaderView(0).findViewById(R.id.header_badges_counter));
        counter.setText(String.valueOf(count));
        counter.setVisibility(count <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Fills the header from the social controller: signed out gives a prompt and the stub avatar;
     * signed in gives the name, new-badge count and photo via Glide, with the stub when the photo
     * is empty or fails. Each call replaces the header's click listener.
     */
    public void updateHeaderDrawer() {
        View headerView = navigationView.getHeaderView(0);
        View drawerHeader = headerView.findViewById(R.id.drawer_header);
        TextView drawerItem = ((TextView) headerView.findViewById(R.id.drawer_item_name));
        ImageView drawerItemIcon = ((ImageView) headerView.findViewById(R.id.drawer_item_icon));

        if (!TvizApplication.socialController.isAuthorised()) {
            updateBadgesCounter(-1);
            drawerItem.setText("Авторизуйся");
            drawerItemIcon.setImageResource(R.drawable.ic_avatar_stub);
        } else {
            updateBadgesCounter(TvizApplication.socialController.getSignedUser().getNewBadgesCount());
            drawerItem.setText(TvizApplication.socialController.getSignedUser().getName());
            if (!TextUtils.isEmpty(TvizApplication.socialController.getSignedUser().getPhoto())) {
                Glide.with(this)
                        .load(TvizApplication.socialController.getSignedUser().getPhoto())
                        .error(R.drawable.ic_avatar_stub)
                        .into(drawerItemIcon);
            } else {
                drawerItemIcon.setImageResource(R.drawable.ic_avatar_stub);
            }
        }

        // The tag is read and cleared at once, so only the click triggered by a deep link opens
        // category 1; plain clicks pass -1. Signed-out users are sent to authorise instead.
        drawerHeader.setOnClickListener(view -> {
            Integer whatOpen = (Integer) view.getTag();
            view.setTag(null);
            if (!UtilsMethods.isTablet()) {
                mDrawerLayout.closeDrawers();
            }
            if (!TvizApplication.socialController.isAuthorised()) {
                NewGA.sendAction("Menu", "Jump", "Authorization");
                authorise();
            } else {
                NewGA.sendAction("Menu", "Jump", "Profile");
                // Phones open the profile activity for a result; tablets show ProfileFragment in
                // the content frame.
                if (!UtilsMethods.isTablet()) {
                    Intent intent = new Intent(MainActivity.this, ProfileActivity_v2.class);
                    intent.putExtra("arg_open_category", whatOpen != null ? 1 : -1);
                    startActivityForResult(intent, LOGOUT_REQUEST_CODE);
                } else {
                    // On tablets the current item is unchecked and checkedRes set to -1, so any
                    // later menu tap counts as a change rather than a repeat.
                    MenuItem item = navigationView.getMenu().findItem(checkedRes);
                    if (checkedRes != -1 && item != null) {
                        item.setChecked(false);
                    }
                    headerView.findViewById(R.id.backgroundView).setVisibility(View.GONE);
                    String title;
                    title = getString(R.string.drawer_header);
                    Fragment f = ProfileFragment.instance(whatOpen == null ? -1 : 1);
                    setFragment(f, title, false);
                    checkedRes = -1;
                    currentFragment = f;
                }
            }
        });
    }

    /**
     * Both outcomes refresh the header and, when the current fragment is an AuthFragment, call
     * authComplete (the cast failure for other fragments is swallowed); success also shows the
     * welcome dialog.
     */
    public void authorise() {
        TvizApplication.socialController.login(this, new ControllerCallback() {
            @Override
            public void onSuccess(String message) {
                updateHeaderDrawer();
                try {
                    ((AuthFragment) currentFragment).authComplete();
                } catch (Exception e) {
                }

                DialogUtils.showWelcomeDialog(MainActivity.this);
            }

            @Override
            public void onError(String message) {
                updateHeaderDrawer();
                try {
                    ((AuthFragment) currentFragment).authComplete();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The tag parameter is used only as the toolbar title. The fragment's class name serves as
     * both its fragment tag and its back stack entry name, which onBackPressed, openChat,
     * addPoints and updateCard use to find it. Any fragment already tagged with that class and
     * currentFragment are removed in the same transaction, before replace. Null fragments are
     * ignored.
     */
    public void setFragment(Fragment fragment, String tag, boolean addToBackStack) {
        if (fragment != null) {
            showToolbar();
            setTitle(tag);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment taggedFragment = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
            if (taggedFragment != null) {
                ft.remove(taggedFragment);
            }
            if (currentFragment != null) {
                ft.remove(currentFragment);
            }
            ft.replace(R.id.content_frame, fragment, fragment.getClass().getName());
            if (addToBackStack) {
                ft.addToBackStack(fragment.getClass().getName());
            }
            ft.commit();
        }
    }

    /**
     * The action bar's own title is blanked and the custom toolbarTitle view is used. Titles over
     * 15 characters get the 14sp dimension, others 18sp, so a 16-character title drops to the
     * smaller size.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle("");
        if (title.length() > 15) {
            toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_14sp_size));
        } else {
            toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_18sp_size));
        }
        toolbarTitle.setText(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Order of handling: close an open phone drawer; else, if the emoji keyboard is absent or
     * hidden, offer the back press to each back-stacked BaseFragment from oldest to newest, then
     * pop one level, quit to the background from the schedule root, pop the current fragment's
     * child stack, or fall back to the schedule item. With the keyboard showing, the pop removes
     * its entry and the content slides back.
     */
    @Override
    public void onBackPressed() {
        if (!UtilsMethods.isTablet() && mDrawerLayout.isDrawerOpen(navigationView)) {
            mDrawerLayout.closeDrawers();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            Fragment emojiKeyboard = fm.findFragmentByTag(EmojiListFragment.class.getName());
            if (emojiKeyboard == null || emojiKeyboard.isHidden()) {
                // Entry names are class names that setFragment also used as tags, so each lookup
                // finds the fragment pushed with that entry; the first that returns true consumes
                // the press.
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    String name = fm.getBackStackEntryAt(i).getName();
                    Fragment f = fm.findFragmentByTag(name);
                    if (f instanceof BaseFragment) {
                        if (((BaseFragment) f).onBackPressed()) {
                            return;
                        }
                    }
                }
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                    if (statusChooserManager != null && statusChooserManager.isShown()) {
                        statusChooserManager.hideStatusChooser();
                    }
                } else if (currentFragment instanceof SecondScreenFragment) {
                    // moveTaskToBack keeps the activity alive instead of finishing it when back is
                    // pressed on the root schedule screen.
                    moveTaskToBack(true);
                } else if (currentFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                    currentFragment.getChildFragmentManager().popBackStackImmediate();
                } else {
                    onMenuClickListener.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.schedule_nav_item));
                    navigationView.getMenu().findItem(R.id.schedule_nav_item).setChecked(true);
                }
            } else {
                fm.popBackStack();
                if (isContentMoved()) {
                    moveContent(false);
                }
            }
        }
    }

    /**
     * Forwards to the CardFragment found by its class-name tag, if one is attached; otherwise
     * nothing happens. addPoints below works the same way.
     */
    public void openChat(boolean isNeedToOpenKeyboard) {
        CardFragment f = (CardFragment) getSupportFragmentManager().findFragmentByTag(CardFragment.class.getName());
        if (f != null) {
            f.openChat(isNeedToOpenKeyboard);
        }
    }

    public void addPoints(int points) {
        CardFragment f = (CardFragment) getSupportFragmentManager().findFragmentByTag(CardFragment.class.getName());
        if (f != null) {
            f.addPoints(points);
        }
    }

    /**
     * Each call builds a new manager over the emptied overlay and replaces the previous reference.
     */
    public void showStatusChooser(FullCard card, CardFragment cardFragment) {
        statusOverlayContainer.removeAllViews();
        statusChooserManager = new StatusChooserManager(card, statusOverlayContainer, cardFragment);
        statusChooserManager.showStatusChooser();
    }

    public void updateCard() {
        // Cards are only ever pushed with a back stack entry (showCard), so an empty stack means
        // no card to reload.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            CardFragment cardFragment = (CardFragment) getSupportFragmentManager().findFragmentByTag(CardFragment.class.getName());
            if (cardFragment != null) {
                cardFragment.reloadWebView();
            }
        }
    }

    /**
     * Showing adds EmojiListFragment to emojiContainer with slide animations and a back stack
     * entry, then raises the content. Hiding goes through onBackPressed, whose emoji branch pops
     * that entry and lowers the content. The isContentMoved checks keep repeated calls from adding
     * a second keyboard or popping an unrelated entry.
     */
    public void showEmojiKeyboard(boolean show) {
        if (!show) {
            if (isContentMoved()) {
                onBackPressed();
            }
        } else {
            if (!isContentMoved()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.chat_in_anim, R.anim.chat_out_anim, R.anim.chat_in_anim, R.anim.chat_out_anim);
                ft.add(R.id.emojiContainer, new EmojiListFragment(), EmojiListFragment.class.getName());
                ft.addToBackStack(EmojiListFragment.class.getName());
                ft.commit();
                moveContent(true);
            }
        }
    }

    /**
     * The keyboard state is read from the content's translation, not from whether the fragment is
     * attached.
     */
    public boolean isEmojiKeyboardShowed() {
        return isContentMoved();
    }

    /**
     * Shifts the content by the keyboard height minus the navigation bar height; for a 600 px
     * keyboard and a 96 px bar the translation is -504. Tablets move only the content view; phones
     * move the whole drawer layout. EmojiKeyboardManager is told to show or hide to match.
     */
    private void moveContent(boolean up) {
        int navBarSize = UtilsMethods.getNavigationBarHeight(getApplicationContext());
        int keyboardHeight = EmojiKeyboardManager.get.getKeyboardHeight();
        if (UtilsMethods.isTablet()) {
            findViewById(R.id.content).animate().translationY(up ? -keyboardHeight + navBarSize : 0);
        } else {
            mDrawerLayout.animate().translationY(up ? -keyboardHeight + navBarSize : 0);
        }
        if (up) {
            EmojiKeyboardManager.get.show();
        } else {
            EmojiKeyboardManager.get.hide();
        }
    }

    /**
     * Any non-zero translation counts as moved, including mid-animation on the way back to 0.
     */
    private boolean isContentMoved() {
        if (UtilsMethods.isTablet()) {
            return findViewById(R.id.content).getTranslationY() != 0;
        } else {
            return mDrawerLayout.getTranslationY() != 0;
        }
    }

    /**
     * Rows are looked up by position among the menu's attached children, so nothing happens until
     * the bonus row at position 4 exists. That row gains the "!" label while the bonus arrow is
     * needed and loses it otherwise. The market row at position 3 is checked only when the bonus
     * row exists, and addNewLabel applies the same bonus-arrow check.
     */
    private void showNewBonusLabel() {
        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        android.support.v7.widget.LinearLayoutCompat layout = (android.support.v7.widget.LinearLayoutCompat) navigationMenuView.getChildAt(NEW_LABEL_MENU_ITEM);
        if (layout != null) {
            if (UtilsMethods.isNeedShowBonusArrow(this)) {
                if (layout.findViewById(R.id.new_badge) == null) {
                    addBonusLabel(layout);
                }
            } else {
                if (layout.findViewById(R.id.new_badge) != null) {
                    layout.removeView(layout.findViewById(R.id.new_badge));
                }
            }
            android.support.v7.widget.LinearLayoutCompat marketLayout = (android.support.v7.widget.LinearLayoutCompat) navigationMenuView.getChildAt(NEW_LABEL_MARKET_ITEM);
            if (marketLayout != null) {
                if (marketLayout.findViewById(R.id.new_badge) == null) {
                    addNewLabel(marketLayout);
                }
            }
        }
    }
}
