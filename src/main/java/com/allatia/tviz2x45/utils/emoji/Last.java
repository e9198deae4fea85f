/*
 * Keeps a most-recent-first list of used emojis in private SharedPreferences, stored as a Gson
 * JSON array. addLast reads the current list through getLast, moves or inserts the chosen emoji at
 * index 0, and writes the whole list back.
 */
package com.allatia.tviz2x45.utils.emoji;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class Last {
    private static final String PREFS_NAME = "hjcavfdgsjahvzxcs";
    private static final String PREFS_VALUE = "xhdlsamg";

    public static Emojicon[] getLast(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Type typeToken = new TypeToken<Emojicon[]>() {
        }.getType();
        // The "[]" default makes the first read return an empty array instead of null.
        return new Gson().fromJson(sharedPreferences.getString(PREFS_VALUE, "[]"), typeToken);
    }

    public static void addLast(Context context, Emojicon emojicon) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        ArrayList<Emojicon> emojicons = new ArrayList<>();
        emojicons.addAll(Arrays.asList(getLast(context)));

        // Move the emoji to the front of the recently used list
        if (emojicons.contains(emojicon)) {
            // contains and remove compare with Emojicon.equals, so stored entries match by value.
            // For example, adding B to [A, B] gives [B, A].
            emojicons.remove(emojicon);
        }
        emojicons.add(0, emojicon);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFS_VALUE, new Gson().toJson(emojicons));
        // apply writes to disk in the background, but a later getLast in the same process already
        // sees the new list.
        editor.apply();
    }
}
