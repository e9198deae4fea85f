/*
 * Renders ticket orders as RecyclerView rows. It claims items tagged TICKET_ORDER, inflates an
 * order row and binds an OrderInfo into it. Binding works out the shown status from the order's
 * status, its pay status and its expiry time. For an order that is neither paid nor canceled and
 * has an expiry time, it posts a timer to the holder's Handler. When the timer fires, the holder
 * marks the order canceled and asks the shared BaseAdapter to redraw that row, which binds it
 * again. Each bind and each recycle first clears the holder's pending timer, so a holder has at
 * most one timer pending.
 */
package ru.zenrovik.android.adapterdelegates.tickets;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.Calendar;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * Keeps the optional click listener and the adapter. The adapter lets an expiring row ask for its
 * own rebind.
 */
public class TicketOrderDelegate extends AdapterDelegate<List<BaseObject>> {

    @Nullable
    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public TicketOrderDelegate(Context context, @Nullable OnClickItem itemsClickListener, BaseAdapter adapter) {
        this.adapter = adapter;
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the type tag is checked, but onBindViewHolder casts the same item to OrderInfo, so
        // every item tagged TICKET_ORDER must be an OrderInfo.
        return items.get(position).getObjectType() == ObjectTypes.TICKET_ORDER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_ticket_order, parent, false));
    }

    /**
     * Payloads are ignored, so every bind is a full bind. The position passed here is the one the
     * expiry timer will later report.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((OrderInfo) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Cancels any pending expiry timer, so a recycled holder cannot mark an order canceled
        // after it has left the screen.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * The order last bound to this holder. onExpired changes its status in place.
         */
        private OrderInfo item;
        private TextView txtDate;
        private TextView txtArena;
        private TextView left_team_text;
        private TextView right_team_text;
        private TextView txtTicketCount;
        private TextView orderNum;
        private TextView txtPrice;
        private TextView txtStatus;
        private TextView txtDateExp;
        private TextView txtCoinsCount;

        /**
         * A Handler built with no arguments uses the looper of the thread that creates the holder.
         * Its postAtTime times are in the uptime clock, not wall-clock time.
         */
        private Handler handlerExpired = new Handler();
        private Runnable runnableExpired = new Runnable() {
            @Override
            public void run() {

            }
        };


        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtArena = itemView.findViewById(R.id.txtArena);
            left_team_text = itemView.findViewById(R.id.left_team_text);
            right_team_text = itemView.findViewById(R.id.right_team_text);
            txtTicketCount = itemView.findViewById(R.id.txtTicketCount);
            orderNum = itemView.findViewById(R.id.orderNum);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtDateExp = itemView.findViewById(R.id.txtDateExp);

        }

        public void populate(final OrderInfo item, final int position) {
            // Drops the timer from this holder's previous binding. Without this, a reused holder
            // could cancel a different order at a stale position.
            handlerExpired.removeCallbacksAndMessages(null);
            this.item = item;
            long date = DateUtilsEx.getCorrectDateInMillis(item.getEvent().getDate());
            String dateStr = DateUtilsEx.getCorrectedDate("dd.MM.yy, HH:mm", date);
            txtDate.setText(dateStr.toUpperCase());

            txtArena.setText(item.getEvent().getLocation().getName());


            left_team_text.setText(item.getEvent().getClub_home().getFull_name());
            right_team_text.setText(item.getEvent().getClub_away().getFull_name());
            // Shows the count followed by a word picked for that count, for example "3 " plus the
            // ticket1 string.
            txtTicketCount.setText(item.getItems_count() + " " + getTicketsNumericName(txtTicketCount.getContext(), item.getItems_count()));
            // Appending an empty string turns the id into text, so setText shows it instead of
            // reading a number as a string resource id.
            orderNum.setText(item.getOriginal_id() + "");
            txtPrice.setText(UtilsMethods.numFormat(item.getSum()) + " " + UtilsMethods.getRuble());
            // Re-enables the row first, because a reused holder may have been disabled by its
            // previous order. The checks below may disable it again.
            itemView.setEnabled(true);
            // Stays 0 when there is no expiry string. It is read later only when that string is
            // not empty.
            long expired = 0;
            if (!TextUtils.isEmpty(item.getExpired_at())) {
                expired = DateUtilsEx.getCorrectDateInMillis(item.getExpired_at());
                // Once the device clock is past the expiry, the model itself becomes canceled, not
                // just the label, so later binds of this same object also show it as canceled.
                if (expired < Calendar.getInstance().getTimeInMillis()) {
                    item.setStatus("canceled");
                }
            }

            // Sets the label for the order status. Canceled and returned orders also disable the
            // row, so clicks on them are ignored.
            switch (item.getStatus()) {
                case "unpaid":
                    txtStatus.setText("Неоплачен");
                    txtDateExp.setText("");
                    txtDateExp.setVisibility(View.GONE);
                    break;
                case "paid":
                    txtStatus.setText("Оплачен");
                    txtDateExp.setText("");
                    txtDateExp.setVisibility(View.GONE);
                    break;
                case "canceled":
                    txtStatus.setText("Отменен");
                    txtDateExp.setText("");
                    txtDateExp.setVisibility(View.GONE);
                    itemView.setEnabled(false);
                    break;
                case "part_paid":
                    txtStatus.setText("Частично оплачен");
                    txtDateExp.setText("");
                    txtDateExp.setVisibility(View.GONE);
                    break;
                case "part_issued":
                    txtStatus.setText("Частично выдан");
                    txtDateExp.setText("");
                    txtDateExp.setVisibility(View.GONE);
                    break;
                case "formed":
                    txtStatus.setText("Сформирован");
                    txtDateExp.setText("");
                    txtDateExp.setVisibility(View.GONE);
                    break;
                case "processed":
                    txtStatus.setText("обработан");
                    txtDateExp.setText("");
                    txtDateExp.setVisibility(View.GONE);
                    break;
                case "issued":
                    txtStatus.setText("Выдан");
                    txtDateExp.setText("");
                    txtDateExp.setVisibility(View.GONE);
                    break;
                case "returned":
                    txtStatus.setText("Возвращен");
                    txtDateExp.setText("");
                    txtDateExp.setVisibility(View.GONE);
                    itemView.setEnabled(false);
                    break;
            }
            // The pay status overrides the label set above. For example, status "formed" with pay
            // status "paid" shows the paid label.
            if (item.getPay_status().equals("paid")) {
                txtStatus.setText("Оплачен");
                txtDateExp.setText("");
                txtDateExp.setVisibility(View.GONE);
            } else if (!item.getStatus().equals("canceled")) {
                txtStatus.setText("Оплатить до");
                if (!TextUtils.isEmpty(item.getExpired_at())) {
                    String dateStr1 = DateUtilsEx.getCorrectedDate("HH:mm", expired);
                    txtDateExp.setText(dateStr1);
                    txtDateExp.setVisibility(View.VISIBLE);
                    // shift the wall-clock expiry time into the uptime base used by postAtTime
                    long delta = Calendar.getInstance().getTimeInMillis() - SystemClock.uptimeMillis();
                    // Fires one second before expiry. For example, with wall time 1,000,000,
                    // uptime 5,000 and expiry 1,060,000, delta is 995,000 and the post time is
                    // 64,000 uptime, which is 59 seconds from now.
                    handlerExpired.postAtTime(new RunnablePos(position), expired - 1000 - delta);
                }
            }
            // A count of zero or less disables the row whatever its status.
            if (item.getItems_count() <= 0) {
                itemView.setEnabled(false);
            }
            // The listener is rebuilt on every bind and checks isEnabled when the click happens.
            // It sends the item with 0 for both extra arguments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null && itemView.isEnabled()) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        /**
         * Runs on the handler's thread with the position captured at bind time. The rebind that
         * follows sees the canceled status, so it disables the row and posts no new timer.
         */
        private void onExpired(int position) {
            item.setStatus("canceled");
            adapter.notifyItemChanged(position);
        }

        /**
         * Picks one of three ticket strings by count. It returns an empty string when there is no
         * context. Counts whose tens digit is 1 (11, 112) get ticket2. Otherwise the last digit
         * decides: 1 gives ticket (as for 21), 2 to 4 give ticket1 (as for 3), and anything else
         * gives ticket2 (as for 25 or 0).
         */
        public String getTicketsNumericName(Context context, int count) {
            String textNumeric = "";

            if (context == null) {
                return textNumeric;
            }

            if ((((count % 100) / 10) == 1)) {
                return context.getString(R.string.ticket2);
            }

            switch (count % 10) {
                case 1:
                    return context.getString(R.string.ticket);
                case 2:
                case 3:
                case 4:
                    return context.getString(R.string.ticket1);
                default:
                    return context.getString(R.string.ticket2);
            }
        }

        /**
         * Carries the bound position into the delayed call to onExpired.
         */
        public class RunnablePos implements Runnable {
            private int position;

            public RunnablePos(int position) {
                this.position = position;
            }

            @Override
            public void run() {
                onExpired(position);
            }
        }

        /**
         * Called from onViewRecycled to cancel the pending expiry timer.
         */
        public void recycled() {
            handlerExpired.removeCallbacksAndMessages(null);
        }
    }


}
