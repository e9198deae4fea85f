/*
 * Shows and edits the signed-in user's profile: nickname, favourite sports and clubs, avatar, a
 * VIP chip and logout. The fragment is the view of ProfileMPPresenter. getData asks the presenter
 * for the profile, and callbacks such as onLoadData, onProfileSaved and the error methods fill the
 * widgets and hide progressLoad. Edits go through dialog fragments opened with setTargetFragment,
 * and their results return to onActivityResult under the request codes at the end of the class.
 * Each accepted edit calls saveData, which checks the nickname and sends one ProfileRequest built
 * from the shared sports and clubs id lists. An avatar change runs camera or gallery, then a
 * square crop, then presenter.editAvatar, with currentPicturePath and from_camera carried between
 * these steps and kept in the saved state.
 */
package ru.zenrovik.android.ui.profile_mp;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.crop.Crop;
import ru.zenrovik.android.models.V2.Club;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.ProfileRequest;
import ru.zenrovik.android.models.V2.Sport;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.dialogs.AvatarSelectDialogFragment;
import ru.zenrovik.android.ui.dialogs.ClubSelectorDialogFragment;
import ru.zenrovik.android.ui.dialogs.SportSelectorDialogFragment;
import ru.zenrovik.android.ui.dialogs.TextEditDialogFragment;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.PercentageCropImageView;

/**
 * The instance is retained across configuration changes, so fields such as request, info and the
 * id lists outlive a rotation while the views are rebuilt. mPresenter is filled by
 * ProfileMPFragmentV1$$PresentersBinder, not by this class.
 */
public class ProfileMPFragmentV1 extends BaseFragment implements ProfileMPView {

    public static final String TAG = "ProfileMPFragment";

    /**
     * These are the Bundle keys under which onSaveInstanceState stores the camera photo path and
     * flag, and from which onCreate reads them back.
     */
    private static final String FILE_PATH = "currentPicturePath";
    private static final String FROM_CAM = "from_camera";
    private static final String LIST = "list";

    private static final int FAVORITE_SPORT_DIALOG = 1;
    private static final int FAVORITE_SPORT_TEAM = 2;

    private TextView txtNickname;
    private TextView txtSport;
    private TextView txtClub;

    @Inject
    PreferenceHelper preferences;

    private FloatingActionButton fabPhoto;
    private AppCompatButton btnLogout;

    private LinearLayout main;

    private PercentageCropImageView imgAvatar;
    private ProgressWheel progress_wheel;

    private View club;
    private View nickname;
    private View sport;

    private View progressLoad;

    private View view;

    private Toolbar toolbar;

    private boolean change_avatar;

    private View profileExists;

    private int selectedIndex;

    /**
     * Absolute path of the file the camera app writes into. openCamera sets it, and both the
     * camera case and the crop case of onActivityResult read it.
     */
    private String currentPicturePath;

    /**
     * Set to true by openCamera and back to false by openGallery or after the crop result. It
     * decides whether the crop case rebuilds the source URI from currentPicturePath or uses
     * gal_uri.
     */
    private boolean from_camera = false;

    boolean dateBirthError = false;

    /**
     * A single request object is reused for every save. saveData overwrites username, sports and
     * teams each time, but fills gender from info only while it is still empty.
     */
    private ProfileRequest request = new ProfileRequest();

    /**
     * Ids of the chosen clubs and sports. updateProfileInfo rebuilds them from the server profile
     * and onActivityResult rebuilds them from dialog results. saveData then hands them to request.
     */
    private ArrayList<Integer> clubs = new ArrayList<>();
    private ArrayList<Integer> sports = new ArrayList<>();
    private UsernameValidator usernameValidator = new UsernameValidator();
    private FIOValidator fioValidator = new FIOValidator();

    private LinearLayout boardContainer;
    /**
     * The latest profile from the presenter. Its favourite lists supply the dialogs' current
     * selection and are replaced in place when a dialog returns.
     */
    private UserInfo info;
    /**
     * URL of the avatar now on screen, or empty while the placeholder shows. updateProfileInfo
     * compares the server URL with it so the same image is not loaded again.
     */
    private String old_url_avatar = "";

    /**
     * Stays false until onLoadData has filled the form. The nickname, sport and club click
     * handlers check it, so no edit dialog opens before the profile has arrived.
     */
    private boolean laoding = false;

