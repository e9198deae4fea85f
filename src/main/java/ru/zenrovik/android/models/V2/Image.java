/*
 * Holds an image url with its width, height and a float y, plus optional original and thumb Images
 * of the same type, and can cross a Parcel. Because original and thumb are themselves Images,
 * writing one also writes its own nested images. A whole tree of images therefore travels as one
 * parcel.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    private String url;
    private int width;
    private int height;
    private float y;
    private Image original;
    private Image thumb;

    public Image() {
    }

    public Image(String url) {
        this.url = url;
    }

    protected Image(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        y = in.readFloat();
        // Nested images are read with this class's own loader, after the scalar fields and in the
        // order they were written. A null original or thumb comes back as null.
        original = in.readParcelable(Image.class.getClassLoader());
        thumb = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(y);
        dest.writeParcelable(original, flags);
        dest.writeParcelable(thumb, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getY() {
        return y;
    }

    public Image getOriginal() {
        return original;
    }

    public Image getThumb() {
        return thumb;
    }
}
