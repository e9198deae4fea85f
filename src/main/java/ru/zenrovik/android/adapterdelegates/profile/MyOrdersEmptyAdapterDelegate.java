/*
 * Fills the placeholder row for an item of object type EMPTY with a layout that holds one button.
 * Taps on that button reach the shared OnClickItem with ButtonsConst.GOTO and the placeholder
 * item. The inflater comes from the constructor's context, and if that gives null it is fetched
 * from the parent in onCreateViewHolder.
 */
package ru.zenrovik.android.adapterdelegates.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class MyOrdersEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    /**
     * Receives button taps; when it is null, the button does nothing.
     */
    private OnClickItem clickItem;
    /**
     * Cached from the context's system service; it may stay null until the first holder is
     * created.
     */
    private LayoutInflater inflater;

    public MyOrdersEmptyAdapterDelegate(Context context, OnClickItem clickItem){
        this.clickItem = clickItem;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // getSystemService can return null, so the parent's context serves as a fallback and the
        // result is kept for later rows.
        if (inflater==null){
            inflater = (LayoutInflater) parent.getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        }

        return new ViewHolder(inflater.inflate(R.layout.item_profile_my_orders_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate(items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Looked up once per holder and given a fresh click listener on every bind.
         */
        AppCompatButton btnGoto;

        public ViewHolder(View view){
            super(view);
            btnGoto = view.findViewById(R.id.btnGoto);
        }

        public void populate(final BaseObject item){
            // Rebound every time, so the reported item is the one currently at this position.
            btnGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickItem!=null){
                        clickItem.onItemClick(item, ButtonsConst.GOTO, 0);
                    }
                }
            });
        }

        /**
         * This delegate does not override onViewRecycled, so nothing here calls this hook.
         */
        public void recycled() {

        }
    }
}
