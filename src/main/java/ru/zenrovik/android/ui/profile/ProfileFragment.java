/*
 * Shows and edits the user's profile. The fields are filled from a UserInfo that ProfilePresenter
 * delivers, edited locally, validated, and sent back as a ProfileRequest when the toolbar's done
 * item is tapped. Choices that need another screen (avatar source, favourite sports and clubs,
 * gender, birth date) come back through dialogs or onActivityResult, which also keep the chosen
 * ids in the sports and clubs lists that the request carries. An avatar change goes from camera or
 * gallery, through a square crop, to presenter.editAvatar with the crop rectangle. Camera state is
 * saved to the instance bundle so that a crop result can still find its source after recreation.
 */
package ru.zenrovik.android.ui.profile;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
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
 * The presenter drives this fragment only through the ProfileView callbacks below. Those callbacks
 * write straight into the bound widgets, so the view must exist before they run.
 */
public class ProfileFragment extends BaseFragment implements ProfileView {
    public static final String TAG = "ProfileFragment";
    /**
     * Filled by ProfileFragment$$PresentersBinder, which creates a ProfilePresenter and assigns it
     * here, so the field must not be private.
     */
    @InjectPresenter
    ProfilePresenter mPresenter;
    /**
     * Injected in onCreate. It holds the profile notice flag, the last avatar crop position and
     * the saved profile.
     */
    @Inject
    PreferenceHelper preferences;
    /**
     * Creates the fragment with an empty argument bundle, and nothing here reads arguments.
     */
    public static ProfileFragment getNewInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Toolbar toolbar;

    /**
     * Crop image view whose vertical offset showAvatar sets as a fraction of the image height.
     */
    private PercentageCropImageView imgAvatar;
    private EditText edName;
    private EditText edLastName;
    private EditText edPatronymic;

    private EditText edUserName;
    private EditText edCity;
    private EditText edEmail;
    private View profileExists;
    private EditText edDateBirth;
    /**
     * Typed as TextInputEditText so it can carry the phone mask listener set in initControls.
     */
    private TextInputEditText edPhone;
    private TextInputLayout edPhoneLabel;
    private EditText edShippingAddress;
    private EditText edFavoriteSports;
    private EditText edFavoriteClubs;
    private EditText edGender;
    private FloatingActionButton fabPhoto;
    private View view;
    /**
     * Last profile from the presenter. It also keeps the sports and clubs chosen in the dialogs,
     * which the dialogs use for preselection until the next load.
     */
    private UserInfo info;
    private LinearLayout main;
    private LinearLayout boardContainer;
    private MenuItem item;
    /**
     * Spinner over the avatar. A crop result shows it, and it is hidden when the avatar loads,
     * when loading fails, or when the upload reports an error.
     */
    private ProgressWheel progress_wheel;
    /**
     * True from the moment the camera is launched until the crop result is handled, and it decides
     * whether the crop source is the camera file or gal_uri. It is reset after the crop result and
     * whenever the gallery opens.
     */
    private boolean from_camera = false;
    /**
     * Checked row of the gender dialog. It starts at 0 and keeps the last tapped row, so reopening
     * the dialog preselects that row.
     */
    private int selectedIndex;
    /**
     * Activity request codes. TAKE_PHOTO_CAMERA and TAKE_PHOTO_GALLERY start crops, and PIC_CROP
     * shares the crop branch in onActivityResult.
     */
    private static final int FAVORITE_SPORT_DIALOG = 1;
    private static final int FAVORITE_SPORT_TEAM = 2;
    private static final int TAKE_PHOTO_CAMERA = 3;
    private static final int TAKE_PHOTO_GALLERY = 4;
    private static final int PIC_CROP = 5;
    /**
     * Permission request codes. They reuse the same numbers as the activity codes, but their
     * results arrive through onRequestPermissionsResult, which is a separate channel.
     */
    private static final int PERMISSION_READ_EXTERNAL_STORAGE = 1;
    private static final int PERMISSION_CAMERA = 2;
    private static final int PERMISSION_STORAGE_CAMERA = 3;
    private View progressLoad;
    private View infoView;
    private View imgCloseInfo;

    /**
     * When true, focusing the birth date field does not open the picker. It is set when an error
     * moves focus to the field and cleared by a click or by saveData.
     */
    boolean dateBirthError = false;
    /**
     * Birth date parts that seed the picker and that validate checks. Month is zero-based as in
     * Calendar, and all three start at today until a profile or the picker sets them.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Target-fragment request codes for the avatar source, sports and clubs dialogs, whose results
     * arrive in onActivityResult.
     */
    private static final int DIALOG_SELECT = 20;
    private static final int DIALOG_SPORTS = 21;
    private static final int DIALOG_CLUBS = 22;
    /**
     * One request object reused across saves. The gender dialog writes gender straight into it,
     * and saveData overwrites the other fields on every save.
     */
    private ProfileRequest request = new ProfileRequest();
    /**
     * Ids of the chosen clubs and sports, sent with the request. They are rebuilt on every profile
     * update and every dialog result.
     */
    private ArrayList<Integer> clubs = new ArrayList<>();
    private ArrayList<Integer> sports = new ArrayList<>();
    /**
     * Bundle keys for the camera picture path and the from_camera flag.
     */
    private static final String FILE_PATH = "currentPicturePath";
    private static final String FROM_CAM = "from_camera";
    private static final String LIST = "list";
    /**
     * Absolute path of the file the camera writes into. openCamera sets it, and it is used as the
     * crop source and in the presenter call.
     */
    private String currentPicturePath;
    private UsernameValidator usernameValidator;
    private FIOValidator fioValidator;
    private boolean change_avatar;
    /**
     * URL of the avatar shown last; empty means the default icon is shown. updateProfileInfo skips
     * the reload when the incoming URL equals it.
     */
    private String old_url_avatar = "";
    /**
     * Content URI picked from the gallery. It is kept until the crop result sends it to the
     * presenter, then cleared.
     */
    Uri gal_uri = null;

