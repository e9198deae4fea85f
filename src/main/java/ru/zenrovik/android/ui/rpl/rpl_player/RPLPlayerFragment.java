/*
 * Shows one player's profile (photo, name, club, role, height, weight and birth date), with an
 * error panel and a retry button. onCreate reads the arguments built by getBundleArgument.
 * onCreateView inflates the layout in the chosen theme, binds the views in initView, resets them
 * in initControls and sets up both toolbars. onActivityCreated then asks RPLPlayerPresenter for
 * the player, which answers through the RPLPLayerView callbacks onLoadData, onError and
 * onNetworkError. initView must run before initControls and before any callback, because both
 * write to the fields it sets.
 */
package ru.zenrovik.android.ui.rpl.rpl_player;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Player;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.utils.DateUtilsEx;

public class RPLPlayerFragment extends BaseFragment implements RPLPLayerView {
    public static final String TAG = "RPLPlayerFragment";
    private static final String ID_PLAYER = "id_player";
    private static final String CLUB = "club";
    private static final String THEME = "theme";
    /**
     * RPLPlayerFragment$$PresentersBinder assigns this field directly, so it cannot be private.
     */
    @InjectPresenter
    RPLPlayerPresenter mPresenter;
    /**
     * Set directly by RPLPlayerFragment_MembersInjector.injectPreferences, so it also cannot be
     * private.
     */
    @Inject
    PreferenceHelper preferences;
    private ImageView player;
    private TextView playerName;
    private TextView txtClub;
    private TextView txtAmplua;
    private TextView txtSex;
    private TextView txtLength;
    private TextView txtWeight;
    private TextView txtDateB;
    private View error;
    private AppCompatButton btnRetry;
    private TextView txtTitle;
    private TextView txtDescription;
    private Toolbar toolbar;
    private Toolbar toolbarError;
    /**
     * These defaults hold when no arguments are set. onCreate overwrites them from the bundle,
     * where getString yields null for a missing key.
     */
    private String id_player = "";
    private String club = "";
    private int theme = 0;
    /**
     * Built once in onCreate and reused by every Glide request in onLoadData, so the photo
     * cross-fades in.
     */
    private DrawableCrossFadeFactory factory;

    /**
     * Packs the three values that onCreate reads back under the same keys. The theme put here is
     * always present, so the R.style.AppTheme fallback applies only to bundles built without
     * THEME.
     */
    public static Bundle getBundleArgument(String id, String club, int theme) {
        Bundle args = new Bundle();
        args.putString(ID_PLAYER, id);
        args.putString(CLUB, club);
        args.putInt(THEME, theme);
        return args;
    }

    /**
     * A null bundle leaves the arguments unset: id_player and club keep "" and theme stays 0.
     */
    public static RPLPlayerFragment getNewInstance(Bundle args) {
        RPLPlayerFragment fragment = new RPLPlayerFragment();
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is already set when the base
        // class's onCreate runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the values read from the arguments below
        // stay in place.
        setRetainInstance(true);

        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);

        factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        if (getArguments() != null) {
            id_player = getArguments().getString(ID_PLAYER);
            club = getArguments().getString(CLUB);
            theme = getArguments().getInt(THEME, R.style.AppTheme);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        Log.d(TAG, "onCreateView");

        // Wraps the activity context in the requested theme so the inflated layout takes that
        // style.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), theme));

        // Reuses a view the fragment still holds instead of inflating a second copy.
        if (getView() != null) {
            v = getView();
        } else {
            v = inflater.inflate(R.layout.fragment_rpl_player, container, false);
        }

        toolbar = v.findViewById(R.id.toolbar);
        toolbarError = v.findViewById(R.id.toolbarError);

        // Order matters: initView fills the fields that initControls and the view callbacks write
        // to.
        initView(v);
        initControls();
        initToolbar();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

        // Starts the request with the stored id each time this callback runs. The result arrives
        // later through onLoadData, onError or onNetworkError.
        mPresenter.getPlayerInfo(id_player);
    }

