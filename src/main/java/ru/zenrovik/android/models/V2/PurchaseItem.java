/*
 * Holds a type string, a title and a visibility flag, and can cross a Parcel. It reports
 * IA_PURCHASE_ITEM as its row kind whatever those values are. It has no setters, so its values
 * come from the Parcel constructor or from code that fills the fields directly.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class PurchaseItem extends BaseObject implements Parcelable {
    private String type;
    private String title;
    private boolean visible;

    public PurchaseItem() {
    }

    protected PurchaseItem(Parcel in) {
        type = in.readString();
        title = in.readString();
        // Visibility is stored as one byte, 1 or 0, matching writeToParcel.
        visible = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeByte((byte) (visible ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PurchaseItem> CREATOR = new Creator<PurchaseItem>() {
        @Override
        public PurchaseItem createFromParcel(Parcel in) {
            return new PurchaseItem(in);
        }

        @Override
        public PurchaseItem[] newArray(int size) {
            return new PurchaseItem[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.IA_PURCHASE_ITEM;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }
}
