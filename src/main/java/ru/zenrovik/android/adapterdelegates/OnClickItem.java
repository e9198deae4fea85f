package ru.zenrovik.android.adapterdelegates;

import ru.zenrovik.android.models.BaseObject;

public interface OnClickItem {
    /**
     * Receives the clicked item together with the action code (a ButtonsConst value) and the
     * position the adapter passes.
     */
    void onItemClick(BaseObject item, int action, int position);
}
