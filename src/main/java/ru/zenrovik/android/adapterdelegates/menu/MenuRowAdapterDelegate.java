/*
 * Renders menu rows in an adapter-delegate RecyclerView by taking every position whose object type
 * is the menu row type, inflating the selectable row layout and binding a caption, a notification
 * badge, an icon and a click handler. The adapter calls isForViewType to route a position here,
 * onCreateViewHolder for each new view, onBindViewHolder on every bind and onViewRecycled before a
 * view is reused. The icon is chosen from the row type string, and unknown types get no icon. Taps
 * go to the shared OnClickItem listener with zero for both extra arguments.
 */
package ru.zenrovik.android.adapterdelegates.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.MenuItemRow;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * MenuRowAdapterDelegate
 * для работы с итемом в Menu
 */
public class MenuRowAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "MenuRowAdapterDelegate";
    /**
     * Created on the first onCreateViewHolder call from that parent's context and reused for every
     * later holder.
     */
    private LayoutInflater inflater;

    /**
     * May be null; the click handler checks it before each call, so a null listener just makes
     * taps do nothing.
     */
    private OnClickItem itemsClick;

    public MenuRowAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;

    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // Returning true here makes onBindViewHolder cast the item to MenuItemRow, so only objects
        // of that class should report MENU_ITEM_ROW.
        return items.get(position).getObjectType() == ObjectTypes.MENU_ITEM_ROW;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so layout params are resolved.
        return new ViewHolder(inflater.inflate(R.layout.item_list_menu_row_selectable, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((ViewHolder) holder).populate((MenuItemRow) items.get(position));
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The base class runs first, then the holder clears its own image request.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    /**
     * Inner rather than static so the click handler can read the delegate's itemsClick field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private View badge;
        private TextView txtCaption;
        private ImageView imgMenuIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            txtCaption = itemView.findViewById(R.id.txtCaption);
            imgMenuIcon = itemView.findViewById(R.id.imgMenuIcon);
            badge = itemView.findViewById(R.id.badge);
        }

        /**
         * заполнение данными
         *
         * @param item данные для заполнения
         */
        public void populate(final MenuItemRow item) {

            //ресет всего, что не привязывается автоматом в RecyclerView
            txtCaption.setText(item.getRowTitle());
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift; a count of 3 shows it, while 0 or less hides it.
            badge.setVisibility(item.getNotification_count() > 0 ? View.VISIBLE : View.INVISIBLE);
            // A Java switch on a String throws NullPointerException if the row type is null.
            switch (item.getRowType()) {
                case "myScores":
                    setImage(itemView.getContext(), R.drawable.ic_medal);
                    break;
                case "bonus":
                    setImage(itemView.getContext(), R.drawable.ic_bonus);
                    break;
                case "prises":
                    setImage(itemView.getContext(), R.drawable.ic_trophy);
                    break;
                case "orders":
                    setImage(itemView.getContext(), R.drawable.ic_shop);
                    break;
                case "tickets":
                    setImage(itemView.getContext(), R.drawable.ic_tickets);
                    break;
                case "about":
                    setImage(itemView.getContext(), R.drawable.ic_info);
                    break;
                case "notifications":
                    setImage(itemView.getContext(), R.drawable.ic_tab_notification);
                    break;
                case "bestPlayer":
                    setImage(itemView.getContext(), R.drawable.ic_favorites);
                    break;
                case "monthRating":
                    setImage(itemView.getContext(), R.drawable.ic_ribbon);
                    break;
                case "votes":
                    setImage(itemView.getContext(), R.drawable.ic_vote);
                    break;
                case "ppv":
                    setImage(itemView.getContext(), R.drawable.ic_my_ppv);
                    break;
                case "devices":
                    setImage(itemView.getContext(), R.drawable.ic_devices);
                    break;
                case "subscriptions"://Подписка на матчи
                    setImage(itemView.getContext(), R.drawable.ic_streams);
                    break;
                case "smartTV":
                    setImage(itemView.getContext(), R.drawable.ic_smart_tv);
                    break;
                case "purchases":
                    setImage(itemView.getContext(), R.drawable.ic_tab_shop);
                    break;
                default:
                    // Clearing the drawable keeps a reused view from showing the icon of the row
                    // it held before.
                    imgMenuIcon.setImageDrawable(null);
                    break;
            }
            itemView.setEnabled(item.isEnable());
            // Each bind replaces the previous listener with one that captures this row's item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        /**
         * The resource is not set directly; it goes through UtilsMethods.iconColorStyled with the
         * view's context first.
         */
        private void setImage(Context context, int drawable) {
            imgMenuIcon.setImageDrawable(UtilsMethods.iconColorStyled(context, drawable));
        }

        /**
         * Called from onViewRecycled; cancels any Glide request aimed at the icon view so it
         * cannot land on a reused row.
         */
        public void recycled() {
            if (imgMenuIcon != null) {
                Glide.with(imgMenuIcon).clear(imgMenuIcon);
            }
        }
    }
}
