/*
 * Renders one match statistic row: the home value, a label, the away value, and a bar showing the
 * home side's share of the total. The delegate claims entries of type STAT and inflates the stat
 * row layout. It then casts each bound entry to Stat, and the ViewHolder fills its views from it.
 * The label comes from a fixed mapping of the stat's type code.
 */
package ru.zenrovik.android.adapterdelegates.fwc2018;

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
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.Stat;
import ru.zenrovik.android.widgets.SimpleProgressBar;

public class StatDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public StatDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only STAT entries, which keeps the cast to Stat in onBindViewHolder valid.
        return items.get(position).getObjectType() == ObjectTypes.STAT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_stat, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate((Stat) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtHome;
        private TextView txtTitle;
        private TextView txtAway;
        private SimpleProgressBar progress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtHome = itemView.findViewById(R.id.txtHome);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtAway = itemView.findViewById(R.id.txtAway);
            progress = itemView.findViewById(R.id.progress);
        }

        public void recycled() { }

        public void populate(final Stat stat, final int position) {
            // Adding an empty string turns the number into text; passing the number itself to
            // setText would make it be read as a string resource id.
            txtHome.setText("" + stat.getHome());
            txtAway.setText("" + stat.getAway());
            txtTitle.setText(getTitle(stat.getType()));
            // Two zeros would give a maximum of 0, so the fallback of maximum 2 and progress 1
            // draws an even half-and-half bar. Otherwise, for example, home 3 and away 1 give
            // maximum 4 and progress 3, so the home share fills three quarters of the bar.
            if (stat.getHome() == 0 && stat.getAway() == 0) {
                progress.setMaxProgress(2);
                progress.setProgress(1, false);
            } else {
                progress.setMaxProgress(stat.getHome() + stat.getAway());
                progress.setProgress(stat.getHome(), false);
            }
        }

        /**
         * Maps a stat type code to its Russian display label. An unknown code gives an empty
         * title, and a null code throws NullPointerException, because a switch on a String calls
         * hashCode on it.
         */
        private String getTitle(String type) {
            switch (type) {
                case "angled": return "Угловые";
                case "goals": return "Голы";
                case "own_goals": return "Автоголы";
                case "shot": return "Удары";
                case "shot_on_goal": return "Удары (в створ)";
                case "offside": return "Офсайд";
                case "violation": return "Нарушения";
                case "removed": return "Удаления";
                case "admonition": return "Замечания";
                case "replacement": return "Замена";
                default: return "";
            }
        }
    }
}
