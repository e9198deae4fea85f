/*
 * Runs the user profile screen: on start it asks the presenter for the profile and fills the
 * username field, the favourite sports and clubs fields, the avatar and a VIP chip, first from the
 * cached App user info and then from the loaded data. Edits to the fields reveal a save button,
 * and saving validates the nickname before sending a ProfileRequest that carries the id lists in
 * sports and clubs. An avatar change goes from a choice dialog to the camera or gallery, with
 * permission prompts, then to a square crop screen, and ends with presenter.editAvatar. The picker
 * dialogs and the crop screen report back through onActivityResult, and the camera path and
 * from_camera survive recreation through the saved state. Logout runs through a confirm dialog and
 * the presenter, and ends in onDeviceDeleted, which clears stored credentials and restarts the
 * app.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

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
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.PercentageCropImageView;

/**
 * Implements the view callbacks that the presenter calls, including onLoadData, onProfileSaved and
 * the error callbacks, and drives the presenter from UI events.
 */
public class ProfileMPFragment extends BaseFragment implements ProfileMPView {
    public static final String TAG = "ProfileMPFragment";

    /**
     * Left package-private because the presenter binder in this package assigns it directly.
     */
    @InjectPresenter
    ProfileMPPresenter mPresenter;

    /**
     * Bundle key for currentPicturePath, so a camera result that arrives after the fragment is
     * recreated can still find its file.
     */
    private static final String FILE_PATH = "currentPicturePath";

    /**
     * Codes for startActivityForResult and dialog target results. They all meet in one switch in
     * onActivityResult, so none may equal another or Crop.REQUEST_CROP, because duplicate constant
     * case labels do not compile.
     */
    private static final int PIC_CROP = 5;
    private static final int TAKE_PHOTO_CAMERA = 3;
    private static final int TAKE_PHOTO_GALLERY = 4;
    /**
     * Permission request codes go through onRequestPermissionsResult, a separate channel, so
     * PERMISSION_STORAGE_CAMERA can share the value 3 with TAKE_PHOTO_CAMERA.
     */
    private static final int PERMISSION_READ_EXTERNAL_STORAGE = 1;
    private static final int PERMISSION_CAMERA = 2;
    private static final int PERMISSION_STORAGE_CAMERA = 3;
    private static final int DIALOG_SELECT = 20;
    private static final int DIALOG_SPORTS = 21;
    private static final int DIALOG_CLUBS = 22;

    private static final String FROM_CAM = "from_camera";

    /**
     * True from openCamera until the crop result. It picks whether editAvatar gets the camera
     * file's URI or gal_uri.
     */
    private boolean from_camera = false;

    @Inject
    PreferenceHelper preferences;
    private View view;
    private Toolbar toolbar;
    private MenuItem item;
    private PercentageCropImageView imgAvatar;
    private View profileExists;
    private EditText edUserName;

    private EditText edFavoriteSports, edFavoriteClubs;
    /**
     * Last profile from the presenter. The sports and clubs dialogs read their preselected ids
     * from it, and dialog results are written back into it.
     */
    private UserInfo info;
    private int selectedIndex;
    private FloatingActionButton fabPhoto;
    private FloatingActionButton fabSaveChanges;
    private ProgressWheel progress_wheel;
    private LinearLayout boardContainer;
    boolean dateBirthError = false;
    private View progressLoad;
    private LinearLayout main;
    private AppCompatButton btnLogout;
    /**
     * Absolute path of the file the camera app writes to. It is set in openCamera and read when
     * the photo and crop results come back.
     */
    private String currentPicturePath;

    /**
     * Kept across saves, so a gender set once stays in later requests.
     */
    private ProfileRequest request = new ProfileRequest();
    /**
     * Ids sent as favourite teams and sports. They are rebuilt from the profile in
     * updateProfileInfo and from each dialog result, in the same order as the titles shown.
     */
    private ArrayList<Integer> clubs = new ArrayList<>();
    private ArrayList<Integer> sports = new ArrayList<>();

    private UsernameValidator usernameValidator;
    private FIOValidator fioValidator;

    private boolean change_avatar;
    /**
     * URL of the avatar currently shown. It is empty while the placeholder is shown, and it lets
     * updateProfileInfo skip reloading the same image.
     */
    private String old_url_avatar = "";

