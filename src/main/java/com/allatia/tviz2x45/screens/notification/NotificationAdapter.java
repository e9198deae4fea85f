/*
 * Shows alarm cards in a list grouped under sticky day headers, sorted by start time and then by
 * channel id. The constructor sorts the caller's list in place. On tablets it also inserts null
 * entries as spacers, so each day's group begins in the left column of a two-column grid, and
 * getItemViewType maps those nulls to blank cells. Header ids and header text both come from a
 * card's start time shifted back by the device zone's raw offset; the header text gets a
 * yesterday, today or tomorrow prefix when the formatted day matches one of three labels built in
 * the constructor. Tapping a card's alarm icon toggles its alarm through AlarmController and
 * rebinds that row.
 */
package com.allatia.tviz2x45.screens.notification;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.alarm.AlarmCard;
import com.allatia.tviz2x45.alarm.AlarmController;
import com.allatia.tviz2x45.rest.model.Program;
import com.allatia.tviz2x45.screens.base.SpacerViewHolder;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

/**
 * адаптер для вкладки уведомлений
 */
public class NotificationAdapter extends RecyclerView.Adapter<ViewHolderBase> implements StickyRecyclerHeadersAdapter {
    /**
     * View types returned by getItemViewType: a null list entry is SPACER and anything else is
     * ITEM.
     */
    public final int ITEM = 0, SPACER = 1;
    /**
     * Set in onAttachedToRecyclerView, which RecyclerView calls before it asks for any view
     * holder.
     */
    private LayoutInflater inflater;
    /**
     * This is the same list object the caller passed in, so sorting and spacer insertion also
     * change the caller's list; on tablets it may hold nulls.
     */
    private ArrayList<AlarmCard> mItems;
    /**
     * Day labels for yesterday, today and tomorrow, computed once in the constructor, so they
     * reflect the day the adapter was built.
     */
    private String currentDay, yesterday, tomorrow;

    public NotificationAdapter(ArrayList<AlarmCard> items) {
        mItems = items;
        // Sorting must come before initTabletView, because spacer placement compares neighbouring
        // cards and assumes they are already grouped by day.
        Collections.sort(mItems, new AlarmComparator());

        // инициализация для заголовков
        Calendar cal = Calendar.getInstance();
        currentDay = DateUtils.getCorrectedDate("EEEE, dd MMMM", cal.getTimeInMillis());
        // The calendar moves back one day and then forward two, so it lands on tomorrow relative
        // to the starting time.
        cal.add(Calendar.DATE, -1);
        yesterday = DateUtils.getCorrectedDate("EEEE, dd MMMM", cal.getTimeInMillis());
        cal.add(Calendar.DATE, 2);
        tomorrow = DateUtils.getCorrectedDate("EEEE, dd MMMM", cal.getTimeInMillis());

        if (UtilsMethods.isTablet()) {
            initTabletView();
        }
    }

