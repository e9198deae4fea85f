/*
 * Holds one news or video entry: text fields, counters for views, likes and dislikes, a user_liked
 * int, an image, a stream URL and an original id. It moves through a Parcel by writing twelve
 * fields in a fixed order that the Parcel constructor reads back, leaving text_object out of that
 * path. Only likes, dislikes and user_liked can be changed after creation, through their setters.
 */
package ru.zenrovik.android.models.news;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.Node;

import java.util.ArrayList;

/**
 * One news or video entry. text_object (the article body) is read from JSON only and is not
 * written to a Parcel.
 */
public class NewsItem implements Parcelable {
    private String id;
    private String title;
    private String description;
    private String link;
    private String published_at;
    private int views;
    private int likes;
    private int dislikes;
    private int user_liked;
    private Image image;
    private String stream_url;
    private String original_id;
    /**
     * Because this field is not parceled, an instance rebuilt from a Parcel has null here. Callers
     * of getText_object must handle null after any Parcel round trip.
     */
    private ArrayList<Node> text_object;

    public NewsItem() {
    }

    /**
     * Reads the same twelve fields as writeToParcel, in the same order. A new field must be added
     * at the same position in both methods; adding it on one side only misaligns every field after
     * it.
     */
    protected NewsItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        link = in.readString();
        published_at = in.readString();
        views = in.readInt();
        likes = in.readInt();
        dislikes = in.readInt();
        user_liked = in.readInt();
        image = in.readParcelable(Image.class.getClassLoader());
        stream_url = in.readString();
        original_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(link);
        dest.writeString(published_at);
        dest.writeInt(views);
        dest.writeInt(likes);
        dest.writeInt(dislikes);
        dest.writeInt(user_liked);
        dest.writeParcelable(image, flags);
        dest.writeString(stream_url);
        dest.writeString(original_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel in) {
            return new NewsItem(in);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getPublished_at() {
        return published_at;
    }

    public int getViews() {
        return views;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Since likes, dislikes and user_liked are all parceled, values changed through these setters
     * survive a Parcel round trip.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public int getUser_liked() {
        return user_liked;
    }

    public void setUser_liked(int user_liked) {
        this.user_liked = user_liked;
    }

    public Image getImage() {
        return image;
    }

    public String getStream_url() {
        return stream_url;
    }

    public String getOriginal_id() {
        return original_id;
    }

    public ArrayList<Node> getText_object() {
        return text_object;
    }
}
