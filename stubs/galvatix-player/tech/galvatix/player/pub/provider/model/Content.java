// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
// Java, as its callers read isLive both as a property and as isLive().
package tech.galvatix.player.pub.provider.model;

import android.net.Uri;

import tech.galvatix.player.pub.model.AgeRestriction;

/** One playable stream: its address, ExoPlayer content type (C.TYPE_*, null to infer it), title and id. */
public abstract class Content {
    private String title;

    public abstract Uri getUri();

    public abstract Integer getType();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLive() {
        return false;
    }

    public abstract String getId();

    /** The age badge the content asks for, or null for none. */
    public AgeRestriction getAgeRestriction() {
        return null;
    }
}
