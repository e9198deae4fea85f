/*
 * Shows a daily-bonus row with a live countdown for RecyclerView list entries whose object type is
 * DAILY_BONUS_NEXT. Binding fills the description and logo, disables the row and posts an
 * UpdateTimerThread to the holder's Handler. That runnable rewrites the timer text once a second
 * until it reaches zero, then marks the bonus available and asks the adapter to redraw the bound
 * position. The holder's attach listener pauses the countdown while the row is off screen and,
 * when it returns, subtracts the time spent away before resuming; recycling stops it.
 */
package ru.zenrovik.android.adapterdelegates.dailyBonus;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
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
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.DailyBonus;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class DailyBonusNextAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "DailyBonusTimerAdapterDelegate";

    /**
     * Receives notifyItemChanged when a countdown ends, so the finished row is bound again.
     */
    private BaseAdapter adapter;
    private OnClickItem itemsClick;
    private LayoutInflater inflater;
    /**
     * Used in populate to look up bonus logo drawables by name in this package's resources.
     */
    private Context context;

    public DailyBonusNextAdapterDelegate(Context context, OnClickItem onClickItem, BaseAdapter adapter) {
        this.itemsClick = onClickItem;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> baseObjects, int position) {
        return baseObjects.get(position).getObjectType() == ObjectTypes.DAILY_BONUS_NEXT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // The inflater is made once from the first parent's context and reused for every later
        // holder.
        if (inflater == null)
            inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ViewHolder(inflater.inflate(R.layout.item_list_dailybonus_timer, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> baseObjects, int i, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> list) {
        ((ViewHolder) viewHolder).populate((DailyBonus) baseObjects.get(i), i);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private DailyBonus item;

        private TextView txtTitle, txtDescription, txtTimer;
        private ImageView imgLogo;
        /**
         * Created on the thread that builds the holder, so timer ticks run on that thread's
         * Looper; bind, attach, detach and recycle all call removeCallbacksAndMessages(null) on it
         * so only one countdown loop is pending at a time.
         */
        Handler handler = new Handler();
        private UpdateTimerThread timer;
        /**
         * The elapsedRealtime value in milliseconds when the view last left the window; 0 means
         * there is no detached time to subtract.
         */
        private long detachedAt;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtTimer = itemView.findViewById(R.id.txtTimer);
            imgLogo = itemView.findViewById(R.id.imgLogo);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Only a countdown that is still running is resumed; one that already reached
                    // zero has finished its work.
                    if (timer != null && timer.remainingMillis > 0) {
                        // The time spent detached (e.g. in the view cache) is counted off too.
                        if (detachedAt > 0) timer.remainingMillis -= SystemClock.elapsedRealtime() - detachedAt;
                        detachedAt = 0;
                        // Clearing first stops a tick already posted by populate from running
                        // alongside this one, which would take off two seconds per second.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(timer, 10);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacksAndMessages(null);
                    // elapsedRealtime keeps counting during deep sleep, so the gap measured from
                    // here holds even if the device slept meanwhile.
                    detachedAt = SystemClock.elapsedRealtime();
                }
            });
        }

        public void populate(DailyBonus item, int position) {
            this.item = item;
            txtDescription.setText(item.getDescription());

            // The name is "bonus_0" followed by the bonus number, e.g. number 3 looks up bonus_03;
            // getIdentifier returns 0 when no such drawable exists, and the image set by an
            // earlier bind is then left in place.
            int id = context.getResources().getIdentifier("bonus_0"+item.getNumber(), "drawable", context.getPackageName());
            if (id > 0)
                imgLogo.setImageResource(id);

            // The row stays disabled while the countdown runs; nothing in this delegate enables it
            // again.
            itemView.setEnabled(false);
            handler.removeCallbacksAndMessages(null);
            // Seconds become milliseconds here, and the adapter position is captured now for the
            // notify call when the countdown ends.
            timer = new UpdateTimerThread(this, item.getAvailable_since_in_seconds()*1000, position);
            // Reset so the next attach does not subtract time from before this bind.
            detachedAt = 0;
            // The first tick runs after 10 ms and already removes a full second, e.g. 3661 seconds
            // is first shown as 01:01:00.
            handler.postDelayed(timer, 10);
        }

        // Counts down once per second; when it reaches zero the bonus is marked available and the row is refreshed.
        public class UpdateTimerThread implements Runnable {
            ViewHolder holder;
            int position;
            long remainingMillis = 0;

            public UpdateTimerThread(ViewHolder holder, long delay, int position) {
                this.holder = holder;
                this.remainingMillis = delay;
                this.position = position;
            }

            @Override
            public void run() {
                // A result below zero is clamped to zero, so a large subtraction on attach still
                // ends the countdown on this tick.
                remainingMillis = remainingMillis-1000;
                if (remainingMillis < 0) remainingMillis = 0;
                long seconds = (remainingMillis / 1000) % 60;
                long minutes = (remainingMillis / (60 * 1000)) % 60;
                // Hours wrap at 24, so 25 hours left is shown as 01:00:00.
                long hours = (remainingMillis / (60 * 60 * 1000)) % 24;

                holder.txtTimer.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));

                if (remainingMillis > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    // The model is changed in place and only the row at the captured position is
                    // redrawn; no further tick is posted.
                    item.setStatus("available");
                    adapter.notifyItemChanged(position);
                }

            }
        }

        /**
         * Cancels the logo load and any pending tick when RecyclerView recycles this holder.
         */
        public void recycled() {
            if (imgLogo != null) Glide.with(imgLogo).clear(imgLogo);
            if (handler != null) handler.removeCallbacksAndMessages(null);
        }
    }
}
