/*
 * Supplies the empty-state row for smart TV lists: any item of object type EMPTY gets
 * item_list_profile_smart_tv_empty, inflated through a cached LayoutInflater. The holder looks up
 * btnGoto, but populate binds no data and sets no click handler on it.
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
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class SmartTVEmptyAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem clickItem;
    /**
     * Taken from the constructor's context; it may stay null until onCreateViewHolder fills it
     * from the parent.
     */
    private LayoutInflater inflater;

    public SmartTVEmptyAdapterDelegate(Context context, OnClickItem clickItem){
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
        // getSystemService can return null, so the parent's context is the fallback and the result
        // is cached for later rows.
        if (inflater==null){
            inflater = (LayoutInflater) parent.getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        }
        return new ViewHolder(inflater.inflate(R.layout.item_list_profile_smart_tv_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate(items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AppCompatButton btnGoto;

        public ViewHolder(View view){
            super(view);
            // Looked up once per holder; it is not given a click listener anywhere here.
            btnGoto = view.findViewById(R.id.btnGoto);
        }

        /**
         * Takes the placeholder item but reads nothing from it.
         */
        public void populate(final BaseObject item){

        }

        /**
         * This delegate does not override onViewRecycled, so nothing here calls this hook.
         */
        public void recycled() {

        }
    }
}
