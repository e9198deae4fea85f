/*
 * Renders the menu header row: user name, a description line and a circular avatar loaded by
 * Glide. Rows of type MENU_ITEM_HEADER are inflated through a lazily created LayoutInflater. They
 * are bound with both the MenuItemHeader and its adapter position. Tapping anywhere on the row
 * reports the item, ButtonsConst.HEADER and that position to the OnClickItem listener. The avatar
 * request is cleared on recycle, and the ImageView is exposed through getAvatar.
 */
package ru.zenrovik.android.adapterdelegates.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.MenuItemHeader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.widgets.CropCircleTransformation;

/**
 * Шапка для меню
 */

public class MenuHeaderAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "MenuHeaderAdapterDelegate";

    private OnClickItem itemsClick;
    private LayoutInflater inflater;

    public MenuHeaderAdapterDelegate(Context context, OnClickItem itemsClickListener) {
        super();
        this.itemsClick = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.MENU_ITEM_HEADER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The cached inflater comes from the first parent's context and serves all later holders.
        if (inflater == null) inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ViewHolder(inflater.inflate(R.layout.item_list_menu_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((MenuItemHeader) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgAvatar;
        private TextView txtUserName;
        private TextView txtGoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtUserName = itemView.findViewById(R.id.txtUserName);
            txtGoto = itemView.findViewById(R.id.txtGoto);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
        }

        public void populate(final MenuItemHeader item, final int position) {
            txtUserName.setText(item.getUser_name());
            txtGoto.setText(item.getDescription());
            // Cancels any request still pending on this view from an earlier bind before the new
            // avatar load starts.
            Glide.with(itemView).clear(imgAvatar);
            // The same profile drawable serves as placeholder while loading and as fallback on
            // failure. CropCircleTransformation is applied to the result, and
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk for
            // later binds.
            Glide
                .with(itemView.getContext())
                .load(item.getAvatar_img())
                .thumbnail(0.3f)
                    .apply(new RequestOptions().placeholder(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_profile_avatar))
                    .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_profile_avatar))
                        .transform(new CropCircleTransformation(itemView.getContext())).diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imgAvatar);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole row is clickable, and it sends the bound item with the HEADER code
                    // and the position captured when it was bound.
                    if (itemsClick != null) itemsClick.onItemClick(item, ButtonsConst.HEADER, position);
                }
            });

        }

        public void recycled() {
            // The null check covers a layout without imgAvatar; otherwise the pending avatar
            // request is dropped.
            if (imgAvatar != null) Glide.with(itemView).clear(imgAvatar);
        }
        /**
         * Returns the same ImageView that populate loads into and recycled clears.
         */
        public ImageView getAvatar() { return imgAvatar; }
    }
}
