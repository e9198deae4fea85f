/*
 * Renders INFO entries as an info card with a close icon and a next button. Both controls report
 * to the OnClickItem given to the constructor, passing the InfoDialog item together with
 * ButtonsConst.CLOSE or ButtonsConst.GOTO; the receiver decides what each action does. With a null
 * listener, both controls do nothing when tapped.
 */
package ru.zenrovik.android.adapterdelegates.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.InfoDialog;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class NewsPersonalInfoAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "NewsPersonalInfoAdapterDelegate";

    /**
     * May be null. Each click handler checks it at tap time rather than at bind time.
     */
    private OnClickItem itemsClickListener;

    public NewsPersonalInfoAdapterDelegate(Context context, OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Selection depends only on the INFO object type, and onBindViewHolder then casts the
        // entry to InfoDialog.
        return (items.get(position).getObjectType() == ObjectTypes.INFO);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NewsViewHolder(inflater.inflate(R.layout.item_list_news_personal_info, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((NewsViewHolder) holder).populate((InfoDialog) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((NewsViewHolder) holder).recycled();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        private AppCompatButton btnNext;
        private ImageView imgCloseInfo;

        public NewsViewHolder(View itemView) {
            super(itemView);

            imgCloseInfo = itemView.findViewById(R.id.imgCloseInfo);
            btnNext = itemView.findViewById(R.id.btnNext);

        }

        /**
         * Both listeners are created anew on every bind, so a reused holder reports the item of
         * its latest bind.
         */
        public void populate(final InfoDialog item, final int position) {
            imgCloseInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CLOSE reports the bound position; for example, a card bound as the fourth
                    // row reports 3.
                    if ( itemsClickListener != null )
                        itemsClickListener.onItemClick(item, ButtonsConst.CLOSE, position);
                }
            });

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // GOTO passes 0 as the position whichever row is bound, so the receiver can
                    // identify the row only through the item.
                    if ( itemsClickListener != null)
                        itemsClickListener.onItemClick(item, ButtonsConst.GOTO, 0);
                }
            });
        }

        public void recycled() {

        }

    }

}