    private void initControls() {
        // Without an activity the views keep their contents and no retry listener is attached.
        if (getActivity() == null) return;

        playerName.setText("");
        // An empty or null club shows as "-", the same rule onLoadData applies.
        txtClub.setText(TextUtils.isEmpty(club) ? "-" : club);
        txtAmplua.setText("");
        txtSex.setText("");
        txtLength.setText("");
        txtWeight.setText("");
        txtDateB.setText("");
        error.setVisibility(View.GONE);

        // Retry repeats the request with the same id. On success, onLoadData hides the error panel
        // again.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getPlayerInfo(id_player);
            }
        });

        txtTitle.setText("");
        txtDescription.setText("");
    }

    private void initToolbar() {
        // The main and error toolbars are set up the same way, and each sends navigation clicks to
        // onBackPressed.
        toolbar.setTitle("Игрок");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbarError.setTitle("Игрок");
        toolbarError.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbarError.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onLoadData(Player player) {
        // Nothing is updated when there is no activity, since Glide takes the activity as its
        // context.
        if (getActivity() != null) {
            error.setVisibility(View.GONE);

            // The photo is requested only when an image object exists. Glide shows a 30%-size
            // thumbnail first, falls back to ic_photo_rect_holder on error, and caches both source
            // and resized images on disk.
            if (player != null && player.getImage() != null) {
                Glide.with(getActivity()).load(player.getImage().getUrl())
                        .transition(DrawableTransitionOptions.withCrossFade(factory))
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_photo_rect_holder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(this.player);
            }

            playerName.setText(player.getName());
            txtClub.setText(TextUtils.isEmpty(club) ? "-" : club);
            txtAmplua.setText(!TextUtils.isEmpty(player.getFullRole()) ? player.getFullRole() : "-");
            // Non-positive values show "-". A height of 185 gives "185 см" and 0 gives "-"; weight
            // follows the same rule with "кг".
            txtLength.setText(player.getHeight() > 0 ? (player.getHeight() + " см") : "-");
            txtWeight.setText(player.getWeight() > 0 ? (player.getWeight() + " кг") : "-");
            // The raw birthday string and a day-month-year pattern go to DateUtilsEx. An empty or
            // null birthday shows "-".
            txtDateB.setText(!TextUtils.isEmpty(player.getBirthday()) ? DateUtilsEx.getRightSatelliteDay("dd MMMM yyyy г.", player.getBirthday()) : "-");
        }
    }

    @Override
    public void onError(final ErrorItem errorItem) {
        // The panel update is posted to a Handler on the calling thread's looper, so it runs as a
        // later message rather than inside the presenter's call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                error.setVisibility(View.VISIBLE);
                txtTitle.setText(errorItem.getTitle());
                txtDescription.setText(errorItem.getMessage());
            }
        });
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                error.setVisibility(View.VISIBLE);
                // A network failure uses fixed texts instead of an ErrorItem.
                txtTitle.setText("Ошибка");
                txtDescription.setText("Отсутствует подключению к интернету");
            }
        });
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void stopLoad() {

    }

    @Override
    public boolean onBackPressed() {
        // Navigation is left to the presenter; returning true reports the press as handled.
        mPresenter.back();
        return true;
    }

    private void initView(View v) {
        player = v.findViewById(R.id.player);
        playerName = v.findViewById(R.id.playerName);
        txtClub = v.findViewById(R.id.txtClub);
        txtAmplua = v.findViewById(R.id.txtAmplua);
        txtSex = v.findViewById(R.id.txtSex);
        txtLength = v.findViewById(R.id.txtLength);
        txtWeight = v.findViewById(R.id.txtWeight);
        txtDateB = v.findViewById(R.id.txtDateB);
        error = v.findViewById(R.id.error);
        btnRetry = v.findViewById(R.id.btnRetry);
        txtTitle = v.findViewById(R.id.txtTitle);
        txtDescription = v.findViewById(R.id.txtDescription);
    }

    /**
     * Only stores the value. It reaches the screen the next time initControls or onLoadData sets
     * txtClub.
     */
    public void setClub(String club) {
        this.club = club;
    }
}
