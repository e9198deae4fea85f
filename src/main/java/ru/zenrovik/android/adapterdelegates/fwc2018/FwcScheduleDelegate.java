/*
 * Builds one row per schedule day: a date heading followed by a table with one inflated sub-view
 * per game in the ScheduleMatch. The heading prefixes the date with today, tomorrow, yesterday or
 * a capitalised weekday, judged against local midnight. Each game's status picks between an ended
 * layout and an on-air layout, which is then filled with team names and colours, score, logos,
 * arena and time. Taps on a game, its on-air area or either team name go to the shared OnClickItem
 * with a ButtonsConst code and the row's bound position.
 */
package ru.zenrovik.android.adapterdelegates.fwc2018;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.ScheduleGame;
import ru.zenrovik.android.models.fwc.ScheduleMatch;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class FwcScheduleDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public FwcScheduleDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        // This inflater, from the constructor's context, is the one used for the per-game
        // sub-views; row creation uses the parent's context.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only SCHEDULE items are claimed, which keeps the cast to ScheduleMatch in binding valid.
        return items.get(position).getObjectType() == ObjectTypes.SCHEDULE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_schedule, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((ScheduleMatch) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private LinearLayout table;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            table = itemView.findViewById(R.id.table);
        }

        public void populate(final ScheduleMatch item, final int position) {

            // t1 is the day-and-month part of the heading, produced by the helper with the pattern
            // dd MMMM.
            String t1 = DateUtilsEx.getRightSatelliteDay("dd MMMM", item.getDate());

            Calendar calItem = Calendar.getInstance();
            // Zeroing the time fields turns the current moment into today's local midnight, the
            // base for the tomorrow and yesterday ranges below.
            calItem.set(Calendar.HOUR_OF_DAY, 0);
            calItem.set(Calendar.MINUTE, 0);
            calItem.set(Calendar.SECOND, 0);
            calItem.set(Calendar.MILLISECOND, 0);

            long now = calItem.getTimeInMillis();

            // dateitm is the game day in epoch milliseconds as returned by the helper, and cal1
            // lets its calendar fields be compared.
            long dateitm = DateUtilsEx.getRightSatelliteDay(item.getDate());
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(new Date(dateitm));

            Log.d("FwcScheduleDelegate", "t1 = "+t1);
            Log.d("FwcScheduleDelegate", "now = "+now);
            Log.d("FwcScheduleDelegate", "dateitm = "+dateitm);

            // Today is matched on calendar day, month and year rather than on a millisecond range,
            // so any time of the current day qualifies; the label keeps a trailing comma and space
            // to join t1.
            String today = ((cal1.get(Calendar.DATE) == calItem.get(Calendar.DATE) &&
                    cal1.get(Calendar.YEAR) == calItem.get(Calendar.YEAR) &&
                    cal1.get(Calendar.MONTH) == calItem.get(Calendar.MONTH))) ?
                    itemView.getContext().getString(R.string.today)+", " : "";


            // 86400000 ms is 24 hours, counted from today's midnight. A game yesterday at 15:00
            // gives now - dateitm = 9 h = 32400000 ms, so it is labelled yesterday. On the later
            // side, any time before the midnight after tomorrow gives less than 2 * 86400000 and counts.
            if(today.isEmpty() && now < dateitm && (dateitm - now) < 2 * 86400000L ) {
                //tomorrow
                Log.d("FwcScheduleDelegate", "(dateitm - now) = "+(dateitm - now)/1000);
                today = itemView.getContext().getString(R.string.tomorrow)+", ";
            } else if(today.isEmpty() && now > dateitm && (now - dateitm) <= 86400000L ) {
                //yesterday
                Log.d("FwcScheduleDelegate", "(now - dateitm) = "+(now - dateitm)/1000);
                today = itemView.getContext().getString(R.string.yesterday)+", ";
            } else if(today.isEmpty()) {
                Log.d("FwcScheduleDelegate", "today = (now - dateitm) = "+(now - dateitm)/1000);
                String dayOfWeek = DateUtilsEx.getRightSatelliteDay("EEEE", item.getDate())+", ";
                today = (dayOfWeek.substring(0, 1).toUpperCase() + dayOfWeek.substring(1));
            }


            txtDate.setText(today+t1);
            // A recycled holder still holds the game rows of its previous day, so they are removed
            // before this day's games are added.
            table.removeAllViews();
            for(int j = 0; j < item.getGames().size(); j++){

                // The on-air layout is the default, kept for before_match and for any status not
                // listed below.
                int layout = R.layout.item_list_fwc2018_schedule_onair_include;
                switch (item.getGames().get(j).getStatus()) {

                    case "cancel":
                    case "end":
                    case "stop":
                    case "failure_to_appear":
                    case "transfer":
                        // The five statuses listed here share the ended layout.
                        layout = R.layout.item_list_fwc2018_schedule_ended_include;
                        break;

                    case "before_match":

                        break;
                }

                // Each game gets a fresh sub-view, so nothing set on a previous bind, such as text
                // colour or visibility, carries over into it.
                View child = inflater.inflate(layout, null);

                ImageView imgLogoHome = child.findViewById(R.id.imgLogoHome);
                ImageView imgLogoAway = child.findViewById(R.id.imgLogoAway);
                ImageView imgLogo = child.findViewById(R.id.imgLogo);
                TextView txtHome = child.findViewById(R.id.txtHome);
                TextView txtAway = child.findViewById(R.id.txtAway);
                TextView txtTime = child.findViewById(R.id.txtTime);
                TextView txtGroup = child.findViewById(R.id.txtGroup);
                TextView txtArena = child.findViewById(R.id.txtArena);
                TextView txtDetails = child.findViewById(R.id.txtDetails);
                TextView txtGameState = child.findViewById(R.id.txtGameState);

                // When a club object is missing, the raw team code from the game is shown instead
                // of the club title.
                txtHome.setText(item.getGames().get(j).getHome_club()!=null ? item.getGames().get(j).getHome_club().getTitle() : item.getGames().get(j).getHome_code());
                txtAway.setText(item.getGames().get(j).getAway_club()!=null ? item.getGames().get(j).getAway_club().getTitle() : item.getGames().get(j).getAway_code());

                // Team names are blue when the club is not disabled and black when it is; with no
                // club the layout's own colour stays.
                if(item.getGames().get(j).getHome_club()!=null)
                    txtHome.setTextColor(!item.getGames().get(j).getHome_club().isDisabled() ? itemView.getContext().getResources().getColor(R.color.colorBlue) :  itemView.getContext().getResources().getColor(R.color.colorBlack));
                if(item.getGames().get(j).getAway_club()!=null)
                    txtAway.setTextColor(!item.getGames().get(j).getAway_club().isDisabled() ? itemView.getContext().getResources().getColor(R.color.colorBlue) : itemView.getContext().getResources().getColor(R.color.colorBlack));
                txtGroup.setText(item.getGames().get(j).getGroup_name());


                switch (item.getGames().get(j).getStatus()) {

                    case "cancel":
                    case "end":
                    case "stop":
                    case "failure_to_appear":
                    case "transfer":

                        // These statuses show the score, for example home 2 and away 1 gives 2:1.
                        txtGameState.setText(String.format("%d:%d", item.getGames().get(j).getHome_goals(), item.getGames().get(j).getAway_goals()));
                        break;
                    case "before_match":
                        // A game with status before_match shows a placeholder instead of goals.
                        txtGameState.setText("--:--");
                        break;
                    default:
                        // Any status not listed above also shows the goals in the same format.
                        txtGameState.setText(String.format("%d:%d", item.getGames().get(j).getHome_goals(), item.getGames().get(j).getAway_goals()));
                        break;
                }

                View onair = child.findViewById(R.id.onAir);
                Drawable drawable = DrawableCompat.wrap(itemView.getResources().getDrawable(R.drawable.ic_arrow_right_drop_circle_outline_blue));
                // From API 17 the arrow is set as the relative end drawable, so it moves to the
                // left in right-to-left layouts; older versions set it on the right.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    txtDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    txtDetails.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }

                if(item.getGames().get(j).getHome_club()!=null && item.getGames().get(j).getHome_club().getLogo()!=null) {
                    // The home flag is cropped to a circle and falls back to the placeholder flag
                    // on a load error; a missing club or logo loads the placeholder directly.
                    Glide.with(itemView.getContext()).asBitmap().load(item.getGames().get(j).getHome_club().getLogo().getUrl()).thumbnail(0.3f).apply(new RequestOptions().transform(new CropCircleTransformation(table.getContext())).error(R.drawable.placeholder_flag)).into(imgLogoHome);
                } else {
                    Glide.with(itemView.getContext()).asBitmap().load(R.drawable.placeholder_flag).thumbnail(0.3f).into(imgLogoHome);
                }

                if(item.getGames().get(j).getAway_club()!=null && item.getGames().get(j).getAway_club().getLogo()!=null) {
                    // The away flag follows the same rules as the home flag.
                    Glide.with(itemView.getContext()).asBitmap().load(item.getGames().get(j).getAway_club().getLogo().getUrl()).apply(new RequestOptions().transform(new CropCircleTransformation(table.getContext())).error(R.drawable.placeholder_flag)).thumbnail(0.3f).into(imgLogoAway);
                } else {
                    Glide.with(itemView.getContext()).asBitmap().load(R.drawable.placeholder_flag).thumbnail(0.3f).into(imgLogoAway);
                }

                // The channel logo is shown only when the inflated layout has an imgLogo view and
                // the game has a channel with a logo.
                if (imgLogo != null && item.getGames().get(j).getChannel() != null && item.getGames().get(j).getChannel().getLogo() != null) {
                    imgLogo.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext()).asBitmap().load(item.getGames().get(j).getChannel().getLogo().getUrl()).thumbnail(0.3f).into(imgLogo);
                }

                txtArena.setText(item.getGames().get(j).getStadium().getTitle());

                child.setClickable(true);
                // Anonymous listeners can capture only effectively final locals, so the loop index
                // is copied into finalJ and its siblings.
                final int finalJ = j;
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClickListener != null) {
                            // position is the adapter position given at bind time and captured by
                            // the listener, not read at tap time.
                            itemsClickListener.onItemClick(item.getGames().get(finalJ), ButtonsConst.GAME, position);
                        }
                    }
                });

                // Only layouts with an onAir view show the kick-off time; with a channel, tapping
                // that area reports the game with the VIDEO code.
                if(onair != null && item.getGames().get(j).getChannel() != null) {
                    txtTime.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getGames().get(j).getDate()));
                    final int finalJ1 = j;
                    onair.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (itemsClickListener != null) {
                                itemsClickListener.onItemClick(item.getGames().get(finalJ1), ButtonsConst.VIDEO, position);
                            }

                        }
                    });
                }

                // Without a channel the same area reports the game with the GAME code, and the
                // channel logo is hidden.
                if(onair != null && item.getGames().get(j).getChannel() == null) {
                    txtTime.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getGames().get(j).getDate()));
                    if(imgLogo!=null) imgLogo.setVisibility(View.GONE);
                    final int finalJ1 = j;
                    onair.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (itemsClickListener != null) {
                                itemsClickListener.onItemClick(item.getGames().get(finalJ1), ButtonsConst.GAME, position);
                            }

                        }
                    });
                }

                final int finalJ2 = j;
                txtHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(itemsClickListener!=null) {
                            // The home club is passed as is, so for a game known only by its team
                            // code the listener receives null.
                            itemsClickListener.onItemClick(item.getGames().get(finalJ2).getHome_club(), ButtonsConst.CLUB, position);
                        }
                    }
                });

                txtAway.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(itemsClickListener!=null) {
                            // The away name reports the away club in the same way.
                            itemsClickListener.onItemClick(item.getGames().get(finalJ2).getAway_club(), ButtonsConst.CLUB, position);
                        }
                    }
                });

                table.addView(child);
            }

            // A no-op listener makes the whole row clickable, so taps outside the game rows are
            // taken by the row and reported nowhere.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        public void recycled() {

        }
    }
}
