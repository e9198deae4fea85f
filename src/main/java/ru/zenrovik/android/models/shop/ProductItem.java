/*
 * A Parcelable BaseObject for a product, holding image, name, slug and shop strings plus a Price,
 * tagged ObjectTypes.PRODUCT. Products keeps a list of these, and OrderItem embeds one.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class ProductItem extends BaseObject implements Parcelable {
    private String image;
    private String name;
    private String slug;
    private String shop;
    private Price price;

    public ProductItem() {
    }

    /**
     * The four strings and then the Price are read in the same order writeToParcel writes them;
     * any new field must go in the same place on both sides.
     */
    protected ProductItem(Parcel in) {
        image = in.readString();
        name = in.readString();
        slug = in.readString();
        shop = in.readString();
        // Price's class loader lets readParcelable resolve the stored class; a null price written
        // yields null.
        price = in.readParcelable(Price.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(shop);
        dest.writeParcelable(price, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Products and OrderItem read ProductItem through this CREATOR or this class, so the layout
     * here is part of theirs too.
     */
    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel in) {
            return new ProductItem(in);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.PRODUCT;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getShop() {
        return shop;
    }

    public Price getPrice() {
        return price;
    }
}
