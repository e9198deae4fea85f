/*
 * Renders one order as a row in a RecyclerView list of BaseObject items. The delegate accepts
 * items typed ORDER, inflates the row layout and binds the Order through the holder's populate.
 * populate fills in the number, status, formatted creation date, item count and price, then builds
 * a horizontal strip of small images that snaps to the start. A tap on an image, on empty space in
 * the strip or on the row itself sends the same order to the OnClickItem given at construction,
 * with type 0. Holders are reused, so every listener is replaced on each bind.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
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

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.Order;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

public class ShopOrderAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Obtained once from the constructor's context and used for every row this delegate creates.
     */
    private LayoutInflater inflater;
    /**
     * May be null; every call site checks it before use.
     */
    private OnClickItem itemsClick;
    private Context context;

    public ShopOrderAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClick = itemsClick;
        this.context = context;
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The delegate manager asks each delegate in turn; this one claims only items whose type
        // is ORDER.
        return items.get(position).getObjectType() == ObjectTypes.ORDER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ShopOrderAdapterDelegate.ViewHolder(inflater.inflate(R.layout.item_shop_inner_recycler_order, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ShopOrderAdapterDelegate.ViewHolder vh = (ShopOrderAdapterDelegate.ViewHolder) holder;
        // The cast depends on isForViewType having accepted only ORDER items, so anything typed
        // ORDER must be an Order instance or this throws ClassCastException.
        vh.populate((Order) items.get(position));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNum;
        public TextView txtStatus;
        public TextView txtDateExp;
        public TextView txtOrderDate;
        public TextView txtItemCount;
        public TextView txtPrice;

        public RecyclerView innerRecyclerView;

        /**
         * Holds the listener added by the last bind so the next bind can remove it before adding a
         * new one.
         */
        private RecyclerView.OnItemTouchListener touchListener;

        public ViewHolder(View view) {
            super(view);
            innerRecyclerView=view.findViewById(R.id.innerRecyclerView);
            orderNum = view.findViewById(R.id.orderNum);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtDateExp = view.findViewById(R.id.txtDateExp);
            txtOrderDate = view.findViewById(R.id.txtOrderDate);
            txtItemCount = view.findViewById(R.id.txtItemCount);
            txtPrice = view.findViewById(R.id.txtPrice);

        }

        public void populate(Order item) {

            // created_at is converted to milliseconds first, then formatted as day, full month
            // name and year.
            String strOrderDate = DateUtilsEx.getCorrectedDate("dd MMMM yyyy г.", DateUtilsEx.getCorrectDateInMillis(item.getCreated_at()));

            orderNum.setText(item.getId());
            txtStatus.setText(item.getStatus());
            txtOrderDate.setText(strOrderDate);

            // The quantity is turned into a String so that setText receives text rather than a
            // number.
            txtItemCount.setText(String.valueOf(item.getTotal().getQuantity()));
            // Joins the formatted amount, a space and the ruble sign.
            txtPrice.setText(UtilsMethods.numFormat(item.getTotal().getCost().getAmount())+" "+UtilsMethods.getRuble());


            innerRecyclerView.setVisibility(View.VISIBLE);
            innerRecyclerView.setHasFixedSize(true);

            // A new adapter is created on every bind, so the strip always shows this order's
            // images and never those of a recycled row.
            InnerSmallImagesAdapter innerSmallImagesAdapter = new InnerSmallImagesAdapter(item.getImages());
            innerRecyclerView.setAdapter(innerSmallImagesAdapter);
            innerRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(innerRecyclerView.getContext(), RecyclerView.HORIZONTAL, false);
            innerRecyclerView.setLayoutManager(layoutManager);

            // Snaps the strip so the first visible image lines up with the start edge.
            SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
            // attachToRecyclerView throws if the RecyclerView already has a fling listener, and
            // the helper from the previous bind left one behind, so it is cleared first.
            innerRecyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(null);
            snapHelper.attachToRecyclerView(innerRecyclerView);

            // An image tap forwards the whole order along with the tapped image's adapter
            // position; imageViewPosition is not passed on.
            innerSmallImagesAdapter.setOnItemClick(new InnerSmallImagesAdapter.IOnClickItem() {
                @Override
                public void onClickItem(String image, int position, int imageViewPosition) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(item, 0, position);
                }
            });

            // a recycled holder must not keep the touch listener bound to its previous order
            if (touchListener != null)
                innerRecyclerView.removeOnItemTouchListener(touchListener);
            touchListener = new RecyclerView.OnItemTouchListener() {

                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // DOWN and MOVE fall through to return false, so scrolling and the images' own
                    // clicks keep working.
                    int action = e.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                            // a tap on empty space between images opens the order
                            View child = rv.findChildViewUnder(e.getX(), e.getY());
                            // When a finger lifts over an image, the tap is left to that image's
                            // click handler.
                            if (child != null)
                                return false;
                            if (itemsClick != null)
                                itemsClick.onItemClick(item, 0, 0);
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            break;
                    }

                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            };
            // Added only after the previous bind's listener has been removed, so at most one such
            // listener is active per holder.
            innerRecyclerView.addOnItemTouchListener(touchListener);
            // setOnClickListener replaces any earlier listener, so no explicit removal is needed
            // here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(item, 0, 0);
                }
            });
        }

        /**
         * Relays a click to itemsClick with the same arguments, and only when itemsClick is set.
         */
        private OnClickItem adapterClickListener = new OnClickItem() {
            @Override
            public void onItemClick(BaseObject item, int itemType, int position) {
                if (itemsClick != null)
                    itemsClick.onItemClick(item, itemType, position);
            }
        };

    }
}
