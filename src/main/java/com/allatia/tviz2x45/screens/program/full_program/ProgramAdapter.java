/*
 * Binds the full TV schedule. Each channel in the given list becomes a header row with its icon,
 * followed by child rows for its programs. The constructor starts a full-schedule request with the
 * adapter as callback. onDataGet then copies each channel's programs by id, drops programs that
 * start before the window start, widens maxTime, reports a moved window, and triggers a rebind.
 * During binding, each program is compared with the clock as upcoming, live or finished, which
 * sets its progress bar, alarm icon and watch or subscribe control. The subs list decides which
 * live channels can be watched, and it is refreshed before every notification.
 */
package com.allatia.tviz2x45.screens.program.full_program;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.alarm.AlarmController;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.OnDataGet;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.Channels;
import com.allatia.tviz2x45.rest.model.Program;
import com.allatia.tviz2x45.screens.subscribe.SubscribeListActivity;
import com.allatia.tviz2x45.screens.tv.TvOnlineActivity;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.ArrayList;
import java.util.Calendar;

public class ProgramAdapter extends Adapter<ViewHolder> implements OnDataGet<Channels> {

    /**
     * Child count for a channel with no programs yet.
     */
    private final int DEFAULT_CHILDS_COUNT = 2;

    private LayoutInflater inflater;

    /**
     * Groups appear in this list's order. onDataGet fills each channel's items in place, so the
     * caller's Channel objects change too.
     */
    private ArrayList<Channel> mItems;

    /**
     * Holds the signed-in user's subscribed channels and is empty when nobody is signed in.
     * Lookups use contains, so they depend on Channel's equals.
     */
    private ArrayList<Channel> subs;

    private Context mContext;

    /**
     * Both values start at construction time. onDataGet resets minTime to the window start, and it
     * only ever raises maxTime.
     */
    private long minTime = System.currentTimeMillis(), maxTime = System.currentTimeMillis();

    private final int imageWidth;

