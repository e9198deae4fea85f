/*
 * An error model with a numeric code, a title, a message and optional per-field form errors, typed
 * as ObjectTypes.ERROR so it can sit in a BaseObject list. ErrorResult wraps one instance, and
 * getDefaultError supplies a ready generic error. Parceling covers code, title and message,
 * written and read in that order.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class ErrorItem extends BaseObject implements Parcelable {
    private int code;
    private String title;
    private String message;
    private Form_error form_errors;


    /**
     * Builds a new instance on every call, so a caller can change the result without affecting
     * other callers; its code stays 0.
     */
    public static ErrorItem getDefaultError(){
        return  new ErrorItem("Ошибка", "Произошла ошибка");
    }

    /**
     * Leaves code at 0 and form_errors null.
     */
    public ErrorItem(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * Starts title and message as empty strings rather than null, so they can be read without a
     * null check until a setter stores null.
     */
    public ErrorItem() {
        title = "";
        message = "";
    }

    /**
     * Reads the int code, then title, then message, the order writeToParcel writes them; a change
     * on one side needs the same change on the other, or every later read shifts.
     */
    protected ErrorItem(Parcel in) {
        code = in.readInt();
        title = in.readString();
        message = in.readString();
    }

    public static final Creator<ErrorItem> CREATOR = new Creator<ErrorItem>() {
        @Override
        public ErrorItem createFromParcel(Parcel in) {
            return new ErrorItem(in);
        }

        @Override
        public ErrorItem[] newArray(int size) {
            return new ErrorItem[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.ERROR;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Form_error getForm_errors() {
        return form_errors;
    }

    public void setForm_errors(Form_error form_errors) {
        this.form_errors = form_errors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(title);
        dest.writeString(message);
    }
}
