/*
 * Renders rows for games that have not started yet, for items whose object type is GAME_BEFORE,
 * each cast to SecondScreenGame. onBindViewHolder passes the item and its adapter position to the
 * ViewHolder's populate method. populate fills in the kickoff time or a TBA marker, a status label
 * picked from the status string, the team names, the tour line and both logos, which Glide loads.
 * It then sets a click listener that reports the item to the shared OnClickItem. When the row is
 * recycled, recycled cancels the logo loads still pending, so a reused row cannot show the
 * previous game's logos.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.app.Activity;
import android.content.Context;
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

public class RPLClubGameBeforeDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Fetched once from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater inflater;
    /**
     * May be null, in which case row clicks are ignored.
     */
    private OnClickItem itemsClick;

    public RPLClubGameBeforeDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only an exact GAME_BEFORE match is claimed, so no other object type ever reaches the
        // cast in onBindViewHolder.
        return items.get(position).getObjectType() == ObjectTypes.GAME_BEFORE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the layout params from the XML still apply.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_game_before_m, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // Any object of type GAME_BEFORE that is not a SecondScreenGame throws ClassCastException
        // here. Payloads are ignored, so every bind is a full rebind.
        final SecondScreenGame model = (SecondScreenGame) items.get(position);
        vh.populate(model, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }

    /**
     * Inner, not static, so the click listener can reach the delegate's itemsClick; the view
     * lookups run once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTour;
        TextView txtAdditionalTime;

        ImageView imgLogoHome;
        TextView txtHome;

        MatchStatView txtGameState;

        ImageView imgLogoAway;
        TextView txtAway;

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

        public void populate(SecondScreenGame item, final int position) {

            // A date-only game has no known kickoff time, so a placeholder is shown instead of the
            // HH:mm time.
            if(item.isDate_only()){
                txtGameState.setTime("TBA");
            }else {
                txtGameState.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getDate()));
            }

            txtGameState.setTime(true);
            txtGameState.setPlayNow(false);

            // The default branch is written first but still runs only when no case matches, so
            // every status except "transfer" gets the not-started label. A null status throws
            // NullPointerException, because a String switch dereferences its value.
            switch (item.getStatus()) {
                default:
                    txtAdditionalTime.setText("НЕ НАЧАЛСЯ");
                    break;
                case "transfer":
                    txtAdditionalTime.setText("ПЕРЕНЕСЕН");
                    break;
            }


            // The team title is used when the team object is present; otherwise the raw code
            // string is shown.
            txtHome.setText(item.getHome_team() != null ? item.getHome_team().getTitle() : item.getHome_code());
            txtAway.setText(item.getAway_team() != null ? item.getAway_team().getTitle() : item.getAway_code());

            // Clearing both views before the new loads cancels requests still running from the
            // game this holder showed before.
            Glide.with(itemView.getContext()).clear(imgLogoHome);
            Glide.with(itemView.getContext()).clear(imgLogoAway);

            // Produces the tour name, then " | ", then the game day formatted as dd.MM.yyyy.
            txtTour.setText(item.getTour_name() + " | " + DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy",item.getDate()));

            // With a logo, the URL is loaded as a bitmap behind a thumbnail at 0.3 of full size,
            // and the placeholder drawable is shown if the load fails; with no team or logo, the
            // placeholder is loaded directly.
            if (item.getHome_team() != null && item.getHome_team().getLogo() != null)
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getHome_team().getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .into(imgLogoHome);
            else Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(R.drawable.ic_fc_logo_holder)
                    .thumbnail(0.3f)
                    .into(imgLogoHome);

            if (item.getAway_team() != null && item.getAway_team().getLogo() != null)
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getAway_team().getLogo().getUrl())
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            else Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(R.drawable.ic_fc_logo_holder)
                    .thumbnail(0.3f)
                    .into(imgLogoAway);

            // The listener is rebuilt on every bind so that it captures this bind's item and
            // position; the event code it reports is always 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) itemsClick.onItemClick(item, 0, position);
                }
            });
        }

        public void recycled() {
            // This guard returns before any Glide call when the row view has no context.
            if (itemView.getContext() == null) return;
            if (imgLogoHome != null)
                Glide.with(itemView.getContext()).clear(imgLogoHome);
            if (imgLogoAway != null)
                Glide.with(itemView.getContext()).clear(imgLogoAway);
        }
    }
}
