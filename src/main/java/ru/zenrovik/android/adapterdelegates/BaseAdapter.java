/*
 * Base RecyclerView adapter holding a list of BaseObject rows, with helpers that strip auxiliary
 * rows: loaders, errors, empty markers and info markers. The removal methods come in pairs. Those
 * without the _wn suffix call notifyItemRemoved for each row they drop. The _wn ones only edit the
 * list and leave notification to the caller, for example through notifyExtendsReplaced. The
 * removeExtends family combines these helpers for common paging cases.
 */
package ru.zenrovik.android.adapterdelegates;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows owned by subclasses. The list must be assigned before any removal helper runs, since
     * each helper starts with items.size().
     */
    protected List<BaseObject> items;

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    public void remove_by_type(int type, boolean notify){
        // Walks from the end so that removing index i never shifts rows not yet checked, and each
        // notified position matches the row that was there.
        for (int i=items.size()-1; i>=0;i--){
            if (items.get(i).getObjectType() == type) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Silent variant: the adapter is not told of the change, so the caller must send a matching
     * notification.
     */
    public void remove_by_type_wn(int type, boolean notify){
        for (int i=items.size()-1; i>=0;i--){
            if (items.get(i).getObjectType() == type) {
                items.remove(i);
            }
        }
    }

    public void remove_previous_loaders_wn(int type, boolean notify){
        for (int i=items.size()-1; i>=0;i--){
            // The object-type check runs first, so only rows marked LOADER are cast; such a row
            // that is not a Loader instance would throw ClassCastException.
            if (items.get(i).getObjectType() == ObjectTypes.LOADER && ((Loader) items.get(i)).getType() == Loader.PREVIOUS) {
                items.remove(i);
            }
        }
    }

    /**
     * Notifying version of remove_previous_loaders_wn: removes type-8 Loaders whose getType is 1.
     */
    public void remove_previous_loaders(int type, boolean notify){
        for (int i=items.size()-1; i>=0;i--){
            if (items.get(i).getObjectType() == ObjectTypes.LOADER && ((Loader) items.get(i)).getType() == Loader.PREVIOUS) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Like remove_previous_loaders but for Loaders whose getType is 0.
     */
    public void remove_next_loaders(int type, boolean notify){
        for (int i=items.size()-1; i>=0;i--){
            if (items.get(i).getObjectType() == ObjectTypes.LOADER && ((Loader) items.get(i)).getType() == Loader.NEXT) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Silently clears all four kinds of auxiliary row, including loaders in both directions; pair
     * it with notifyExtendsReplaced.
     */
    public void removeExtends(){
        remove_by_type_wn(ObjectTypes.ERROR, true);
        remove_by_type_wn(ObjectTypes.LOADER, true);
        remove_by_type_wn(ObjectTypes.EMPTY, true);
        remove_by_type_wn(ObjectTypes.INFO, true);
    }

    /**
     * Announces a removeExtends followed by rows appended at the end: removed extra rows from
     * start, then every row from start to the end of items. For example, 20 rows and a loader,
     * then a page of 10 and a new loader, gives start 20, 1 removed and 11 inserted.
     */
    public void notifyExtendsReplaced(int start, int removed) {
        if (removed > 0)
            notifyItemRangeRemoved(start, removed);
        notifyItemRangeInserted(start, items.size() - start);
    }

    public void removeExtends2(){
        remove_by_type(ObjectTypes.ERROR, true);
        remove_by_type(ObjectTypes.EMPTY, true);
        // Drops only next-page loaders, so a previous-page loader stays in place.
        remove_next_loaders(ObjectTypes.LOADER, true);
    }

    /**
     * Notifying removal of errors and of every loader; empty and info rows stay.
     */
    public void removeExtendsN(){
        remove_by_type(ObjectTypes.ERROR, true);
        remove_by_type(ObjectTypes.LOADER, true);
    }

    /**
     * Silent counterpart of removeExtendsFirstN: clears previous-page loaders and errors, and the
     * caller sends the notification.
     */
    public void removeExtendsFirst(){
        remove_previous_loaders_wn(ObjectTypes.LOADER, true);
        remove_by_type_wn(ObjectTypes.ERROR, true);
    }

    public void removeExtendsFirstN(){
        remove_previous_loaders(ObjectTypes.LOADER, true);
        remove_by_type(ObjectTypes.ERROR, true);
    }

}
