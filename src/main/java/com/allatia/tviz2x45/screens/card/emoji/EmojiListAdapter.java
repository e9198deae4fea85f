/*
 * Shows an array of Emojicon items as a RecyclerView grid in which each cell displays one emoji as
 * text. Tapping a cell records that emoji through Last.addLast and then broadcasts it, so the pick
 * reaches receivers of the "intent_action_emoji" action rather than the adapter's owner. The
 * inflater is obtained only when the adapter is attached, so view holders can be created only
 * after attachment.
 */
package com.allatia.tviz2x45.screens.card.emoji;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.utils.emoji.Emojicon;
import com.allatia.tviz2x45.utils.emoji.Last;
import com.allatia.tviz2x45.utils.emoji.views.EmojiconTextView;

public class EmojiListAdapter extends RecyclerView.Adapter<ViewHolderBase> {
    private LayoutInflater inflater;
    private Emojicon[] mItems;

    /**
     * Shared by every holder. The clicked Emojicon is read from the view's tag, which init sets on
     * each bind, so it matches the item last bound to that cell.
     */
    private View.OnClickListener emojiClickListener = v -> {
        Emojicon emoji = (Emojicon) v.getTag();
        Last.addLast(v.getContext(), emoji);
        Intent intent = new Intent("intent_action_emoji");
        intent.putExtra("emoji_arg_reaction", emoji.getEmoji());
        v.getContext().sendBroadcast(intent);
    };

    public EmojiListAdapter(Emojicon[] items) {
        mItems = items;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Created here rather than in the constructor because the constructor has no Context to
        // use. onCreateViewHolder relies on this field being set before it runs.
        inflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_emoji, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        holder.init(mItems[position]);
        ((ViewHolder) holder).name.setText(position + "");
    }

    @Override
    public int getItemCount() { return mItems == null ? 0 : mItems.length; }

    class ViewHolder extends ViewHolderBase<Emojicon> {

        EmojiconTextView picture;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);

            picture = (EmojiconTextView) itemView.findViewById(R.id.pictureImageView);
            name = (TextView) itemView.findViewById(R.id.name);

            itemView.setOnClickListener(emojiClickListener);
            // Tablets use the 24sp dimension and other devices use 18sp. The resource is read in
            // pixels, which is why the unit passed is COMPLEX_UNIT_PX.
            if (UtilsMethods.isTablet()) {
                picture.setTextSize(TypedValue.COMPLEX_UNIT_PX, picture.getResources().getDimensionPixelSize(R.dimen.text_24sp_size));
            } else {
                picture.setTextSize(TypedValue.COMPLEX_UNIT_PX, picture.getResources().getDimensionPixelSize(R.dimen.text_18sp_size));
            }

            name.setVisibility(View.GONE);
        }

        @Override
        public void init(Emojicon item) {
            picture.setText(item.getEmoji());
            itemView.setTag(item);
        }
    }
}
