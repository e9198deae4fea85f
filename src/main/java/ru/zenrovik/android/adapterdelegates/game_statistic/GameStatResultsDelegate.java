/*
 * Renders the results summary row for GAME_RESULTS entries. It shows home and away supporter
 * counts, the total player count, a home/away split bar, the forecast count, a success percentage
 * in a ring, and total points. The delegate manager picks it by type, onCreateViewHolder inflates
 * the row and caches its eight views, and onBindViewHolder casts the entry to GameResults and
 * passes it to populate. Counts go through UtilsMethods.formatNumberExample before they reach a
 * TextView.
 */
package ru.zenrovik.android.adapterdelegates.game_statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.GameResults;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.CircleProgressBar;
import ru.zenrovik.android.widgets.SimpleProgressBar;

public class GameStatResultsDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;

    public GameStatResultsDelegate(Context context, OnClickItem itemsClickListener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The type check alone decides the delegate; binding then casts to GameResults without a
        // further check.
        return items.get(position).getObjectType() == ObjectTypes.GAME_RESULTS;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        return new GameStatResultsDelegate.ViewHolder(inflater.inflate(R.layout.item_list_game_results, parent, false));
    }

    /**
     * The cast relies on isForViewType having matched GAME_RESULTS for this position.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((GameResults) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Super runs before the holder's own cleanup hook.
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtUserHomeCount;
        private TextView txtUserAwayCount;
        private TextView txtPlayersCount;
        private SimpleProgressBar progress;
        private TextView txtForecastCount;
        private TextView txtCorrect;
        private CircleProgressBar progressCorrect;
        private TextView txtAllPoints;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each lookup is done once per holder; populate only writes values into these cached
            // views.
            txtUserHomeCount = (TextView) itemView.findViewById(R.id.txtUserHomeCount);
            txtUserAwayCount = (TextView) itemView.findViewById(R.id.txtUserAwayCount);
            txtPlayersCount = (TextView) itemView.findViewById(R.id.txtPlayersCount);
            progress = (SimpleProgressBar) itemView.findViewById(R.id.progress);
            txtForecastCount = (TextView) itemView.findViewById(R.id.txtForecastCount);
            txtCorrect = (TextView) itemView.findViewById(R.id.txtCorrect);
            progressCorrect = (CircleProgressBar) itemView.findViewById(R.id.progressCorrect);
            txtAllPoints = (TextView) itemView.findViewById(R.id.txtAllPoints);
        }

        public void populate(GameResults arg, int position) {
            txtUserHomeCount.setText(UtilsMethods.formatNumberExample(arg.getHome_players()));
            txtUserAwayCount.setText(UtilsMethods.formatNumberExample(arg.getAway_players()));
            txtPlayersCount.setText(UtilsMethods.formatNumberExample(arg.getGame_players()));
            // Equal counts, including both zero, draw the bar exactly half full with max 2 and
            // progress 1. This also keeps the max from being 0 when nobody has picked a side.
            if(arg.getHome_players() == arg.getAway_players()){
                progress.setMaxProgress(2);
                progress.setProgress(1, true);
            }else{
                // Otherwise the max is the sum and the fill is the home count. For example, 30
                // home and 10 away give max 40 and progress 30. The second argument here is true,
                // where the stat row passes false.
                progress.setMaxProgress(arg.getHome_players() + arg.getAway_players());
                progress.setProgress(arg.getHome_players(), true);
            }
            txtForecastCount.setText(UtilsMethods.formatNumberExample(arg.getForecasts()));
            // The ring's max is fixed at 100, so forecasts_success is read as a percentage. For
            // example, 72 fills the ring to 72 and the label reads 72%.
            progressCorrect.setMax(100);
            progressCorrect.setProgress(arg.getForecasts_success());
            // Concatenating with "%" makes a String, so setText gets text rather than an int that
            // would be taken as a resource id.
            txtCorrect.setText(arg.getForecasts_success() + "%");
            txtAllPoints.setText(UtilsMethods.formatNumberExample(arg.getPoints()));
        }

        public void recycled() {

        }
    }
}
