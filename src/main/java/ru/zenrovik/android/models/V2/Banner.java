/*
 * Holds a banner's display data and a nested BannerItem, plus a load state that setState moves
 * through the INIT, LOAD, LOAD_COMPLETE and LOAD_ERROR codes. It is Parcelable, but the parcel
 * carries only type and item. Every other field, including id, title, first and state, comes back
 * at its Java default after unparceling. The state field's initializer still runs, so state
 * returns as INIT.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class Banner extends BaseObject implements Parcelable {
    /**
     * Load-state codes kept in state. A new object starts at INIT.
     */
    public static final int INIT = 0;
    public static final int LOAD = 1;
    public static final int LOAD_COMPLETE = 2;
    public static final int LOAD_ERROR = 3;

    public int id;
    public String title;
    public String image;
    public String type;
    private String start;
    private String provider;
    private int skip_time;
    private boolean is_clickable;
    private String space_id;
    private BannerItem item;
    private boolean first;
    private int state = INIT;

    /**
     * This is the only declared constructor, so instances come from CREATOR or a parcel. It reads
     * type and then item, the same order writeToParcel writes them.
     */
    protected Banner(Parcel in) {
        type = in.readString();
        item = in.readParcelable(BannerItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(item, flags);
    }

    /**
     * Always BANNER, unlike BannerItem, which can report BANNER_EXTERNAL.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.BANNER;
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    public BannerItem getItem() {
        return item;
    }

    public void setItem(BannerItem item) {
        this.item = item;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getSkip_time() {
        return skip_time;
    }

    public void setSkip_time(int skip_time) {
        this.skip_time = skip_time;
    }

    public boolean isIs_clickable() {
        return is_clickable;
    }

    public void setIs_clickable(boolean is_clickable) {
        this.is_clickable = is_clickable;
    }

    public String getSpace_id() {
        return space_id;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    /**
     * Returns one of the four load-state constants. setState does not check the range.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
