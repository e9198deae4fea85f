package ru.zenrovik.android.ui.about;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.web_view.WebViewActivity;
import ru.zenrovik.android.utils.Constants;

/**
 * Фрагмент "О приложении".
 */
public class AboutFragment extends BaseFragment implements AboutView {
    protected static final Random RANDOM = new Random(System.currentTimeMillis());

    public static final String TAG = "AboutFragment";

    private static final String LIST = "list";

    /**
     * Filled by AboutFragment$$PresentersBinder.bind, which assigns the field directly, so it must
     * not become private.
     */
    @InjectPresenter
    AboutPresenter mPresenter;

    private TextView copyright;
    private TextView txtPush;
    private View layoutRules;
    private View layoutAgreements;
    private View layoutConditions;
    private View layoutPush;
    private View layoutWriteUs;
    private Toolbar toolbar;

    /**
     * Set by App.getAppComponent().inject(this) at the start of onCreate, before onCreateView
     * reads the push token from it.
     */
    @Inject protected PreferenceHelper preferenceHelper;

    public static AboutFragment getNewInstance() {
        AboutFragment fragment = new AboutFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes, keeping the bound presenter and
        // injected fields across them.
        setRetainInstance(true);

        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about_tmpl, container, false);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        copyright = (TextView) root.findViewById(R.id.txtCopyright);
        txtPush = (TextView) root.findViewById(R.id.txtPush);
        layoutWriteUs = root.findViewById(R.id.layoutWriteUs);
        layoutRules = root.findViewById(R.id.layoutRules);
        layoutAgreements = root.findViewById(R.id.layoutAgreements);
        layoutConditions = root.findViewById(R.id.layoutConditions);
        layoutPush = root.findViewById(R.id.layoutPush);

        // Both helpers use the views found above, so they must run after the lookups.
        initControls();
        initToolbar();
        return root;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

        // A null bundle means a first start; after a restore the data request is not repeated.
        if (savedInstanceState == null) {
            getData();
        }
    }

    private void initControls() {
        // With no activity attached, the texts and click listeners are left unset.
        if (getActivity() == null) return;
        int year = Calendar.getInstance().get(Calendar.YEAR);

        // The string resource takes the current calendar year and the build version name, in that
        // order.
        copyright.setText(getString(R.string.fragment_about_company, year, Constants.getAppBuildVersionName(getActivity())));

        layoutWriteUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The support email body starts with three blank lines and a keep-this notice. It
                // then gives the version as "name:code", the user's nickname, email and
                // getPass_media_id value, each empty when App.getUserInfo() is null, and the
                // Android SDK level.
                PackageInfo packageInfo = null;
                String info = "";


                try {
                    packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);

                    info = "\n\n\nНе удаляйте информацию ниже\n" +
                            String.format("%s %s:%d\n", "Версия приложения", packageInfo.versionName, packageInfo.versionCode);

                } catch (Exception e) {
                    info = "\n\n\nНе удаляйте информацию ниже\n" +
                            " Версия приложения: Неизвестная\n";
                }

                info += "Никнейм пользователя: "+ ((App.getUserInfo()!= null)?App.getUserInfo().getUsername():"")+"\n";


                info += "Email пользователя: "+ ((App.getUserInfo()!= null)?App.getUserInfo().getEmail():"")+"\n";

                info += "Pass.media пользователя: "+ ((App.getUserInfo()!= null)?App.getUserInfo().getPass_media_id():"")+"\n";



                info += "OS: Android (" + Build.VERSION.SDK_INT + ")\n";


                // ACTION_SENDTO with a bare mailto: URI limits the matching apps to email clients;
                // the recipient comes from EXTRA_EMAIL.
                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mediahub.example"});
                // The subject is the fixed prefix plus the username, or just the prefix when there
                // is no user.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Обращение " + ((App.getUserInfo()!= null)?App.getUserInfo().getUsername():""));
                emailIntent.putExtra(Intent.EXTRA_TEXT, info);

                // If no activity can handle the chooser intent, a short toast says no mail app is
                // installed instead of letting the exception escape.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Отправить письмо через..."));
                } catch (ActivityNotFoundException exc) {
                    Toast.makeText(getActivity(), "Нет установленных почтовых приложений", Toast.LENGTH_SHORT).show();
                }
            }
        });

        layoutRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each legal row opens a fixed page in WebViewActivity, titled with that row's own
                // string resource.
                WebViewActivity.start(getActivity(), "https://v2.sportfans.example/rules", getActivity().getString(R.string.fragment_about_rules));
            }
        });

        layoutAgreements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(getActivity(), "https://v2.sportfans.example/terms", getActivity().getString(R.string.fragment_about_agreements));
            }
        });

        layoutConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(getActivity(), "https://v2.sportfans.example/privacy", getActivity().getString(R.string.fragment_about_condition));
            }
        });

        // The token text shown here is also what the row's click copies, so the clipboard gets
        // whatever is displayed.
        txtPush.setText(preferenceHelper.getPushToken());
        layoutPush.setVisibility(TextUtils.isEmpty("") ? View.GONE: View.VISIBLE);
        layoutPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the displayed token as plain text labelled "push uuid" and confirms with
                // a toast.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("push uuid", txtPush.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), "Токен скопирован в буфер обмена...", Toast.LENGTH_SHORT).show();
            }
        });
        Ad.event("gdle4s");
    }

    /**
     * Assumes the layout has a toolbar; its back arrow runs the same path as the system back
     * button.
     */
    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onStartLoad() {

    }

    @Override
    public void onLoadData(ArrayList<BaseObject> list) {
        Log.d(TAG, "onLoadData");
    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onCategoriesError(String message) {
        getActivity();
    }

    @Override
    public void onError(ErrorItem errorItem) {

    }


    @Override
    public void onLoadCategoriesData(ArrayList<Category> categories) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
    }

    /**
     * Asks the presenter for the menu; results arrive through the AboutView callbacks above.
     */
    private void getData() {
        mPresenter.getMenu();
    }

    /**
     * Navigation is left to the presenter; returning true marks the back press as consumed.
     */
    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }
}
