/*
 * Holds a product with an id, a name, icon and image Images, a ProductPrice, an optional current
 * Subscription and an expanded flag, and can cross a Parcel. getObjectType combines the
 * subscription and the flag into three row kinds. setExpanded is the only mutator, so toggling it
 * changes the row kind only for products that have a current subscription.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Subscription;

/**
 * Subscription product; one with a current subscription is shown as a detail row, collapsed or
 * expanded.
 */
public class ProductSubscribe extends BaseObject implements Parcelable {
    private int id;
    private String name;
    private Image icon;
    private Image image;
    private ProductPrice price;
    private Subscription current_subscription;
    private boolean expanded;

    public ProductSubscribe() {
    }

    protected ProductSubscribe(Parcel in) {
        id = in.readInt();
        name = in.readString();
        icon = in.readParcelable(Image.class.getClassLoader());
        image = in.readParcelable(Image.class.getClassLoader());
        price = in.readParcelable(ProductPrice.class.getClassLoader());
        current_subscription = in.readParcelable(Subscription.class.getClassLoader());
        // The expanded flag is parcelled as well, so a collapsed or expanded state survives a
        // Parcel round trip.
        expanded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeParcelable(icon, flags);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(price, flags);
        dest.writeParcelable(current_subscription, flags);
        dest.writeByte((byte) (expanded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductSubscribe> CREATOR = new Creator<ProductSubscribe>() {
        @Override
        public ProductSubscribe createFromParcel(Parcel in) {
            return new ProductSubscribe(in);
        }

        @Override
        public ProductSubscribe[] newArray(int size) {
            return new ProductSubscribe[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getIcon() {
        return icon;
    }

    public Image getImage() {
        return image;
    }

    public ProductPrice getPrice() {
        return price;
    }

    public Subscription getCurrent_subscription() {
        return current_subscription;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getObjectType() {
        // A null subscription takes priority over expanded, so a product without a subscription
        // still gives PRODUCT even when expanded is true. With a subscription, expanded false
        // gives PRODUCT_DETAIL and true gives PRODUCT_DETAIL_OPEN.
        if (current_subscription == null) return ObjectTypes.PRODUCT;
        return expanded ? ObjectTypes.PRODUCT_DETAIL_OPEN : ObjectTypes.PRODUCT_DETAIL;
    }
}