    // добавление spacer`ов для выравнивания на планшете
    private void initTabletView() {
        // mItems.size() is re-read on each pass, so inserted spacers are walked too. A spacer at
        // i+1 reports the header of the card before it, and i+1 is odd, so no second spacer is
        // added behind it.
        for (int i = 0; i < mItems.size() - 1; i++) {
            if (getHeaderId(i) != getHeaderId(i + 1)) {
                // An even index is a left-column cell, so a day ending there would leave its right
                // cell empty; for days A,A,A,B, at i=2 a null goes to index 3 and B starts at
                // index 4, a left cell.
                if (i%2 == 0) {
                    mItems.add(i+1, null);
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        inflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderBase holder = null;
        View item;

        switch (viewType) {
            case ITEM:
                item = inflater.inflate(R.layout.item_notification_layout, parent, false);
                holder = new ViewHolderItem(item);
                break;
            case SPACER:
                item = inflater.inflate(R.layout.blank_layout, parent, false);
                holder = new SpacerViewHolder(item);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        // Spacer rows pass a null entry to their holder's init.
        holder.init(mItems.get(position));
    }

    @Override
    public long getHeaderId(int position) {
        // A spacer borrows the header of the card before it; a spacer never sits at index 0,
        // because initTabletView inserts only at i+1.
        if (mItems.get(position) == null) position--;

        // по дате (ddmm)
        String dayDate = DateUtils.getDate("dd.MM", mItems.get(position).timeStart - Calendar.getInstance().getTimeZone().getRawOffset());
        // Builds a day-month number from the four digits of the dd.MM string: "05.03" becomes
        // "0503", which gives the id 503. Cards on the same day share an id, and the sticky header
        // decoration groups rows by it.
        return Integer.valueOf(""+dayDate.charAt(0)+dayDate.charAt(1)+dayDate.charAt(3)+dayDate.charAt(4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.second_screen_header_item, parent, false);
        return new ViewHolderTitle(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the card at the header's position and the same offset-shifted start time as
        // getHeaderId, so the label agrees with the group id.
        AlarmCard carrierItem = mItems.get(position);
        ((ViewHolderBase)holder).init(carrierItem.timeStart - Calendar.getInstance().getTimeZone().getRawOffset());
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) == null ? SPACER : ITEM;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private class ViewHolderItem extends ViewHolderBase<AlarmCard> {
        private ImageView image, alarm;
        private TextView title, time, channelTitle;

        public ViewHolderItem(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.pictureImageView);
            title = (TextView) v.findViewById(R.id.titleTextView);
            time = (TextView) v.findViewById(R.id.timeTextView);
            channelTitle = (TextView) v.findViewById(R.id.channelTitle);
            alarm = (ImageView) v.findViewById(R.id.alarmImageView);
            alarm.setOnClickListener(alarmClickListener);
        }

        @Override
        public void init(AlarmCard item) {
            Glide.with(image.getContext())
                    .load(item.image)
                    .error(R.drawable.ic_program_no_picture)
                    .into(image);
            title.setText(item.title);
            time.setText(item.getTimeString());
            channelTitle.setText(item.channelTitle);

            // The icon reflects the alarm state stored in AlarmController, which is re-read on
            // every bind.
            boolean isAlarmSet = AlarmController.init(itemView.getContext()).isProgramAlarmSet(item.idCard);
            // The tag carries the bound card to alarmClickListener, which all item holders share.
            alarm.setTag(item);
            if (!isAlarmSet) alarm.setImageResource(R.drawable.ic_alarm);
            else alarm.setImageResource(R.drawable.ic_alarm_on);
        }
    }

    // обработчик клика нотификации
    private View.OnClickListener alarmClickListener = v -> {
        AlarmCard card = (AlarmCard) v.getTag();
        Program program = card.getProgram();
        // Clicks on a card whose end time has passed do nothing, so that card's alarm state cannot
        // be changed.
        if (Calendar.getInstance().getTimeInMillis()<=card.timeEnd) {
            boolean isAlarmSet = AlarmController.init(v.getContext()).isProgramAlarmSet(card.idCard);

            if (isAlarmSet) {
                AlarmController.init(v.getContext()).removeNotification(card.idCard, card.eventType);
            } else {
                AlarmController.init(v.getContext()).addProgramAlarm(program, card.channelTitle, card.channelId);
            }
            // Rebinds the row so the icon is redrawn from the new alarm state; the index is the
            // card's position in the list with spacers included, which is its adapter position.
            notifyItemChanged(mItems.indexOf(card));
        }
    };

    private class ViewHolderTitle extends ViewHolderBase<Long> {
        private TextView time;

        public ViewHolderTitle(View v) {
            super(v);
            time = (TextView) v.findViewById(R.id.header_text);
            v.setBackgroundResource(R.color.windowBackground);
        }

        @Override
        public void init(Long item) {
            // The timestamp is formatted with the same pattern as the constructor's labels, and an
            // exact string match picks the prefix; any other day keeps the full weekday text.
            String day = DateUtils.getDate("EEEE, dd MMMM", item);
            if (day.equals(yesterday)) {
                day = "Вчера, " + DateUtils.getDate("dd MMMM", item);
            } else if (day.equals(currentDay)) {
                day = "Сегодня, " + DateUtils.getDate("dd MMMM", item);
            } else if (day.equals(tomorrow)) {
                day = "Завтра, " + DateUtils.getDate("dd MMMM", item);
            }
            time.setText(day);
        }
    }

    private class AlarmComparator implements Comparator<AlarmCard> {
        @Override public int compare(AlarmCard lhs, AlarmCard rhs) {
            // Orders by start time, ascending; equal start times fall back to channel id. Cards
            // equal in both compare as 0 and keep their relative order, because Collections.sort
            // is stable.
            return lhs.timeStart < rhs.timeStart ? -1
                    : (lhs.timeStart == rhs.timeStart ? compareById(lhs.channelId, rhs.channelId): 1);
        }

        private int compareById(int lhs, int rhs) {
            return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
        }
    }
}
