/*
 * A BaseShopUI subtype that adds no fields; it parcels only the inherited type and Ui and keeps
 * the ObjectTypes.UI tag.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;

import ru.zenrovik.android.models.V2.ObjectTypes;

public class ItemUI extends BaseShopUI {

    public ItemUI() {
    }

    protected ItemUI(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Its own CREATOR makes unparcelling produce ItemUI instances rather than BaseShopUI.
     */
    public static final Creator<ItemUI> CREATOR = new Creator<ItemUI>() {
        @Override
        public ItemUI createFromParcel(Parcel in) {
            return new ItemUI(in);
        }

        @Override
        public ItemUI[] newArray(int size) {
            return new ItemUI[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.UI;
    }
}
