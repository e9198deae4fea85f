/*
 * Product screen callbacks: quantity changes, option picks by name and value, and row clicks.
 */
package ru.zenrovik.android.adapterdelegates;

import ru.zenrovik.android.models.BaseObject;

public interface OnClickProductItem {
    void onQuantityChange(int quantity);
    void onProductOptionClick(String name, String value);
    void onItemClick(BaseObject item, int action, int position);
}
