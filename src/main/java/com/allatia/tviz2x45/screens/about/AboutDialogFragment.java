/*
 * Shows an About dialog with the app version, a user count and a list of buttons fetched for one
 * page. onCreateView inflates the layout, shows the progress view, wires the list click handler
 * and calls initData, which requests the page through AQuery with a Gson transformer. The callback
 * sorts the buttons by order, hands them to ButtonsAdapter and hides the progress view. Each row's
 * ViewHolder stores its AboutButton on the row view, where the click handler reads it back to send
 * mail or open WebViewActivity. setPageId only has an effect when it is called before the view is
 * created.
 */
package com.allatia.tviz2x45.screens.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.api.GsonTransformer;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.utils.Constants;
import com.allatia.tviz2x45.utils.TabletDialogFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.utils.lang.UsersCountConjurgation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AboutDialogFragment extends TabletDialogFragment {
    private AQuery aq;
    /**
     * This is the page requested in initData; it stays 1 unless setPageId changes it first.
     */
    private int pageId = 1;
    private TextView usersCountTextView;
    private ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about,container,false);
        aq = new AQuery(view);
        usersCountTextView = aq.id(R.id.usersCountTextView).getTextView();
        aq.id(R.id.progress).visible();
        aq.id(R.id.about_appversion).text(Constants.getAppBuildVersionName(getActivity(), false));
        mListView = aq.id(R.id.buttonsListView).getListView();
        // Only buttons of type button do anything, matched without case: the action mail opens an
        // email chooser for button.data, the action link opens WebViewActivity with data under
        // webview_msg_extra, and any other action does nothing.
        mListView.setOnItemClickListener((AdapterView<?> adapterView, View v, int i, long l) -> {
                AboutButton button = ((AboutButton) v.getTag(R.id.tag_data));
                if (button.type.equalsIgnoreCase("button")){
                    if (button.action.equalsIgnoreCase("mail")){
                        startActivity(Intent.createChooser(UtilsMethods.getEmailIntent(adapterView.getContext(), button.data, "", null, ""), "Отправить Email:"));
                    }else if (button.action.equalsIgnoreCase("link")){
                        Intent intent = new Intent(getActivity(),WebViewActivity.class);
                        intent.putExtra("webview_msg_extra",button.data);
                        startActivity(intent);
                    }
                }
        });
        initData();
        return view;
    }

    private void initData(){
        aq.transformer(new GsonTransformer()).ajax(BuildConfig.local("https://api.example/auth/api/satellite/page/" + pageId), AboutAnswer.class, new AjaxCallback<AboutAnswer>(){
            @Override
            public void callback(String url, AboutAnswer object, AjaxStatus status) {
                // getActivity() returns null once the fragment is detached, so returning here
                // avoids building the adapter with a null context or touching a finishing
                // activity.
                if (getActivity() == null || getActivity().isFinishing()) return;
                Comparator<AboutButton> buttonComparator = new AboutButtonsComparator();
                // A null answer skips sorting and yields an adapter with a null list, which
                // getCount reports as zero rows.
                if (object != null  && object.items.size() > 0)
                    Collections.sort(object.items, buttonComparator);
                ButtonsAdapter adapter = new ButtonsAdapter(getActivity(), object == null ? null : object.items);
                aq.id(R.id.progress).gone();
                mListView.setAdapter(adapter);
            }
        });
        // The count is filled from Model at once, before the response arrives, and a zero count
        // leaves the text view as the layout set it.
        if (Model.get.getAppInfo().getUsersCount() != 0)
            usersCountTextView.setText(UsersCountConjurgation.conjugate(Model.get.getAppInfo().getUsersCount(), getActivity()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, so menu_empty would not be
        // inflated.
        setHasOptionsMenu(true);
    }

    private class AboutAnswer {

        public ArrayList<AboutButton> items;
    }

    private class AboutButton {
        public Integer order;
        public String name;
        public String type;
        public String data;
        public String image;
        public String action;
        public String text;
    }

    private class ViewHolder{
        TextView title;
        ImageView image;
        View item;

        public ViewHolder(View v){
            title = (TextView)v.findViewById(R.id.titleTextView);
            image = (ImageView)v.findViewById(R.id.backImageView);
            // On tablets the image gets a fixed height of 101 dp converted to pixels, for example
            // 202 px at density 2.0, and FIT_CENTER scales it so the whole image fits.
            if (UtilsMethods.isTablet()) {
                ViewGroup.LayoutParams params = image.getLayoutParams();
                params.height =(int)(101*getResources().getDisplayMetrics().density);
                image.setLayoutParams(params);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            item = v;
        }

        public void bindView(AboutButton btn){
            title.setText(btn.text);
            if (!TextUtils.isEmpty(btn.image))
                Glide.with(image.getContext()).load(btn.image).into(image);
            // The row keeps its button under tag_data, apart from the holder stored under
            // tag_holder, so the click listener can recover the button from the clicked view.
            item.setTag(R.id.tag_data, btn);
        }
    }

    private class ButtonsAdapter extends BaseAdapter {
        private ArrayList<AboutButton> mItems;

        private LayoutInflater inflater;

        public ButtonsAdapter(Context context, ArrayList<AboutButton> items){
            inflater = LayoutInflater.from(context);
            mItems = items;
        }
        @Override
        public int getCount() {
            // A null list, as after a failed request, means an empty list view.
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public AboutButton getItem(int i) {
            return mItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            AboutButton item = getItem(i);
            ViewHolder holder;
            // A fresh row is inflated and given a holder once, and recycled rows reuse the stored
            // holder, so findViewById runs only when a row is created.
            if (view == null) {
                view = inflater.inflate(R.layout.item_button_layout, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(R.id.tag_holder, holder);
            }
            else
                holder = (ViewHolder)view.getTag(R.id.tag_holder);

            holder.bindView(item);
            return view;
        }
    }

    /**
     * Returns this so calls can be chained; call it before the view is created, since initData
     * reads pageId from onCreateView.
     */
    public AboutDialogFragment setPageId(int pageId){
        this.pageId = pageId;
        return this;
    }

    private class AboutButtonsComparator implements Comparator<AboutButton> {

        @Override
        public int compare(AboutButton lhs, AboutButton rhs) {
            // Sorts ascending by order, and a button with a null order makes compareTo throw
            // NullPointerException.
            return (lhs.order).compareTo(rhs.order);
        }
    }

    @Override
    public String getDialogTitle() {
        return getString(R.string.drawer_item_about);
    }
}
