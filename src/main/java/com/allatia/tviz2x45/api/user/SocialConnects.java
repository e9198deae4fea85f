/*
 * Holds at most one linked SocialUser account per network (Twitter, Facebook, VKontakte).
 * getSocialUser maps a SocialNet value to the matching field.
 */
package com.allatia.tviz2x45.api.user;

import com.allatia.tviz2x45.api.social.SocialNet;

public class SocialConnects {
    private SocialUser twitter;
    private SocialUser facebook;
    private SocialUser vkontakte;

    public SocialUser getTwitter() {
        return twitter;
    }

    public void setTwitter(SocialUser twitter) {
        this.twitter = twitter;
    }

    public SocialUser getFacebook() {
        return facebook;
    }

    public void setFacebook(SocialUser facebook) {
        this.facebook = facebook;
    }

    public SocialUser getVkontakte() {
        return vkontakte;
    }

    public void setVkontakte(SocialUser vkontakte) {
        this.vkontakte = vkontakte;
    }

    /**
     * Returns null when that network's account was never set. A null net throws
     * NullPointerException from the switch, and any constant not handled by a case falls through
     * to null.
     */
    public SocialUser getSocialUser(SocialNet net) {
        switch (net) {
            case FACEBOOK:
                return getFacebook();
            case VKONTAKTE:
                return getVkontakte();
            case TWITTER:
                return getTwitter();
        }
        return null;
    }
}
