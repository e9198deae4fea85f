/*
 * Shows an expanded group as a standings table inside one RecyclerView row, for list items whose
 * object type is GROUP_EXPAND. Each bind empties the table and adds a header row. It then inflates
 * one row per group entry, showing the entry's 1-based place, club title, circle-cropped logo and
 * five numeric columns. Table rows are inflated with the inflater made from the constructor's
 * context, while the card itself comes from the parent's. Tapping a team row reports that entry
 * with code 19 and its index; tapping elsewhere on the card reports the group with 0, 0.
 */
package ru.zenrovik.android.adapterdelegates.fwc2018;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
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
import ru.zenrovik.android.models.fwc.Group;
import ru.zenrovik.android.models.fwc.GroupItem;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class GroupExpandDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Built from the constructor's context and used by populate for the header and team rows.
     */
    private LayoutInflater inflater;

    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public GroupExpandDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Items of type 1101 must be Group instances; binding casts them without a check.
        return items.get(position).getObjectType() == ObjectTypes.GROUP_EXPAND;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_group_expand, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate((Group)items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Rebuilt on every bind: one header row, then one row per group entry.
         */
        private TableLayout table;
        private TextView txtGroup;

        ViewHolder(View itemView) {
            super(itemView);
            txtGroup = (TextView) itemView.findViewById(R.id.txtGroup);
            table = (TableLayout)itemView.findViewById(R.id.table);
        }

        public void populate(Group item, int position) {

            txtGroup.setText("Группа " + item.getGroup());

            // Needed because holders are reused; without it the previous group's rows would stay
            // and the new ones would be appended below them.
            table.removeAllViews();

            // With a null parent the root's layout_ attributes are ignored, and TableLayout
            // applies its own default params when the view is added.
            View viewLayoutHeader = inflater.inflate(R.layout.item_list_fwc2018_group_header_include, null);
            table.addView(viewLayoutHeader);

            int idx = 0;
            // An empty entry list leaves only the header row; getItems() is read again on each
            // pass.
            while (idx < item.getItems().size()) {

                View viewLayout = inflater.inflate(R.layout.item_list_fwc2018_group_include, null);

                ImageView imgFlag = (ImageView)viewLayout.findViewById(R.id.imgFlag);

                TextView txtNum = (TextView)viewLayout.findViewById(R.id.txtNum);
                TextView txtCountry = (TextView)viewLayout.findViewById(R.id.txtCountry);

                TextView txtColumn1 = (TextView)viewLayout.findViewById(R.id.txtColumn1);
                TextView txtColumn2 = (TextView)viewLayout.findViewById(R.id.txtColumn2);
                TextView txtColumn3 = (TextView)viewLayout.findViewById(R.id.txtColumn3);
                TextView txtColumn4 = (TextView)viewLayout.findViewById(R.id.txtColumn4);
                TextView txtColumn5 = (TextView)viewLayout.findViewById(R.id.txtColumn5);

                // Place is the 1-based list position, not a value from the data: index 0 shows 1,
                // index 3 shows 4.
                txtNum.setText(""+(idx+1));
                txtCountry.setText(item.getItems().get(idx).getClub().getTitle());
                // With a logo, its URL is loaded circle-cropped and the flag placeholder appears
                // only if loading fails; without one, the placeholder is loaded plain.
                if (item.getItems().get(idx).getClub().getLogo() != null) {
                    Glide
                            .with(table.getContext())
                            .asBitmap()
                            .load(item.getItems().get(idx).getClub().getLogo().getUrl())
                            .apply(new RequestOptions()
                                    .transform(new CropCircleTransformation(table.getContext()))
                                    .error(R.drawable.placeholder_flag))
                            .thumbnail(0.3f)
                            .into(imgFlag);
                } else {
                    Glide
                            .with(table.getContext())
                            .asBitmap()
                            .load(R.drawable.placeholder_flag)
                            .thumbnail(0.3f)
                            .into(imgFlag);
                }
                // Concatenating with an empty string passes a String to setText; an int passed
                // directly would be taken as a string resource id.
                txtColumn1.setText(""+item.getItems().get(idx).getGames());
                txtColumn2.setText(""+item.getItems().get(idx).getWon());
                txtColumn3.setText(""+item.getItems().get(idx).getDraw());
                txtColumn4.setText(""+item.getItems().get(idx).getLost());
                txtColumn5.setText(""+item.getItems().get(idx).getPoints());

                viewLayout.setClickable(true);
                // Copied into a final local because the anonymous listener can only capture
                // effectively final variables, and idx keeps changing; each row thus keeps its own
                // index.
                final int finalIdx1 = idx;
                viewLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClickListener != null) {
                            itemsClickListener.onItemClick((BaseObject) item.getItems().get(finalIdx1), 19, finalIdx1);
                        }
                    }
                });

                table.addView(viewLayout);

                idx++;
            }

            // Team rows are clickable and consume their own taps, so this fires only for taps
            // outside them.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                }
            });
        }

        /**
         * Image loads in the table rows are not cleared here; the next bind removes those rows and
         * builds new ones.
         */
        public void recycled() {

        }

    }
}
