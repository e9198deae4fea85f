/*
 * Renders one tournament-table row for each list element whose object type is
 * BB_TOUR_ITEM_SELECTED, as one of the delegates an AdapterDelegates manager asks by position.
 * isForViewType claims the row, onCreateViewHolder inflates the selected BB layout into a
 * ViewHolder, and onBindViewHolder casts the element to TourTableItem and passes it to populate.
 * populate writes the place, the team title, a round logo, four stat columns and a legend colour
 * stripe. It also sets a click handler that reports the item and its bind-time position to the
 * listener given to the constructor.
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

public class TourBBItemSelectedDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private BaseAdapter adapter;
    /**
     * Receives row clicks. It may be null, in which case the click handler set in populate does
     * nothing.
     */
    private OnClickItem itemsClickListener;

    public TourBBItemSelectedDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    /**
     * Claiming a position here also requires that element to be a TourTableItem, because
     * onBindViewHolder casts it unchecked and would throw ClassCastException otherwise.
     */
    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.BB_TOUR_ITEM_SELECTED;
    }

    /**
     * The layout is inflated against parent with attachToRoot false, so the row takes its layout
     * params from the RecyclerView, which attaches the row itself.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_tour_selected_bb_item, parent, false));
    }

    /**
     * Payloads are ignored, so a partial-change notification still rebinds the whole row.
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

            color = view.findViewById(R.id.color);
        }

        public void populate(TourTableItem item, int position) {
            txtNum.setText(String.valueOf(item.getPlace()));
            if (item.getTeam() != null) txtCountry.setText(item.getTeam().getTitle()); else txtCountry.setText("");

            // A team logo is loaded as a bitmap and cropped to a circle, with a 30%-size thumbnail
            // shown first. If the load fails, the holder drawable is shown instead.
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
                // Loading the holder drawable, rather than leaving img untouched, replaces a logo
                // left over from an earlier binding of this reused holder.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(img);
            }


            // Stats are shown only when the team has a sport. Otherwise the columns are cleared,
            // so a reused row does not keep another team's numbers.
            if (item.getTeam() != null && item.getTeam().getSport() != null) {
                txtColumn1.setText(String.valueOf(item.getGames()));
                txtColumn2.setText(String.valueOf(item.getWins()));
                txtColumn3.setText(String.valueOf(item.getLoss()));

                txtColumn4.setText(String.valueOf(item.getPoints()));
            } else {
                txtColumn1.setText("");
                txtColumn2.setText("");
                txtColumn3.setText("");
                txtColumn4.setText("");
            }

            // Resetting to fully transparent first matters for reuse, because only rows with a
            // positive legend set a colour. parseColor takes forms such as "#RRGGBB", so "#FF0000"
            // gives an opaque red stripe; it throws IllegalArgumentException on an unknown format.
            color.setBackgroundColor( Color.argb(0,0,0,0));
            if (item.getLegend() > 0){
                color.setBackgroundColor( Color.parseColor(item.getColor()));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null){
                        Log.d("ccc", "xcv");
                        // The position sent is the one captured when this row was bound, and the
                        // middle argument is always 0.
                        itemsClickListener.onItemClick(item, 0 , position);
                    }
                }
            });
        }

        public void recycled() {
        }
    }

}
