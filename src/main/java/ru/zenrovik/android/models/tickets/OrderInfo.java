/*
 * Describes one ticket order (its event, its line items, timestamps kept as strings, two status
 * strings, a printed flag, an integer sum and an original_id) and lets it cross Android component
 * boundaries as a Parcelable. The Parcel constructor and writeToParcel must read and write the
 * fields in the same order and with matching types, because a Parcel carries no field names.
 * CREATOR is the entry point Android uses to rebuild instances. getObjectType tags the object as a
 * ticket order for code that works with BaseObject values.
 */
package ru.zenrovik.android.models.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class OrderInfo extends BaseObject implements Parcelable {
    private TicketEvent event;
    private ArrayList<TicketOrderItem> items;
    private int id;
    private String created_at;
    private String updated_at;
    private String expired_at;
    private int items_count;
    private String status;
    private String pay_status;
    private boolean printed;
    private int sum;
    private int original_id;

    /**
     * Reads fields in exactly the order writeToParcel writes them: event, items, id, three
     * timestamps, items_count, status, pay_status, printed, sum, original_id. Adding or reordering
     * a field on one side only shifts every later read.
     */
    protected OrderInfo(Parcel in) {
        event = in.readParcelable(TicketEvent.class.getClassLoader());
        // Rebuilds the list with TicketOrderItem.CREATOR; this pairs with writeTypedList, so both
        // sides must keep using the typed-list form.
        items = in.createTypedArrayList(TicketOrderItem.CREATOR);
        id = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        expired_at = in.readString();
        items_count = in.readInt();
        status = in.readString();
        pay_status = in.readString();
        // A boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        printed = in.readByte() != 0;
        sum = in.readInt();
        original_id = in.readInt();
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel in) {
            return new OrderInfo(in);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags value i is passed on so the nested event writes itself with the same flags.
        parcel.writeParcelable(event, i);
        parcel.writeTypedList(items);
        parcel.writeInt(id);
        parcel.writeString(created_at);
        parcel.writeString(updated_at);
        parcel.writeString(expired_at);
        parcel.writeInt(items_count);
        parcel.writeString(status);
        parcel.writeString(pay_status);
        parcel.writeByte((byte) (printed ? 1 : 0));
        parcel.writeInt(sum);
        parcel.writeInt(original_id);
    }

    public TicketEvent getEvent() {
        return event;
    }

    public void setEvent(TicketEvent event) {
        this.event = event;
    }

    /**
     * Exposes the items field; the accessor pair is named order_items rather than items.
     */
    public ArrayList<TicketOrderItem> getOrder_items() {
        return items;
    }

    public void setOrder_items(ArrayList<TicketOrderItem> items) {
        this.items = items;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public int getItems_count() {
        return items_count;
    }

    public void setItems_count(int items_count) {
        this.items_count = items_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getOriginal_id() {
        return original_id;
    }

    public void setOriginal_id(int original_id) {
        this.original_id = original_id;
    }

    @Override
    public int getObjectType() {
        // Fixed tag that identifies instances as ticket orders to code handling BaseObject values.
        return ObjectTypes.TICKET_ORDER;
    }
}
