/*
 * Menu click callbacks split by row kind: header, ordinary item, footer and error, each receiving
 * the tapped object.
 */
package ru.zenrovik.android.adapterdelegates;

import ru.zenrovik.android.models.BaseObject;

public interface OnMenuClickItem {
    void onHeaderItemClick(BaseObject item);
    void onItemClick(BaseObject item);
    void onFooterItemClick(BaseObject item);
    void onErrorClick(BaseObject item);
}
