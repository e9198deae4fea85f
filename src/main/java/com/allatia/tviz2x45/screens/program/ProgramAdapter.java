/*
 * Lists one day's TV programmes for a channel, marks the one on air now, dims ended ones, and lets
 * the user toggle reminders or start watching. The constructor and update take a snapshot of the
 * current time and of the signed-in user's subscriptions. Each bind compares its Program against
 * that snapshot, so a row only shows a newer time after update rebinds it. Binding the on-air row
 * records its index in currentProgram, which getCurrentProgram returns. Reminder taps go through
 * AlarmController and then rebind their row. Watch taps open either the subscription list or the
 * live stream, depending on whether the channel is subscribed.
 */
package com.allatia.tviz2x45.screens.program;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.alarm.AlarmController;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.Program;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.screens.subscribe.SubscribeListActivity;
import com.allatia.tviz2x45.screens.tv.TvOnlineActivity;
import com.allatia.tviz2x45.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ViewHolderProgram>
{
    private ArrayList<Program> mItems;
    private LayoutInflater inflater;
    /**
     * Stays -1 until a row whose programme is on air has been bound; it is set as a side effect of
     * binding, not at construction.
     */
    private int currentProgram = -1;
    /**
     * Day offset passed in as currentDay: 0 marks today's schedule, and a positive value hides
     * unset reminder icons (see init).
     */
    private int daysAgo;
    private Calendar currentCalendar;
    private String channelTitle;
    private Channel channel;
    /**
     * A channel whose id equals this value is treated as watchable without a subscription, both
     * when binding and in the watch click.
     */
    private final int HAS_ONLINE_ID = 1;
    /**
     * Private copy of the user's subscriptions, used for the contains checks; it stays empty when
     * the user is not authorised.
     */
    private ArrayList<Channel> subs;

    public ProgramAdapter(ArrayList<Program> items, int currentDay, String channelTitle, Channel channel) {
        mItems = items;
        daysAgo = currentDay;
        currentCalendar = Calendar.getInstance();
        this.channelTitle = channelTitle;
        this.channel = channel;

        subs = new ArrayList<>();
        if (TvizApplication.socialController.isAuthorised())
        {
            ArrayList<Channel> userSubs = TvizApplication.socialController.getSignedUser().subs;
            if(userSubs != null)
            {
                subs.addAll(userSubs);
            }

        }
    }

    /**
     * Rebinds the rows from pos to the end with a fresh clock, e.g. pos 5 in a 20-item list
     * notifies items 5 to 19, then reloads the subscription copy so a purchase made elsewhere
     * shows up.
     */
    public void update(int pos){
        currentCalendar = Calendar.getInstance();
        notifyItemRangeChanged(pos, mItems.size() - pos);

        subs.clear();
        if (TvizApplication.socialController.isAuthorised())
        {
            ArrayList<Channel> userSubs = TvizApplication.socialController.getSignedUser().subs;
            if(userSubs != null)
            {
                subs.addAll(userSubs);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Set here, before the first onCreateViewHolder, so rows are inflated with the list's
        // context.
        inflater=LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public ViewHolderProgram onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = inflater.inflate(R.layout.item_one_program_layout_old, parent, false);
        return new ViewHolderProgram(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderProgram holder, int position)
    {
        Program program = mItems.get(position);
        holder.init(program);
    }

    @Override
    public int getItemCount() {
        return mItems==null?0:mItems.size();
    }

    public int getCurrentProgram() {
        return currentProgram;
    }

    public ArrayList<Program> getPrograms() {
        return mItems;
    }

    public boolean isCurrentAdapter(){
        // True only for today's schedule, where daysAgo is 0.
        return daysAgo == 0 ? true : false;
    }

    public class ViewHolderProgram extends ViewHolderBase<Program>
    {
        ImageView ic;
        ImageView alarm;
        TextView time;
        TextView title;
        ImageView current;
        View currentText;
        TextView subscribeTitle;
        View blackout;
        View divider;


        public ViewHolderProgram(View v)
        {
            super(v);
            ic = (ImageView) v.findViewById(R.id.pictureImageView);
            time = (TextView) v.findViewById(R.id.timeTextView);
            title = (TextView) v.findViewById(R.id.titleTextView);
            alarm = (ImageView) v.findViewById(R.id.alarm_item_view);
            alarm.setOnClickListener(alarmClickListener);
            current = (ImageView) v.findViewById(R.id.current);
            currentText = v.findViewById(R.id.currentTextView);
            subscribeTitle = (TextView) v.findViewById(R.id.subscribeTitle);
            blackout = v.findViewById(R.id.blackoutView);
            divider = v.findViewById(R.id.dividerView);
            // Tints the on-air icon red once here; init applies the tint again because
            // setImageResource replaces the drawable and drops the filter.
            current.getDrawable().setColorFilter(ContextCompat.getColor(v.getContext(), R.color.design_red), PorterDuff.Mode.MULTIPLY);
            current.setOnClickListener(watchClickListener);
        }

        @Override
        public void init(Program item)
        {
            // A null or empty image name shows the no-picture icon at once. Otherwise Glide loads
            // the image from the model's base path, showing the loader while fetching and the
            // no-picture icon on error or for a null model.
            if (TextUtils.isEmpty(item.getImage()))
            {
                ic.setImageResource(R.drawable.ic_program_no_picture);
            }
            else
            {
                Glide.with(ic.getContext()).
                        load(Model.get.getImagePath()+item.getImage()).
                        placeholder(R.drawable.ic_loader).
                        error(R.drawable.ic_program_no_picture).
                        fallback(R.drawable.ic_program_no_picture).
                        into(ic);
            }

            // Program ids are cast to int because AlarmController takes alarm ids as int.
            boolean isAlarmSet = AlarmController.init(time.getContext()).isProgramAlarmSet((int) item.getId());

            time.setText(DateUtils.getDate("HH:mm", item.getTimeStart()));
            title.setText(item.title);
            // The tag carries the Program to the shared alarmClickListener.
            alarm.setTag(item);

            if(item.isCurrentProgram(currentCalendar))
            {
                // For an unsubscribed channel whose id differs from HAS_ONLINE_ID: if it has a
                // stream, the row shows the price and a tap goes to the subscription screen;
                // without a stream, only the on-air text shows and the row click is removed.
                // Subscription is checked through Channel's equality.
                if(channel.id != HAS_ONLINE_ID && !subs.contains(channel))
                {
                    if(channel.isHasStream()) {
                        current.setVisibility(View.GONE);
                        currentText.setVisibility(View.GONE);
                        subscribeTitle.setVisibility(View.VISIBLE);
                        subscribeTitle.setText(String.format(subscribeTitle.getResources().getString(R.string.goods_placeholder), channel.price));
                        current.setImageResource(R.drawable.ic_lock);
                        itemView.setOnClickListener(watchClickListener);
                    } else {
                        current.setVisibility(View.GONE);
                        subscribeTitle.setVisibility(View.GONE);
                        currentText.setVisibility(View.VISIBLE);
                        itemView.setOnClickListener(null);
                    }
                } else {
                    current.setVisibility(View.VISIBLE);
                    currentText.setVisibility(View.GONE);
                    subscribeTitle.setVisibility(View.GONE);
                    current.setImageResource(R.drawable.ic_tv);
                    current.getDrawable().setColorFilter(ContextCompat.getColor(current.getContext(), R.color.design_red), PorterDuff.Mode.MULTIPLY);

                    itemView.setOnClickListener(watchClickListener);
                }

                // Reminders are hidden on the on-air row; the later code may hide the icon further
                // but never shows it again.
                alarm.setVisibility(View.GONE);

                time.setTextColor(ContextCompat.getColor(time.getContext(), R.color.design_red));

                // indexOf returns the first equal element, so with duplicate programmes the first
                // match is recorded.
                currentProgram = mItems.indexOf(item);

            } else {
                current.setVisibility(View.GONE);
                currentText.setVisibility(View.GONE);
                subscribeTitle.setVisibility(View.GONE);

                alarm.setVisibility(View.VISIBLE);

                time.setTextColor(ContextCompat.getColor(time.getContext(), R.color.text_color_black));
            }

            // For unset reminders, a positive day offset hides the icon, day 0 hides it once the
            // programme has ended, and a negative offset keeps the visibility chosen above.
            // Example: at 21:00, a programme ending at 20:30 on day 0 has its icon hidden.
            if(!isAlarmSet)
            {
                alarm.setImageResource(R.drawable.ic_alarm);
                if (daysAgo>0)
                {
                    alarm.setVisibility(View.GONE);
                }
                else if (daysAgo == 0)
                {
                    if (currentCalendar.getTimeInMillis() >= item.getTimeEnd())
                    {
                        alarm.setVisibility(View.GONE);
                    }
                }
            } else {
                // A set reminder stays visible and switches to the inactive icon once its end time
                // has passed.
                if (currentCalendar.getTimeInMillis() > item.getTimeEnd())
                {
                    alarm.setImageResource(R.drawable.ic_alarm_inactive);
                } else {
                    alarm.setImageResource(R.drawable.ic_alarm_on);
                }
            }

            // Ended programmes get the blackout overlay; an end time equal to now already counts
            // as ended.
            if (currentCalendar.getTimeInMillis() >= item.getTimeEnd())
            {
                blackout.setVisibility(View.VISIBLE);
            } else {
                blackout.setVisibility(View.GONE);
            }

            // Hides the divider on the final row only, e.g. index 9 of a 10-item list.
            if (mItems.indexOf(item) == mItems.size() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Attached to the on-air icon and to the whole on-air row; it does nothing for a channel
         * without a stream.
         */
        View.OnClickListener watchClickListener = v -> {
            if(channel.isHasStream()) {
                if (!subs.contains(channel) && channel.id != HAS_ONLINE_ID) {
                    SubscribeListActivity.start(v.getContext(), channel);
                } else {
                    TvOnlineActivity.start((Activity) v.getContext(), channel.id);
                }

            }
        };

    }

    private View.OnClickListener alarmClickListener = v -> {
        Program program = (Program) v.getTag();
        // Reminders can only be toggled up to the programme's end time; later taps are ignored.
        if (currentCalendar.getTimeInMillis() <= program.getTimeEnd())
        {
            if (AlarmController.init(v.getContext()).isProgramAlarmSet((int) program.getId()))
            {
                AlarmController.init(v.getContext()).removeNotification((int) program.getId(), AlarmController.PROGRAM_ID);
            }
            else
            {
                AlarmController.init(v.getContext()).addProgramAlarm(program, channelTitle, channel.getId());
            }
            // Rebinds just this row so its icon shows the new alarm state.
            notifyItemChanged(mItems.indexOf(program));
        }
    };
}
