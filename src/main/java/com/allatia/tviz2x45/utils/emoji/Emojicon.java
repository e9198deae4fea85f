package com.allatia.tviz2x45.utils.emoji;

import android.content.Context;

/**
 * One emoji of the chat keyboard, as the text it stands for. Two emojis are equal when their
 * text is, so the last-used list holds each once.
 */
public class Emojicon {

    private String emoji;

    public static Emojicon fromCodePoint(int codePoint) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = new String(Character.toChars(codePoint));
        return emojicon;
    }

    public String getEmoji() {
        return emoji;
    }

    /**
     * The emojis of one keyboard page: 1 last used, 2 match, 3 football, 4 hockey. No new-year
     * set (5) is in the app, so that page is empty.
     */
    public static Emojicon[] getEmojicons(Context context, int type) {
        switch (type) {
            case 1:
                return Last.getLast(context);
            case 2:
                return Match.DATA;
            case 3:
                return Football.DATA;
            case 4:
                return Hockey.DATA;
            default:
                return new Emojicon[0];
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emojicon && emoji != null && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji == null ? 0 : emoji.hashCode();
    }
}
