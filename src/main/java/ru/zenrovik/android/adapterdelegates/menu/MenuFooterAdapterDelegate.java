/*
 * Renders the footer row of a menu list as four social icons, each reporting a click with its own
 * button code. Rows of type MENU_ITEM_FOOTER are inflated from the menu-footer layout through a
 * LayoutInflater that is created on first use and then kept. populate ignores the bound object and
 * only attaches click listeners. Each listener calls the shared OnClickItem with a ButtonsConst
 * code, a null item and position 0.
 */
package ru.zenrovik.android.adapterdelegates.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.MenuItemFooter;
import ru.zenrovik.android.models.V2.ObjectTypes;

/**
 * подвал для меню
 */

public class MenuFooterAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "MenuFooterAdapterDelegate";

    private OnClickItem itemsClick;
    private LayoutInflater inflater;

    public MenuFooterAdapterDelegate(Context context, OnClickItem itemsClickListener) {
        super();
        this.itemsClick = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.MENU_ITEM_FOOTER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater is fetched from the first parent's context and reused for every later
        // holder this delegate creates.
        if (inflater == null) inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ViewHolder(inflater.inflate(R.layout.item_list_menu_footer, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((MenuItemFooter) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * One view per social icon in the footer layout.
         */
        private ImageView ic_instagram, ic_vk, ic_tiktok, ic_twit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ic_instagram = itemView.findViewById(R.id.ic_instagram);
            ic_vk = itemView.findViewById(R.id.ic_vk);
            ic_tiktok = itemView.findViewById(R.id.ic_tiktok);
            ic_twit = itemView.findViewById(R.id.ic_twit);
        }

        /**
         * The MenuItemFooter argument is not read, and the listeners are attached again on every
         * bind, replacing the ones set before.
         */
        public void populate(MenuItemFooter object) {

            ic_instagram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is checked at click time, so a null listener just ignores
                    // taps; the receiver tells icons apart only by the ButtonsConst code, since
                    // item and position are fixed.
                    if (itemsClick != null) itemsClick.onItemClick(null, ButtonsConst.INS, 0);
                }
            });
            ic_vk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) itemsClick.onItemClick(null, ButtonsConst.VK, 0);
                }
            });
            ic_tiktok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) itemsClick.onItemClick(null, ButtonsConst.TIKTOK, 0);
                }
            });
            ic_twit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) itemsClick.onItemClick(null, ButtonsConst.TWIT, 0);
                }
            });

        }

        /**
         * Nothing to release, since no images or requests are started.
         */
        public void recycled() {
        }

    }
}
