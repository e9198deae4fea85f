/*
 * A BaseShopUI subtype with no fields of its own: it parcels only the inherited type and Ui, and
 * it reports ObjectTypes.BUTTON.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;

import ru.zenrovik.android.models.V2.ObjectTypes;

public class ButtonItem extends BaseShopUI {

    public ButtonItem() {
    }

    protected ButtonItem(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * A separate CREATOR is needed so that unparcelling yields a ButtonItem rather than a
     * BaseShopUI.
     */
    public static final Creator<ButtonItem> CREATOR = new Creator<ButtonItem>() {
        @Override
        public ButtonItem createFromParcel(Parcel in) {
            return new ButtonItem(in);
        }

        @Override
        public ButtonItem[] newArray(int size) {
            return new ButtonItem[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.BUTTON;
    }
}
