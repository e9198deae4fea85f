/*
 * Renders one tournament-table row for each list element whose object type is HK_TOUR_ITEM, as one
 * of the delegates an AdapterDelegates manager asks by position. isForViewType claims the row,
 * onCreateViewHolder inflates the HK item layout into a ViewHolder, and onBindViewHolder casts the
 * element to TourTableItem and calls populate. populate fills the place, the team title, a
 * circular logo and five stat columns, whose meaning depends on the team's sport alias. It then
 * sets a legend colour stripe and a click handler that reports the item and its bind-time position
 * to the constructor's listener.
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

public class TourHKItemDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private BaseAdapter adapter;
    /**
     * Target of row clicks. A null listener makes the click handler a no-op.
     */
    private OnClickItem itemsClickListener;

    public TourHKItemDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    /**
     * Any element claimed here must be a TourTableItem, because onBindViewHolder casts it without
     * a check.
     */
    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.HK_TOUR_ITEM;
    }

    /**
     * Inflating with parent but attachToRoot false gives the row the RecyclerView's layout params
     * and leaves attaching the row to the RecyclerView.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_tour_hk_item, parent, false));
    }

    /**
     * Payloads are not read, so every bind, full or partial, runs the whole of populate.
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
            // A missing team leaves an empty title rather than the title of the team this holder
            // showed before.
            txtCountry.setText(item.getTeam() != null ? item.getTeam().getTitle() : "");

            // The remote logo is cropped to a circle and preceded by a 30%-size thumbnail. A
            // failed load falls back to the holder drawable.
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
                // Without a logo the holder drawable is loaded explicitly, so a reused holder does
                // not keep the previous team's logo.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(img);
            }


            // A String switch throws NullPointerException on a null alias. Aliases other than
            // "football" and "hockey" leave all five columns empty.
            txtColumn1.setText("");
            txtColumn2.setText("");
            txtColumn3.setText("");
            txtColumn4.setText("");
            txtColumn5.setText("");
            // Columns 3 and 4 differ by sport: football shows draws then losses, hockey shows
            // losses then goals scored, and both end with points. For example, a football row with
            // 10 games, 6 wins, 2 draws, 2 losses and 20 points reads 10, 6, 2, 2, 20.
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

            // The stripe is cleared to transparent before the legend check, so a reused row with
            // legend zero or below loses the colour of its earlier binding. parseColor accepts
            // strings such as "#00AA00" and throws IllegalArgumentException for formats it does
            // not know.
            color.setBackgroundColor( Color.argb(0,0,0,0));
            if (item.getLegend() > 0){
                color.setBackgroundColor( Color.parseColor(item.getColor()));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null){
                        Log.d("ccc", "xcv");
                        // The position comes from bind time and the second argument is fixed at 0.
                        itemsClickListener.onItemClick(item, 0 , position);
                    }
                }
            });
        }

        public void recycled() {
        }
    }

}
