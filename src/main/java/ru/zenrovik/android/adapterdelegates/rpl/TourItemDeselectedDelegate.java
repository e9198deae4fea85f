/*
 * Displays one team row of a tournament standings table in its deselected form, in a RecyclerView
 * assembled from adapter delegates. isForViewType claims items of type RPL_TOUR_ITEM_DESELECTED,
 * onCreateViewHolder inflates item_list_rpl_tour_deselected_item, and onBindViewHolder casts the
 * item to TourTableItem for ViewHolder.populate. populate writes the place and team title, loads
 * the logo through Glide, and fills five stat columns by sport alias. It colors a strip when a
 * legend is set and forwards clicks to the OnClickItem passed to the constructor. The views are
 * filled the same way as in TourItemDelegate and TourItemSelectedDelegate, so a change to one
 * binding usually belongs in all three.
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

public class TourItemDeselectedDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    /**
     * The stored listener is read by each row's click handler; when it is null, clicks do nothing
     * because onClick checks it first.
     */
    public TourItemDeselectedDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    /**
     * Only RPL_TOUR_ITEM_DESELECTED positions reach this delegate, which is what the TourTableItem
     * cast in onBindViewHolder depends on; any other class with this type would throw
     * ClassCastException.
     */
    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {

        BaseObject item =

                items.get(position);
        return item.getObjectType() == ObjectTypes.RPL_TOUR_ITEM_DESELECTED;

    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_tour_deselected_item,
                parent, false));
    }

    /**
     * Payloads are ignored, so each bind repopulates the entire row.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TourTableItem item =

                (TourTableItem) items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.populate(item, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.recycled();
    }

    /**
     * View references are found once per inflated row, and the holder is later reused for
     * different items of this type.
     */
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

        public void populate(final TourTableItem item, final int position) {

            // String.valueOf turns the place into text, so 7 shows as "7".
            txtNum.setText(String.valueOf(item.getPlace()));

            // The title is blanked first and overwritten only when a team exists, so a reused row
            // never keeps an old name.
            txtCountry.setText("");
            if (item.getTeam() != null) {

                txtCountry.setText(item.getTeam().getTitle());
            }
            if(item.getTeam()!=null&&item.getTeam().getLogo()!=null) {

                // Glide loads the logo URL as a bitmap with CropCircleTransformation, shows
                // ic_fc_logo_holder if loading fails, and uses thumbnail(0.3f) to display a 30%
                // size copy first, e.g. 60 px for a 200 px slot.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getTeam().getLogo().getUrl())
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformation(itemView.getContext()))
                                .error(R.drawable.ic_fc_logo_holder))
                        .thumbnail(0.3f)
                        .into(img);
            }else{
                // Loading the placeholder through Glide also replaces any earlier request still
                // bound to this ImageView.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(img);
            }

            // The columns are emptied before the switch, so a missing team or sport, or an
            // unmatched alias, shows blanks rather than a previous row's numbers.
            txtColumn1.setText("");
            txtColumn2.setText("");
            txtColumn3.setText("");
            txtColumn4.setText("");
            txtColumn5.setText("");
            if(item.getTeam()!=null&&item.getTeam().getSport()!=null) {
                // A null alias would throw NullPointerException here, since Java's switch on
                // String rejects null.
                switch (item.getTeam().getSport().getAlias()) {
                    // Football columns hold games, wins, draws, losses and points, left to right.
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
                        // Hockey puts getLoss() in the third column, where football shows draws,
                        // and getScored() in the fourth.
                        txtColumn3.setText(String.valueOf(item.getLoss()));
                        txtColumn4.setText(String.valueOf(item.getScored()));
                        txtColumn5.setText(String.valueOf(item.getPoints()));
                        break;

                    // Unknown aliases leave the five columns blank from the reset above.
                    default:

                        break;
                }
            }
            // A fully transparent color, alpha 0, clears any tint left on the reused strip before
            // the legend check.
            color.setBackgroundColor(Color.argb(0, 0, 0, 0));
            if (item.getLegend() > 0) {

                // The strip is painted only when the legend is above zero; Color.parseColor takes
                // "#RRGGBB" or "#AARRGGBB" and similar forms and throws IllegalArgumentException
                // on anything else, e.g. "#00FF00" gives opaque green.
                color.setBackgroundColor(Color.parseColor(

                        item.getColor()));

            }

            // The handler captures the item and position of this bind and passes them with a
            // constant 0 between them.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null) {

                        Log.d("ccc", "xcv");
                        itemsClickListener.onItemClick(item, 0, position);
                    }

                }
            });

        }

        public void recycled() {

        }
    }
}
