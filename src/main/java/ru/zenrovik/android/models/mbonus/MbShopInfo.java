/*
 * Describes a shop with id, name, logo image, text and cashback percent, plus an int type that
 * picks between a header and an item object type. clone copies a shop into a new instance with a
 * chosen type, so the same shop data can appear under both object types. The parcel methods write
 * and read all six fields in one fixed order.
 */
package ru.zenrovik.android.models.mbonus;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class MbShopInfo extends BaseObject implements Parcelable{

    private int id;
    private String name;
    private Image logo;
    private String text;
    private int cashback_percent;

    /**
     * 0 selects the header object type and any other value the item type; see getObjectType.
     */
    private int type;

    @Override
    public int getObjectType() {
        // Only 0 yields the header type, so type 1 or -1 both give MATCH_BONUS_SHOP_INFO_ITEM. An
        // instance from the no-arg constructor has type 0 and stays a header until setType is
        // called.
        if (type != 0)
            return ObjectTypes.MATCH_BONUS_SHOP_INFO_ITEM;
        else
            return ObjectTypes.MATCH_BONUS_SHOP_HEADER_ITEM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, logo, text, cashback_percent, type, and the Parcel constructor
        // reads in exactly this order.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeParcelable(logo, flags);
        dest.writeString(text);
        dest.writeInt(cashback_percent);
        dest.writeInt(type);
    }

    public static final Parcelable.Creator<MbShopInfo> CREATOR = new Parcelable.Creator<MbShopInfo>() {
        @Override
        public MbShopInfo createFromParcel(Parcel source) {
            return new MbShopInfo(source);
        }

        @Override
        public MbShopInfo[] newArray(int size) {
            return new MbShopInfo[size];
        }
    };

    protected MbShopInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Passes Image's class loader so the nested Parcelable logo can be rebuilt.
        logo = in.readParcelable(Image.class.getClassLoader());
        text = in.readString();
        cashback_percent = in.readInt();
        type = in.readInt();
    }

    public MbShopInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Image getLogo() {
        return logo;
    }

    public void setLogo(Image logo) {
        this.logo = logo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCashback_percent() {
        return cashback_percent;
    }

    public void setCashback_percent(int cashback_percent) {
        this.cashback_percent = cashback_percent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a fresh instance with object's id, percent, logo, name and text but the given type.
     * The logo reference is shared rather than copied, and a null object throws
     * NullPointerException. For example, clone(shop, 0) yields a header entry for the same shop.
     */
    public static MbShopInfo clone(MbShopInfo object, int type) {
        MbShopInfo mbShopInfo = new MbShopInfo();
        mbShopInfo.setId(object.id);
        mbShopInfo.setCashback_percent(object.cashback_percent);
        mbShopInfo.setLogo(object.logo);
        mbShopInfo.setName(object.name);
        mbShopInfo.setText(object.text);
        mbShopInfo.setType(type);

        return mbShopInfo;
    }
}
