/*
 * Holds an id, title, link, like, dislike and view counts and a user_liked int, and can cross a
 * Parcel. getObjectType always returns NEWS_DETAIL_FOOTER. Likes, dislikes and user_liked have
 * setters, so those three can change in place after creation. Views is set only through the
 * constructors.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class NewsDetailFooter extends BaseObject implements Parcelable {
    private String id;
    private String title;
    private String link;
    private int likes;
    private int dislikes;
    private int views;
    private int user_liked;

    public NewsDetailFooter() {
    }

    /**
     * Fills all seven fields at once. Views is set only here or in the Parcel constructor, since
     * it has no setter.
     */
    public NewsDetailFooter(String id, String title, String link, int likes, int dislikes, int views, int user_liked) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.likes = likes;
        this.dislikes = dislikes;
        this.views = views;
        this.user_liked = user_liked;
    }

    /**
     * Reads the three strings and four ints in the order writeToParcel writes them. The ints must
     * stay in the order likes, dislikes, views, user_liked, or the counts would be silently
     * swapped.
     */
    protected NewsDetailFooter(Parcel in) {
        id = in.readString();
        title = in.readString();
        link = in.readString();
        likes = in.readInt();
        dislikes = in.readInt();
        views = in.readInt();
        user_liked = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeInt(likes);
        dest.writeInt(dislikes);
        dest.writeInt(views);
        dest.writeInt(user_liked);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsDetailFooter> CREATOR = new Creator<NewsDetailFooter>() {
        @Override
        public NewsDetailFooter createFromParcel(Parcel in) {
            return new NewsDetailFooter(in);
        }

        @Override
        public NewsDetailFooter[] newArray(int size) {
            return new NewsDetailFooter[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.NEWS_DETAIL_FOOTER;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public int getLikes() {
        return likes;
    }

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
}
