/*
 * Stores banner state in a private SharedPreferences file. The last banner id for each placement
 * is kept under that placement's string constant. Each card's chat banners are kept as Gson JSON
 * under the chat constant followed by the card id, so card 7 uses "chatBanner7". saveChatBanners
 * copies a card's list from Model.get into preferences, and restoreChatBanners parses it and hands
 * it back to Model.get, so a save followed by a restore rebuilds that card's list.
 */
package com.allatia.tviz2x45.screens.banners;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.rest.model.chat.ChatBanner;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BannerUtils {

    public static final String BANNER_SPLASH = "splash";
    public static final String BANNER_BROADCASTS = "broadcasts";
    public static final String BANNER_CARDS_MIDDLE = "cardsMiddle";
    public static final String BANNER_CARDS_BOTTOM = "cardsBottom";
    public static final String BANNER_CARDS_BONUS = "bonuses";
    public static final String BANNER_CARDS_FUTURE = "cardsFuture";
    public static final String BANNER_CHAT = "chatBanner";

    private static final String PREFS_NAME = "asdfasfbcxvxcb";

    public static void putLastBanner(Context context, String spaceType, int BannerID){
        if( context!=null) {
            SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putInt(spaceType, BannerID);
            editor.apply();
        }
    }

    /**
     * Returns -1 when context is null or when no id has been stored for this space type.
     */
    public static int getLastBanner(Context context, String spaceType){
        int id = -1;

        if( context!=null) {
            SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            id = mPrefs.getInt(spaceType, -1);
        }

        return id;
    }

    /**
     * Removes only the two card placements; splash, broadcasts, bonuses, future and chat entries
     * keep their values. Unlike put and get, context must be non-null here.
     */
    public static void clear(Context context){
        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.remove(BANNER_CARDS_MIDDLE);
        mEditor.remove(BANNER_CARDS_BOTTOM);
        mEditor.apply();
    }

    public static void saveChatBanners(Context context, int cardId) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.remove(BANNER_CHAT + "" + cardId);

        // Whatever Model.get returns for the card is written as-is, so an empty list is stored as
        // "[]".
        ArrayList<ChatBanner> chatBanners = Model.get.getChatBanners(cardId);
        String jsonStr =  new Gson().toJson(chatBanners);
        editor.putString(BANNER_CHAT + "" + cardId, jsonStr);
        editor.apply();
    }

    public static void restoreChatBanners(Context context, int cardId) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A card that was never saved falls back to "[]", which parses to an empty list.
        String str = mPrefs.getString(BANNER_CHAT + "" + cardId, "[]");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ChatBanner objects rather than plain maps.
        Type listType = new TypeToken<ArrayList<ChatBanner>>(){}.getType();
        ArrayList<ChatBanner> chatBanners = new Gson().fromJson(str, listType);
        Model.get.addChatBanners(cardId, chatBanners);
    }
}
