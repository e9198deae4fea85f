/*
 * Renders reserved seats as cart rows. It claims items tagged TICKET_SEAT, inflates a cart row and
 * binds a Seat into it, showing a ticket number counted from one, the sector, block, row, seat and
 * price. A click passes the seat to the optional listener.
 */
package ru.zenrovik.android.adapterdelegates.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tickets.Seat;
import ru.zenrovik.android.utils.UtilsMethods;

public class TicketReservedDelegate extends AdapterDelegate<List<BaseObject>> {

    @Nullable
    private OnClickItem itemsClickListener;

    public TicketReservedDelegate(Context context, @Nullable OnClickItem itemsClickListener) {

        this.itemsClickListener = itemsClickListener;
    }
    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the tag is checked. The bind step casts the item to Seat, so every item tagged
        // TICKET_SEAT must be a Seat.
        return items.get(position).getObjectType() == ObjectTypes.TICKET_SEAT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_ticket_cart, parent, false));
    }

    /**
     * Payloads are ignored, and the adapter position doubles as the shown ticket number.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Seat) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The holder's recycled hook does nothing here, because this row posts no timers.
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


        public ViewHolder(View itemView) {
            super(itemView);
            txtNumber = itemView.findViewById(R.id.txtNumber);
            txtSector = itemView.findViewById(R.id.txtSector);
            txtBlock = itemView.findViewById(R.id.txtBlock);
            txtRow = itemView.findViewById(R.id.txtRow);
            txtPlace = itemView.findViewById(R.id.txtPlace);
            txtTicketPrice = itemView.findViewById(R.id.txtTicketPrice);
        }

        public void populate(final Seat item, final int position) {
            // Only the first row gets a top margin of padding_8dp. Other rows set it back to zero,
            // because a holder that was once row 0 can be reused lower down the list.
            if (position == 0) {
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(0, itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.padding_8dp), 0, 0);
            } else {
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
            // Numbers tickets from one. Position 0 is formatted into ticket_number as 1.
            txtNumber.setText(txtNumber.getContext().getResources().getString(R.string.ticket_number, (position + 1)));
            txtSector.setText(item.getSector().getSector());
            txtBlock.setText(item.getSector().getBlock());
            // Appending an empty string makes the row and seat text, so setText shows them instead
            // of reading a number as a string resource id.
            txtRow.setText(item.getRow() + "");
            txtPlace.setText(item.getSeat() + "");
            // Formats the price with UtilsMethods and adds the ruble sign after a space.
            txtTicketPrice.setText(UtilsMethods.numFormat(item.getPrice()) + " " + UtilsMethods.getRuble());

            // Sends the seat with 0 for both extra arguments, the same way the order rows do.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        public void recycled() {

        }

    }
}