    //регулярное выражение для проверки ника
    public class UsernameValidator {

        private Pattern pattern;
        private Matcher matcher;

        /**
         * Allows 3 to 25 characters from Latin letters, digits, underscore, space and Cyrillic
         * а-я/А-Я. Because ё sits outside the а-я range, "Ivan_77" passes, "ab" fails on length
         * and a name containing ё fails.
         */
        private static final String USERNAME_PATTERN = "^[a-zA-Z0-9_а-яА-Я ]{3,25}$";

        public UsernameValidator(){
            pattern = Pattern.compile(USERNAME_PATTERN);
        }

        /**
         * Validate username with regular expression
         * @param username username for validation
         * @return true valid username, false invalid username
         */
        public boolean validate(final String username){

            // matches() needs the whole string to fit the pattern. The matcher field is replaced
            // on every call.
            matcher = pattern.matcher(username);
            return matcher.matches();

        }
    }

    public class FIOValidator {

        private Pattern pattern;
        private Matcher matcher;

        /**
         * The same character set as the username pattern plus ё and Ё, with a length of 2 to 250.
         */
        private static final String USERNAME_PATTERN = "^[a-zA-Z0-9_а-яА-ЯёЁ ]{2,250}$";

        public FIOValidator(){
            pattern = Pattern.compile(USERNAME_PATTERN);
        }

        /**
         * Validate full name with regular expression
         * @param fio full name for validation
         * @return true valid full name, false invalid full name
         */
        public boolean validate(final String fio){

            // Same whole-string check as the username validator, with the wider set and length.
            matcher = pattern.matcher(fio);
            return matcher.matches();

        }
    }

    /**
     * Arguments are an empty Bundle; the screen needs no parameters.
     */
    public static ProfileMPFragment getNewInstance(){
        ProfileMPFragment myFragment = new ProfileMPFragment();

        Bundle args = new Bundle();
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that preferences is set before initControls reads the stored
        // crop percent and the pass URL.
        App.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so info, sports, clubs and the
        // presenter field survive rotation without a reload.
        setRetainInstance(true);

        usernameValidator = new UsernameValidator();
        fioValidator = new FIOValidator();

        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);

