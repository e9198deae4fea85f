/*
 * Renders a statistic row for STAT entries as two side values, a title and a split bar. The
 * adapter's delegate manager calls isForViewType to pick this delegate, onCreateViewHolder to
 * inflate the row and look up its views once, and onBindViewHolder to pass the matching Stat to
 * ViewHolder.populate. populate sets the texts and sizes the bar from the home and away values.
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
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.Stat;
import ru.zenrovik.android.widgets.SimpleProgressBar;

public class GameStatDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public GameStatDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The match is on object type alone, and the cast to Stat during binding relies on it, so
        // every entry reporting STAT must be a Stat or binding throws a ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.STAT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params
        // while leaving RecyclerView to attach the view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GameStatDelegate.ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_stat, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Stat) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The library's own recycling runs first, then the holder's cleanup hook.
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtHome;
        private TextView txtTitle;
        private TextView txtAway;
        private SimpleProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so each later bind only sets values on them.
            txtHome = (TextView) itemView.findViewById(R.id.txtHome);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtAway = (TextView) itemView.findViewById(R.id.txtAway);
            progress = (SimpleProgressBar) itemView.findViewById(R.id.progress);
        }

        public void populate(Stat arg, int position) {
            // String.valueOf turns the values into text; an int passed straight to setText would
            // be taken as a string resource id.
            txtHome.setText(String.valueOf(arg.getHome()));
            txtAway.setText(String.valueOf(arg.getAway()));
            txtTitle.setText(arg.getType_name());
            // With both values zero the total would be 0, so the bar gets a fixed max of 2 with
            // progress 1 and shows half full.
            if(arg.getHome() == 0 && arg.getAway() == 0){
                progress.setMaxProgress(2);
                progress.setProgress(1, false);
            }else{
                // Otherwise the max is the total and the fill is the home share. For example, home
                // 3 and away 1 give max 4 and progress 3, so the bar is three quarters full.
                progress.setMaxProgress(arg.getHome() + arg.getAway());
                progress.setProgress(arg.getHome(), false);
            }
        }

        public void recycled() {

        }
    }
}
