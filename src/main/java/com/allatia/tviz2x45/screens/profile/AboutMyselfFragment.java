/*
 * Shows the signed-in user's profile as a list of three cards (personal details, postal address,
 * linked social networks) and lets the user change single fields through a dialog. The fragment
 * builds AboutMySelfAdapter over the controller's SignedUser, and each view holder's init fills
 * its card and tags its edit buttons with a field title and the current value. A click stores that
 * title in type and opens EditItemDialog; onDialogOKPressed then writes value into the matching
 * user field and marks the profile as edited. onPause sends the edited profile to the server.
 * Between onResume and onPause, a broadcast receiver rebinds the list whenever the user is
 * updated.
 */
package com.allatia.tviz2x45.screens.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.api.social.ControllerCallback;
import com.allatia.tviz2x45.api.social.SocialNet;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.api.user.UpdateUserData;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.utils.DialogUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

/**
 * Create instances through newInstance, because onCreate reads the position argument and
 * getArguments() would otherwise be null.
 */
public class AboutMyselfFragment extends Fragment {

    private static final String ARG_POSITION = "position";

    AQuery aq;
    private RecyclerView itemsRecyclerView;
    private AboutMySelfAdapter mySelfAdapter;
    private int mPosition;

    /**
     * Set by onDialogOKPressed and read only in onPause; nothing resets it, so after the first
     * change every later pause sends an update.
     */
    private boolean profileIsEdited = false;

    /**
     * Title of the field being edited, taken from the clicked button's tag_name; onDialogOKPressed
     * compares it with the field titles to pick what to change.
     */
    String type;
    /**
     * New text for that field; no code here writes it, so it has to be set before
     * onDialogOKPressed runs.
     */
    String value;

    /**
     * Points the existing adapter at the controller's current SignedUser and rebinds all three
     * cards; with no signed-in user it does nothing and the old data stays. It uses
     * itemsRecyclerView directly, so onCreateView must have run first.
     */
    public void updateAboutMyselfAdapter() {
        if (TvizApplication.socialController.getSignedUser() != null) {
            ((AboutMySelfAdapter) itemsRecyclerView.getAdapter()).user = TvizApplication.socialController.getSignedUser();
            itemsRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so updates arrive only while the
     * fragment is resumed.
     */
    private BroadcastReceiver onUserUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateAboutMyselfAdapter();
        }
    };