        // Only present after recreation. It restores the pending camera state so the later result
        // in onActivityResult can still use it.
        if (savedInstanceState != null) {
            currentPicturePath = savedInstanceState.getString(FILE_PATH);
            from_camera = savedInstanceState.getBoolean(FROM_CAM, false);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views must be bound before initControls and initToolbar, which use them at once.
        view = inflater.inflate(R.layout.fragment_profile_mediapass_v1, container, false);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        imgAvatar = (PercentageCropImageView) view.findViewById(R.id.imgAvatar);
        profileExists = view.findViewById(R.id.profileExists);
        edUserName = (EditText) view.findViewById(R.id.edUserName);
        edFavoriteSports = (EditText) view.findViewById(R.id.edFavoriteSports);
        edFavoriteClubs = (EditText) view.findViewById(R.id.edFavoriteClubs);
        fabPhoto = (FloatingActionButton) view.findViewById(R.id.fabPhoto);
        fabSaveChanges = (FloatingActionButton) view.findViewById(R.id.fabSaveChanges);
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
        // Sends an open-screen analytics event on every resume, not just the first.
        App.setEvent("open_screen", "Профиль", "Профиль", "view");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Loading starts here rather than in onCreate because getData shows progressLoad, which
        // only exists once the view is created.
        getData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so that both values are in the bundle the system keeps.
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

    private void initControls() {
        // Without an activity the resources and theme used below are unavailable, so no controls
        // are wired.
        if (getActivity() == null) return;

        // The save button stays hidden until changeListener sees an edit.
        fabSaveChanges.hide();
        progress_wheel.setVisibility(View.GONE);

        // One pencil drawable instance is placed at the end of all three fields.
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(getActivity().getResources(), R.drawable.ic_pencil_gr, edFavoriteSports.getContext().getTheme());

        edUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, vectorDrawable, null);
        edFavoriteSports.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, vectorDrawable, null);
        edFavoriteClubs.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, vectorDrawable, null);

        fabPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarDialog();

            }
        });

        edFavoriteSports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSportsSelectDialog();

            }
        });

        // Opening the picker on focus as well as on click means reaching the field by focus, for
        // example from the keyboard, also opens the picker instead of allowing typed text.
        edFavoriteSports.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSportsSelectDialog();
                }
            }
        });
        edFavoriteClubs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClubsSelectDialog();

            }
        });
        edFavoriteClubs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showClubsSelectDialog();
                }
            }
        });
        // Fills the screen from the cached profile right away, before the presenter's load
        // finishes.
        if(App.getUserInfo() != null){
            if(App.getUserInfo().getImage() != null && App.getUserInfo().getImage().getOriginal() != null){
                old_url_avatar = App.getUserInfo().getImage().getOriginal().getUrl();
            }
            initBoard(App.getUserInfo());
        }
        //show Avatar
        if(!TextUtils.isEmpty(old_url_avatar)){
            // Passing 0 for height and cy makes showAvatar fall back to the crop percent stored by
            // the last successful load.
            showAvatar(old_url_avatar, 0, 0, preferences.getLastPercentCrop());
        }else{
            imgAvatar.setImageResource(R.drawable.ic_profile_avatar);
            imgAvatar.setCropXCenterOffsetPct(0f);
            imgAvatar.setCropYCenterOffsetPct(0f);
            imgAvatar.setScaleType(ImageView.ScaleType.CENTER);
        }

        // Animates size changes inside main, such as profileExists being hidden by onMerged.
        main.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        profileExists.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mPresenter.navigateProfileMediaPassWeb(preferences.getPassMediaUrl());

            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
        // Shows the spinner through saveData; the presenter's callbacks or a failed validation
        // hide it again.
        fabSaveChanges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnim();
                saveData();
            }
        });


    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initTransitions() {

    }

    private void startAnim() {

    }

    /**
     * Only hides progressLoad. The error, form error and save callbacks all end through here.
     */
    private void stopAnimate() {
        progressLoad.setVisibility(View.GONE);
    }

    @Override
    public void onLoadData(UserInfo info) {
        Log.d(TAG, "onLoadData");
        if (getActivity() == null) return;

        this.info = info;

        try {
            updateProfileInfo(info, true);
            edUserName.removeTextChangedListener(changeListener);
            edFavoriteSports.removeTextChangedListener(changeListener);
            edFavoriteClubs.removeTextChangedListener(changeListener);
            edUserName.addTextChangedListener(changeListener);
            edFavoriteSports.addTextChangedListener(changeListener);
            edFavoriteClubs.addTextChangedListener(changeListener);

        } finally {

            progressLoad.setVisibility(View.GONE);

        }
    }

    @Override
    public void onError(ErrorItem errorItem) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errorItem.getMessage(), Toast.LENGTH_LONG).show();
            stopAnimate();
        }
    }

    @Override
    public void onErrorUpdateAvatar(ErrorItem errorItem) {
        if (getActivity() != null) {

            // The handler uses the calling thread's looper, so hiding progress_wheel is queued on
            // that thread instead of running inside this callback.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    progress_wheel.setVisibility(View.GONE);
                }
            });
            Toast.makeText(getActivity(), errorItem.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onProfileSaved(UserInfo info) {
        this.info = info;
        if (preferences != null) {
            preferences.saveProfile(info);
        }
        if (getActivity() != null) {
            edUserName.removeTextChangedListener(changeListener);
            edFavoriteSports.removeTextChangedListener(changeListener);
            edFavoriteClubs.removeTextChangedListener(changeListener);
            updateProfileInfo(info, false);
            edUserName.addTextChangedListener(changeListener);
            edFavoriteSports.addTextChangedListener(changeListener);
            edFavoriteClubs.addTextChangedListener(changeListener);
            Toast.makeText(getActivity(), R.string.fragment_profile_update_success, Toast.LENGTH_LONG).show();
            stopAnimate();
            fabSaveChanges.hide();

        }
        progressLoad.setVisibility(View.GONE);
    }

    @Override
    public void onErrorForm(Form_error form_error) {
        edUserName.setError(null);
        if (form_error != null) {
            if (form_error.getFields().getUsername() != null) {
                edUserName.setError(form_error.getFields().getUsername().getMessage());
                edUserName.requestFocus();
            }
        }
        stopAnimate();

    }

    @Override
    public void onMerged(boolean merged) {
        if (merged) {
            profileExists.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeviceDeleted() {
        loginForm();
    }

    @Override
    public void onDeviceDeleteError(ErrorItem errorItem) {
        if (getActivity() != null && errorItem != null)
            Toast.makeText(getActivity(), errorItem.getMessage(), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    /**
     * The spinner stays until onLoadData hides it, or onError hides it through stopAnimate.
     */
    private void getData() {
        progressLoad.setVisibility(View.VISIBLE);
        mPresenter.getProfile();
    }

    @Override
    public boolean onBackPressed() {
        hideKeyboard(view);
        mPresenter.back();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();

                } else {
                    Toast.makeText(getActivity(), "Доступ к внутреннему/внешнему накопителю запрещен", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();

                } else {
                    Toast.makeText(getActivity(), "Доступ к камере запрещен", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_STORAGE_CAMERA:
                // The combined request only counts as granted when at least two results exist and
                // the first two are both granted.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();

                } else {

                    Toast.makeText(getActivity(), "Доступ к камере запрещен", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void openCamera() {
        Log.d(TAG, "openCamera");
        try {

            // This branch runs only when all three permissions are missing at once and asks for
            // them together. Any other mix falls through to the checks below, which ask for one
            // missing permission at a time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE_CAMERA);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
                return;
            }
            // The camera app writes the full-size photo to photoFile instead of returning a
            // thumbnail in the result.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = UtilsMethods.generatePicturePath(getActivity());
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.allatia.tviz2x45.provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

                }
                // Kept for onActivityResult and the saved state, where the photo is found again by
                // this path.
                currentPicturePath = photoFile.getAbsolutePath();
            }
            // Tells the crop result to build its URI from currentPicturePath rather than gal_uri.
            from_camera = true;
            startActivityForResult(intent, TAKE_PHOTO_CAMERA);

        } catch (Exception error) {
            error.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_open_camera, Toast.LENGTH_LONG).show();
        }
    }

    public void openGallery() {

        // The check is skipped when the fragment is detached, and the intent is still started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.getActivity() != null) {
            int hasPermission = this.getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_EXTERNAL_STORAGE);
                return;
            }
        }
        // Marks the pending result as a gallery pick, so the crop result uses gal_uri.
        from_camera = false;
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, TAKE_PHOTO_GALLERY);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_open_gallery, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Content URI of the picked gallery image, held until the crop result passes it to editAvatar
     * and clears it.
     */
    Uri gal_uri = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult");
        // Cancelled or failed results do nothing, and from_camera and gal_uri keep their values.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        File photoFile;
        switch (requestCode) {
            case PERMISSION_READ_EXTERNAL_STORAGE:
                break;
            case TAKE_PHOTO_CAMERA:
                if (getActivity() != null) {
                    Log.d(TAG, "currentPicturePath = " + currentPicturePath);
                    // Rebuilds the content URI from the saved path, which also works after
                    // recreation. The raw path goes to the crop screen too.
                    photoFile = new File(currentPicturePath);
                    beginCrop(FileProvider.getUriForFile(getActivity(), "com.allatia.tviz2x45.provider", photoFile), currentPicturePath);
                }
                break;
            case TAKE_PHOTO_GALLERY:
                if (data != null && data.getData() != null) {
                    // Kept because the crop result needs the source URI again.
                    gal_uri = data.getData();
                    beginCrop(data.getData(), null);
                }
                break;
            case DIALOG_SELECT:
                if (data != null) {
                    // 1 opens the camera and 2 the gallery; a missing extra gives -1, which
                    // matches no case and is ignored.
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
                // Each result replaces the whole selection. Names go to the field text and ids to
                // the request list, in the same order.
                sports.clear();
                ArrayList<Sport> al = data.getParcelableArrayListExtra("sports");
                ArrayList<String> titles = new ArrayList<>();
                if (al != null) {
                    for (int i = 0; i < al.size(); i++) {
                        titles.add(al.get(i).getName());
                        sports.add(al.get(i).getId());
                    }
                }
                // Copying the selection into info makes the next dialog open with it preselected.
                if (info != null) {
                    if (info.getFavorite_sports() == null) {
                        info.setFavorite_sports(new ArrayList<Sport>());
                    }
                    info.getFavorite_sports().clear();
                    info.getFavorite_sports().addAll(al);
                }
                // This setText fires changeListener, so a new selection reveals the save button.
                edFavoriteSports.setText(TextUtils.join(", ", titles));
                break;
            case DIALOG_CLUBS:
                Log.d(TAG, "DIALOG_CLUBS");
                clubs.clear();

                ArrayList<Club> ca = data.getParcelableArrayListExtra("clubs");
                titles = new ArrayList<String>();
                if (ca != null) {
                    for (int i = 0; i < ca.size(); i++) {
                        titles.add(ca.get(i).getTitle());
                        clubs.add(ca.get(i).getId());
                    }
                }
                if (info != null) {
                    if (info.getFavorite_teams() == null)
                        info.setFavorite_teams(new ArrayList<Club>());
                    info.getFavorite_teams().clear();
                    info.getFavorite_teams().addAll(ca);
                }

                edFavoriteClubs.setText(TextUtils.join(", ", titles));
                break;
            case PIC_CROP:
            // Both crop codes are handled the same way; progress_wheel stays visible until
            // showAvatar or onErrorUpdateAvatar hides it.
            case Crop.REQUEST_CROP: // result of the Crop screen

                progress_wheel.setVisibility(View.VISIBLE);
                Log.d(TAG, "crop");
                Log.d(TAG, "currentPicturePath = " + currentPicturePath);
                // A camera photo is addressed through the FileProvider URI of currentPicturePath,
                // and a gallery pick through the stored gal_uri.
                Uri uri = from_camera ? FileProvider.getUriForFile(getActivity(), "com.allatia.tviz2x45.provider", new File(currentPicturePath)) : gal_uri;
                Log.d(TAG, "from_camera = " + from_camera);
                Log.d(TAG, "puri = " + uri);
                // Each crop rectangle value defaults to 100 when the extra is missing.
                int x = data.getIntExtra("x", 100);
                int y = data.getIntExtra("y", 100);
                int width = data.getIntExtra("width", 100);
                int height = data.getIntExtra("height", 100);
                Log.d(TAG, "mPresenter = " + mPresenter);
                // Camera results pass the file path twice. Gallery results pass null as the second
                // argument, while the last one still carries whatever currentPicturePath holds.
                mPresenter.editAvatar(uri, from_camera ? currentPicturePath : null, x,y, width, height, from_camera, currentPicturePath);
                // Cleared so the next pick starts from a gallery state with no stale URI.
                from_camera = false;
                gal_uri = null;
                break;
        }
    }

    /**
     * Crops into a fresh file from generatePicturePath and does nothing if no file can be made.
     * asSquare fixes the aspect ratio, and starting with this fragment sends the result back to
     * onActivityResult.
     */
    private void beginCrop(Uri source, String camUri) {

        File output = UtilsMethods.generatePicturePath(getActivity());
        if (output == null) return;
        Crop.of(source, camUri , Uri.fromFile(output)).asSquare().
                start(getActivity(), this);

    }

    /**
     * Preselects the clubs in info, or none if it is unset; the choice returns under DIALOG_CLUBS.
     */
    private void showClubsSelectDialog() {
        hideKeyboard(view);
        ArrayList<Integer> ids = new ArrayList<>();
        if (info != null && info.getFavorite_teams() != null) {
            for (int i = 0; i < info.getFavorite_teams().size(); i++) {
                ids.add(info.getFavorite_teams().get(i).getId());
            }
        }
        ClubSelectorDialogFragment dialog = ClubSelectorDialogFragment.getNewInstance(ids);
        dialog.setTargetFragment(this, DIALOG_CLUBS);
        dialog.show(getFragmentManager(), "dialogClubs");

    }

    /**
     * Preselects the sports in info, or none if it is unset; the choice returns under
     * DIALOG_SPORTS.
     */
    private void showSportsSelectDialog() {
        hideKeyboard(view);
        ArrayList<Integer> ids = new ArrayList<>();
        if (info != null && info.getFavorite_sports() != null) {
            for (int i = 0; i < info.getFavorite_sports().size(); i++) {
                ids.add(info.getFavorite_sports().get(i).getId());
            }
        }
        SportSelectorDialogFragment dialog = SportSelectorDialogFragment.getNewInstance(ids);
        dialog.setTargetFragment(this, DIALOG_SPORTS);
        dialog.show(getFragmentManager(), "dialogSports");

    }

    /**
     * The chosen option returns under DIALOG_SELECT as the int extra "menu".
     */
    private void showAvatarDialog() {
        hideKeyboard(view);
        AvatarSelectDialogFragment dialog = new AvatarSelectDialogFragment();
        dialog.setTargetFragment(this, DIALOG_SELECT);
        dialog.show(getFragmentManager(), "avatarFragment");
    }

    /**
     * Loads with the application context, so the request follows the app's lifecycle rather than
     * the fragment's. A failed load shows the placeholder and clears old_url_avatar so a later
     * call tries again. Both callbacks return false so Glide still applies its own result.
     */
    private void showAvatar(final String url,final int height, final int cy, float avatarY) {
        if (getActivity() == null || TextUtils.isEmpty(url)) return;

        Log.d(TAG, "showAvatar url = " + url);

        Glide.with(getActivity().getApplicationContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                old_url_avatar = "";
                imgAvatar.setImageResource(R.drawable.ic_profile_avatar);
                imgAvatar.setCropYCenterOffsetPct(0f);
                imgAvatar.setScaleType(ImageView.ScaleType.CENTER);
                progress_wheel.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Log.d(TAG, "onResourceReady");

                imgAvatar.setScaleType(ImageView.ScaleType.MATRIX);
                float pos = 0;
                // Server crop centre as a fraction of the image height. For example, cy 200 and
                // height 800 give 200*100/800 = 25, then 0.25. The value is stored so the next
                // start can pass it in as avatarY.
                if (cy > 0 && height > 0) {
                    pos = (cy * 100.0f / height) / 100.0f;
                    preferences.setLastPercentCrop(pos);
                }else if (avatarY > 0) {
                    pos = avatarY;
                }
                Log.d(TAG, "cy = " + cy);
                Log.d(TAG, "y = " + height);
                Log.d(TAG, "pos = " + pos);
                // A fraction above 1 lies outside the image, so the crop falls back to 0.
                if(pos > 1f){
                    pos = 0;
                }
                imgAvatar.setCropYCenterOffsetPct(pos);
                progress_wheel.setVisibility(View.GONE);
                old_url_avatar = url;
                return false;
            }
        }).into(imgAvatar);
    }

    private void saveData() {
        // The spinner is shown first; a failed validation hides it again through stopAnimate.
        progressLoad.setVisibility(View.VISIBLE);
        hideKeyboard(view);
        dateBirthError = false;

        edUserName.setError(null);

        if (validate()) {
            request.setUsername(edUserName.getText().toString());

            request.setFavorite_sports(sports);
            request.setFavorite_teams(clubs);

            // Sends the profile's gender when the request has none yet, so a save does not drop
            // it.
            if (TextUtils.isEmpty(request.getGender())) {
                if (info != null) {
                    request.setGender(info.getGender());
                }
            }
            mPresenter.updateProfile(request);
        } else {
            stopAnimate();
        }
    }

    /**
     * Any edit to the three fields shows the save button one second later. Each change posts its
     * own runnable and none is cancelled, so fast typing queues several calls to show().
     */
    private TextWatcher changeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    fabSaveChanges.show();

                }
            }, 1000);

        }
    };

    /**
     * The App user info and the board are updated even for a null profile, which leaves the board
     * empty. The avatar reloads only when update_url is true and the URL differs from the one
     * shown, so a save does not reload it.
     */
    private void updateProfileInfo(UserInfo info, boolean update_url) {
        App.setUserInfo(info);
        initBoard(info);
        if (info == null) {
            return;
        }
        edUserName.setText(info.getUsername());
        long time = 0;
        Calendar cal = Calendar.getInstance();
        if (info.getBirthday() != null) {
            time = DateUtilsEx.getCorrectDateInMillis(info.getBirthday());
        }
        if (time > 0) {
            cal.setTimeInMillis(time);
        }

        if (update_url && info.getImage() != null) {
            if(TextUtils.isEmpty(old_url_avatar) || !old_url_avatar.equals(info.getImage().getOriginal().getUrl())){
                showAvatar(info.getImage().getOriginal().getUrl(), info.getImage().getHeight(), Math.round(info.getImage().getY()), 0f);
            }
        }

        if (info.getImage() != null && info.getImage().getThumb() != null && !TextUtils.isEmpty(info.getImage().getThumb().getUrl())) {

            // Prefetches the thumbnail into Glide's cache at original size without displaying it.
            Glide.with(getActivity().getApplicationContext()).load(info.getImage().getThumb().getUrl()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);

        }

        // Cleared before rebuilding so the id lists hold exactly what the profile has. A profile
        // without lists leaves both fields empty.
        sports.clear();
        clubs.clear();
        edFavoriteSports.setText("");
        edFavoriteClubs.setText("");
        if (info.getFavorite_sports() != null) {
            ArrayList<String> titles = new ArrayList<>();
            if(info.getFavorite_sports() != null) {
                for (int i = 0; i < info.getFavorite_sports().size(); i++) {
                    titles.add(info.getFavorite_sports().get(i).getName());
                    sports.add(info.getFavorite_sports().get(i).getId());
                }
            }
            edFavoriteSports.setText(TextUtils.join(", ", titles));
        }
        if (info.getFavorite_teams() != null) {
            ArrayList<String> titles = new ArrayList<>();
            if(clubs != null) {
                for (int i = 0; i < info.getFavorite_teams().size(); i++) {
                    titles.add(info.getFavorite_teams().get(i).getTitle());
                    clubs.add(info.getFavorite_teams().get(i).getId());
                }
            }
            edFavoriteClubs.setText(TextUtils.join(", ", titles));
        }
    }

    private boolean validateNick() {
        // The trimmed text is tested, so leading and trailing spaces do not count against the
        // length.
        return usernameValidator.validate(edUserName.getText().toString().trim());
    }

    private boolean validateFio(String name) {
        return fioValidator.validate(name);
    }

    private boolean validate() {
        if (!validateNick()) {
            // Picks the message by the untrimmed length. For example, "ab" has length 2 and gets
            // the length message, while "ab!" has length 3 and gets the format message.
            if (edUserName.getText().toString().length() >= 3 && edUserName.getText().toString().length() <= 25) {
                edUserName.setError(getString(R.string.auth_nick_validation_error));
            } else {
                edUserName.setError(getString(R.string.auth_nick_validation_length_error));
            }
            edUserName.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Whole years from the given date to today, with month zero-based as in Calendar. The year
     * difference drops by one when the given month and day are still ahead this year, so a 30-year
     * difference becomes 29.
     */
    public static int getDiffYears(int year, int month, int day) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month);
        a.set(Calendar.DAY_OF_MONTH, day);
        Calendar b = Calendar.getInstance();
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * Rebuilds the chip row from scratch, so a non-VIP or null profile leaves it empty.
     */
    private void initBoard(UserInfo userInfo) {
        boardContainer.removeAllViews();
        if(userInfo != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (userInfo.isVip()) {
                View view = inflater.inflate(R.layout.item_list_chip, null);
                ImageView imgAvatar = (ImageView) view.findViewById(R.id.imgAvatar);
                TextView txtCaption = (TextView) view.findViewById(R.id.txtCaption);
                imgAvatar.setImageResource(R.drawable.ic_profile_vip);
                txtCaption.setText("VIP");
                boardContainer.addView(view);
            }
        }
    }

    /**
     * Clears the token, profile, username and auth flag, then after 200 ms broadcasts "LOGOUT",
     * relaunches the launcher activity in a new cleared task and kills the process. This drops all
     * in-memory state, including the retained fragment and the App user info.
     */
    protected void loginForm() {
        preferences.saveToken("", false);
        preferences.saveProfile(null);
        preferences.saveUserName("");
        preferences.setAuthComplete(0);
        App.setUserInfo(null);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getActivity() != null){
                    Intent intent = new Intent("LOGOUT");
                    getActivity().getApplicationContext().sendBroadcast(intent);
                    Intent mStartActivity = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
                    if (mStartActivity != null) {
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getActivity().getApplicationContext().getApplicationContext().startActivity(mStartActivity);
                    }
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }
        }, 200);
    }

    /**
     * Confirming calls the presenter's logout and notificationEvent(0) and records an event
     * through Ad. The presenter later calls back with onDeviceDeleted or onDeviceDeleteError.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Выход")
                .setMessage("Вы действительно хотите выйти из профиля?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mPresenter.logout();
                        mPresenter.notificationEvent(0);
                        dialog.dismiss();
                        Ad.event("w9ug8v");
                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();

    }

}
