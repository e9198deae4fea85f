/*
 * Models a TV channel built by Gson from server JSON or rebuilt from a Parcel, carrying its
 * program list, pricing, stream marker, images and current program. Identity rests on an effective
 * id, which is id when non-zero and otherwise channel_id. getId, equals and hashCode all use it,
 * so a channel keyed by either field matches one keyed by the other. The stream text also drives
 * the hasStream and paid checks.
 */
package ru.zenrovik.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Channel extends BaseObject implements Parcelable {
    /**
     * The JSON key is programs; the Parcel carries this list as a typed list through
     * Program.CREATOR.
     */
    @SerializedName("programs")
    public ArrayList<Program> items;
    @SerializedName("id")
    public int id;
    @SerializedName("channel_id")
    public int channel_id;
    @SerializedName("title")
    public String title;
    @SerializedName("file_img")
    private String file_img;
    @SerializedName("until")
    public String until;
    @SerializedName("stream")
    private String stream;
    @SerializedName("quality")
    public String quality;
    /**
     * price and min_price have no SerializedName, so Gson maps them by field name.
     */
    public int price;
    @SerializedName("source")
    public int source;
    public int min_price;

    private String logo2;
    private Image logo;
    private Image image;

    /**
     * hidePpvTab, paid, subscription and originalId are not written by writeToParcel, so a
     * parceled copy has them false or 0.
     */
    private boolean hidePpvTab;

    private boolean paid;
    private boolean subscription;
    private int originalId;

    private Program currentProgram;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected Channel(Parcel in) {
        items = in.createTypedArrayList(Program.CREATOR);
        id = in.readInt();
        channel_id = in.readInt();
        title = in.readString();
        file_img = in.readString();
        until = in.readString();
        stream = in.readString();
        quality = in.readString();
        price = in.readInt();
        source = in.readInt();
        min_price = in.readInt();
        logo2 = in.readString();

        // Image and Program values go through readParcelable with their own class loader;
        // writeParcelable records a null, so an absent logo, image or current program comes back
        // as null.
        logo = in.readParcelable(Image.class.getClassLoader());
        image = in.readParcelable(Image.class.getClassLoader());

        currentProgram = in.readParcelable(Program.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeInt(id);
        dest.writeInt(channel_id);
        dest.writeString(title);
        dest.writeString(file_img);
        dest.writeString(until);
        dest.writeString(stream);
        dest.writeString(quality);
        dest.writeInt(price);
        dest.writeInt(source);
        dest.writeInt(min_price);
        dest.writeString(logo2);

        dest.writeParcelable(logo, flags);
        dest.writeParcelable(image, flags);

        dest.writeParcelable(currentProgram, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null or empty stream gives false, as does "no" in any letter case; any other text, for
     * example "free", gives true.
     */
    public boolean isHasStream() {
        if (TextUtils.isEmpty(stream))
            return false;

        return !stream.equalsIgnoreCase("no");
    }

    /**
     * The answer comes from stream alone: null, empty or "free" in any case gives false, and any
     * other text, including "no", gives true.
     */
    public boolean isPaid() {
        if (TextUtils.isEmpty(stream))
            return false;
        else {
            return !stream.equalsIgnoreCase("free");
        }
    }

    /**
     * Falls back to channel_id when id is 0; for example id 0 and channel_id 42 give 42, while id
     * 5 gives 5 whatever channel_id holds.
     */
    public int getId() {
        if (id == 0)
            return channel_id;
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Channel channel = (Channel) o;

        // Compares effective ids, the same value getId returns on each side, so {id 0, channel_id
        // 7} equals {id 7}; title, stream and the other fields are ignored, and the getClass check
        // keeps subclasses apart.
        if (id == 0) {
            if (channel.id == 0) {
                return channel_id == channel.channel_id;
            } else {
                return channel_id == channel.id;
            }
        } else {
            if (channel.id == 0) {
                return id == channel.channel_id;
            } else {
                return id == channel.id;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same effective id as equals, so equal channels hash alike.
        return getId();
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    public ArrayList<Program> getItems() {
        return items;
    }

    public void setItems(ArrayList<Program> items) {
        this.items = items;
    }

    @Override
    public int getObjectType() {
        return ObjectTypes.CHANNEL;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public String getUntil() {
        return until;
    }

    public void setUntil(String until) {
        this.until = until;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getMin_price() {
        return min_price;
    }

    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }

    public Program getCurrentProgram() {
        return currentProgram;
    }

    public void setCurrentProgram(Program currentProgram) {
        this.currentProgram = currentProgram;
    }

    public String getLogo2() {
        return logo2;
    }

    public void setLogo2(String logo2) {
        this.logo2 = logo2;
    }

    public Image getLogo() {
        return logo;
    }

    public void setLogo(Image logo) {
        this.logo = logo;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    public boolean isHidePpvTab() {
        return hidePpvTab;
    }

    public void setHidePpvTab(boolean hidePpvTab) {
        this.hidePpvTab = hidePpvTab;
    }

    public int getOriginalId() {
        return originalId;
    }

    public void setOriginalId(int originalId) {
        this.originalId = originalId;
    }

    /**
     * Stores the flag only; isPaid reads stream instead.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }
}
