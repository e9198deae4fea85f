/*
 * Shows one purchased ticket per row: its ordinal number, its seat location (sector, block, row,
 * seat) and a barcode image loaded by Glide. isForViewType claims rows whose object type equals
 * 600. onBindViewHolder casts them to TicketOrderItem and passes the adapter position along.
 * populate sets a top margin on the first row only, fills the texts, hooks up the tap listener and
 * starts the barcode load. recycled clears that load when the holder is recycled.
 */
package ru.zenrovik.android.adapterdelegates.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.tickets.TicketOrderItem;

public class TicketInfoBarDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Optional; when it is null, taps on a ticket do nothing.
     */
    private OnClickItem itemsClickListener;

    public TicketInfoBarDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Matches the raw constant 600 rather than an ObjectTypes name. Every row it accepts must
        // be a TicketOrderItem, or the cast in onBindViewHolder fails.
        return items.get(position).getObjectType() == 600;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_ticket_cart_bar, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((TicketOrderItem) items.get(position), position);
    }

    /**
     * After the base handling, the holder's recycled releases the barcode image.
     */
    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtNumber;
        private TextView txtSector;
        private TextView txtBlock;
        private TextView txtRow;
        private TextView txtPlace;
        private TextView txtTicketPrice;
        private ImageView barcode;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtNumber = itemView.findViewById(R.id.txtNumber);
            txtSector = itemView.findViewById(R.id.txtSector);
            txtBlock = itemView.findViewById(R.id.txtBlock);
            txtRow = itemView.findViewById(R.id.txtRow);
            txtPlace = itemView.findViewById(R.id.txtPlace);
            txtTicketPrice = itemView.findViewById(R.id.txtTicketPrice);
            barcode = itemView.findViewById(R.id.barcode);
        }

        public void populate(TicketOrderItem item, int position) {

            // Only position 0 gets the 8dp top offset. Other positions reset their margins to
            // zero, because a holder that first showed row 0 can be reused further down and would
            // keep the gap. The params object is changed in place and applies on the next layout
            // pass.
            if (position == 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParams.setMargins(0, itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.padding_8dp), 0, 0);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
            }

            // Numbering is one-based: position 0 shows ticket 1 and position 4 shows ticket 5.
            txtNumber.setText(txtNumber.getContext().getResources().getString(R.string.ticket_number, position + 1));

            txtSector.setText(item.getSeat().getSector().getSector());
            txtBlock.setText(item.getSeat().getSector().getBlock());
            // String.valueOf keeps numeric row and seat values from being taken as string resource
            // ids by setText.
            txtRow.setText(String.valueOf(item.getSeat().getRow()));
            txtPlace.setText(String.valueOf(item.getSeat().getSeat()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });

            // Clearing first cancels a barcode request still running from an earlier binding of
            // this holder.
            Glide.with(itemView.getContext()).clear(barcode);
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getBar_code_image().getUrl())
                    .thumbnail(0.3f)
                    .into(barcode);
        }


        public void recycled() {

            // The null check covers a layout that has no barcode view.
            if (barcode != null) {
                Glide.with(barcode.getContext()).clear(barcode);
            }
        }
    }
}
