/*
 * Binds ticket-event rows of a shared List<BaseObject> into an AdapterDelegates RecyclerView
 * adapter, one card per match. Each card shows both club logos and names, the venue, the event
 * name, the date, the time and the ticket count. isForViewType claims TICKET_EVENT rows,
 * onCreateViewHolder inflates the card from the parent's context, and onBindViewHolder casts the
 * row to TicketEvent and calls populate. Tapping a card reports the event to the OnClickItem
 * listener with zero for both index arguments.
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
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tickets.TicketEvent;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;

public class TicketEventsDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Optional; when it is null, taps on a card do nothing.
     */
    private OnClickItem itemsClickListener;

    public TicketEventsDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.TICKET_EVENT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating from the parent's context keeps the card under the RecyclerView's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_ticket_event, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((TicketEvent) items.get(position));
    }

    /**
     * The base delegate handles recycling first, then the holder's own recycled hook runs.
     */
    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    /**
     * Holds the card's views, looked up once in the constructor so that populate makes no
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private TextView txtArena;
        private TextView txtCaption;
        private ImageView left_team_logo;
        private ImageView right_team_logo;
        private TextView left_team_text;
        private TextView right_team_text;
        private TextView txtTime;
        private TextView txtTicketCount;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtDate = itemView.findViewById(R.id.txtDate);
            txtArena = itemView.findViewById(R.id.txtArena);
            txtCaption = itemView.findViewById(R.id.txtCaption);
            left_team_logo = itemView.findViewById(R.id.left_team_logo);
            right_team_logo = itemView.findViewById(R.id.right_team_logo);
            left_team_text = itemView.findViewById(R.id.left_team_text);
            right_team_text = itemView.findViewById(R.id.right_team_text);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtTicketCount = itemView.findViewById(R.id.txtTicketCount);
        }

        public void populate(TicketEvent item) {

            //logo
            Glide.with(itemView.getContext()).clear(left_team_logo);
            // The clear just above cancels any request left from this holder's previous binding,
            // so an old logo cannot land in the reused view. thumbnail(0.3f) shows a copy at 30%
            // size while the full bitmap loads.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getClub_home().getLogo().getUrl())
                    .thumbnail(0.3f)
                    .into(left_team_logo);

            // The away club uses the same clear-then-load order, so a late image from a former
            // binding never overwrites its logo.
            Glide.with(itemView.getContext()).clear(right_team_logo);
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.getClub_away().getLogo().getUrl())
                    .thumbnail(0.3f)
                    .into(right_team_logo);

            // The event date is converted to milliseconds once and formatted twice, so the time
            // and date labels always come from the same instant.
            long time = DateUtilsEx.getCorrectDateInMillis(item.getDate());

            String eventTime = DateUtilsEx.getCorrectedDate("HH:mm", time);
            // The EE part of the pattern adds the short weekday, and the result is upper-cased for
            // display.
            String eventDate = DateUtilsEx.getCorrectedDate("dd.MM, EE", time);

            txtDate.setText(eventDate.toUpperCase());

            txtArena.setText(item.getLocation().getName());

            txtCaption.setText(item.getName());

            left_team_text.setText(item.getClub_home().getFull_name());
            right_team_text.setText(item.getClub_away().getFull_name());

            txtTime.setText(eventTime);
            // The ticket count goes through numFormat, the same helper used for prices elsewhere.
            txtTicketCount.setText(UtilsMethods.numFormat(item.getTickets_count()));

            // The listener is replaced on each bind so it refers to the event now shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
