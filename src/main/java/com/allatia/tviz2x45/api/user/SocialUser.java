/*
 * Fluent data holder for one account on a social network: its id, two separate tokens, display
 * name and nikname, photo string, network name, email and secret. Each setter returns this so a
 * whole account can be filled in one chained expression. No setter checks or converts its value,
 * and every field stays null until it is set.
 */
package com.allatia.tviz2x45.api.user;

public class SocialUser {
    private String uid;
    /**
     * token and socialToken are separate fields, and setting one never changes the other.
     */
    private String token;
    private String name;
    private String nikname;
    private String photo;
    /**
     * The network is kept as a free-form String rather than the SocialNet enum, so nothing limits
     * its values.
     */
    private String net;
    private String socialToken;
    private String email;
    private String secret;

    public String getSocialToken() {
        return socialToken;
    }

    public SocialUser setSocialToken(String socialToken) {
        this.socialToken = socialToken;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public SocialUser setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getToken() {
        return token;
    }

    public SocialUser setToken(String token) {
        this.token = token;
        return this;
    }

    public String getName() {
        return name;
    }

    public SocialUser setName(String name) {
        this.name = name;
        return this;
    }

    public String getSecret() {
        return secret;
    }

    public SocialUser setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public String getPhoto() {
        return photo;
    }

    public SocialUser setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public String getNet() {
        return net;
    }

    public SocialUser setNet(String net) {
        this.net = net;
        return this;
    }

    public String getNikname() {
        return nikname;
    }

    public SocialUser setNikname(String nikname) {
        this.nikname = nikname;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public SocialUser setEmail(String email) {
        this.email = email;
        return this;
    }
}
