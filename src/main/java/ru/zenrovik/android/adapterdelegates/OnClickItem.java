package ru.zenrovik.android.adapterdelegates;

import ru.zenrovik.android.models.BaseObject;

public interface OnClickItem {
    /**
     * Receives the clicked item together with the index and position the adapter passes.
     */
    void onItemClick(BaseObject item, int index, int position);
}
