/*
 * Models one operation with a shop, identifiers, a date string, a status, a currency, an order
 * sum, a coin cashback amount and a processing flag. It maps its status string to one of four
 * object types. Six of its nine fields go through writeToParcel and the Parcel constructor, which
 * must handle them in the same order.
 */
package ru.zenrovik.android.models.mbonus;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class MbOperation extends BaseObject implements Parcelable{
    private String id;
    private MbShop shop;
    private String original_id;
    private String action_date;
    private String status;
    private String currency;
    private float order_sum;
    private int coins_cashback;
    private boolean processing;

    @Override
    public int getObjectType() {
        // Matches status exactly and case-sensitively: "paid", "completed" and "rejected" each get
        // their own type, and any other value falls to MATCH_BONUS_OPERATION_WAIT, so "Paid" gives
        // WAIT. status must not be null here, since a switch on a null String throws
        // NullPointerException.
        switch (status) {
            case "paid":
                return ObjectTypes.MATCH_BONUS_OPERATION_ACCEPTED;
            case "completed":
                return ObjectTypes.MATCH_BONUS_OPERATION_GET;
            case "rejected":
                return ObjectTypes.MATCH_BONUS_OPERATION_REJECTED;
            default:
                return ObjectTypes.MATCH_BONUS_OPERATION_WAIT;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, original_id, action_date, status, order_sum, coins_cashback. The
        // Parcel constructor reads that same sequence, so reordering or adding a field has to be
        // done in both places.
        dest.writeString(id);
        dest.writeString(original_id);
        dest.writeString(action_date);
        dest.writeString(status);
        dest.writeFloat(order_sum);
        dest.writeInt(coins_cashback);
    }

    /**
     * Fields not read here stay at their defaults: shop and currency null, processing false.
     */
    protected MbOperation(Parcel in) {
        id = in.readString();
        original_id = in.readString();
        action_date = in.readString();
        status = in.readString();
        order_sum = in.readFloat();
        coins_cashback = in.readInt();
    }

    /**
     * Android uses this to rebuild operations from a Parcel through the protected constructor
     * above.
     */
    public static final Parcelable.Creator<MbOperation> CREATOR = new Parcelable.Creator<MbOperation>() {
        @Override
        public MbOperation createFromParcel(Parcel source) {
            return new MbOperation(source);
        }

        @Override
        public MbOperation[] newArray(int size) {
            return new MbOperation[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MbShop getShop() {
        return shop;
    }

    public void setShop(MbShop shop) {
        this.shop = shop;
    }

    public String getOriginal_id() {
        return original_id;
    }

    public void setOriginal_id(String original_id) {
        this.original_id = original_id;
    }

    public String getAction_date() {
        return action_date;
    }

    public void setAction_date(String action_date) {
        this.action_date = action_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public float getOrder_sum() {
        return order_sum;
    }

    public void setOrder_sum(float order_sum) {
        this.order_sum = order_sum;
    }

    public int getCoins_cashback() {
        return coins_cashback;
    }

    public void setCoins_cashback(int coins_cashback) {
        this.coins_cashback = coins_cashback;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing MbOperation; it holds only
     * a shop name.
     */
    public class MbShop {

        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
