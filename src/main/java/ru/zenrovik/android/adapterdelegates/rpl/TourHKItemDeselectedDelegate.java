/*
 * Renders one tournament-table row for each list element whose object type is
 * HK_TOUR_ITEM_DESELECTED, inflating it from the item_list_rpl_tour_deselected_bb_item layout. An
 * AdapterDelegates manager calls isForViewType to pick this delegate, onCreateViewHolder to build
 * a ViewHolder, and onBindViewHolder, which casts the element to TourTableItem and hands it to
 * populate. populate shows the place, the team title, a circular logo and five stat columns chosen
 * by the team's sport alias. It also sets a legend colour stripe and a click handler that forwards
 * the item and its bind-time position to the listener from the constructor.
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

public class TourHKItemDeselectedDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private BaseAdapter adapter;
    /**
     * Listener for row clicks. When it is null, clicks on the row have no effect.
     */
    private OnClickItem itemsClickListener;

    public TourHKItemDeselectedDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    /**
     * A match here obliges the element to be a TourTableItem, since onBindViewHolder casts it
     * without checking and would otherwise throw ClassCastException.
     */
    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.HK_TOUR_ITEM_DESELECTED;
    }

    /**
     * attachToRoot false lets the inflated row use the parent's layout params while the
     * RecyclerView performs the attachment itself.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_tour_deselected_bb_item, parent, false));
    }

    /**
     * The payloads list is ignored, so even a partial update rebinds every view in the row.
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
            // Writing an empty title when the team is null keeps a recycled row from showing the
            // title of the team bound to it before.
            if (item.getTeam() != null) txtCountry.setText(item.getTeam().getTitle()); else txtCountry.setText("");

            // The logo URL is loaded as a bitmap, cropped to a circle and shown first as a
            // 30%-size thumbnail. The holder drawable replaces it if the load fails.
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
                // The holder drawable is loaded even when there is no logo, so it overwrites
                // whatever image this reused holder showed earlier.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(img);
            }


            // The alias must not be null, as switching on a null String throws
            // NullPointerException. Any alias besides "football" and "hockey" leaves the columns
            // empty.
            txtColumn1.setText("");
            txtColumn2.setText("");
            txtColumn3.setText("");
            txtColumn4.setText("");
            txtColumn5.setText("");
            // Football fills the columns with games, wins, draws, losses and points, and hockey
            // fills them with games, wins, losses, scored and points. A hockey row with 12 games,
            // 8 wins, 4 losses, 40 scored and 16 points reads 12, 8, 4, 40, 16.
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

            // Setting transparent first ensures a reused row whose legend is zero or below shows
            // no stripe from a previous item. Only a positive legend applies the parsed colour,
            // and parseColor rejects an unknown format with IllegalArgumentException.
            color.setBackgroundColor( Color.argb(0,0,0,0));
            if (item.getLegend() > 0){
                color.setBackgroundColor( Color.parseColor(item.getColor()));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null){
                        Log.d("ccc", "xcv");
                        // The reported position is fixed when the row is bound, and the middle
                        // argument is always 0.
                        itemsClickListener.onItemClick(item, 0 , position);
                    }
                }
            });
        }

        public void recycled() {
        }
    }

}
