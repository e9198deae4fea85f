package ru.zenrovik.android.adapterdelegates;

import ru.zenrovik.android.models.BaseObject;

public interface OnClickProductItem {
    /**
     * Receives the new quantity as an int.
     */
    void onQuantityChange(int i);
    void onProductOptionClick(String name, String value);
    void onItemClick(BaseObject item, int index, int position);
}
