/*
 * Describes one banner entry: its type, target and tracking URLs, image and click link, plus an
 * id, a name, a second click link, an externalService flag and a Yandex Mobile Ads NativeImageAd.
 * getObjectType switches between BANNER and BANNER_EXTERNAL on the externalService flag, and
 * getClick_url merges the two click-link fields. Parceling carries only type, url, track_url,
 * image and click_url, in that order. The id, name, clickUrl, externalService and nativeImageAd
 * fields come back at their defaults.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yandex.mobile.ads.nativeads.NativeImageAd;

import ru.zenrovik.android.models.BaseObject;

public class BannerItem extends BaseObject implements Parcelable {
    private String type;
    private String url;
    private String track_url;
    private Image image;
    /**
     * click_url is parceled and is preferred by getClick_url. clickUrl is its fallback and is not
     * parceled.
     */
    private String click_url;

    int id;
    private String name;
    private String clickUrl;
    private boolean externalService = false;

    /**
     * Not parceled, so a copy rebuilt from a parcel has null here.
     */
    private NativeImageAd nativeImageAd;

    public BannerItem() {

    }

    /**
     * Reads in exactly the order writeToParcel writes. Image must be Parcelable for readParcelable
     * to rebuild it with its own class loader.
     */
    protected BannerItem(Parcel in) {
        type = in.readString();
        url = in.readString();
        track_url = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        click_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(track_url);
        dest.writeParcelable(image, flags);
        dest.writeString(click_url);
    }

    public static final Creator<BannerItem> CREATOR = new Creator<BannerItem>() {
        @Override
        public BannerItem createFromParcel(Parcel in) {
            return new BannerItem(in);
        }

        @Override
        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Falls back to clickUrl when click_url is null or empty. For example, click_url "" with
     * clickUrl set to a link returns that link. getClickUrl, by contrast, always returns clickUrl
     * alone.
     */
    public String getClick_url() {
        return !TextUtils.isEmpty(click_url) ? click_url : clickUrl;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    @Override
    public int getObjectType() {
        // externalService true gives BANNER_EXTERNAL. The default, false, gives BANNER.
        return externalService ? ObjectTypes.BANNER_EXTERNAL : ObjectTypes.BANNER;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public boolean isExternalService() {
        return externalService;
    }

    public void setExternalService(boolean externalService) {
        this.externalService = externalService;
    }

    public NativeImageAd getNativeImageAd() {
        return nativeImageAd;
    }

    public void setNativeImageAd(NativeImageAd nativeImageAd) {
        this.nativeImageAd = nativeImageAd;
    }
}
