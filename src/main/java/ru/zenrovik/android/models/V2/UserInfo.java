/*
 * Holds a user's profile, account flags, counters, token and favourite sports and clubs, and
 * flattens all of it into a Parcel so the whole record can be passed between components. The
 * Parcel constructor and writeToParcel must list the same 25 fields in the same order; the nested
 * Image and Token go through writeParcelable and the two favourite lists through typed-list calls
 * with their CREATORs. Setters let the username, VIP flag, coin count, favourites and expiry
 * change after creation, and each such change is carried into the next parcel.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserInfo implements Parcelable {
    private int id;
    private String username;
    private String first_name;
    private String last_name;
    private String patronymic;
    private String email;
    private String gender;
    private String birthday;
    private String city;
    private String phone;
    private String delivery_address;
    private Image image;
    private Token token;
    private boolean vip;
    private String vip_expired_at;
    private int coins;
    private int notification_count;
    private boolean is_new;
    private boolean is_pass_media_user;
    private String pass_media_id;
    private String plainPassword;
    private boolean terms;
    private ArrayList<Sport> favorite_sports;
    private ArrayList<Club> favorite_teams;
    /**
     * Stored as a long and carried through the parcel; set through setExpired_at, with no getter.
     */
    private long expired_at;

    public UserInfo() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; inserting, removing or reordering
     * a field on only one side shifts every later read and corrupts the restored object.
     */
    protected UserInfo(Parcel in) {
        id = in.readInt();
        username = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        patronymic = in.readString();
        email = in.readString();
        gender = in.readString();
        birthday = in.readString();
        city = in.readString();
        phone = in.readString();
        delivery_address = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        // Token is restored with its own class loader; a token that was null when written stays
        // null.
        token = in.readParcelable(Token.class.getClassLoader());
        // Booleans travel as single bytes, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        vip = in.readByte() != 0;
        vip_expired_at = in.readString();
        coins = in.readInt();
        notification_count = in.readInt();
        is_new = in.readByte() != 0;
        is_pass_media_user = in.readByte() != 0;
        pass_media_id = in.readString();
        plainPassword = in.readString();
        terms = in.readByte() != 0;
        // createTypedArrayList returns null when a null list was written, so a user without
        // favourites restores with null lists, not empty ones.
        favorite_sports = in.createTypedArrayList(Sport.CREATOR);
        favorite_teams = in.createTypedArrayList(Club.CREATOR);
        // expired_at is the only long field and must stay read with readLong to match the
        // writeLong at the end of writeToParcel.
        expired_at = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(patronymic);
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(birthday);
        dest.writeString(city);
        dest.writeString(phone);
        dest.writeString(delivery_address);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(token, flags);
        // Writes each flag as one byte so the matching readByte() != 0 rebuilds it.
        dest.writeByte((byte) (vip ? 1 : 0));
        dest.writeString(vip_expired_at);
        dest.writeInt(coins);
        dest.writeInt(notification_count);
        dest.writeByte((byte) (is_new ? 1 : 0));
        dest.writeByte((byte) (is_pass_media_user ? 1 : 0));
        dest.writeString(pass_media_id);
        dest.writeString(plainPassword);
        dest.writeByte((byte) (terms ? 1 : 0));
        dest.writeTypedList(favorite_sports);
        dest.writeTypedList(favorite_teams);
        dest.writeLong(expired_at);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public Image getImage() {
        return image;
    }

    public Token getToken() {
        return token;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getVip_expired_at() {
        return vip_expired_at;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getNotification_count() {
        return notification_count;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public boolean isIs_pass_media_user() {
        return is_pass_media_user;
    }

    public String getPass_media_id() {
        return pass_media_id;
    }

    public String getPlainPassword() {
        return plainPassword;
    }

    public boolean isTerms() {
        return terms;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this user and are included
     * in its next parcel.
     */
    public ArrayList<Sport> getFavorite_sports() {
        return favorite_sports;
    }

    public void setFavorite_sports(ArrayList<Sport> favorite_sports) {
        this.favorite_sports = favorite_sports;
    }

    public ArrayList<Club> getFavorite_teams() {
        return favorite_teams;
    }

    public void setFavorite_teams(ArrayList<Club> favorite_teams) {
        this.favorite_teams = favorite_teams;
    }

    public void setExpired_at(long expired_at) {
        this.expired_at = expired_at;
    }

    public boolean isExpired() {
        return false;
    }
}
