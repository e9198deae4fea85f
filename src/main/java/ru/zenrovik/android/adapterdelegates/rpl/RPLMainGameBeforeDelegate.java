/*
 * Renders an upcoming game row. isForViewType claims GAME_BEFORE items, onCreateViewHolder
 * inflates the pre-game layout, and onBindViewHolder casts each item to SecondScreenGame for
 * ViewHolder.populate. Instead of a score, populate shows a kickoff time (or a fixed text when
 * only the date is known), the weekday and the day with the month name, plus team names and logos
 * loaded through Glide. onViewRecycled clears both logo requests through ViewHolder.recycled, so a
 * reused row shows no stale image.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.matchStat.MatchStatView;

public class RPLMainGameBeforeDelegate extends AdapterDelegate<List<BaseObject>> {
    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public RPLMainGameBeforeDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        // The inflater is taken once from the constructor's Context and shared by all holders.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only GAME_BEFORE items are claimed, and onBindViewHolder relies on this for its cast to
        // SecondScreenGame.
        return items.get(position).getObjectType() == ObjectTypes.GAME_BEFORE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent on its own.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_game_before_main, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((SecondScreenGame) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    /**
     * Caches the row views at construction; it looks up the same view ids as the other game
     * delegates, each in its own layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogoHome;
        TextView txtHome;
        MatchStatView txtGameState;
        TextView txtAway;
        ImageView imgLogoAway;
        TextView txtTour;
        TextView txtAdditionalTime;

        public ViewHolder(View itemView) {
            super(itemView);
            imgLogoHome = itemView.findViewById(R.id.imgLogoHome);
            txtHome = itemView.findViewById(R.id.txtHome);
            txtGameState = itemView.findViewById(R.id.txtGameState);
            txtAway = itemView.findViewById(R.id.txtAway);
            imgLogoAway = itemView.findViewById(R.id.imgLogoAway);
            txtTour = itemView.findViewById(R.id.txtTour);
            txtAdditionalTime = itemView.findViewById(R.id.txtAdditionalTime);
        }

        public void populate(SecondScreenGame item, int position) {

            // Debug log of the game date in day.month.year form.
            Log.d("GAME","now = " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy",item.getDate()));

            // When the item carries only a date, the time slot shows the fixed text "TBA";
            // otherwise it shows the time formatted HH:mm, which is 24-hour hours and minutes.
            if(item.isDate_only()){
                txtGameState.setTime("TBA");
            }else {
                txtGameState.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm",item.getDate()));
            }

            txtGameState.setTime(true);

            txtGameState.setPlayNow(false);



            // The pattern EEEE gives the full weekday name of the game date.
            txtAdditionalTime.setText(DateUtilsEx.getRightSatelliteDay("EEEE",item.getDate()));



            // If the team object is missing, the item's team code is shown instead of the title.
            txtHome.setText(item.getHome_team() != null ? item.getHome_team().getTitle() :  item.getHome_code());
            txtAway.setText(item.getAway_team() != null ? item.getAway_team().getTitle() :  item.getAway_code());

            // Clearing both image views before loading cancels requests left from the previous
            // item bound to this holder.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);



            // The pattern dd MMMM gives the day and the full month name; unlike the finished and
            // live rows, this line carries no tour name.
            txtTour.setText(DateUtilsEx.getRightSatelliteDay("dd MMMM",item.getDate()));

            // The remote URL is used only when both the team and its logo exist; a failed load
            // falls back to the placeholder drawable, and a 30 percent thumbnail is shown first.
            if (item.getHome_team() != null && item.getHome_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .into(imgLogoHome);
            } else {
                // Without a team or logo, the placeholder is also loaded through Glide, so
                // recycled() clears it the same way.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogoHome);
            }

            if (item.getAway_team() != null && item.getAway_team().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getAway_team().getLogo().getUrl())
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            }

            // A new listener replaces the old one on every bind; it reports the item, a fixed 0
            // and the bind-time position, and does nothing if the callback is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        itemsClick.onItemClick(item, 0, position);
                    }
                }
            });
        }

        /**
         * Called from onViewRecycled; the null checks cover layouts without these ids.
         */
        public void recycled() {

            if (itemView.getContext() != null) {
                if (imgLogoHome != null) {
                    Glide.with(itemView.getContext()).clear(imgLogoHome);
                }

                if (imgLogoAway != null) {
                    Glide.with(itemView.getContext()).clear(imgLogoAway);
                }
            }

        }
    }
}
