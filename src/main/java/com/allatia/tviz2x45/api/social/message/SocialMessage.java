/*
 * Fluent builder that gathers the content of one social post: text, caption, name, link, target
 * network, an optional photo and an optional set of event data. Each setter returns this so calls
 * can be chained, and the getters read the values back. Both photo setters keep a file only if it
 * exists on disk, so getPhoto returns either null or a file that existed when it was set.
 */
package com.allatia.tviz2x45.api.social.message;

import com.allatia.tviz2x45.api.social.SocialNet;

import java.io.File;

public class SocialMessage {
    String caption;
    String message;
    SocialNet net;
    String link;
    String name;

    File photo;
    GAdata gadata;

    public SocialMessage setMessage(String message) {
        this.message = message;
        return this;
    }

    public SocialMessage setNet(SocialNet net) {
        this.net = net;
        return this;
    }

    public SocialMessage setLink(String link) {
        this.link = link;
        return this;
    }

    public SocialMessage setName(String name) {
        this.name = name;
        return this;
    }

    public SocialMessage setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public SocialMessage setPhoto(File photo) {
        this.photo = photo;
        // A file that does not exist is stored as null, never as a dangling reference; a null
        // argument stays null.
        if (this.photo != null && !this.photo.exists())
            this.photo = null;
        return this;
    }

    /**
     * Each call builds a fresh GAdata and replaces any earlier one, so only the last call's values
     * are kept.
     */
    public SocialMessage setGAData(String _category, String _action, String _label, long _value, GAdata.GAType type) {
        GAdata GA = new GAdata();
        GA.category = _category;
        GA.action = _action;
        GA.label = _label;
        GA.value = _value;
        GA.type = type;
        this.gadata = GA;
        return this;
    }

    public SocialMessage setPhoto(String path) {
        // A null path makes the File constructor throw NullPointerException.
        return setPhoto(new File(path));
    }

    public String getMessage() {
        return message;
    }

    public SocialNet getNet() {
        return net;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }

    public File getPhoto() {
        return photo;
    }

    public GAdata getGAData() {
        return gadata;
    }
}