    /**
     * Each validator is built once per fragment and compiles its pattern in its own constructor.
     */
    public ProfileFragment() {
        usernameValidator = new UsernameValidator();
        fioValidator = new FIOValidator();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills the @Inject fields through the app component before super.onCreate runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so info, request and gal_uri survive
        // while onCreateView rebuilds the view. The bundle restore below covers recreation from
        // scratch.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        // Restores camera state so that a crop result arriving after recreation still knows which
        // file was captured.
        if (savedInstanceState != null) {
            currentPicturePath = savedInstanceState.getString(FILE_PATH);
            from_camera = savedInstanceState.getBoolean(FROM_CAM, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are looked up before initControls, because it wires listeners onto them and
        // fills them.
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        imgAvatar = view.findViewById(R.id.imgAvatar);
        profileExists = view.findViewById(R.id.profileExists);
        edUserName = (EditText) view.findViewById(R.id.edUserName);
        edFavoriteSports = (EditText) view.findViewById(R.id.edFavoriteSports);
        edFavoriteClubs = (EditText) view.findViewById(R.id.edFavoriteClubs);
        edName = (EditText) view.findViewById(R.id.edName);
        edLastName = (EditText) view.findViewById(R.id.edLastName);
        edPatronymic = (EditText) view.findViewById(R.id.edPatronymic);
        edEmail = (EditText) view.findViewById(R.id.edEmail);
        edCity = (EditText) view.findViewById(R.id.edCity);
        edGender = (EditText) view.findViewById(R.id.edGender);
        edDateBirth = (EditText) view.findViewById(R.id.edDateBirth);
        edPhone = view.findViewById(R.id.edPhone);
        edPhoneLabel = view.findViewById(R.id.edPhoneLabel);
        edShippingAddress = (EditText) view.findViewById(R.id.edShippingAddress);
        fabPhoto = (FloatingActionButton) view.findViewById(R.id.fabPhoto);
        progress_wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        boardContainer = view.findViewById(R.id.boardContainer);
        progressLoad = view.findViewById(R.id.progressLoad);
        infoView = view.findViewById(R.id.info);
        imgCloseInfo = view.findViewById(R.id.imgCloseInfo);
        main = view.findViewById(R.id.main);

        // initControls fills the avatar and the VIP board from the cached App user info before the
        // presenter answers. initToolbar then hooks up back and save.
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
        // Sends an open_screen event through App every time the fragment resumes.
        App.setEvent("open_screen", "Профиль", "Профиль", "view");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Starts the profile load once the activity exists. The answer comes back through
        // onLoadData.
        getData();
    }

    /**
     * No-op load hooks from the view interface. Progress is shown by getData and hidden by
     * onLoadData instead.
     */
    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    /**
     * Sets the initial visibility, seeds the date with today, installs the phone mask and the
     * listeners that open the pickers, and shows the cached avatar. It does nothing when the
     * fragment has no activity.
     */
    private void initControls() {
        if (getActivity() == null) return;

        profileExists.setVisibility(View.GONE);
        progress_wheel.setVisibility(View.GONE);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DATE);
        // The same chevron drawable on both selector fields marks them as choose-by-tap fields.
        VectorDrawableCompat drawable = VectorDrawableCompat.create(getActivity().getResources(), R.drawable.ic_chevron_right, edFavoriteSports.getContext().getTheme());
        edFavoriteSports.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        edFavoriteClubs.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        // Phone mask: the leading +7 and the punctuation are fixed, and each bracketed 0 block
        // accepts only digits. The value listener only logs the extracted digits and whether the
        // mask is complete.
        MaskedTextChangedListener listener = new MaskedTextChangedListener(
                "+7 ([000]) [000]-[00]-[00]",
                false,
                edPhone,
                null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, @NonNull final String extractedValue) {
                        Log.d(TAG, extractedValue);
                        Log.d(TAG, String.valueOf(maskFilled));
                    }
                });
        edPhone.addTextChangedListener(listener);
        // The mask placeholder is the field hint, and the floating label shows its text only while
        // the field has focus.
        edPhone.setHint(listener.placeholder());
        edPhoneLabel.setHint("");
        edPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    edPhoneLabel.setHint(getString(R.string.hint_phone));
                else
                    edPhoneLabel.setHint("");
            }
        });
        fabPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarDialog();
            }
        });
        // Sports, clubs and gender open their dialogs both on click and on gaining focus, so
        // moving focus onto them with the keyboard also opens the chooser.
        edFavoriteSports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSportsSelectDialog();
            }
        });
        edFavoriteSports.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    showSportsSelectDialog();
            }
        });
        edFavoriteClubs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClubsSelectDialog();
            }
        });
        edFavoriteClubs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    showClubsSelectDialog();
            }
        });
        edGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGenderSelectDialog("");
            }
        });
        edGender.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    showGenderSelectDialog("");
            }
        });

        // Uses the cached profile before the server answers. Its original image URL, if present,
        // becomes old_url_avatar.
        if (App.getUserInfo() != null) {
            if(App.getUserInfo().getImage() != null && App.getUserInfo().getImage().getOriginal() != null)
                old_url_avatar = App.getUserInfo().getImage().getOriginal().getUrl();
            initBoard(App.getUserInfo());
        }
        // showAvatar receives 0 for both y and cy here, so it falls back to the crop position
        // stored in preferences at the last load.
        if (!TextUtils.isEmpty(old_url_avatar))
            showAvatar(old_url_avatar, 0, 0, preferences.getLastPercentCrop());
        else {
            // With no URL, the default icon is centred with a zero crop offset.
            imgAvatar.setImageResource(R.drawable.ic_profile_avatar);
            imgAvatar.setCropXCenterOffsetPct(0);
            imgAvatar.setCropYCenterOffsetPct(0);
            imgAvatar.setScaleType(ImageView.ScaleType.CENTER);
        }
        // A click clears dateBirthError first, so it always opens the picker. Gaining focus
        // respects the flag, so error focus does not pop the dialog.
        edDateBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateBirthError = false;
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                        R.style.DatePickerDialogTheme,
                        myDateListener, year, month, day);
                dialog.show();
            }
        });
        edDateBirth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !dateBirthError) {
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                            R.style.DatePickerDialogTheme,
                            myDateListener, year, month, day);
                    dialog.show();

                }
            }
        });
        // Once the close icon writes false to the preference, the notice stays hidden on later
        // visits.
        infoView.setVisibility(preferences.showProfileNotify() ? View.VISIBLE : View.GONE);
        imgCloseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setShowProfileNotify(false);
                infoView.setVisibility(View.GONE);
            }
        });
        // Animates child size changes in main. The layout must carry a LayoutTransition, because
        // the result is used directly.
        main.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        profileExists.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Stores the picked date with a zero-based month, then shows it with month + 1. For example,
     * day 7 in month index 2 is shown as 07.03 followed by the year.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            ProfileFragment.this.year = year;
            ProfileFragment.this.month = month;
            ProfileFragment.this.day = dayOfMonth;
            showDate(year, month + 1, dayOfMonth);
        }
    };

    private void initTransitions() {
    }

    /**
     * Only the done item is handled. It records the item, then calls startAnim and saveData in
     * that order.
     */
    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_profile_edit);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed, which hides the keyboard and leaves
                // navigation to the presenter.
                ProfileFragment.this.onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.done:
                        ProfileFragment.this.item = item;
                        startAnim();
                        ProfileFragment.this.saveData();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Keeps the profile as info, which the sports and clubs dialogs read for preselection, and
     * refreshes every field, the avatar included. It is skipped when the fragment is detached.
     */
    @Override
    public void onLoadData(final UserInfo profile) {
        Log.d(TAG, "onLoadData");
        if (getActivity() == null) return;
        info = profile;
        try {
            updateProfileInfo(profile, true);
        } finally {
            // The load progress is hidden even if filling the fields throws.
            progressLoad.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the server message and ends the save animation. It does nothing when the fragment is
     * detached.
     */
    @Override
    public void onError(ErrorItem item) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), item.getMessage(), Toast.LENGTH_LONG).show();
            stopAnimate();
        }
    }

    @Override
    public void onErrorUpdateAvatar(ErrorItem item) {
        if (getActivity() != null) {
            // Hides the avatar spinner on a later message of the current thread's looper, while
            // the toast below shows at once.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    progress_wheel.setVisibility(View.GONE);
                }
            });

            Toast.makeText(getActivity(), item.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the returned profile in preferences and refreshes the fields without reloading the
     * avatar, since updateAvatar is false.
     */
    @Override
    public void onProfileSaved(final UserInfo profile) {
        info = profile;
        if (preferences != null)
            preferences.saveProfile(profile);
        if (getActivity() != null) {
            updateProfileInfo(profile, false);
            Toast.makeText(getActivity(), R.string.fragment_profile_update_success, Toast.LENGTH_LONG).show();
            stopAnimate();
        }
    }

    /**
     * Clears every field error first so errors from earlier attempts do not linger, then shows
     * each error the server reported. Focus goes to the first field with an error, in the order
     * username, first name, last name, patronymic, phone, email, birthday. A null response only
     * clears the errors.
     */
    @Override
    public void onErrorForm(Form_error response) {
        edUserName.setError(null);
        edName.setError(null);
        edLastName.setError(null);
        edPatronymic.setError(null);
        edPhone.setError(null);
        edEmail.setError(null);
        edDateBirth.setError(null);
        if (response != null) {
            boolean focused = false;
            if (response.getFields().getUsername() != null) {
                edUserName.setError(response.getFields().getUsername().getMessage());
                edUserName.requestFocus();
                focused = true;
            }

            if (response.getFields().getFirst_name() != null) {
                edName.setError(response.getFields().getFirst_name().getMessage());
                if (!focused) {
                    edName.requestFocus();
                    focused = true;
                }
            }

            if (response.getFields().getLast_name() != null) {
                edLastName.setError(response.getFields().getLast_name().getMessage());
                if (!focused) {
                    edLastName.requestFocus();
                    focused = true;
                }
            }

            if (response.getFields().getPatronymic() != null) {
                edPatronymic.setError(response.getFields().getPatronymic().getMessage());
                if (!focused) {
                    edPatronymic.requestFocus();
                    focused = true;
                }
            }

            // Both the plain-phone and the phone errors target the same field. When both are
            // present, the phone message is set second and is the one shown.
            if (response.getFields().getPlainPhone() != null) {
                edPhone.setError(response.getFields().getPlainPhone().getMessage());
                if (!focused) {
                    edPhone.requestFocus();
                    focused = true;
                }
            }

            if (response.getFields().getPhone() != null) {
                edPhone.setError(response.getFields().getPhone().getMessage());
                if (!focused) {
                    edPhone.requestFocus();
                    focused = true;
                }
            }

            if (response.getFields().getEmail() != null) {
                edEmail.setError(response.getFields().getEmail().getMessage());
                if (!focused) {
                    edEmail.requestFocus();
                    focused = true;
                }
            }

            if (response.getFields().getBirthday() != null) {
                edDateBirth.setError(response.getFields().getBirthday().getMessage());
                // dateBirthError is set before requestFocus, so gaining focus here shows the error
                // instead of reopening the date picker.
                if (!focused) {
                    dateBirthError = true;
                    edDateBirth.requestFocus();
                }
            }
        }
        stopAnimate();
    }

    /**
     * Hides the profile-exists notice only when the value is true; false leaves it unchanged.
     */
    @Override
    public void onMerged(boolean merged) {
        if (merged)
            profileExists.setVisibility(View.GONE);
    }

    /**
     * Writes the camera state before calling super, and onCreate reads it back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(FILE_PATH, currentPicturePath);
        outState.putBoolean(FROM_CAM, from_camera);
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
    }

    /**
     * Shows the full-screen load progress, which onLoadData hides when the profile arrives.
     */
    private void getData() {
        progressLoad.setVisibility(View.VISIBLE);
        mPresenter.getProfile();
    }

    /**
     * Always reports the press as handled, and the presenter decides where to go.
     */
    @Override
    public boolean onBackPressed() {
        hideKeyboard(view);
        mPresenter.back();
        return true;
    }

    /**
     * Resumes the action whose permission was granted, and shows a toast otherwise.
     * PERMISSION_CAMERA covers each single permission that openCamera asks for. A grant sends
     * control back into openCamera, which then checks the remaining permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_READ_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    //denied
                    Toast.makeText(getActivity(), "Доступ к внутреннему/внешнему накопителю запрещен", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case PERMISSION_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    //denied
                    Toast.makeText(getActivity(), "Доступ к камере запрещен", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case PERMISSION_STORAGE_CAMERA: {
                // The combined request needs at least two results, with storage read and camera
                // both granted, before the camera opens.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    //denied
                    Toast.makeText(getActivity(), "Доступ к камере запрещен", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    /**
     * Checks permissions first. A combined request is made only when none of read storage, camera
     * and write storage is granted; otherwise the first missing one is requested alone. Each
     * request ends the call here, and the permission result calls openCamera again. Once all three
     * are granted, the capture intent is launched.
     */
    public void openCamera() {
        Log.d(TAG, "openCamera");
        try {
            if (Build.VERSION.SDK_INT >= 23
                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE_CAMERA);
            } else if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
            } else if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            } else if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no picture file can be made, the intent goes out with no output location and
                // currentPicturePath keeps its old value.
                File pictureFile = UtilsMethods.generatePicturePath(getActivity());
                if (pictureFile != null) {

                    // From Android N on, the file is shared through the app's FileProvider with
                    // read and write grants, because plain file URIs cannot be handed to other
                    // apps there. Older versions get a file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(getActivity(), "com.allatia.tviz2x45.provider", pictureFile);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictureFile));

                    }
                    currentPicturePath = pictureFile.getAbsolutePath();
                }
                // Set even when no file was made, so the crop result still takes the camera
                // branch.
                from_camera = true;
                startActivityForResult(cameraIntent, TAKE_PHOTO_CAMERA);
            }
        } catch (Exception e) {
            // Any failure to start the camera, such as no app handling the intent, ends in a
            // toast.
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_open_camera, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for read storage first when it is missing; the grant returns under
     * PERMISSION_READ_EXTERNAL_STORAGE and reopens the gallery. It clears from_camera, so the
     * later crop uses gal_uri.
     */
    public void openGallery() {
        if (Build.VERSION.SDK_INT >= 23 && getActivity() != null && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_EXTERNAL_STORAGE);
            return;
        }
        from_camera = false;
        try {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.setType("image/*");
            startActivityForResult(gallery, TAKE_PHOTO_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_open_gallery, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles only RESULT_OK, so a cancelled dialog, picker or crop changes nothing. For the
     * avatar, DIALOG_SELECT picks camera or gallery, the result of either starts a crop, and the
     * crop result goes to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case DIALOG_SELECT:
                    if (data != null) {
                        // Menu 1 opens the camera and 2 the gallery. A missing extra gives -1,
                        // which matches no case.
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
                    // The new selection replaces the old ids, and info mirrors it so the next
                    // dialog opens with it preselected. The names, joined with a comma and a
                    // space, fill the field.
                    sports.clear();
                    ArrayList<Sport> spots = data.getParcelableArrayListExtra("sports");
                    ArrayList<String> temp = new ArrayList<>();
                    if (spots != null) {
                        for (int i = 0; i < spots.size(); i++) {
                            temp.add(spots.get(i).getName());
                            sports.add(spots.get(i).getId());
                        }
                    }
                    if (info != null) {
                        if (info.getFavorite_sports() == null)
                            info.setFavorite_sports(new ArrayList<Sport>());
                        info.getFavorite_sports().clear();
                        info.getFavorite_sports().addAll(spots);
                    }

                    edFavoriteSports.setText(TextUtils.join(", ", temp));
                    break;
                // Same steps as the sports branch, using club titles and ids.
                case DIALOG_CLUBS:
                    Log.d(TAG, "DIALOG_CLUBS");
                    clubs.clear();
                    ArrayList<Club> clubs_list = data.getParcelableArrayListExtra("clubs");
                    ArrayList<String> temp_clubs = new ArrayList<>();
                    if (clubs_list != null) {
                        for (int i = 0; i < clubs_list.size(); i++) {
                            temp_clubs.add(clubs_list.get(i).getTitle());
                            clubs.add(clubs_list.get(i).getId());
                        }
                    }
                    if (info != null) {
                        if (info.getFavorite_teams() == null)
                            info.setFavorite_teams(new ArrayList<Club>());
                        info.getFavorite_teams().clear();
                        info.getFavorite_teams().addAll(clubs_list);
                    }
                    edFavoriteClubs.setText(TextUtils.join(", ", temp_clubs));
                    break;
                // PIC_CROP has no body and falls through, so it is handled exactly like
                // Crop.REQUEST_CROP.
                case PIC_CROP:

                case Crop.REQUEST_CROP:
                    progress_wheel.setVisibility(View.VISIBLE);
                    Log.d(TAG, "crop");
                    Log.d(TAG, "currentPicturePath = " + currentPicturePath);
                    // For camera images the source is the captured file shared through
                    // FileProvider; otherwise it is the gallery URI stored at pick time.
                    Uri puri = from_camera
                            ? FileProvider.getUriForFile(getActivity(), "com.allatia.tviz2x45.provider", new File(currentPicturePath))
                            : gal_uri;
                    Log.d(TAG, "from_camera = " + from_camera);
                    Log.d(TAG, "puri = " + puri);
                    // Crop rectangle from the result, with each value 100 when its extra is
                    // absent.
                    int x = data.getIntExtra("x", 100);
                    int y = data.getIntExtra("y", 100);
                    int width = data.getIntExtra("width", 100);
                    int height = data.getIntExtra("height", 100);
                    Log.d(TAG, "mPresenter = " + mPresenter);
                    // For camera images the file path goes in both path arguments. For gallery
                    // images the second argument is null and the last one still carries
                    // currentPicturePath.
                    mPresenter.editAvatar(puri, from_camera ? currentPicturePath : null, x, y, width, height, from_camera, currentPicturePath);

                    // Clears the per-pick state so that the next avatar choice starts fresh.
                    from_camera = false;
                    gal_uri = null;
                    break;
                case TAKE_PHOTO_CAMERA: {
                    if (getActivity() != null) {
                        Log.d(TAG, "currentPicturePath = " + currentPicturePath);
                        // Crops the file the camera wrote, addressed through FileProvider, and
                        // passes its path along.
                        beginCrop(FileProvider.getUriForFile(getActivity(), "com.allatia.tviz2x45.provider", new File(currentPicturePath)), currentPicturePath);
                    }
                }
                break;
                case TAKE_PHOTO_GALLERY:
                    if (data != null && data.getData() != null) {
                        // Kept so that the crop branch can send it to the presenter as the source.
                        gal_uri = data.getData();
                        beginCrop(data.getData(), null);
                    }
                    break;
            }
        }
    }

    /**
     * Starts a square crop of uri into a newly generated picture file; the result arrives in
     * onActivityResult as Crop.REQUEST_CROP. It returns silently when no output file can be made.
     * The second parameter carries a file path, or null for gallery images.
     */
    private void beginCrop(Uri uri, String from_camera) {
        File output = UtilsMethods.generatePicturePath(getActivity());
        if (output == null) return;
        Crop crop = Crop.of(uri, from_camera, Uri.fromFile(output)).asSquare();
        crop.start(getActivity(), this);
    }

    /**
     * The checked row follows selectedIndex. Each tap updates it, even if the dialog is then
     * cancelled, so a later OK uses that row.
     */
    private void showGenderSelectDialog(String gender) {
        hideKeyboard(view);
        String[] array = getResources().getStringArray(R.array.dialog_gender_array);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_gender)
                .setSingleChoiceItems(array, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedIndex = which;
                    }
                })
                // Set the action buttons
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Row 0 sets male and row 1 female in the request. Any other row leaves
                        // the request's gender as it was but still shows the row's label.
                        switch (selectedIndex) {
                            case 1:
                                //Женский
                                request.setGender("female");
                                break;
                            case 0:
                                //Мужской
                                request.setGender("male");
                                break;
                        }
                        edGender.setText(array[selectedIndex]);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Preselection comes from info's favourite teams, which the DIALOG_CLUBS result keeps in step;
     * without info the dialog opens with nothing selected. The local list shadows the clubs field.
     */
    private void showClubsSelectDialog() {
        hideKeyboard(view);
        ArrayList<Integer> clubs = new ArrayList<>();
        if (info != null && info.getFavorite_teams() != null) {
            for (int i = 0; i < info.getFavorite_teams().size(); i++) {
                clubs.add(info.getFavorite_teams().get(i).getId());
            }
        }
        ClubSelectorDialogFragment fragment = ClubSelectorDialogFragment.getNewInstance(clubs);
        // The target fragment and request code route the dialog's result to onActivityResult as
        // DIALOG_CLUBS.
        fragment.setTargetFragment(this, DIALOG_CLUBS);
        fragment.show(getFragmentManager(), "dialogClubs");
    }

    private void showSportsSelectDialog() {
        hideKeyboard(view);
        ArrayList<Integer> sports = new ArrayList<>();
        if (info != null && info.getFavorite_sports() != null) {
            for (int i = 0; i < info.getFavorite_sports().size(); i++) {
                sports.add(info.getFavorite_sports().get(i).getId());
            }
        }
        SportSelectorDialogFragment fragment = SportSelectorDialogFragment.getNewInstance(sports);
        fragment.setTargetFragment(this, DIALOG_SPORTS);
        fragment.show(getFragmentManager(), "dialogSports");
    }

    /**
     * The dialog's choice comes back as DIALOG_SELECT with a menu extra.
     */
    private void showAvatarDialog() {
        hideKeyboard(view);
        AvatarSelectDialogFragment dialogFragment = new AvatarSelectDialogFragment();
        dialogFragment.setTargetFragment(this, DIALOG_SELECT);
        dialogFragment.show(getFragmentManager(), "avatarFragment");
    }

    /**
     * Loads url into imgAvatar with Glide and sets the vertical crop offset. Here y is the image
     * height and cy the crop's y offset. When both are positive, the offset is cy / y and is saved
     * as the last crop position; otherwise pos is used, and failing that 0. It returns early when
     * there is no activity or the URL is empty.
     */
    private void showAvatar(final String url, final int y, final int cy, final float pos) {
        if (getActivity() == null) return;
        if (TextUtils.isEmpty(url))
            return;
        Log.d(TAG, "showAvatar url = " + url);
        Glide.with(getActivity().getApplicationContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure it clears old_url_avatar, so the next profile update tries
                        // the URL again, and shows the default icon.
                        old_url_avatar = "";
                        imgAvatar.setImageResource(R.drawable.ic_profile_avatar);
                        imgAvatar.setCropYCenterOffsetPct(0);
                        imgAvatar.setScaleType(ImageView.ScaleType.CENTER);
                        progress_wheel.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its own handling of the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d(TAG, "onResourceReady");
                        imgAvatar.setScaleType(ImageView.ScaleType.MATRIX);
                        float position;
                        // Example: cy 150 and y 600 give 150 * 100 / 600 / 100 = 0.25, which is
                        // also saved to preferences.
                        if (cy > 0 && y > 0) {
                            // crop offset as a fraction of the image height
                            position = ((float) cy * 100f / (float) y) / 100;
                            preferences.setLastPercentCrop(position);
                        } else if (pos > 0.0f)
                            position = pos;
                        else
                            position = 0;
                        Log.d(TAG, "cy = " + cy);
                        Log.d(TAG, "y = " + y);
                        Log.d(TAG, "pos = " + position);
                        // An offset above 1 is replaced by 0.
                        imgAvatar.setCropYCenterOffsetPct(position <= 1.0f ? position : 0);

                        progress_wheel.setVisibility(View.GONE);
                        // The URL is recorded only after a successful load, which
                        // updateProfileInfo compares against.
                        old_url_avatar = url;
                        return false;
                    }
                }).into(imgAvatar);
    }

    /**
     * Expects a one-based month and writes day.month.year with a two-digit day and month. For
     * example, month 3 and day 9 give 09.03 followed by the year.
     */
    private void showDate(int year, int month, int day) {
        edDateBirth.setText(String.format("%02d.%02d.%d", day, month, year));
    }

    /**
     * Clears all field errors and the date flag, validates locally, then copies every field into
     * request and sends it. The phone goes out as displayed, with the mask characters included. On
     * a local error only stopAnimate runs, and the error that validate set stays visible.
     */
    private void saveData() {
        hideKeyboard(view);
        dateBirthError = false;
        edUserName.setError(null);
        edName.setError(null);
        edLastName.setError(null);
        edPatronymic.setError(null);
        edPhone.setError(null);
        edEmail.setError(null);
        edDateBirth.setError(null);
        if (validate()) {
            request.setUsername(edUserName.getText().toString());
            request.setFirst_name(edName.getText().toString());
            request.setLast_name(edLastName.getText().toString());
            request.setPatronymic(edPatronymic.getText().toString());
            request.setBirthday(edDateBirth.getText().toString());
            request.setCity(edCity.getText().toString());
            request.setDelivery_address(edShippingAddress.getText().toString());
            request.setFavorite_sports(sports);
            request.setFavorite_teams(clubs);
            request.setPhone(edPhone.getText().toString());

            // Gender falls back to the loaded profile's value when the dialog never set one.
            if (TextUtils.isEmpty(request.getGender()) && info != null)
                request.setGender(info.getGender());
            mPresenter.updateProfile(request);
        } else {
            stopAnimate();
        }
    }

    /**
     * Publishes profile to App and rebuilds the board; with a null profile it stops there and
     * leaves the fields as they were. Otherwise it fills every field and disables email editing.
     * It reloads the avatar only when updateAvatar is true and the URL changed, prefetches the
     * thumbnail, and rebuilds the sports and clubs ids.
     */
    private void updateProfileInfo(UserInfo profile, boolean updateAvatar) {
        App.setUserInfo(profile);
        initBoard(profile);
        if (profile == null) return;
        edUserName.setText(profile.getUsername());
        edName.setText(profile.getFirst_name());
        edLastName.setText(profile.getLast_name());
        edPatronymic.setText(profile.getPatronymic());
        edEmail.setText(profile.getEmail());
        edEmail.setEnabled(false);
        edCity.setText(profile.getCity());
        // The server gender codes map to the display labels, and any other value empties the
        // field.
        if ("male".equals(profile.getGender()))
            edGender.setText("Мужской");
        else if ("female".equals(profile.getGender()))
            edGender.setText("Женский");
        else
            edGender.setText("");
        // When millis stays 0, year, month and day reset to today and the date field text is left
        // unchanged.
        Calendar c = Calendar.getInstance();
        long millis = 0;
        if (profile.getBirthday() != null)
            millis = DateUtilsEx.getCorrectDateInMillis(profile.getBirthday());
        if (millis > 0)
            c.setTimeInMillis(millis);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DATE);
        Log.d(TAG, "h = " + c.get(Calendar.HOUR_OF_DAY));
        Log.d(TAG, "m = " + c.get(Calendar.MINUTE));
        Log.d(TAG, "s = " + c.get(Calendar.SECOND));
        if (millis > 0)
            showDate(year, month + 1, day);
        edPhone.setText(profile.getPhone());
        edShippingAddress.setText(profile.getDelivery_address());
        // Loads the avatar when asked to and when nothing is shown yet or the original URL
        // differs. The image height and rounded y offset are passed so that showAvatar can compute
        // the crop fraction.
        if (updateAvatar && profile.getImage() != null && (TextUtils.isEmpty(old_url_avatar) || !old_url_avatar.equals(profile.getImage().getOriginal().getUrl())))
            showAvatar(profile.getImage().getOriginal().getUrl(), profile.getImage().getHeight(), Math.round(profile.getImage().getY()), 0f);
        if (profile.getImage() != null && profile.getImage().getThumb() != null && !TextUtils.isEmpty(profile.getImage().getThumb().getUrl())) {
            // Fetches the thumbnail into Glide's cache without displaying it.
            Glide.with(getActivity().getApplicationContext()).load(profile.getImage().getThumb().getUrl()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        // Ids and text are cleared before the refill, so a profile without sports or teams leaves
        // both empty.
        sports.clear();
        clubs.clear();
        edFavoriteSports.setText("");
        edFavoriteClubs.setText("");
        if (profile.getFavorite_sports() != null) {
            ArrayList<String> temp = new ArrayList<>();
            if (profile.getFavorite_sports() != null) {
                for (int i = 0; i < profile.getFavorite_sports().size(); i++) {
                    temp.add(profile.getFavorite_sports().get(i).getName());
                    sports.add(profile.getFavorite_sports().get(i).getId());
                }
            }
            edFavoriteSports.setText(TextUtils.join(", ", temp));
        }
        if (profile.getFavorite_teams() != null) {
            ArrayList<String> temp = new ArrayList<>();
            if (clubs != null) {
                for (int i = 0; i < profile.getFavorite_teams().size(); i++) {
                    temp.add(profile.getFavorite_teams().get(i).getTitle());
                    clubs.add(profile.getFavorite_teams().get(i).getId());
                }
            }
            edFavoriteClubs.setText(TextUtils.join(", ", temp));
        }
    }


    /**
     * Trims before matching, so leading and trailing spaces do not count toward the 3 to 25 limit.
     */
    private boolean validateNick() {
        return usernameValidator.validate(edUserName.getText().toString().trim());
    }

    private boolean validateFio(String fio) {
        return fioValidator.validate(fio);
    }

    /**
     * Checks the username, then the three name parts, then the birth date, stopping at the first
     * failure with an error and focus on that field. Empty name parts pass, and an empty date
     * field skips the age check.
     */
    private boolean validate() {
        if (!validateNick()) {
            // The length is measured untrimmed to choose between the length message and the
            // character-set message. For example, ab gets the length message and ab! the
            // character-set one.
            if (edUserName.getText().toString().length() < 3 || edUserName.getText().toString().length() > 25)
                edUserName.setError(getString(R.string.auth_nick_validation_length_error));
            else
                edUserName.setError(getString(R.string.auth_nick_validation_error));
            edUserName.requestFocus();
            return false;
        }
        if (!TextUtils.isEmpty(edName.getText().toString()) && !validateFio(edName.getText().toString())) {
            edName.setError(getString(R.string.field_validation_error));
            edName.requestFocus();
            return false;
        }
        if (!TextUtils.isEmpty(edLastName.getText().toString()) && !validateFio(edLastName.getText().toString())) {
            edLastName.setError(getString(R.string.field_validation_error));
            edLastName.requestFocus();
            return false;
        }
        if (!TextUtils.isEmpty(edPatronymic.getText().toString()) && !validateFio(edPatronymic.getText().toString())) {
            edPatronymic.setError(getString(R.string.field_validation_error));
            edPatronymic.requestFocus();
            return false;
        }
        if (!TextUtils.isEmpty(edDateBirth.getText().toString())) {
            // Age in whole years from the stored date. Above 100 or below 0 is rejected, and
            // dateBirthError keeps the focus change from reopening the picker.
            int result = getDiffYears(year, month, day);
            if (result > 100) {
                edDateBirth.setError(getString(R.string.date_birth_large));
                dateBirthError = true;
                edDateBirth.requestFocus();
                return false;
            } else if (result < 0) {
                edDateBirth.setError("Ок, вы из будущего?");
                dateBirthError = true;
                edDateBirth.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Whole years between the given date, with a zero-based month, and now: the year difference,
     * minus one if the anniversary is still ahead this year. For example, a date 30 years back in
     * month index 8, checked in month index 2, gives 30 - 1 = 29. Parameters first and last take
     * the year and the month.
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

    /**
     * Accepts 3 to 25 characters, each a Latin or Cyrillic letter (the а-я range leaves out ё), a
     * digit, an underscore or a space.
     */
    public class UsernameValidator {

        private Pattern pattern;
        private Matcher matcher;

        private static final String USERNAME_PATTERN = "^[a-zA-Z0-9_а-яА-Я ]{3,25}$";

        public UsernameValidator() {
            pattern = Pattern.compile(USERNAME_PATTERN);
        }

        /**
         * Validate username with regular expression
         *
         * @param username username for validation
         * @return true valid username, false invalid username
         */
        public boolean validate(final String username) {

            // matches() requires the whole string to fit, so for example user.name fails on the
            // dot.
            matcher = pattern.matcher(username);
            return matcher.matches();

        }
    }

    /**
     * Name parts are 2 to 250 characters from the same set as usernames, plus ё and Ё.
     */
    public class FIOValidator {

        private Pattern pattern;
        private Matcher matcher;

        private static final String USERNAME_PATTERN = "^[a-zA-Z0-9_а-яА-ЯёЁ ]{2,250}$";

        public FIOValidator() {
            pattern = Pattern.compile(USERNAME_PATTERN);
        }

        /**
         * Validate name part with regular expression
         *
         * @param username value for validation
         * @return true valid value, false invalid value
         */
        public boolean validate(final String username) {

            // Example: Anna-Maria fails because the hyphen is not in the set. validate only calls
            // this for non-empty text.
            matcher = pattern.matcher(username);
            return matcher.matches();

        }
    }

    /**
     * Clears the chips and adds a single VIP chip when the user carries that flag; with null it
     * only clears.
     */
    private void initBoard(UserInfo userInfo) {
        boardContainer.removeAllViews();
        if (userInfo == null) return;
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(userInfo.isVip()) {
            View v = layoutInflater.inflate(R.layout.item_list_chip, null);
            ImageView imgAvatar = v.findViewById(R.id.imgAvatar);
            TextView txtCaption = v.findViewById(R.id.txtCaption);
            imgAvatar.setImageResource(R.drawable.ic_profile_vip);
            txtCaption.setText("VIP");
            boardContainer.addView(v);
        }
    }

    /**
     * startAnim is called when a save starts, and stopAnimate when the save ends in success, a
     * server error, form errors or failed local validation.
     */
    private void startAnim() {
    }

    private void stopAnimate() {
    }

}
