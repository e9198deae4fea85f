/*
 * Describes one notification kind: an id, an alias, a title and short title, a description, an
 * icon Image and two flags, user_toggle and selected. It can cross a Parcel. Alias, short title,
 * icon and selected have setters, so those four can change after construction. The rest are
 * read-only.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSettings implements Parcelable {
    private int id;
    private String alias;
    private String title;
    private String short_title;
    private String description;
    private Image icon;
    private boolean user_toggle;
    private boolean selected;

    public EventSettings() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: the int first, then four strings,
     * then the icon, then the two flag bytes. Swapping any two would shift every later field.
     */
    protected EventSettings(Parcel in) {
        id = in.readInt();
        alias = in.readString();
        title = in.readString();
        short_title = in.readString();
        description = in.readString();
        icon = in.readParcelable(Image.class.getClassLoader());
        // Each flag is a single byte, so a true user_toggle with a false selected travels as 1
        // then 0.
        user_toggle = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(alias);
        dest.writeString(title);
        dest.writeString(short_title);
        dest.writeString(description);
        // writeParcelable records the icon's class along with its data, so a null icon round-trips
        // as null.
        dest.writeParcelable(icon, flags);
        dest.writeByte((byte) (user_toggle ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventSettings> CREATOR = new Creator<EventSettings>() {
        @Override
        public EventSettings createFromParcel(Parcel in) {
            return new EventSettings(in);
        }

        @Override
        public EventSettings[] newArray(int size) {
            return new EventSettings[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTitle() {
        return title;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getDescription() {
        return description;
    }

    public Image getIcon() {
        return icon;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    public boolean isUser_toggle() {
        return user_toggle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
