/*
 * Holds styled text as a Spanned together with an optional original_text string, and reports
 * ObjectTypes.NEWS_DETAIL_TEXT. writeToParcel writes the text through TextUtils, which keeps
 * parcelable spans, then the plain string; the Parcel constructor reads both back in that order.
 * Both setText overloads store into the same Spanned field, which accepts a Spannable because
 * Spannable extends Spanned.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import ru.zenrovik.android.models.BaseObject;

public class NewsDetailText extends BaseObject implements Parcelable {
    private Spanned text;
    private String original_text;

    /**
     * Reads the styled text and the string that writeToParcel writes.
     */
    protected NewsDetailText(Parcel in) {
        CharSequence cs = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // The CharSequence may come back without span support, or null if null was written; a
        // plain sequence is wrapped in SpannableString so text is always a Spanned or null.
        text = cs == null ? null : (cs instanceof Spanned ? (Spanned) cs : new SpannableString(cs));
        original_text = in.readString();
    }

    public static final Creator<NewsDetailText> CREATOR = new Creator<NewsDetailText>() {
        @Override
        public NewsDetailText createFromParcel(Parcel in) {
            return new NewsDetailText(in);
        }

        @Override
        public NewsDetailText[] newArray(int size) {
            return new NewsDetailText[size];
        }
    };

    public NewsDetailText(Spanned text) {
        this.text = text;
    }

    public NewsDetailText(Spanned text, String original_text) {
        this.text = text;
        this.original_text = original_text;
    }

    /**
     * Wraps the plain string so text is a Spanned with no spans; original_text stays null.
     */
    public NewsDetailText(String text) {
        this.text = new SpannableString(text);
    }

    public NewsDetailText() {
    }

    @Override
    public int getObjectType() {
        return ObjectTypes.NEWS_DETAIL_TEXT;
    }

    public Spanned getText() {
        return text;
    }

    public void setText(Spannable text) {
        this.text = text;
    }

    public void setText(Spanned text) {
        this.text = text;
    }


    public String getOriginal_text() {
        return original_text;
    }

    public void setOriginal_text(String original_text) {
        this.original_text = original_text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text goes first and original_text second; the Parcel constructor depends on this order.
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeString(original_text);
    }
}
