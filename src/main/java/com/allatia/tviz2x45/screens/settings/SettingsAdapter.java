/*
 * Lists the notification options for one FullCard in a RecyclerView as section titles and
 * checkable rows. The rows come from a fixed list built in the constructor. Each row's eventType
 * decides how it behaves: negative values are the per-card sound and vibration settings,
 * millisecond values are reminders before the match start, and ids 0 to 3 are event alerts. A tap
 * reads the id and position stored on the row, saves the setting or toggles the alarm through
 * AlarmController, and then rebinds that row so its checkbox is read back from AlarmController.
 * getSelectedServerItems turns the saved event alerts into server names.
 */
package com.allatia.tviz2x45.screens.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.alarm.AlarmCard;
import com.allatia.tviz2x45.alarm.AlarmController;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class SettingsAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private FullCard mCard;
    private Context context;

    /**
     * These are the view types returned by getItemViewType. onCreateViewHolder returns a null
     * holder for any other value.
     */
    private final int TITLE = 0;
    private final int ITEM = 1;

    private final Calendar matchStart;

    /**
     * BEGIN_ID (0) is not exempted in isItemEnabled, so it counts as a zero offset: its row is
     * enabled only until the match starts. IMPORTANT, FINAL and VIDEO are always enabled.
     */
    public static final int BEGIN_ID = 0;
    public static final int IMPORTANT_ID = 1;
    public static final int FINAL_ID = 2;
    public static final int VIDEO_ID = 3;


    // Reminder offsets before the match start, in milliseconds
    public static final int MIN_60_ID = 3600000;
    public static final int MIN_30_ID = 1800000;
    public static final int MIN_10_ID = 600000;
    public static final int MIN_3_ID = 180000;

    /**
     * Negative ids mark settings rather than alarms. onItemClick and setup branch on id < 0 to
     * route them to saveSettings and getSetting.
     */
    public static final int SOUND_SETTING = -1;
    public static final int VIBRATION_SETTING = -2;

    public SettingsAdapter(Context c, FullCard card) {
        inflater = LayoutInflater.from(c);
        this.mCard = card;
        this.context = c;
        // The match start is computed once here, and isItemEnabled compares against it on every
        // bind.
        matchStart = new GregorianCalendar();
        matchStart.setTimeInMillis(DateUtils.getCorrectDateInMillis(mCard.getStart()));
        initItems();
    }

    /**
     * Adapter positions index this list directly, so its order is the on-screen order.
     */
    private ArrayList<SettingsListItem> items;

    private void initItems() {
        items = new ArrayList<>();
        items.add(new SettingsListItem(R.string.new_objects));
        items.add(new SettingsListItem(R.string.sound_signal, R.drawable.ic_sound_alarm, SOUND_SETTING));
        items.add(new SettingsListItem(R.string.vibration_signal, R.drawable.ic_vibrate_alarm, VIBRATION_SETTING, true));
        items.add(new SettingsListItem(R.string.pushes_start));
        items.add(new SettingsListItem(R.string.one_hour, R.drawable.ic_clock_one_hour, MIN_60_ID));
        items.add(new SettingsListItem(R.string.half_hour, R.drawable.ic_clock_half_hour, MIN_30_ID));
        items.add(new SettingsListItem(R.string.ten_minutes, R.drawable.ic_clock_ten_minutes, MIN_10_ID));
        items.add(new SettingsListItem(R.string.three_minutes, R.drawable.ic_clock_three_minutes, MIN_3_ID, true));


        items.add(new SettingsListItem(R.string.pushes_time));
        items.add(new SettingsListItem(R.string.start_competition, R.drawable.ic_start_competition, BEGIN_ID));
        items.add(new SettingsListItem(R.string.important_events, R.drawable.ic_important_messages, IMPORTANT_ID));
        items.add(new SettingsListItem(R.string.new_video, R.drawable.ic_video_alarm, VIDEO_ID));
        items.add(new SettingsListItem(R.string.final_competition, R.drawable.ic_final_competition, FINAL_ID));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // No default case, so an unknown viewType yields a null holder.
        switch (viewType) {
            case TITLE:
                view = inflater.inflate(R.layout.alarm_title, parent, false);
                holder = new AlarmTitleViewHolder(view);
                break;
            case ITEM:
                view = inflater.inflate(R.layout.alarm_item, parent, false);
                holder = new AlarmItemViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This switch matches the one in onCreateViewHolder, which is why each cast fits the
        // holder created for that type.
        switch (getItemViewType(position)) {
            case TITLE:
                AlarmTitleViewHolder titleHolder = (AlarmTitleViewHolder) holder;
                titleHolder.setup(items.get(position));
                break;
            case ITEM:
                AlarmItemViewHolder itemHolder = (AlarmItemViewHolder) holder;
                itemHolder.setup(items.get(position), position);
        }
    }

    class AlarmTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;

        public AlarmTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setup(SettingsListItem item) {
            title.setText(item.title);
        }
    }

    class AlarmItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.enable_checkbox)
        CheckBox enabled;

        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.line)
        View line;

        public AlarmItemViewHolder(View itemView) {
            super(itemView);
            // The listener is set before the views are bound. It reads tags that setup writes, so
            // it depends on setup having run for this holder.
            itemView.setOnClickListener(v -> onItemClick(v));
            ButterKnife.bind(this, itemView);
        }

        final void onItemClick(View v) {
            // eventType and position come from tags written in setup, not from the adapter
            // position, so the tags must be rewritten on each bind.
            int id = (int) v.getTag(R.id.tag_id);
            int position = (int) v.getTag(R.id.tag_position);
            // Negative ids are the sound and vibration settings. Every other id is a reminder
            // offset or an event alert.
            if (id < 0) {
                saveSettings(id, mCard.getId());
            } else {
                saveAlarm(id);
            }
            // Rebinding this row re-reads the state from AlarmController, so the checkbox reflects
            // what was just saved.
            notifyItemChanged(position);
        }

        // Time-based items are only enabled while the reminder still fits before the match start
        private boolean isItemEnabled(int id) {
            boolean result = true;
            if (id == FINAL_ID || id == VIDEO_ID || id == IMPORTANT_ID) {
                result = true;
            } else {
                // For example, with a 20:00 start at 19:40, MIN_30_ID gives 20:10, which is not
                // before the start, so the row is disabled. MIN_10_ID gives 19:50, so that row
                // stays enabled.
                Calendar timeAfterClick = Calendar.getInstance();
                timeAfterClick.add(Calendar.MILLISECOND, id);
                if (timeAfterClick.before(matchStart)) {
                    result = true;
                } else {
                    result = false;
                }
            }
            return result;
        }

        /**
         * Acts as a toggle: the alarm is added if no equal AlarmCard is stored, and otherwise the
         * notification for this card and id is removed. Presence depends on AlarmCard equality.
         */
        private void saveAlarm(int id) {
            AlarmCard alarm = new AlarmCard(mCard, id);
            if (!isContains(alarm)) {
                AlarmController.init(itemView.getContext()).addMatchAlarm(alarm, id);
            } else {
                AlarmController.init(itemView.getContext()).removeNotification(alarm.idCard, id);
            }
        }

        /**
         * Only SOUND_SETTING and VIBRATION_SETTING do anything here, and each save also sends an
         * analytics action labelled with the card title.
         */
        private void saveSettings(int id, int cardId) {
            if (id == SOUND_SETTING) {
                AlarmController.init(itemView.getContext()).saveSoundSetting(cardId);
                NewGA.sendAction("Game", mCard.getTitle(), "NotificationOnSound");
            } else if (id == VIBRATION_SETTING) {
                AlarmController.init(itemView.getContext()).saveVibrationSetting(cardId);
                NewGA.sendAction("Game", mCard.getTitle(), "NotificationOnVibration");
            }
        }

        /**
         * Any id other than SOUND_SETTING reads the vibration setting.
         */
        private boolean getSetting(int id, int cardId) {
            if (id == SOUND_SETTING) {
                return AlarmController.init(itemView.getContext()).getSoundSetting(cardId);
            } else {
                return AlarmController.init(itemView.getContext()).getVibrationSetting(cardId);
            }
        }

        public void setup(SettingsListItem item, int position) {
            title.setText(item.title);
            icon.setImageResource(item.resId);
            // Setting rows are always enabled. Time rows are greyed out, their checkbox is
            // disabled and the row stops taking clicks once the offset no longer fits before the
            // start, but the row keeps its checked state.
            if (item.eventType < 0) {
                enabled.setChecked(getSetting(item.eventType, mCard.getId()));
                itemView.setEnabled(true);
                title.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_black));
                enabled.setEnabled(true);
            } else {
                boolean itemEnable = isItemEnabled(item.eventType);
                itemView.setEnabled(itemEnable);
                if (itemEnable) {
                    title.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_black));
                    enabled.setEnabled(true);
                } else {
                    title.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_gray));
                    enabled.setEnabled(false);
                }
                enabled.setChecked(isContains(new AlarmCard(mCard.getId(), item.eventType)));
            }
            line.setVisibility(item.withLine ? View.VISIBLE : View.GONE);
            // Holders are reused, so these tags are rewritten on every bind to carry the current
            // eventType and position to onItemClick.
            itemView.setTag(R.id.tag_id, item.eventType);
            itemView.setTag(R.id.tag_position, position);
        }
    }

    /**
     * Rows are visited in list order, so with begin and final alerts saved the result is ["Start",
     * "End"]. Reminder and setting ids map to an empty name in getServerId and are left out.
     */
    public String[] getSelectedServerItems() {
        ArrayList<String> selected = new ArrayList<>();
        for (SettingsListItem item : items) {
            if (isContains(new AlarmCard(mCard.getId(), item.eventType))) {
                String serverId = getServerId(item.eventType);
                if (!TextUtils.isEmpty(serverId)) {
                    selected.add(serverId);
                }
            }
        }
        return selected.toArray(new String[selected.size()]);
    }

    private String getServerId(int id) {
        String result = "";
        switch (id) {
            case BEGIN_ID:
                result = "Start";
                break;
            case IMPORTANT_ID:
                result = "Events";
                break;
            case FINAL_ID:
                result = "End";
                break;
            case VIDEO_ID:
                result = "Highlights";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // The isTitle flag alone chooses between the two holder types.
        return items.get(position).isTitle ? TITLE : ITEM;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * AlarmController is queried on every call: once per row during getSelectedServerItems and
     * once per bind of a row that is not a setting.
     */
    private boolean isContains(AlarmCard item) {
        return AlarmController.init(context).getNotificationsByProgramId(mCard.getId()).contains(item);
    }
}
