/*
 * Renders the header row of a tournament table inside a RecyclerView built from adapter delegates.
 * The delegate claims positions whose item reports ObjectTypes.RPL_TOUR_HEADER and inflates
 * item_list_rpl_tour_header for them. It hands the TourHeader at that position to its ViewHolder,
 * which picks the five single-letter column captions from the sport alias. The captions sit above
 * the per-sport stat columns that the tour item delegates fill. An empty listener swallows clicks
 * on the row.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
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
import ru.zenrovik.android.models.tournament.TourHeader;

public class TourHeaderDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public TourHeaderDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    /**
     * The delegate manager asks every delegate per position, and returning true here makes this
     * one create and bind the row; onBindViewHolder's cast to TourHeader holds only if every item
     * with this object type is a TourHeader, otherwise it throws ClassCastException.
     */
    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {

        BaseObject item =

                items.get(position);
        return item.getObjectType() == ObjectTypes.RPL_TOUR_HEADER;

    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The layout is inflated with attachToRoot false, so it gets the parent's layout params
        // while RecyclerView itself attaches the view.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_tour_header,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TourHeader item =

                (TourHeader) items.get(position);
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
     * Caption views are found once per inflated row, and RecyclerView reuses the holder for other
     * headers, so populate must set every property that differs between sports.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtGroup;
        private TableLayout table;
        private TextView txtColumn11;
        private TextView txtColumn21;
        private TextView txtColumn31;
        private TextView txtColumn41;
        private TextView txtColumn51;

        public ViewHolder(View view) {
            super(view);

            txtGroup = view.findViewById(R.id.txtGroup);
            table = view.findViewById(R.id.table);
            txtColumn11 = view.findViewById(R.id.txtColumn11);
            txtColumn21 = view.findViewById(R.id.txtColumn21);
            txtColumn31 = view.findViewById(R.id.txtColumn31);
            txtColumn41 = view.findViewById(R.id.txtColumn41);
            txtColumn51 = view.findViewById(R.id.txtColumn51);

        }

        /**
         * With a null sport the switch is skipped and captions stay as they were; the alias itself
         * must not be null, because a switch on a null String throws NullPointerException.
         */
        public void populate(final TourHeader headerParam, final int position) {
            if(headerParam.getSport()!=null) {
                switch (headerParam.getSport().getAlias()) {
                    case "hockey":
                        txtColumn11.setText("И");
                        txtColumn21.setText("В");
                        txtColumn41.setText("Ш");
                        txtColumn31.setText("П");
                        txtColumn51.setText("О");
                        // The fourth caption is made visible explicitly, since a holder last bound
                        // to a basketball header still has it GONE.
                        txtColumn41.setVisibility(View.VISIBLE);
                        break;
                    case "basketball":
                        txtColumn11.setText("И");
                        txtColumn21.setText("В");
                        txtColumn41.setText("Ш");
                        // GONE removes the fourth column from layout entirely, so basketball shows
                        // four captions where hockey shows five.
                        txtColumn41.setVisibility(View.GONE);
                        txtColumn31.setText("П");
                        txtColumn51.setText("О");
                        break;
                    // Any other alias leaves captions and visibility exactly as the layout or the
                    // previous bind left them.
                    default:

                        break;
                }
            }
            // Setting a listener, even an empty one, makes the row clickable, so taps on the
            // header are consumed here and do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Header clicks are not handled
                }
            });
        }

        public void recycled() {

        }
    }
}
