/*
 * Parcelable description of how a shop screen is shown: a layout name, a title, a paging flag, and
 * nested Background and Button objects. The Parcel constructor and writeToParcel walk the five
 * fields in one fixed order, so a field added to one must be added to the other at the same
 * position.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class Ui implements Parcelable {
    private String layout;
    private String title;
    private boolean paginated;
    private Background background;
    private Button button;

    public Ui() {
    }

    protected Ui(Parcel in) {
        layout = in.readString();
        title = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        paginated = in.readByte() != 0;
        // Either nested parcelable may be null: writeParcelable records that, and readParcelable
        // then returns null.
        background = in.readParcelable(Background.class.getClassLoader());
        button = in.readParcelable(Button.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(layout);
        dest.writeString(title);
        dest.writeByte((byte) (paginated ? 1 : 0));
        dest.writeParcelable(background, flags);
        dest.writeParcelable(button, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Ui> CREATOR = new Creator<Ui>() {
        @Override
        public Ui createFromParcel(Parcel in) {
            return new Ui(in);
        }

        @Override
        public Ui[] newArray(int size) {
            return new Ui[size];
        }
    };

    public String getLayout() {
        return layout;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPaginated() {
        return paginated;
    }

    public Background getBackground() {
        return background;
    }

    public Button getButton() {
        return button;
    }
}
