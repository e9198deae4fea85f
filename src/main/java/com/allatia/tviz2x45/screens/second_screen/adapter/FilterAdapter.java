/*
 * Lists sport cards as single-choice rows, each with a radio image, a title and an optional
 * picture loaded with Glide. The radio image and title colour depend on whether the row's index
 * equals the selected position. A row click stores that index and then posts the click runnable on
 * the row view, so the callback runs after the click is dispatched and can read getSelection().
 * The click handler does not rebind rows, so the new selection appears only when rows are bound
 * again.
 */
package com.allatia.tviz2x45.screens.second_screen.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.SportCard;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<ViewHolderBase> {

    private List<SportCard> mItems;
    private LayoutInflater inflater;
    /**
     * Index into mItems of the chosen row, starting from the stickPos passed to the constructor.
     */
    private int selectedPos = 0;
    private Runnable clickRunnable;

    public FilterAdapter(List<SportCard> items, int stickPos) {
        mItems = items;
        selectedPos = stickPos;
    }

    public int getSelection() {
        return selectedPos;
    }

    public void setClickRunnable(Runnable clickRunnable) {
        this.clickRunnable = clickRunnable;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The inflater is created only here, so onCreateViewHolder depends on the adapter having
        // been attached to a RecyclerView first.
        inflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.dialog_choose_sport_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        holder.init(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return mItems == null ? 0 : mItems.size();
    }

    class ViewHolder extends ViewHolderBase<SportCard> {

        ImageView select;
        TextView title;
        ImageView picture;

        public ViewHolder(View v) {
            super(v);
            select = (ImageView) v.findViewById(R.id.selectImageView);
            title = (TextView) v.findViewById(R.id.radioButton);
            picture = (ImageView) v.findViewById(R.id.pictureImageView);

            v.setOnClickListener(v1 -> {
                // Reads back the index that init stored as a tag, so the click does not need the
                // item itself.
                selectedPos = (int) v1.getTag(R.id.tag_position);
                v1.post(clickRunnable);
            });
        }

        @Override
        public void init(SportCard item) {
            // The index comes from indexOf, so duplicate equal items all get the first match's
            // index and would all show as selected together; an item not in the list gets -1.
            int position = mItems.indexOf(item);
            itemView.setTag(R.id.tag_position, position);
            if (position == selectedPos) {
                select.setImageResource(R.drawable.btn_radio_on);
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.text_color_blue_light));
            } else {
                select.setImageResource(R.drawable.btn_radio_off);
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.text_color_gray));
            }
            title.setText(item.name);
            // A null or empty image hides the picture view instead of starting a load.
            if (!TextUtils.isEmpty(item.image)) {
                picture.setVisibility(View.VISIBLE);
                Glide.with(picture.getContext()).load(item.image).into(picture);
            } else {
                picture.setVisibility(View.GONE);
            }
        }
    }
}
