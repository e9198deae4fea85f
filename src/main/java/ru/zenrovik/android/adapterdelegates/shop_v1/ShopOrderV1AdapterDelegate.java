/*
 * Renders order cards in a RecyclerView over a mixed BaseObject list, taking positions whose type
 * is ORDER. Each card shows number, status, creation date, item count and total, plus a horizontal
 * strip of thumbnails. populate rebuilds the strip's adapter, layout manager, snap helper and
 * touch listener on every bind. Every tap route reports the order to the constructor's OnClickItem
 * with action 0: the row, a thumbnail (with its index) and empty space in the strip (index 0).
 */
package ru.zenrovik.android.adapterdelegates.shop_v1;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.shop.InnerSmallImagesAdapter;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.v1.Order;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

public class ShopOrderV1AdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    /**
     * May be null; every tap path checks it before calling.
     */
    private OnClickItem itemsClick;
    private Context context;

    public ShopOrderV1AdapterDelegate(Context context, OnClickItem itemsClick) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // ORDER-typed elements must be Order instances, or the cast in onBindViewHolder throws.
        return items.get(position).getObjectType() == ObjectTypes.ORDER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // item_shop_inner_recycler_order is inflated unattached; RecyclerView adds the view.
        return new ViewHolder(inflater.inflate(
                R.layout.item_shop_inner_recycler_order, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items,
                                    int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {

        ViewHolder itemHolder = (ViewHolder) holder;
        // Payloads are ignored; each bind rebuilds the card and its strip from scratch.
        Order item = (Order) items.get(position);
        itemHolder.populate(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView innerRecyclerView;
        public TextView orderNum;
        public TextView txtStatus;
        public TextView txtDateExp;
        public TextView txtOrderDate;
        public TextView txtItemCount;
        public TextView txtPrice;
        /**
         * The listener from the previous bind is held here so it can be removed before adding a
         * new one. Otherwise listeners would pile up on a reused holder, and one tap on empty
         * strip space would fire once per past bind.
         */
        private RecyclerView.OnItemTouchListener stripTouchListener;

        private OnClickItem adapterClickListener = new OnClickItem() {
            @Override
            public void onItemClick(BaseObject baseObject, int action, int index) {
                if (itemsClick != null)
                    itemsClick.onItemClick(baseObject, action, index);
            }
        };

        public ViewHolder(View v) {
            super(v);
            innerRecyclerView = v.findViewById(R.id.innerRecyclerView);
            orderNum = v.findViewById(R.id.orderNum);
            txtStatus = v.findViewById(R.id.txtStatus);
            txtDateExp = v.findViewById(R.id.txtDateExp);
            txtOrderDate = v.findViewById(R.id.txtOrderDate);
            txtItemCount = v.findViewById(R.id.txtItemCount);
            txtPrice = v.findViewById(R.id.txtPrice);
        }

        public void populate(final Order order) {
            // created_at is first turned into milliseconds, then formatted with day, full month
            // name and four-digit year plus a literal suffix.
            String date = DateUtilsEx.getCorrectedDate("dd MMMM yyyy г.",
                    DateUtilsEx.getCorrectDateInMillis(order.getCreated_at()));

            orderNum.setText(order.getId());
            txtStatus.setText(order.getStatus_name());
            txtOrderDate.setText(date);
            txtItemCount.setText(String.valueOf(order.getCount()));
            // Shown total is count times price. For example, count 2 and price 500 format as 1000.
            txtPrice.setText(UtilsMethods.toPriceString(order.getCount()*order.getPrice()));

            innerRecyclerView.setVisibility(View.VISIBLE);
            innerRecyclerView.setHasFixedSize(true);

            // Only URLs that are neither null nor empty are kept. A thumbnail's index in the strip
            // can therefore differ from its position in order.getImages(): with images [a, "", c],
            // c sits at strip index 1. getImages() must be non-null.
            ArrayList<String> strings = new ArrayList<>();
            for (int i=0; i < order.getImages().size(); i++)
            {
                if (!TextUtils.isEmpty(order.getImages().get(i).getUrl())) {
                    strings.add(order.getImages().get(i).getUrl());
                }
            }

            // A fresh adapter per bind, so a reused holder never shows the previous order's
            // thumbnails.
            final InnerSmallImagesAdapter innerSmallImagesAdapter = new InnerSmallImagesAdapter(strings);
            innerRecyclerView.setAdapter(innerSmallImagesAdapter);

            innerRecyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(innerRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            innerRecyclerView.setLayoutManager(layoutManager);

            SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);

            // attachToRecyclerView throws IllegalStateException if the RecyclerView already has a
            // fling listener. The helper attached on a previous bind left one, so it is cleared
            // before the new helper attaches.
            innerRecyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(null);
            snapHelper.attachToRecyclerView(innerRecyclerView);

            // The strip's own action argument is ignored. The order is reported with action 0 and
            // the thumbnail's index in the filtered URL list.
            innerSmallImagesAdapter.setOnItemClick(new InnerSmallImagesAdapter.IOnClickItem() {
                @Override
                public void onClickItem(String urlItem, int index, int action) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(order, 0, index);
                }
            });

            if (stripTouchListener != null)
                innerRecyclerView.removeOnItemTouchListener(stripTouchListener);
            // On ACTION_UP with no thumbnail under the finger, the tap counts as a tap on the
            // order and the event is consumed. Over a thumbnail it returns false, so the
            // thumbnail's own handler receives it. All other actions pass through untouched.
            stripTouchListener = new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    switch (action){
                        case MotionEvent.ACTION_UP: {
                            View slideView = rv.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                            if (slideView != null) return false;

                            if (itemsClick != null)
                                itemsClick.onItemClick(order, 0, 0);

                            return true;
                        }
                        default: {
                            return false;
                        }
                    }
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
            };
            innerRecyclerView.addOnItemTouchListener(stripTouchListener);

            // Covers taps on the card outside the strip with the same action 0, index 0 as empty
            // strip space.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(order, 0, 0);
                }
            });
        }
    }
}
