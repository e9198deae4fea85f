/*
 * Renders a user's devices in a list, one row for each item whose object type is mobile, tablet or
 * TV device. Binding casts the item to Device, puts its name in the caption and picks an icon from
 * its object type. It then compares the item's id with the id held by PreferenceHelper to decide
 * whether the row is the current device, which hides its delete icon and prefixes its model text.
 * Taps on the delete icon go to the shared OnClickItem with ButtonsConst.DELETE.
 */
package ru.zenrovik.android.adapterdelegates.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Device;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.preferences.PreferenceHelper;

/**
 * Renders object types 807 to 809 with the same layout. Every such item must be a Device, because
 * binding casts to it without checking.
 */
public class DeviceDelegate extends AdapterDelegate<List<BaseObject>> {
    /**
     * Receives delete taps; when it is null, the delete icon does nothing.
     */
    private OnClickItem itemsClickListener;
    /**
     * Built once from the constructor's context and asked on every bind for the stored id that
     * marks the current device.
     */
    private PreferenceHelper pref;

    public DeviceDelegate(Context context, OnClickItem itemsClickListener){
        this.itemsClickListener = itemsClickListener;
        pref = new PreferenceHelper(context);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // getObjectType may be called up to three times per check, and a match on any of the three
        // device types claims the item.
        return items.get(position).getObjectType() == ObjectTypes.DEVICE_MOBILE ||
                items.get(position).getObjectType() == ObjectTypes.DEVICE_TABLET ||
                items.get(position).getObjectType() == ObjectTypes.DEVICE_TV;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row; the parent is still passed
        // so its layout params apply.
        return new DeviceDelegate.ViewHolder(inflater.inflate(R.layout.item_list_device, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Device) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtCaption;
        private ImageView imgDelete;
        private ImageView imgMenuIcon;
        private TextView txtDefault;

        public ViewHolder(View view){
            super(view);
            txtCaption = view.findViewById(R.id.txtCaption);
            imgDelete = view.findViewById(R.id.imgDelete);
            imgMenuIcon = view.findViewById(R.id.imgMenuIcon);
            txtDefault = view.findViewById(R.id.txtDefault);
        }

        public void populate(final Device item){
            txtCaption.setText(item.getDevice_name());

            // Reports the bound item with ButtonsConst.DELETE and 0.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, ButtonsConst.DELETE, 0);
                    }
                }
            });

            // Device.getObjectType maps "tablet" and "tv" to their own types and anything else,
            // a missing device type included, to DEVICE_MOBILE, which gets the mobile icon.
            switch (item.getObjectType()){
                case ObjectTypes.DEVICE_TABLET:
                    imgMenuIcon.setImageResource(R.drawable.ic_tablet);
                    break;
                case ObjectTypes.DEVICE_TV:
                    imgMenuIcon.setImageResource(R.drawable.ic_tv);
                    break;
                default:
                    imgMenuIcon.setImageResource(R.drawable.ic_mobile);
                    break;
            }

            // Both views are reset to visible because holders are reused. A row that last showed
            // the current device had imgDelete GONE, and without this reset another device bound
            // into it would keep no delete icon.
            txtDefault.setVisibility(View.VISIBLE);

            imgDelete.setVisibility(View.VISIBLE);

            // the current device cannot be deleted and is labelled as "this" one
            if (item.getId()!=null && item.getId().equals(pref.id())){
                txtDefault.setVisibility(View.VISIBLE);

                imgDelete.setVisibility(View.GONE);

                // The fixed word and the model are joined by one space; String.format writes a
                // null model as the text null.
                txtDefault.setText(String.format("%s %s", "Этот", item.getDevice_model()));
            }else{
                // Devices other than the current one show only their model.
                txtDefault.setText(item.getDevice_model());
            }

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener!=null){
                        itemsClickListener.onItemClick(item, ButtonsConst.DELETE,0);
                    }
                }
            });

        }

        /**
         * Called from onViewRecycled after the superclass call; the body is empty.
         */
        public void recycled() {

        }
    }
}
