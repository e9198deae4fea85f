/*
 * Adapter delegate that draws list entries of type BB_TOUR_ITEM_DESELECTED as a tournament table
 * row in its own deselected layout. The binding matches the selected row: place, team title,
 * circle-cropped logo, four stat columns and a colour marker. Each one is reset before it is
 * filled, so a recycled row carries nothing over. onBindViewHolder casts the entry to
 * TourTableItem for ViewHolder.populate, and taps reach the OnClickItem callback.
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

public class TourBBItemDeselectedDelegate extends AdapterDelegate<List<BaseObject>> {
    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public TourBBItemDeselectedDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Any BB_TOUR_ITEM_DESELECTED entry must be a TourTableItem, or the cast in
        // onBindViewHolder throws ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.BB_TOUR_ITEM_DESELECTED;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The parent's context is used for inflation, not the stored inflater, so the row follows
        // the parent's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout is different from the selected row's, but it must define the same view ids
        // that the ViewHolder looks up.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_tour_deselected_bb_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        TourTableItem item = (TourTableItem) items.get(position);
        vh.populate(item, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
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

        public ViewHolder(View itemView) {
            super(itemView);

            txtNum = itemView.findViewById(R.id.txtNum);
            img = itemView.findViewById(R.id.imgFlag);
            txtCountry = itemView.findViewById(R.id.txtCountry);
            txtColumn1 = itemView.findViewById(R.id.txtColumn1);
            txtColumn2 = itemView.findViewById(R.id.txtColumn2);
            txtColumn3 = itemView.findViewById(R.id.txtColumn3);
            txtColumn4 = itemView.findViewById(R.id.txtColumn4);
            color = itemView.findViewById(R.id.color);

        }

        public void populate(final TourTableItem item, final int position) {
            txtNum.setText(String.valueOf(item.getPlace()));

            // When the team is null the title is cleared rather than left from an earlier item.
            if (item.getTeam() != null) {
                txtCountry.setText(item.getTeam().getTitle());
            } else {
                txtCountry.setText("");
            }

            // The remote logo is cropped to a circle and falls back to the placeholder on error.
            // When there is no team or logo, the placeholder is loaded without cropping.
            if (item.getTeam() != null && item.getTeam().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getTeam().getLogo().getUrl())
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(itemView.getContext())
                                )
                                .error(R.drawable.ic_fc_logo_holder)
                        )
                        .thumbnail(0.3f)
                        .into(img);
            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(img);
            }


            // The four columns are games, wins, losses and points. They are filled only when the
            // team has a sport set, and otherwise are emptied.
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

            // Reset to transparent first, so that a legend of 0 or less leaves no marker. A colour
            // string that Color.parseColor cannot read makes it throw IllegalArgumentException.
            color.setBackgroundColor(Color.argb(0,0,0,0));
            if (item.getLegend() > 0) {
                color.setBackgroundColor(Color.parseColor(item.getColor()));
            }

            // The listener keeps this bind's item and position and logs a debug line before
            // calling back with 0 as the middle argument.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        Log.d("ccc", "xcv");
                        itemsClickListener.onItemClick(item, 0, position);
                    }
                }
            });
        }

        /**
         * No cleanup is done; a later into(img) call cancels the earlier request on the same view.
         */
        public void recycled() {
            //nothing
        }
    }
}
