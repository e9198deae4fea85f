/*
 * Holds an Image and a Spannable text and reports a fixed object type number. The Parcel form is
 * the Image alone, written with writeParcelable and read back with Image's class loader.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import ru.zenrovik.android.models.BaseObject;

public class NewsDetailImage extends BaseObject implements Parcelable {
    private Spannable text;
    private Image image;

    public NewsDetailImage(Image image) {
        this.image = image;
    }

    /**
     * Passes Image's class loader so readParcelable can resolve the Image class; the result is
     * null if null was written.
     */
    protected NewsDetailImage(Parcel in) {
        image = in.readParcelable(Image.class.getClassLoader());
    }

    public static final Creator<NewsDetailImage> CREATOR = new Creator<NewsDetailImage>() {
        @Override
        public NewsDetailImage createFromParcel(Parcel in) {
            return new NewsDetailImage(in);
        }

        @Override
        public NewsDetailImage[] newArray(int size) {
            return new NewsDetailImage[size];
        }
    };

    /**
     * Builds a new Image and sets only its url; every other Image field keeps whatever Image's
     * no-argument constructor gives it.
     */
    public NewsDetailImage(String url){
        this.image = new Image();
        image.setUrl(url);
    }

    public NewsDetailImage() {
    }

    @Override
    public int getObjectType() {
        return 219;
    }

    public Spannable getText() {
        return text;
    }

    public void setText(Spannable text) {
        this.text = text;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(image, flags);
    }
}
