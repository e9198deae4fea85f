/*
 * Holds a Spannable text and reports a fixed object type number. The String constructor wraps its
 * argument in a SpannableString, while the Spannable constructor stores the given object itself,
 * so later span changes by the caller show through getText.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;

import ru.zenrovik.android.models.BaseObject;

public class NewsDetailLink extends BaseObject implements Parcelable {
    private Spannable text;

    protected NewsDetailLink(Parcel in) {
    }

    public static final Creator<NewsDetailLink> CREATOR = new Creator<NewsDetailLink>() {
        @Override
        public NewsDetailLink createFromParcel(Parcel in) {
            return new NewsDetailLink(in);
        }

        @Override
        public NewsDetailLink[] newArray(int size) {
            return new NewsDetailLink[size];
        }
    };

    public NewsDetailLink(Spannable text) {
        this.text = text;
    }

    /**
     * Wraps the plain string so getText returns a Spannable that has no spans until some are
     * added.
     */
    public NewsDetailLink(String text){
        this.text = new SpannableString(text);
    }

    public NewsDetailLink() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