    /**
     * Keeps position in the argument bundle so the value survives when the system recreates the
     * fragment.
     */
    public static Fragment newInstance(int position) {
        AboutMyselfFragment f = new AboutMyselfFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPosition = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (itemsRecyclerView != null) {
            // On phones the list scrolls back to the first card on every resume; tablets keep
            // their scroll position.
            if (!UtilsMethods.isTablet()) {
                itemsRecyclerView.smoothScrollToPosition(0);
            }
        }
        // Only broadcasts whose action equals this exact string reach the receiver.
        getActivity().registerReceiver(onUserUpdateReceiver,
                new IntentFilter("com.cifrasoft.telefm.api.TvizSocialApi.USER_UPDATE"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter's user holds the edits made by onDialogOKPressed. Name, surname, second name
        // and birth date are taken from the controller's user instead, with null replaced by an
        // empty string.
        SignedUser user = mySelfAdapter.user;
        if (TvizApplication.socialController.isAuthorised() && profileIsEdited) {
            UpdateUserData updateUserData = new UpdateUserData()
                    .setName(TvizApplication.socialController.getSignedUser().getName() == null ? "" : TvizApplication.socialController.getSignedUser().getName())
                    .setSurname(TvizApplication.socialController.getSignedUser().getSurname() == null ? "" : TvizApplication.socialController.getSignedUser().getSurname())
                    .setSecondname(TvizApplication.socialController.getSignedUser().getSecondname() == null ? "" : TvizApplication.socialController.getSignedUser().getSecondname())
                    .setCountry(user.getCountry())
                    .setCity(user.getCity())
                    .setDate(TvizApplication.socialController.getSignedUser().getBdate() == null ? "" : TvizApplication.socialController.getSignedUser().getBdate())
                    .setPhone(user.getPhone())
                    .setStreet(user.getStreet())
                    .setHouse(user.getHouse())
                    .setApartment(user.getApartment());
            // Sex is kept as the text "0" or "1" and sent as an integer, and it is left out when
            // empty. Integer.valueOf throws NumberFormatException for text that is not a number.
            if (!TextUtils.isEmpty(user.getSex())) {
                updateUserData.setSex(Integer.valueOf(user.getSex()));
            }
            // Success is ignored. A failed save is reported with a toast, which may appear after
            // this screen has gone.
            final Context appContext = getActivity().getApplicationContext();
            TvizApplication.socialController.update(updateUserData, new RequestCallback() {
                @Override
                public void onSuccess(Object object, AjaxStatus status) {

                }

                @Override
                public void onError(RequestError object) {
                    Toast.makeText(appContext, "Не удалось сохранить профиль", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Pairs with the registration in onResume; Context.unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        getActivity().unregisterReceiver(onUserUpdateReceiver);
    }


    /**
     * Applies the dialog result to the adapter's user: type selects the field and value is its new
     * text. Sex matches the literal "Пол" and becomes "0" only when value equals the female_title
     * string; any other value gives "1". Phone matches the literal "Телефон", and the address
     * fields match their string resources. Each check runs on its own, so a type that matches none
     * of them still marks the profile as edited.
     */
    void onDialogOKPressed() {
        SignedUser user = mySelfAdapter.user;
        if (type.equals("Пол")) {
            if (value.equals(getResources().getString(R.string.female_title))) {
                user.setSex("0");
            } else user.setSex("1");
        }
        if (type.equals("Телефон")) {
            user.setPhone(value);
        }
        if (type.equals(getResources().getString(R.string.country_title))) {
            user.setCountry(value);
        }
        if (type.equals(getResources().getString(R.string.city_title))) {
            user.setCity(value);
        }
        if (type.equals(getResources().getString(R.string.street_title))) {
            user.setStreet(value);
        }
        if (type.equals(getResources().getString(R.string.house_title))) {
            user.setHouse(value);
        }
        if (type.equals(getResources().getString(R.string.apartment_title))) {
            user.setApartment(value);
        }
        // Flags the change for onPause and rebinds the cards so the new value shows at once.
        profileIsEdited = true;
        mySelfAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aboutMySelfView = inflater.inflate(R.layout.fragment_about_myself, container, false);
        aq = new AQuery(aboutMySelfView);
        itemsRecyclerView = (RecyclerView) aq.id(R.id.aboutMySelfRecyclerView).getView();
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter holds the controller's user as it is at this moment; later changes reach the
        // list only through updateAboutMyselfAdapter.
        mySelfAdapter = new AboutMySelfAdapter(TvizApplication.socialController.getSignedUser());
        itemsRecyclerView.setAdapter(mySelfAdapter);

        return aboutMySelfView;
    }

    /**
     * Always shows exactly three items, and each position is its own view type: position 0 is the
     * profile card, 1 the address card and 2 the social card. Every holder is bound to the same
     * user object.
     */
    private class AboutMySelfAdapter extends RecyclerView.Adapter<ViewHolderBase> {

        private static final int VIEW_TYPES_COUNT = 3;
        private static final int VIEW_TYPE_PROFILE = 0;
        private static final int VIEW_TYPE_ADDRESS = 1;
        private static final int VIEW_TYPE_SOCIAL = 2;

        private SignedUser user;

        private AboutMySelfAdapter(SignedUser user) {
            this.user = user;
        }

        @Override
        public int getItemCount() {
            return VIEW_TYPES_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type lines positions 0 to 2 up with the VIEW_TYPE
            // constants.
            return position;
        }

        @Override
        public void onBindViewHolder(ViewHolderBase holder, int position) {
            holder.init(user);
        }

        @Override
        public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null for a view type outside 0 to 2; getItemCount keeps positions inside that
            // range.
            ViewHolderBase holder = null;
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            switch (viewType) {
                case VIEW_TYPE_PROFILE: {
                    View v = inflater.inflate(R.layout.card_profile, parent, false);
                    holder = new ViewHolderProfile(v);
                    break;
                }
                case VIEW_TYPE_ADDRESS: {
                    View v = inflater.inflate(R.layout.card_profile_adress, parent, false);
                    holder = new ViewHolderAddress(v);
                    break;
                }
                case VIEW_TYPE_SOCIAL: {
                    View v = inflater.inflate(R.layout.card_social_network, parent, false);
                    holder = new ViewHolderSocial(v);
                    break;
                }
            }
            return holder;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Binds the personal card and wires the sex and phone edit buttons to the shared edit dialog.
     */
    public class ViewHolderProfile extends ViewHolderBase<SignedUser> {

        TextView sexText;
        TextView phoneText;
        TextView emailText;
        View sexEdit;
        View phoneEdit;


        public ViewHolderProfile(View v) {
            super(v);
            sexText = (TextView) v.findViewById(R.id.sex_about);
            phoneText = (TextView) v.findViewById(R.id.phone_about);
            emailText = (TextView) v.findViewById(R.id.mail_about);
            sexEdit = v.findViewById(R.id.edit_sex_about);
            phoneEdit = v.findViewById(R.id.edit_phone_about);
        }

        @Override
        public void init(SignedUser user) {

            // Only "0" and "1" set the text; any other non-null value leaves whatever text the
            // view already had from layout or an earlier bind.
            if (user.getSex() != null) {
                if (user.getSex().equals("0")) {
                    sexText.setText("Женский");
                }
                if (user.getSex().equals("1")) {
                    sexText.setText("Мужской");
                }
            } else {
                sexText.setText("-");
            }
            phoneText.setText(user.getPhone());
            // A null phone shows "-", while an empty string shows nothing.
            if (user.getPhone() == null) {
                phoneText.setText("-");
            }

            emailText.setText(user.getEmail());

            // Both buttons carry their field title and current value as view tags, so one listener
            // serves both. type is set as the dialog is shown, before the user can confirm.
            View.OnClickListener onClickListener = (View v) -> {
                EditItemDialog editItemDialog = new EditItemDialog();
                editItemDialog.setValue((String) v.getTag(R.id.tag_value));
                editItemDialog.show(getChildFragmentManager(), (String) v.getTag(R.id.tag_name));
                type = (String) v.getTag(R.id.tag_name);
            };
            // The dialog gets the displayed word for sex, read back from the text view set above,
            // not the stored "0" or "1".
            String sex = sexText.getText().toString();
            sexEdit.setTag(R.id.tag_name, getResources().getString(R.string.sex_title));
            sexEdit.setTag(R.id.tag_value, sex);
            sexEdit.setOnClickListener(onClickListener);
            phoneEdit.setTag(R.id.tag_name, getResources().getString(R.string.phone_title));
            phoneEdit.setTag(R.id.tag_value, user.getPhone());
            phoneEdit.setOnClickListener(onClickListener);
        }
    }

    /**
     * Binds the address card, wires one edit dialog listener to all five address fields, and opens
     * a filled-in sample on request.
     */
    public class ViewHolderAddress extends ViewHolderBase<SignedUser> {

        TextView countryText;
        TextView cityText;
        TextView streetText;
        TextView houseText;
        TextView apartamentText;
        View countryEdit;
        View cityEdit;
        View streetEdit;
        View houseEdit;
        View apartamentEdit;
        View sampleButton;

        public ViewHolderAddress(View v) {
            super(v);
            countryText = (TextView) v.findViewById(R.id.country_about);
            cityText = (TextView) v.findViewById(R.id.city_about);
            streetText = (TextView) v.findViewById(R.id.street_about);
            houseText = (TextView) v.findViewById(R.id.house_about);
            apartamentText = (TextView) v.findViewById(R.id.apartment_about);

            countryEdit = v.findViewById(R.id.edit_country);
            cityEdit = v.findViewById(R.id.edit_city);
            streetEdit = v.findViewById(R.id.edit_street);
            houseEdit = v.findViewById(R.id.edit_house);
            apartamentEdit = v.findViewById(R.id.edit_apartment);
            sampleButton = v.findViewById(R.id.button_sample);
        }

        @Override
        public void init(SignedUser user) {
            // A null or empty field leaves its text view as laid out, or as an earlier bind left
            // it.
            if (!TextUtils.isEmpty(user.getCountry())) {
                countryText.setText(user.getCountry());
            }
            if (!TextUtils.isEmpty(user.getCity())) {
                cityText.setText(user.getCity());
            }

            if (!TextUtils.isEmpty(user.getStreet())) {
                streetText.setText(user.getStreet());
            }

            if (!TextUtils.isEmpty(user.getHouse())) {
                houseText.setText(user.getHouse());
            }

            if (!TextUtils.isEmpty(user.getApartment())) {
                apartamentText.setText(user.getApartment());
            }

            View.OnClickListener onClickListener = (View v) -> {
                EditItemDialog editItemDialog = new EditItemDialog();
                editItemDialog.setValue((String) v.getTag(R.id.tag_value));
                editItemDialog.show(getChildFragmentManager(), (String) v.getTag(R.id.tag_name));
                type = (String) v.getTag(R.id.tag_name);
            };
            // These titles are the same resources that onDialogOKPressed compares type with, which
            // is how a click is routed back to the right field.
            countryEdit.setTag(R.id.tag_name, getResources().getString(R.string.country_title));
            countryEdit.setTag(R.id.tag_value, user.getCountry());
            countryEdit.setOnClickListener(onClickListener);
            cityEdit.setTag(R.id.tag_name, getResources().getString(R.string.city_title));
            cityEdit.setTag(R.id.tag_value, user.getCity());
            cityEdit.setOnClickListener(onClickListener);
            streetEdit.setTag(R.id.tag_name, getResources().getString(R.string.street_title));
            streetEdit.setTag(R.id.tag_value, user.getStreet());
            streetEdit.setOnClickListener(onClickListener);
            houseEdit.setTag(R.id.tag_name, getResources().getString(R.string.house_title));
            houseEdit.setTag(R.id.tag_value, user.getHouse());
            houseEdit.setOnClickListener(onClickListener);
            apartamentEdit.setTag(R.id.tag_name, getResources().getString(R.string.apartment_title));
            apartamentEdit.setTag(R.id.tag_value, user.getApartment());
            apartamentEdit.setOnClickListener(onClickListener);
            // Shows a sample filled-in address in a dialog; the positive button only closes it.
            sampleButton.setOnClickListener((View v) -> {
                new MaterialDialog.Builder(v.getContext())
                        .title("Образец заполнения")
                        .customView(R.layout.card_profile_adress_sample, true)
                        .positiveText("ОК")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            });
        }
    }

    /**
     * Shows one checkbox per social network and starts linking a network when its box is ticked.
     */
    public class ViewHolderSocial extends ViewHolderBase<SignedUser> {

        CheckBox fb;
        CheckBox vk;
        CheckBox tw;

        public ViewHolderSocial(View v) {
            super(v);
            fb = (CheckBox) v.findViewById(R.id.fbCheckBox);
            vk = (CheckBox) v.findViewById(R.id.vkCheckBox);
            tw = (CheckBox) v.findViewById(R.id.twCheckBox);
        }

        @Override
        public void init(SignedUser user) {

            // A linked network is shown checked and disabled so it cannot be clicked again. An
            // unlinked one is not reset here, so any state from an earlier bind stays.
            if (user.getSocial().getFacebook() != null) {
                fb.setChecked(true);
                fb.setEnabled(false);
            }

            if (user.getSocial().getVkontakte() != null) {
                vk.setChecked(true);
                vk.setEnabled(false);
            }

            if (user.getSocial().getTwitter() != null) {
                tw.setChecked(true);
                tw.setEnabled(false);
            }

            // The click has already toggled the box. If it became checked, it is unchecked again
            // at once and the link is requested, so the tick appears only when init runs again
            // after a successful link calls notifyDataSetChanged.
            fb.setOnClickListener((View v) -> {
                if (fb.isChecked()) {
                    fb.setChecked(false);
                    TvizApplication.socialController.connectSocial(getActivity(), SocialNet.FACEBOOK, new ControllerCallback() {
                        @Override
                        public void onSuccess(String message) {
                            Toast.makeText(getActivity(), "Успешная авторизация в Facebook", Toast.LENGTH_SHORT).show();
                            mySelfAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String message) {
                            // Errors are shown in a dialog, and the box stays unchecked.
                            DialogUtils.createErrorDialog(getActivity(), message);
                        }
                    });
                }
            });

            // Same flow as Facebook, for VK.
            vk.setOnClickListener((View v) -> {
                if (vk.isChecked()) {
                    vk.setChecked(false);
                    TvizApplication.socialController.connectSocial(getActivity(), SocialNet.VKONTAKTE, new ControllerCallback() {
                        @Override
                        public void onSuccess(String message) {
                            Toast.makeText(getActivity(), "Успешная авторизация в VK", Toast.LENGTH_SHORT).show();
                            mySelfAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String message) {
                            DialogUtils.createErrorDialog(getActivity(), message);
                        }
                    });
                }
            });
            // Same flow as Facebook, for Twitter.
            tw.setOnClickListener((View v) -> {
                if (tw.isChecked()) {
                    tw.setChecked(false);
                    TvizApplication.socialController.connectSocial(getActivity(), SocialNet.TWITTER, new ControllerCallback() {
                        @Override
                        public void onSuccess(String message) {
                            Toast.makeText(getActivity(), "Успешная авторизация в Twitter", Toast.LENGTH_SHORT).show();
                            mySelfAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String message) {
                            DialogUtils.createErrorDialog(getActivity(), message);
                        }
                    });
                }
            });
        }
    }
}
