/*
 * Holds one schedule entry with its channel, subscription, image and pay-per-view details, and
 * turns its start and finish strings into epoch milliseconds or clock times. Parcelable support
 * pairs writeToParcel with the protected constructor, which must handle the same twelve values in
 * the same order: id, title, subtitle, start, finish, pg, channel, img, subscription, type,
 * notify, image. The ppv fields and match are not part of that layout, so an instance rebuilt from
 * a parcel holds their default values. The three millisecond getters share one pattern and zone,
 * and return 0 when parsing fails.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Channel;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.utils.DateUtilsEx;

public class OnAirScheduleEx extends BaseObject implements Parcelable {

    private int id;
    private String title;
    private String subtitle;
    /**
     * Expected in the form yyyy-MM-dd'T'HH:mm:ss'Z', the pattern every millisecond getter below
     * parses; dt_finish uses the same form.
     */
    private String dt_start;
    private String dt_finish;
    private String pg;
    private Channel channel;
    private String img;
    private ru.zenrovik.android.models.Subscription subscription;
    private int type;
    private boolean notify;
    private Image image;

    /**
     * None of the pay-per-view fields below, nor match, is written by writeToParcel or read by the
     * parcel constructor.
     */
    private long ppv_media_id;
    private boolean ppv_on_sale;
    private Offer ppv_offer;
    private boolean ppv_purchased = false;
    private Offer ppv_record_offer;
    private long ppv_id;
    private SecondScreenGame match;

    /**
     * Reads values in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read onto the wrong field.
     */
    protected OnAirScheduleEx(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        dt_start = in.readString();
        dt_finish = in.readString();
        pg = in.readString();
        // Nested parcelables need a class loader that can find their class in order to be
        // recreated.
        channel = in.readParcelable(Channel.class.getClassLoader());
        img = in.readString();
        subscription = in.readParcelable(ru.zenrovik.android.models.Subscription.class.getClassLoader());
        type = in.readInt();
        // notify arrives as a single byte, where any nonzero value means true.
        notify = in.readByte() != 0;
        image = in.readParcelable(Image.class.getClassLoader());
    }

    /**
     * Creator that Parcelable requires for rebuilding instances; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<OnAirScheduleEx> CREATOR = new Creator<OnAirScheduleEx>() {
        @Override
        public OnAirScheduleEx createFromParcel(Parcel in) {
            return new OnAirScheduleEx(in);
        }

        @Override
        public OnAirScheduleEx[] newArray(int size) {
            return new OnAirScheduleEx[size];
        }
    };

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDt_start() {
        return dt_start;
    }

    public void setDt_start(String dt_start) {
        this.dt_start = dt_start;
    }

    public String getDt_finish() {
        return dt_finish;
    }

    public void setDt_finish(String dt_finish) {
        this.dt_finish = dt_finish;
    }

    public String getPg() {
        return pg;
    }

    public void setPg(String pg) {
        this.pg = pg;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ru.zenrovik.android.models.Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(ru.zenrovik.android.models.Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * Parses dt_start into epoch milliseconds; on a ParseException it prints the stack trace and
     * returns 0, so 0 here stands for a string that did not match the pattern.
     */
    public long getStartTimeMills() {
        // A new formatter is built on every call because SimpleDateFormat keeps mutable parse
        // state and is not safe to share between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // The quoted Z is only a literal and carries no zone, so the zone comes from this setting:
        // with zero offset, a value ending in T18:30:00Z reads as 18:30 UTC.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT-0000"));
        long dateInMills = 0;
        try {
            dateInMills = simpleDateFormat.parse(dt_start).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateInMills;
    }

    /**
     * Starts from getStartTimeMills and, when that gives 0 or a negative value, parses dt_start
     * again with the same pattern and zone; the result keeps the 0-on-failure rule.
     */
    public long getStartMillis() {
        long dateInMills = 0;
        dateInMills = getStartTimeMills();
        if (dateInMills <= 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT-0000"));
            try {
                dateInMills = simpleDateFormat.parse(dt_start).getTime();

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateInMills;
    }

    /**
     * Same parsing as getStartTimeMills but applied to dt_finish, also returning 0 when the string
     * does not match.
     */
    public long getEndMillis() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT-0000"));
        long dateInMills = 0;
        try {
            dateInMills = simpleDateFormat.parse(dt_finish).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateInMills;

    }

    /**
     * Start time as HH:mm, formatted by DateUtilsEx from the millisecond value it derives from
     * dt_start.
     */
    public String getTimeStart() {
        return DateUtilsEx.getCorrectedDate("HH:mm", DateUtilsEx.getCorrectDateInMillis(dt_start));
    }

    /**
     * Finish time as HH:mm, built the same way from dt_finish.
     */
    public String getTimeEnd() {
        return DateUtilsEx.getCorrectedDate("HH:mm", DateUtilsEx.getCorrectDateInMillis(dt_finish));
    }

    /**
     * Reports the type field as the BaseObject object type, so getObjectType and getType return
     * the same value.
     */
    @Override
    public int getObjectType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout the constructor reads, so a new field must go
     * in the same position in both; flags are passed on to the nested channel, subscription and
     * image.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(dt_start);
        dest.writeString(dt_finish);
        dest.writeString(pg);
        dest.writeParcelable(channel, flags);
        dest.writeString(img);
        dest.writeParcelable(subscription, flags);
        dest.writeInt(type);
        // Booleans are written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (notify ? 1 : 0));
        dest.writeParcelable(image, flags);
    }

    public long getPpv_media_id() {
        return ppv_media_id;
    }

    public void setPpv_media_id(long ppv_media_id) {
        this.ppv_media_id = ppv_media_id;
    }

    public boolean isPpv_on_sale() {
        return ppv_on_sale;
    }

    public void setPpv_on_sale(boolean ppv_on_sale) {
        this.ppv_on_sale = ppv_on_sale;
    }

    public Offer getPpv_offer() {
        return ppv_offer;
    }

    public void setPpv_offer(Offer ppv_offer) {
        this.ppv_offer = ppv_offer;
    }

    public boolean isPpv_purchased() {
        return ppv_purchased;
    }

    public void setPpv_purchased(boolean ppv_purchased) {
        this.ppv_purchased = ppv_purchased;
    }

    public Offer getPpv_record_offer() {
        return ppv_record_offer;
    }

    public void setPpv_record_offer(Offer ppv_record_offer) {
        this.ppv_record_offer = ppv_record_offer;
    }

    public long getPpv_id() {
        return ppv_id;
    }

    public void setPpv_id(long ppv_id) {
        this.ppv_id = ppv_id;
    }

    public SecondScreenGame getMatch() {
        return match;
    }

    public void setMatch(SecondScreenGame match) {
        this.match = match;
    }
}