    @InjectPresenter
    ProfileMPPresenter mPresenter;

    /**
     * Content URI picked from the gallery. It is held until the crop result needs it again and is
     * cleared afterwards.
     */
    Uri gal_uri = null;

    public ProfileMPFragmentV1() {
    }

    public static ProfileMPFragmentV1 getNewInstance() {
        ProfileMPFragmentV1 fragment = new ProfileMPFragmentV1();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so preferences is already set when the base
        // class and the presenter delegate start up.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);

        // Restoring the camera path and flag lets an activity result that arrives after the
        // process was recreated still find the photo file.
        if (savedInstanceState != null) {
            currentPicturePath = savedInstanceState.getString(FILE_PATH);
            from_camera = savedInstanceState.getBoolean(FROM_CAM, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every lookup must finish before initControls, because it attaches listeners to these
        // fields and may call initBoard and showAvatar.
        view = inflater.inflate(R.layout.fragment_profile_mediapass_v1, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        imgAvatar = (PercentageCropImageView) view.findViewById(R.id.imgAvatar);

        profileExists = view.findViewById(R.id.profileExists);
        nickname = view.findViewById(R.id.nickname);
        sport = view.findViewById(R.id.sport);
        club = view.findViewById(R.id.club);

        txtNickname = (TextView) view.findViewById(R.id.txtNickname);
        txtSport = (TextView) view.findViewById(R.id.txtSport);
        txtClub = (TextView) view.findViewById(R.id.txtClub);

        fabPhoto = (FloatingActionButton) view.findViewById(R.id.fabPhoto);
        progress_wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        boardContainer = (LinearLayout) view.findViewById(R.id.boardContainer);

        progressLoad = view.findViewById(R.id.progressLoad);
        main = (LinearLayout) view.findViewById(R.id.main);

        btnLogout = (AppCompatButton) view.findViewById(R.id.btnLogout);

        initControls();
        initToolbar();

        return view;
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause()");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports a screen-view event through App each time the fragment resumes, not only when it
        // is first created.
        App.setEvent("open_screen","Профиль","Профиль","view");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

        // Loading starts once the activity exists, because getData shows progressLoad and the
        // presenter's reply writes into the views.
        getData();
    }

    private void initTransitions() {
    }

    private void initControls() {

        // With no activity, the method returns before any listener or image is set up.
        if (getActivity() == null) return;

        progress_wheel.setVisibility(View.GONE);

        fabPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarDialog();
            }
        });

        nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (laoding) {
                    showNickNameEditDialog();
                }
            }
        });

        sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (laoding) {
                    showSportsSelectDialog();
                }
            }
        });

        club.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (laoding) {
                    showClubsSelectDialog();
                }
            }
        });

        // The profile cached in App draws the VIP board and avatar at once, before the presenter's
        // fresh copy arrives in onLoadData.
        if (App.getUserInfo() != null) {
            if (App.getUserInfo().getImage() != null && App.getUserInfo().getImage().getOriginal() != null)
                old_url_avatar = App.getUserInfo().getImage().getOriginal().getUrl();
            initBoard(App.getUserInfo());
        }

        // The cached profile provides no crop values here, so the last stored vertical crop
        // fraction from preferences is used. With no URL, the placeholder is centred with zero
        // offsets.
        if (!TextUtils.isEmpty(old_url_avatar)) {
            showAvatar(old_url_avatar, 0, 0, preferences.getLastPercentCrop());
        } else {
            imgAvatar.setImageResource(R.drawable.ic_profile_avatar);
            imgAvatar.setCropXCenterOffsetPct(0);
            imgAvatar.setCropYCenterOffsetPct(0);
            imgAvatar.setScaleType(ImageView.ScaleType.CENTER);
        }

        // This expects the layout to give main a LayoutTransition. CHANGING makes size changes of
        // its children animate as well.
        main.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        profileExists.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the web profile URL stored in preferences to the presenter, which handles
                // the navigation.
                mPresenter.navigateProfileMediaPassWeb(preferences.getPassMediaUrl());
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout only runs after the user confirms in showConfirmDialog.
                showConfirmDialog();
            }
        });
    }


    private void initToolbar() {


        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow takes the same path as the system back button: hide the
                // keyboard, then presenter.back.
                onBackPressed();
            }
        });
    }


    @Override
    public void onLoadData(UserInfo info) {
        Log.d(TAG, "onLoadData");

        if (getActivity() == null)
            return;

        this.info = info;

        // progressLoad is hidden in finally, so it disappears even if filling the form throws.
        // laoding is set only after updateProfileInfo completes, so a failure keeps the edit rows
        // locked.
        try {
            updateProfileInfo(info, true);
            laoding = true;
        } finally {
            progressLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(ErrorItem e) {
        progressLoad.setVisibility(View.GONE);
        if (getActivity() != null)
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onErrorUpdateAvatar(ErrorItem e) {
        // progress_wheel became visible when the crop result arrived. Here it is hidden from a
        // runnable posted to the current thread's looper, so it runs after the current message.
        progressLoad.setVisibility(View.GONE);

        if (getActivity() != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    progress_wheel.setVisibility(View.GONE);
                }
            });

            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onProfileSaved(UserInfo info) {
        // The saved profile is stored in preferences before the redraw. update_image is false, so
        // a field edit does not reload the avatar.
        this.info = info;
        if (preferences != null) preferences.saveProfile(info);

        if (getActivity() != null) {
            updateProfileInfo(info, false);
            Toast.makeText(getActivity(), R.string.fragment_profile_update_success, Toast.LENGTH_LONG).show();
        }

        progressLoad.setVisibility(View.GONE);
    }

    @Override
    public void onErrorForm(Form_error e) {
        // The old nickname error is cleared first, and only a username error from the server is
        // then shown and focused.
        txtNickname.setError(null);

        progressLoad.setVisibility(View.GONE);

        if (e != null && e.getFields().getUsername() != null) {
            txtNickname.setError(e.getFields().getUsername().getMessage());
            txtNickname.requestFocus();
        }
    }

    @Override
    public void onMerged(boolean merged) {
        // Hides the link to the external profile once the presenter reports the accounts as
        // merged. A false value leaves visibility as it is.
        if (merged) profileExists.setVisibility(View.GONE);
    }

    @Override
    public void onDeviceDeleted() {
        // Once the presenter confirms the device was removed, loginForm wipes the local login data
        // and restarts the app.
        loginForm();
    }

    @Override
    public void onDeviceDeleteError(ErrorItem e) {
        if (getActivity() != null && e != null)
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the camera state that onCreate reads back, since the camera app can run while this
        // process is stopped and recreated.
        outState.putString(FILE_PATH, currentPicturePath);
        outState.putBoolean(FROM_CAM, from_camera);
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
    }

    private void getData() {
        progressLoad.setVisibility(View.VISIBLE);
        mPresenter.getProfile();
    }


    @Override
    public boolean onBackPressed() {

        hideKeyboard(view);

        // Always returns true, which tells the caller the press was handled; leaving the screen is
        // up to the presenter.
        mPresenter.back();
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            // openCamera uses PERMISSION_CAMERA for each single-permission request, whichever
            // permission is missing. A grant calls openCamera again, which checks once more and
            // may ask for the next permission. For example, with storage granted but camera and
            // write missing, it takes two round trips.
            case PERMISSION_CAMERA: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openCamera();


                } else {

                    Toast.makeText(getActivity(), "Доступ к камере запрещен", Toast.LENGTH_SHORT).show();

                }

                return;
            }

            case PERMISSION_STORAGE_CAMERA: {

                // openCamera's combined request lists read storage, camera and write storage in
                // that order. Only the first two results are checked here, and openCamera checks
                // every permission again before taking the photo.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    openCamera();


                } else {

                    Toast.makeText(getActivity(), "Доступ к камере запрещен", Toast.LENGTH_SHORT).show();

                }

                return;
            }

            case PERMISSION_READ_EXTERNAL_STORAGE: {

                // The grant calls openGallery again, which now passes its permission check and
                // opens the picker.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openGallery();


                } else {

                    Toast.makeText(getActivity(), "Доступ к внутреннему/внешнему накопителю запрещен", Toast.LENGTH_SHORT).show();

                }

                return;
            }

        }
    }


    /**
     * Asks for one missing permission set, then returns and relies on onRequestPermissionsResult
     * to call it again. The camera app starts only when no check fails, writing into a new file
     * from UtilsMethods.generatePicturePath.
     */
    public void openCamera() {

        Log.d(TAG, "openCamera");

        try {

            // This three-permission request is made only when all three are missing together. If
            // only some are missing, the checks below ask for them one per round trip.
            if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE_CAMERA);
                return;
            }

            if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
                return;
            }

            if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                return;
            }

            if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
                return;
            }


            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File photoFile = null;

            photoFile = UtilsMethods.generatePicturePath(getActivity());

            if (photoFile != null) {

                // From API 24 a file URI may not be handed to another app, so the file is wrapped
                // by FileProvider and the camera app gets read and write rights on it. Older
                // versions receive the plain file URI.
                if (Build.VERSION.SDK_INT >= 24) {

                    Uri phuri = FileProvider.getUriForFile(getActivity(), "com.allatia.tviz2x45.provider", photoFile);

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, phuri);

                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                } else {

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

                }


                // The path is kept so the result and crop steps can find the picture, since the
                // camera result carries no path for this code to read.
                currentPicturePath = photoFile.getAbsolutePath();

            }


            from_camera = true;

            startActivityForResult(takePictureIntent, TAKE_PHOTO_CAMERA);

        } catch (Exception e) {

            e.printStackTrace();

            Toast.makeText(getActivity(), R.string.error_open_camera, Toast.LENGTH_LONG).show();

        }

    }

    public void openGallery() {

        // Without read permission the request is made and the method returns. The
        // PERMISSION_READ_EXTERNAL_STORAGE grant opens the gallery again.
        if (Build.VERSION.SDK_INT >= 23 && getActivity() != null && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_EXTERNAL_STORAGE);

            return;

        }

        // Cleared before the picker opens, so the crop step takes its source from gal_uri and not
        // from an older camera file.
        from_camera = false;

        try {
            Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);

            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, TAKE_PHOTO_GALLERY);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_open_gallery, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult");

        // A cancelled or failed result only hides the keyboard. It does not reset from_camera or
        // gal_uri.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case TAKE_PHOTO_CAMERA:

                    if (getActivity() != null) {


                        Log.d(TAG, "currentPicturePath = " + currentPicturePath);


                        // The crop source comes from the saved path through FileProvider rather
                        // than from data, and the raw path is passed on as well.
                        Uri phuri = FileProvider.getUriForFile(getActivity(), "com.allatia.tviz2x45.provider", new File(currentPicturePath));

                        beginCrop(phuri, currentPicturePath);

                    }

                    break;

                case TAKE_PHOTO_GALLERY:

                    if (data != null && data.getData() != null) {

                        // Kept in gal_uri because the crop case needs this source again. No file
                        // path is passed for gallery picks.
                        gal_uri = data.getData();
                        beginCrop(data.getData(), null);

                    }

                    break;

                case PIC_CROP:
                case Crop.REQUEST_CROP: // result of the crop screen started in beginCrop

                    progress_wheel.setVisibility(View.VISIBLE);

                    Log.d(TAG, "crop");

                    Log.d(TAG, "currentPicturePath = " + currentPicturePath);

                    // The presenter receives the original picture, not the crop output file,
                    // together with the crop rectangle. The source is rebuilt the same way as in
                    // the camera case.
                    Uri puri = from_camera ? FileProvider.getUriForFile(getActivity(), "com.allatia.tviz2x45.provider", new File(currentPicturePath)) : gal_uri;

                    Log.d(TAG, "from_camera = " + from_camera);
                    Log.d(TAG, "puri = " + puri);

                    // Crop rectangle from the crop screen. Each value falls back to 100 when its
                    // extra is missing, so with no extras the rectangle is x=100, y=100,
                    // width=100, height=100.
                    int x = data.getIntExtra("x", 100);
                    int y = data.getIntExtra("y", 100);
                    int width = data.getIntExtra("width", 100);
                    int height = data.getIntExtra("height", 100);

                    Log.d(TAG, "mPresenter = " + mPresenter);

                    // The second argument is the path for camera photos and null for gallery
                    // picks. The last argument always carries currentPicturePath.
                    mPresenter.editAvatar(puri, from_camera ? currentPicturePath : null, x, y, width, height, from_camera, currentPicturePath);


                    // Both are reset once the upload has started, so the next pick begins from the
                    // gallery state.
                    from_camera = false;
                    gal_uri=null;

                    break;

                case DIALOG_SELECT:

                    if (data != null) {

                        // Menu 1 opens the camera and 2 the gallery. Any other value, including
                        // the -1 default, does nothing.
                        int menu = data.getIntExtra("menu", -1);

                        Log.d(TAG, "menu = " + menu);

                        switch (menu) {

                            case 1:
                                openCamera();
                                break;

                            case 2:
                                openGallery();
                                break;


                        }

                    }
                    break;

                case DIALOG_SPORTS:

                    Log.d(TAG, "DIALOG_SPORTS");

                    // sports is cleared and rebuilt from the dialog so it matches the titles
                    // shown. The same Sport list also replaces info's favourites, so the next
                    // dialog opens with this selection.
                    sports.clear();

                    ArrayList<Sport> selectedSports = data.getParcelableArrayListExtra("sports");

                    ArrayList<String> titles = new ArrayList<>();

                    if (selectedSports != null) {

                        for (int i = 0; i < selectedSports.size(); i++) {

                            titles.add(selectedSports.get(i).getName());

                            sports.add(selectedSports.get(i).getId());
                        }

                    }

                    if (info != null) {

                        if (info.getFavorite_sports() == null) {
                            info.setFavorite_sports(new ArrayList<Sport>());
                        }

                        info.getFavorite_sports().clear();
                        info.getFavorite_sports().addAll(selectedSports);
                    }

                    txtSport.setText(TextUtils.join(", ", titles));

                    // Every dialog result saves the whole profile, not only the field that
                    // changed.
                    saveData();

                    break;

                case DIALOG_CLUBS:

                    Log.d(TAG, "DIALOG_CLUBS");

                    // Same as the sports case: the ids, info's favourite teams and the label are
                    // all rebuilt from the returned Club list.
                    clubs.clear();

                    ArrayList<Club> clubSelect = data.getParcelableArrayListExtra("clubs");

                    ArrayList<String> titlesClub = new ArrayList<>();


                    if (clubSelect != null) {

                        for (int i = 0; i < clubSelect.size(); i++) {

                            titlesClub.add(clubSelect.get(i).getTitle());

                            clubs.add(clubSelect.get(i).getId());
                        }

                    }

                    if (info != null) {

                        if (info.getFavorite_teams() == null) {
                            info.setFavorite_teams(new ArrayList<Club>());
                        }

                        info.getFavorite_teams().clear();
                        info.getFavorite_teams().addAll(clubSelect);
                    }

                    txtClub.setText(TextUtils.join(", ", titlesClub));

                    saveData();

                    break;

                case DIALOG_NICK:

                    // The nickname goes to the label first, because saveData checks and sends
                    // whatever the label holds.
                    txtNickname.setText(data.getStringExtra("text"));

                    saveData();

                    // Hiding the keyboard is posted, so it runs after the current message rather
                    // than while the result is still being handled.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) hideKeyboard(view);
                        }
                    });

                    break;

            }
        } else {


            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (view != null) hideKeyboard(view);
                }
            });

        }
    }

    /**
     * Makes a new output file for the crop screen and starts a square crop on this fragment; its
     * result is handled in the crop case. If no file can be made, nothing starts.
     */
    private void beginCrop(Uri source, String path) {
        File output = UtilsMethods.generatePicturePath(getActivity());
        if (output == null) return;
        Crop.of(source, path, Uri.fromFile(output)).asSquare().start(getActivity(), this);
    }

    /**
     * Opens the text editor filled with the current nickname. The result returns as DIALOG_NICK
     * with the new text in the text extra.
     */
    private void showNickNameEditDialog() {

        hideKeyboard(view);

        ArrayList<Integer> selected = new ArrayList<>();

        if (info != null) {

            if (info.getFavorite_teams() != null) {

                for (int i = 0; i < info.getFavorite_teams().size(); i++) {

                    selected.add(info.getFavorite_teams().get(i).getId());
                }

            }

        }

        TextEditDialogFragment fragment = TextEditDialogFragment.getNewInstance("Редактирование никнейма", "", txtNickname.getText().toString());
        fragment.setTargetFragment(this, DIALOG_NICK);
        fragment.show(getFragmentManager(), "dialogEditNick");
    }

    /**
     * Passes the ids of info's favourite teams as the dialog's current selection. The list is
     * empty when info or its teams are null.
     */
    private void showClubsSelectDialog() {

        hideKeyboard(view);

        ArrayList<Integer> selected = new ArrayList<>();

        if (info != null) {

            if (info.getFavorite_teams() != null) {

                for (int i = 0; i < info.getFavorite_teams().size(); i++) {

                    selected.add(info.getFavorite_teams().get(i).getId());
                }

            }

        }


        ClubSelectorDialogFragment fragment = ClubSelectorDialogFragment.getNewInstance(selected);
        fragment.setTargetFragment(this, DIALOG_CLUBS);
        fragment.show(getFragmentManager(), "dialogClubs");
    }

    /**
     * Works like the club dialog but with favourite sports; the result returns as DIALOG_SPORTS.
     */
    private void showSportsSelectDialog() {

        hideKeyboard(view);

        ArrayList<Integer> selected = new ArrayList<>();

        if (info != null) {

            if (info.getFavorite_sports() != null) {

                for (int i = 0; i < info.getFavorite_sports().size(); i++) {

                    selected.add(info.getFavorite_sports().get(i).getId());
                }

            }

        }

        SportSelectorDialogFragment fragment = SportSelectorDialogFragment.getNewInstance(selected);
        fragment.setTargetFragment(this, DIALOG_SPORTS);
        fragment.show(getFragmentManager(), "dialogSports");
    }


    private void showAvatarDialog() {

        hideKeyboard(view);

        // The avatar menu returns as DIALOG_SELECT with a menu extra that picks camera or gallery.
        AvatarSelectDialogFragment fragment = new AvatarSelectDialogFragment();
        fragment.setTargetFragment(this, DIALOG_SELECT);
        fragment.show(getFragmentManager(), "avatarFragment");

    }

    /**
     * y is the image height and cy the vertical crop coordinate from the server. When both are
     * positive, their ratio becomes the new crop offset and is stored. Otherwise a positive
     * percent is used, and if neither applies the offset is 0.
     */
    private void showAvatar(final String url, final int y, final int cy, final float percent) {

        if (getActivity() == null || TextUtils.isEmpty(url)) return;

        Log.d(TAG, "showAvatar url = " + url);

        Glide.with(getActivity().getApplicationContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the placeholder returns and old_url_avatar is emptied, so a
                        // later profile update tries the same URL again. Returning false leaves
                        // the failure to Glide's normal handling.
                        old_url_avatar = "";
                        imgAvatar.setImageResource(R.drawable.ic_profile_avatar);
                        imgAvatar.setCropYCenterOffsetPct(0);
                        imgAvatar.setScaleType(ImageView.ScaleType.CENTER);
                        progress_wheel.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        Log.d(TAG, "onResourceReady");
                        imgAvatar.setScaleType(ImageView.ScaleType.MATRIX);

                        float pos = 0;

                        // vertical crop offset as a fraction of the image height
                        if (cy > 0 && y > 0) {

                            // For example, cy=300 and y=1200 give 300*100/1200 = 25, then 25/100 =
                            // 0.25, which is saved for the next time the screen opens.
                            pos = (cy * 100.0F / y) / 100.0F;

                            preferences.setLastPercentCrop(pos);

                        } else if (percent > 0) {
                            pos = percent;
                        }

                        Log.d(TAG, "cy = " + cy);
                        Log.d(TAG, "y = " + y);
                        Log.d(TAG, "pos = " + pos);

                        // Offsets above 1 are not valid fractions and are replaced by 0.
                        imgAvatar.setCropYCenterOffsetPct(pos <= 1 ? pos : 0);
                        progress_wheel.setVisibility(View.GONE);
                        old_url_avatar = url;
                        return false;
                    }
                })
                .into(imgAvatar);

    }

    /**
     * A failed check shows its message on txtNickname and stops the save. Otherwise progressLoad
     * stays visible until the presenter answers through onProfileSaved, onErrorForm or onError.
     */
    private void saveData() {

        progressLoad.setVisibility(View.VISIBLE);

        dateBirthError = false;

        txtNickname.setError(null);

        if (validate()) {

            request.setUsername(txtNickname.getText().toString());

            request.setFavorite_sports(sports);
            request.setFavorite_teams(clubs);

            // Gender comes from the loaded profile only while the request has none, so a gender
            // already set on the request is kept.
            if (TextUtils.isEmpty(request.getGender()) && info != null) {
                request.setGender(info.getGender());
            }

            mPresenter.updateProfile(request);

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (view != null) hideKeyboard(view);
                }
            });


        } else {
            progressLoad.setVisibility(View.GONE);
        }
    }

    private void updateProfileInfo(UserInfo user, boolean update_image) {

        // Publishes the profile to App first. initBoard runs before the null check, so a null user
        // still empties the VIP board.
        App.setUserInfo(user);

        initBoard(user);

        if (user == null) return;

        txtNickname.setText(user.getUsername());

        // The rows and labels are fetched again from the current view, so these fields refer to
        // its widgets.
        nickname = view.findViewById(R.id.nickname);
        sport = view.findViewById(R.id.sport);
        club = view.findViewById(R.id.club);

        txtNickname = (TextView) view.findViewById(R.id.txtNickname);
        txtSport = (TextView) view.findViewById(R.id.txtSport);
        txtClub = (TextView) view.findViewById(R.id.txtClub);

        Calendar c = Calendar.getInstance();

        long millis = 0;

        if (user.getBirthday() != null)
            millis = DateUtilsEx.getCorrectDateInMillis(user.getBirthday());

        if (millis > 0) {
            c.setTimeInMillis(millis);
        }

        // The full avatar loads only when the server URL differs from the one on screen. Image
        // height and rounded crop y go to showAvatar, and a percent of 0 keeps it from using the
        // stored fraction.
        if (update_image && user.getImage() != null && (TextUtils.isEmpty(old_url_avatar) || !old_url_avatar.equals(user.getImage().getOriginal().getUrl()))) {
            showAvatar(user.getImage().getOriginal().getUrl(), user.getImage().getHeight(), Math.round(user.getImage().getY()), 0);
        }

        // The thumbnail is only fetched into Glide's cache at full size; it is not shown here.
        if (user.getImage() != null && user.getImage().getThumb() != null && !TextUtils.isEmpty(user.getImage().getThumb().getUrl()))
            Glide.with(getActivity().getApplicationContext()).load(user.getImage().getThumb().getUrl()).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        // Both lists and labels are emptied first, so they match the server profile exactly, even
        // when it has no favourites.
        sports.clear();
        clubs.clear();

        txtSport.setText("");
        txtClub.setText("");

        if (user.getFavorite_sports() != null) {

            ArrayList<String> titles = new ArrayList<>();

            if (user.getFavorite_sports() != null) {

                for (int i = 0; i < user.getFavorite_sports().size(); i++) {

                    titles.add(user.getFavorite_sports().get(i).getName());

                    sports.add(user.getFavorite_sports().get(i).getId());
                }

            }

            txtSport.setText(TextUtils.join(", ", titles));

        }

        if (user.getFavorite_teams() != null) {

            ArrayList<String> titlesClub = new ArrayList<>();

            if (clubs != null) {

                for (int i = 0; i < user.getFavorite_teams().size(); i++) {

                    titlesClub.add(user.getFavorite_teams().get(i).getTitle());

                    clubs.add(user.getFavorite_teams().get(i).getId());
                }

            }

            txtClub.setText(TextUtils.join(", ", titlesClub));

        }

    }

    private boolean validateNick() {
        // The trimmed nickname is checked, so spaces at either end do not count towards the
        // pattern.
        return usernameValidator.validate(txtNickname.getText().toString().trim());
    }

    private boolean validateFio(String fio) {
        return fioValidator.validate(fio);
    }

    private boolean validate() {

        if (!validateNick()) {

            // This length check uses the untrimmed text. Text of 3 to 25 characters that fails the
            // pattern gets the bad-character message, and anything else gets the length message.
            // For example, "ab" gets the length error and "abc!" the character error.
            if (txtNickname.getText().toString().length() >= 3 && txtNickname.getText().toString().length() <= 25) {
                txtNickname.setError(getString(R.string.auth_nick_validation_error));
            } else {
                txtNickname.setError(getString(R.string.auth_nick_validation_length_error));
            }

            txtNickname.requestFocus();

            return false;
        }

        return true;

    }

    /**
     * Counts whole years from the given year, month and day to today. The month is a Calendar
     * month, so 0 means January. For example, if today is day 10 of month 4 and the input is month
     * 5, day 1, the year difference is reduced by one.
     */
    public static int getDiffYears(int first, int last, int day) {

        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, first);
        a.set(Calendar.MONTH, last);
        a.set(Calendar.DAY_OF_MONTH, day);

        Calendar b = Calendar.getInstance();
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }


    // Letters (Latin and Cyrillic), digits, underscore and space, 3 to 25 chars
    public class UsernameValidator {

        /**
         * Each call replaces the matcher held in this field.
         */
        private Pattern pattern;
        private Matcher matcher;

        /**
         * The ranges а-я and А-Я do not include ё or Ё, so a nickname containing them fails; the
         * full-name pattern below adds both.
         */
        private static final String USERNAME_PATTERN = "^[a-zA-Z0-9_а-яА-Я ]{3,25}$";

        public UsernameValidator() {
            pattern = Pattern.compile(USERNAME_PATTERN);
        }

        public boolean validate(final String username) {

            // matches() needs the whole string to fit the pattern, and the anchors repeat that.
            matcher = pattern.matcher(username);
            return matcher.matches();

        }
    }

    // Same character set as the nickname plus ё and Ё, 2 to 250 chars
    public class FIOValidator {

        private Pattern pattern;
        private Matcher matcher;

        private static final String USERNAME_PATTERN = "^[a-zA-Z0-9_а-яА-ЯёЁ ]{2,250}$";

        public FIOValidator() {
            pattern = Pattern.compile(USERNAME_PATTERN);
        }

        public boolean validate(final String fio) {

            // Same whole-string check as the nickname, with the wider character set and the 2 to
            // 250 length.
            matcher = pattern.matcher(fio);
            return matcher.matches();

        }
    }

    private void initBoard(UserInfo user) {

        // Cleared on every call so repeated loads never stack chips. Only a VIP user gets a chip.
        boardContainer.removeAllViews();

        if (user != null) {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (user.isVip()) {

                View layout = inflater.inflate(R.layout.item_list_chip, null);

                ImageView imgAvatar = (ImageView) layout.findViewById(R.id.imgAvatar);
                TextView txtCaption = (TextView) layout.findViewById(R.id.txtCaption);

                imgAvatar.setImageResource(R.drawable.ic_profile_vip);
                txtCaption.setText("VIP");

                boardContainer.addView(layout);
            }

        }
    }

    /**
     * Clears the token, stored profile, user name and auth flag, and drops App's user before the
     * app restarts.
     */
    protected void loginForm() {

        preferences.saveToken("", false);
        preferences.saveProfile(null);
        preferences.saveUserName("");
        preferences.setAuthComplete(0);

        App.setUserInfo(null);

        // Runs on the main looper after 200 ms. If the fragment has lost its activity by then,
        // there is no broadcast or restart and the process keeps running.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {

                    Intent intent = new Intent("LOGOUT");
                    getActivity().getApplicationContext().sendBroadcast(intent);

                    // Starts the app's launch activity in a new, cleared task with the extra
                    // logout=true. If the package has no launch intent, only the broadcast and
                    // process end happen.
                    Intent startActivity = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
                    if (startActivity != null) {
                        startActivity.putExtra("logout", true);
                        startActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().getApplicationContext().getApplicationContext().startActivity(startActivity);
                    }

                    // Ending the process right after the restart request means none of this
                    // process's in-memory state, such as App's user info, carries over.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);

                }
            }
        }, 200);

    }

    private void showConfirmDialog() {

        // Only the positive button acts: it asks the presenter to log out, sends a notification
        // event with 0 and reports a fixed ad event. The negative button just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("Выход")
                .setMessage("Вы действительно хотите выйти из профиля?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.logout();
                        mPresenter.notificationEvent(0);

                        dialog.dismiss();

                        Ad.event("w9ug8v");
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }


    /**
     * These codes share one switch in onActivityResult and must stay distinct. PIC_CROP and Crop.REQUEST_CROP
     * lead to the same case.
     */
    private static final int TAKE_PHOTO_CAMERA = 3;
    private static final int TAKE_PHOTO_GALLERY = 4;
    private static final int PIC_CROP = 5;
    private static final int DIALOG_SELECT = 20;
    private static final int DIALOG_SPORTS = 21;
    private static final int DIALOG_CLUBS = 22;
    private static final int DIALOG_NICK = 23;

    /**
     * Permission codes form a separate space from the activity result codes above, so they can
     * reuse values such as 3. Only onRequestPermissionsResult reads them.
     */
    private static final int PERMISSION_READ_EXTERNAL_STORAGE = 1;
    private static final int PERMISSION_CAMERA = 2;
    private static final int PERMISSION_STORAGE_CAMERA = 3;


    /**
     * Loading feedback comes from progressLoad in the other callbacks, so these presenter hooks do
     * nothing.
     */
    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }
}
