/*
 * Shows tournament entries in a RecyclerView whose list holds mixed BaseObject items, as one
 * delegate of the AdapterDelegates library. The delegate claims positions whose object type is
 * TOURNAMENT and inflates an item_list_tournament row for them. It then hands binding to the inner
 * ViewHolder, which sets the name, loads the logo through Glide and forwards row clicks to the
 * OnClickItem listener given to the constructor.
 */
package ru.zenrovik.android.adapterdelegates.tournaments;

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
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.Tournament;

public class TournamentItemDelegate extends AdapterDelegate<List<BaseObject>> {
    private OnClickItem itemsClickListener;
    private LayoutInflater inflater;
    private BaseAdapter adapter;

    public TournamentItemDelegate(Context context, OnClickItem listener, BaseAdapter adapter) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = listener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // A position is claimed when its object type equals ObjectTypes.TOURNAMENT, and
        // onBindViewHolder depends on this when it casts the item to Tournament.
        return items.get(position).getObjectType() == ObjectTypes.TOURNAMENT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row to the parent itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_list_tournament, parent, false);
        return new TournamentItemDelegate.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast to Tournament relies on isForViewType having matched this position. Payloads
        // are not read, so a partial update rebinds the whole row.
        viewHolder.populate((Tournament) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Runs after the library's own recycling step and calls the holder's recycled hook.
        viewHolder.recycled();
    }

    /**
     * A non-static inner class, so the click handler can read the delegate's itemsClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTournament;
        ImageView imgLogo;

        public ViewHolder(View view) {
            super(view);
            txtTournament = view.findViewById(R.id.txtTournament);
            imgLogo = view.findViewById(R.id.imgLogo);
        }

        public void populate(final Tournament item, final int position) {

            txtTournament.setText(item.getName());

            // The error drawable replaces the logo when loading the URL fails.
            RequestOptions options = new RequestOptions().error(R.drawable.ic_fc_logo_holder);
            // A tournament without a logo object gets the placeholder drawable loaded directly.
            // The 0.3f thumbnail asks Glide for a 30%-size copy that is shown first.
            if (item.getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getLogo().getUrl())
                        .apply(options)
                        .thumbnail(0.3f)
                        .into(imgLogo);
            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogo);
            }

            // A new listener is set on every bind and captures this item and position. The
            // position is the one at bind time, so it is out of date if items move without a
            // rebind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null) {
                        Log.d("ccc", "xcv");
                        // Passes 0 as the second argument, together with the tournament and its
                        // adapter position.
                        itemsClickListener.onItemClick(item, 0, position);
                    }
                }
            });
        }

        /**
         * Empty hook, called from the delegate's onViewRecycled.
         */
        public void recycled() {
        }
    }
}