    public ProgramAdapter(Context context, ArrayList<Channel> chanels) {
        mItems = chanels;
        this.inflater = LayoutInflater.from(context);
        mContext = context;
        // Until onDataGet runs, channels have no items, so their child rows show the loading text.
        Api.get.getTvProgramFull(this);
        this.imageWidth = context.getResources().getDimensionPixelSize(R.dimen.tv_program_item_height);
        subs = new ArrayList<>();
        // Seeds subs so that rows bound before the first notification already know the user's
        // subscriptions.
        if (TvizApplication.socialController.isAuthorised()) {
            ArrayList<Channel> s = TvizApplication.socialController.getSignedUser().subs;
            if (s != null) {
                subs.addAll(s);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        View v;
        // Only group and child types are built here; any other type, VIEW_TYPE_BANNER included,
        // returns null.
        switch (viewType) {
            case VIEW_TYPE_GROUP:
                v = inflater.inflate(R.layout.item_chanal_view_layout, parent, false);
                holder = new ViewHolderGroup(v);
                break;

            case VIEW_TYPE_CHILD:
                v = inflater.inflate(R.layout.item_one_program_layout_new, parent, false);
                holder = new ViewHolderChild(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int groupPosition, int childPosition,
            boolean listScrolled) {
        Channel item = mItems.get(groupPosition);

        switch (viewHolder.viewType) {
            case Adapter.VIEW_TYPE_GROUP:
                ViewHolderGroup holderGroup = (ViewHolderGroup) viewHolder;
                // The header's click listener reads the channel back from this tag.
                holderGroup.bgChanal.setTag(item);

                String url = item.getImage();
                Glide.with(mContext).load(url).into(holderGroup.chanelIcon);
                if (item.items == null && !isScrolling()) {
                }
                break;

            case Adapter.VIEW_TYPE_CHILD:
                ViewHolderChild holderChild = (ViewHolderChild) viewHolder;

                // A program is used only when the loaded list reaches childPosition; otherwise the
                // row shows the loading or no-data message.
                if (item.items != null && item.items.size() > childPosition) {
                    holderChild.noData.setVisibility(View.GONE);
                    holderChild.container.setVisibility(View.VISIBLE);
                    Program programItem = item.items.get(childPosition);

                    // The container and alarm click listeners read both tags back and do nothing
                    // while either one is null.
                    holderChild.container.setTag(R.id.tag_program, programItem);
                    holderChild.container.setTag(R.id.tag_channel, item);
                    holderChild.alarm.setTag(R.id.tag_program, programItem);
                    holderChild.alarm.setTag(R.id.tag_channel, item);

                    if (!TextUtils.isEmpty(programItem.getImage())) {
                        Glide.with(mContext).load(Model.get.getImagePath() + programItem.getImage())
                                .error(R.drawable.ic_program_no_picture)
                                .into(holderChild.picture);
                    } else {
                        holderChild.picture.setImageResource(R.drawable.ic_program_no_picture);

                    }

                    holderChild.title.setText(programItem.title);

                    if (AlarmController.init(mContext).isProgramAlarmSet((int) programItem.getId())) {
                        holderChild.alarm.setImageResource(R.drawable.ic_alarm_on);
                    } else {
                        holderChild.alarm.setImageResource(R.drawable.ic_alarm);
                    }

                    // The price label is filled on every row but is shown only for live programs
                    // on streamed channels the user has not subscribed to.
                    holderChild.subscribeTitle.setText(String.format(mContext.getResources()
                            .getString(R.string.goods_placeholder), item.price));

                    boolean isNow = false;
                    ProgressBar progress = holderChild.progress;
                    // A single clock reading feeds every comparison below, so the branches agree
                    // with each other.
                    long time = Calendar.getInstance().getTimeInMillis();

                    if (programItem.getTimeStart() > time) { // Program not active yet

                        // Max 1 with progress 0 draws an empty bar. Only upcoming programs keep
                        // the alarm icon visible.
                        progress.setMax(1);
                        progress.setProgress(0);
                        holderChild.alarm.setVisibility(View.VISIBLE);
                        holderChild.online.setVisibility(View.GONE);
                        holderChild.subscribeTitle.setVisibility(View.GONE);
                        holderChild.container.setTag(R.id.tag_current, false);

                    } else if (programItem.getTimeStart() <= time
                            && programItem.getTimeEnd() > time) { // Program active

                        // The bar counts milliseconds. For a 60-minute program 15 minutes in, max
                        // is 3,600,000 and progress is 900,000, so the bar is a quarter full. The
                        // int cast holds durations up to about 24 days.
                        progress.setMax((int) (programItem.getTimeEnd()
                                - programItem.getTimeStart()));
                        progress.setProgress((int) (time - programItem.getTimeStart()));
                        holderChild.alarm.setVisibility(View.GONE);

                        // Channel id 1 or a subscribed channel gets the red-tinted TV icon and
                        // counts as current. Tapping the icon opens live TV only if the channel
                        // has a stream.
                        if (item.id == 1 || subs.contains(item)) {

                            holderChild.online.setVisibility(View.VISIBLE);
                            holderChild.online.setImageResource(R.drawable.ic_tv);
                            holderChild.online.getDrawable().setColorFilter(
                                    ContextCompat.getColor(mContext, R.color.design_red),
                                    PorterDuff.Mode.MULTIPLY);
                            holderChild.container.setTag(R.id.tag_current, true);
                            holderChild.subscribeTitle.setVisibility(View.GONE);

                        } else if (item.isHasStream()) {

                            // On a streamed channel without a subscription, the icon is hidden and
                            // the price label is shown instead. Tapping the label opens the
                            // subscription list, and the row still counts as current.
                            holderChild.online.setVisibility(View.GONE);
                            holderChild.subscribeTitle.setVisibility(View.VISIBLE);
                            holderChild.online.setImageResource(R.drawable.ic_lock);
                            holderChild.container.setTag(R.id.tag_current, true);
                        } else {
                            // Without a stream no control is shown, and the row does not count as
                            // current.
                            holderChild.subscribeTitle.setVisibility(View.GONE);
                            holderChild.online.setVisibility(View.GONE);
                            holderChild.container.setTag(R.id.tag_current, false);
                        }

                        isNow = true;
                    } else if (programItem.getTimeEnd() < time) {// Program
                        // finish

                        progress.setMax(1);
                        progress.setProgress(1);
                        holderChild.alarm.setVisibility(View.GONE);
                        holderChild.online.setVisibility(View.GONE);
                        holderChild.subscribeTitle.setVisibility(View.GONE);
                        holderChild.container.setTag(R.id.tag_current, false);
                    } else {
                        // This branch is reached only when the program ends exactly at the current
                        // millisecond. The progress bar and alarm icon keep whatever the holder
                        // last showed.
                        holderChild.online.setVisibility(View.GONE);
                        holderChild.subscribeTitle.setVisibility(View.GONE);
                        holderChild.container.setTag(R.id.tag_current, false);
                    }

                    holderChild.online.setTag(item);
                    holderChild.subscribeTitle.setTag(item);

                    holderChild.time.setTextColor(ContextCompat.getColor(mContext,
                            isNow ? R.color.design_red : R.color.text_color_gray_blue));
                    holderChild.time.setText(programItem.getProgramTime());

                    // Rows bound because the list scrolled fade in; plain rebinds are not
                    // animated.
                    if (listScrolled) {
                        Animation anim = AnimationUtils
                                .loadAnimation(mContext, R.anim.abc_fade_in);
                        holderChild.container.setAnimation(anim);
                        anim.start();
                    }

                } else {// no program at this position
                    holderChild.noData.setVisibility(View.VISIBLE);

                    // A channel whose program list has not arrived yet reads as loading. A loaded
                    // list, empty or not, reads as no data.
                    if (item.items == null) {
                        holderChild.noData.setText(R.string.tv_program_loading_title);
                    } else {
                        holderChild.noData.setText(R.string.tv_program_no_data_title);
                    }

                    // With the container gone, this row offers no program tap.
                    holderChild.container.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getGroupCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getChildCount(int position) {
        ArrayList<Program> items = mItems.get(position).items;
        // A loaded, non-empty list gets one slot more than its program count, and that last slot
        // binds to the no-data row. For example, 5 programs give 6 children. A null or empty list
        // gives DEFAULT_CHILDS_COUNT rows, all showing the message.
        return items == null || items.size() == 0 ? DEFAULT_CHILDS_COUNT : items.size() + 1;
    }

    class ViewHolderGroup extends ViewHolder {

        ImageView chanelIcon;

        LinearLayout bgChanal;

        public ViewHolderGroup(View v) {
            super(v);
            viewType = VIEW_TYPE_GROUP;
            chanelIcon = (ImageView) v.findViewById(R.id.iconImageView);
            bgChanal = (LinearLayout) v.findViewById(R.id.bgChanalImage);
            bgChanal.setOnClickListener(v1 -> {
                if (mOnProgramClickListener != null) {
                    Channel channel = (Channel) v1.getTag();
                    if (channel != null) {
                        // Passes the channel's id, not the group position.
                        mOnProgramClickListener.onChannelClick(channel.id);
                    }
                }
            });
        }

        @Override
        public void clear() {
            // Drops the old icon so a reused header does not show the previous channel's icon
            // before the new one loads.
            chanelIcon.setImageBitmap(null);
        }
    }

    /**
     * Listeners are attached once per holder, and they read everything they need from the tags set
     * during binding.
     */
    class ViewHolderChild extends ViewHolder {

        TextView title;

        TextView description;

        TextView time;

        ImageView alarm;

        TextView noData;

        ProgressBar progress;

        LinearLayout container;

        ImageView picture;

        ImageView online;

        TextView subscribeTitle;

        AQuery pic;

        /**
         * Only channels with a stream react. Channel id 1 or a subscribed channel opens live TV,
         * and any other opens the subscription list. The live-TV path casts mContext, so the
         * adapter must be built with an Activity.
         */
        private View.OnClickListener onlineClickListener = v -> {

            Channel channel = (Channel) v.getTag();
            if (channel.isHasStream()) {
                if (subs.contains(channel) || channel.id == 1) {
                    TvOnlineActivity.start((Activity) mContext, channel.id);
                } else {
                    SubscribeListActivity.start(mContext, channel);
                }
            }
        };

        public ViewHolderChild(View convertView) {
            super(convertView);
            viewType = VIEW_TYPE_CHILD;

            // Overrides the image container's layout width with imageWidth.
            View imageContainer = itemView.findViewById(R.id.imageContainer);
            ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
            params.width = imageWidth;
            imageContainer.setLayoutParams(params);

            picture = (ImageView) convertView.findViewById(R.id.pictureImageView);
            pic = new AQuery(picture);

            container = (LinearLayout) convertView.findViewById(R.id.container);
            container.setOnClickListener(v -> {
                if (mOnProgramClickListener != null) {
                    Program item = (Program) v.getTag(R.id.tag_program);
                    Channel channel = (Channel) v.getTag(R.id.tag_channel);
                    // tag_current is set in every branch that shows the container, so this
                    // unboxing depends on the row having been bound with a program first.
                    boolean isCurrent = (Boolean) v.getTag(R.id.tag_current);
                    if (item != null && channel != null) {
                        mOnProgramClickListener.onProgramClick(channel, item, isCurrent);
                    }
                }
            });
            progress = (ProgressBar) convertView.findViewById(R.id.progressBar);
            title = (TextView) convertView.findViewById(R.id.titleTextView);
            time = (TextView) convertView.findViewById(R.id.timeTextView);
            // The description view is looked up only on tablets; on other devices it stays null,
            // and clear checks for that.
            if (UtilsMethods.isTablet()) {
                description = (TextView) convertView.findViewById(R.id.badge_description);
            }
            alarm = (ImageView) convertView.findViewById(R.id.alarmImageView);
            alarm.setOnClickListener(v -> {
                if (mOnProgramClickListener != null) {
                    Program item = (Program) v.getTag(R.id.tag_program);
                    Channel channel = (Channel) v.getTag(R.id.tag_channel);
                    if (item != null && channel != null) {
                        mOnProgramClickListener.onAlarmClick(channel, item);
                        // After the listener runs, the icon is set from AlarmController's current
                        // state rather than simply toggled.
                        if (AlarmController.init(mContext)
                                .isProgramAlarmSet((int) item.getId())) {
                            ((ImageView) v).setImageResource(R.drawable.ic_alarm_on);
                        } else {
                            ((ImageView) v).setImageResource(R.drawable.ic_alarm);
                        }
                    }
                }
            });
            noData = (TextView) itemView.findViewById(R.id.noDataTextView);

            online = (ImageView) convertView.findViewById(R.id.onlineImageView);
            online.setOnClickListener(onlineClickListener);

            subscribeTitle = (TextView) convertView.findViewById(R.id.subscribeTitle);
            subscribeTitle.setOnClickListener(onlineClickListener);
        }

        @Override
        public void clear() {
            // super.clear resets the row size to MATCH_PARENT before the text and picture are
            // emptied.
            super.clear();

            if (title != null) {
                title.setText("");
            }
            if (description != null) {
                description.setText("");
            }
            if (picture != null) {
                picture.setImageBitmap(null);
            }
        }
    }

    @Override
    public void onDataGet(Channels response) {
        if (response != null) {
            // Keeps the old bounds so the listener fires only when a bound actually moves.
            long min = minTime;
            long max = maxTime;
            minTime = DateUtils.getProgramMinTime();

            for (Channel TvChannel : mItems) {
                // Channels are matched by id. The first match's list is assigned by reference, not
                // copied, and a channel missing from the response keeps its previous items.
                for (Channel TvProgram : response.channels) {
                    if (TvChannel.id == TvProgram.id) {
                        TvChannel.items = TvProgram.items;
                        break;
                    }
                }
                ArrayList<Program> list = TvChannel.items;
                // first remove old programs
                if (list != null && list.size() > 0) {
                    // Trims from the front only. Each removal returns i to 0, and the loop stops
                    // at the first program starting at or after minTime or when the list is empty.
                    // For example, with minTime at 2,000 and starts of 1,500, 2,500 and 3,000,
                    // only the 1,500 entry is removed; later entries are never examined.
                    for (int i = 0; list.size() > 0; i++) {
                        Program program = list.get(i);
                        if (program.getTimeStart() < minTime) {
                            list.remove(i);
                            i--;
                        } else {
                            break;
                        }
                    }
                    // maxTime only grows, taking the end of a channel's last remaining program
                    // when that is later.
                    if (list.size() > 0 && list.get(list.size() - 1).getTimeEnd() > maxTime) {
                        maxTime = list.get(list.size() - 1).getTimeEnd();
                    }
                }
            }
            // Fires only when a bound moved and a listener is set at that moment.
            if ((minTime != min || maxTime != max) && mOnDelayChangedListener != null) {
                mOnDelayChangedListener.onDelayChanged(minTime, maxTime);
            }

            // Stored before the rebind, because child binding prefixes program image names with
            // this path.
            Model.get.setImagePath(response.getImagePath());

            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds subs from the signed-in user before observers rebind, so a subscription change
        // shows up on any notification, including those from setAlarms and setSelectedChanal.
        subs.clear();
        if (TvizApplication.socialController.isAuthorised()) {
            ArrayList<Channel> s = TvizApplication.socialController.getSignedUser().subs;
            if (s != null) {
                subs.addAll(s);
            }
        }
        super.notifyDataSetChanged();
    }

    @Override
    public long getMinTime() {
        return minTime;
    }
}
