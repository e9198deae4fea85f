/*
 * Renders one tournament-table row for each list element whose object type is
 * HK_TOUR_ITEM_SELECTED, using the selected HK layout. The AdapterDelegates manager asks
 * isForViewType which delegate owns a position, then calls onCreateViewHolder for a new ViewHolder
 * and onBindViewHolder, which casts the element to TourTableItem and delegates to populate.
 * populate writes the place, the team title, a round logo and five stat columns whose contents
 * depend on the sport alias. It also sets a legend colour stripe and a click handler that passes
 * the item and its bind-time position to the constructor's listener.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.graphics.Color;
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
import ru.zenrovik.android.models.tournament.TourTableItem;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class TourHKItemSelectedDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private BaseAdapter adapter;
    /**
     * Called when a row is tapped. If it is null, the click handler set in populate does nothing.
     */
    private OnClickItem itemsClickListener;

    public TourHKItemSelectedDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    /**
     * Claiming a position means its element must be a TourTableItem, because onBindViewHolder
     * casts it unchecked.
     */
    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.HK_TOUR_ITEM_SELECTED;
    }

    /**
     * The row is inflated with the parent for layout params but not attached, since the
     * RecyclerView attaches item views itself.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_tour_selected_hk_item, parent, false));
    }

    /**
     * Payloads are not consulted, so every bind runs the full populate, whatever changed.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.populate((TourTableItem) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtNum;
        ImageView img;
        TextView txtCountry;

        TextView txtColumn1;
        TextView txtColumn2;
        TextView txtColumn3;
        TextView txtColumn4;
        TextView txtColumn5;

        View color;

        public ViewHolder(View view) {
            super(view);

            txtNum = view.findViewById(R.id.txtNum);
            img = view.findViewById(R.id.imgFlag);
            txtCountry = view.findViewById(R.id.txtCountry);

            txtColumn1 = view.findViewById(R.id.txtColumn1);
            txtColumn2 = view.findViewById(R.id.txtColumn2);
            txtColumn3 = view.findViewById(R.id.txtColumn3);
            txtColumn4 = view.findViewById(R.id.txtColumn4);
            txtColumn5 = view.findViewById(R.id.txtColumn5);

            color = view.findViewById(R.id.color);
        }

        public void populate(TourTableItem item, int position) {
            txtNum.setText(String.valueOf(item.getPlace()));
            // A null team clears the title, so a reused holder does not keep the previous row's
            // team name.
            if (item.getTeam() != null) txtCountry.setText(item.getTeam().getTitle()); else txtCountry.setText("");

            // A remote logo is cropped to a circle, shown first at 30% size, and replaced by the
            // holder drawable if loading fails.
            if (item.getTeam() != null && item.getTeam().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getTeam().getLogo().getUrl())
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(itemView.getContext()))
                                .error(R.drawable.ic_fc_logo_holder))
                        .thumbnail(0.3f)
                        .into(img);

            } else {
                // Explicitly loading the holder drawable overwrites any logo a reused holder still
                // shows from its last binding.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(img);
            }


            // Switching on a null alias throws NullPointerException. Aliases other than "football"
            // and "hockey" leave the five columns empty.
            txtColumn1.setText("");
            txtColumn2.setText("");
            txtColumn3.setText("");
            txtColumn4.setText("");
            txtColumn5.setText("");
            // Column meaning depends on the sport: football gives games, wins, draws, losses and
            // points, and hockey gives games, wins, losses, scored and points. For example, a
            // hockey team with 12 games, 8 wins, 4 losses, 40 scored and 16 points displays 12, 8,
            // 4, 40, 16.
            if (item.getTeam() != null && item.getTeam().getSport() != null)
                switch (item.getTeam().getSport().getAlias()){
                    case "football":
                        txtColumn1.setText(String.valueOf(item.getGames()));
                        txtColumn2.setText(String.valueOf(item.getWins()));
                        txtColumn3.setText(String.valueOf(item.getDraws()));
                        txtColumn4.setText(String.valueOf(item.getLoss()));

                        txtColumn5.setText(String.valueOf(item.getPoints()));
                        break;

                    case "hockey":
                        txtColumn1.setText(String.valueOf(item.getGames()));
                        txtColumn2.setText(String.valueOf(item.getWins()));
                        txtColumn3.setText(String.valueOf(item.getLoss()));
                        txtColumn4.setText(String.valueOf(item.getScored()));
                        txtColumn5.setText(String.valueOf(item.getPoints()));
                        break;
                }

            // Transparent is set before the legend test because only a positive legend paints the
            // stripe, and a reused row must drop its earlier colour. parseColor reads strings such
            // as "#0000FF" as opaque blue and throws IllegalArgumentException on formats it does
            // not recognise.
            color.setBackgroundColor( Color.argb(0,0,0,0));
            if (item.getLegend() > 0){
                color.setBackgroundColor( Color.parseColor(item.getColor()));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null){
                        Log.d("ccc", "xcv");
                        // The position is the one captured at bind time, and the second argument
                        // is always 0.
                        itemsClickListener.onItemClick(item, 0 , position);
                    }
                }
            });
        }

        public void recycled() {
        }
    }

}
