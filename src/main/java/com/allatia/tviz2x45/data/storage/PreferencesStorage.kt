/*
 * Keeps the app's flags, tokens, saved id lists, reminder sets and locally recorded purchases in
 * one private SharedPreferences file. Each getter reads straight from the preferences. Each setter
 * writes through androidx edit, which applies asynchronously but updates memory at once, so a read
 * right after a write sees the new value. Id lists are stored as comma-joined strings, reminders
 * as string sets and purchases as Gson JSON.
 */
package com.allatia.tviz2x45.data.storage

import android.content.Context
import androidx.core.content.edit
import com.allatia.tviz2x45.data.model.MatchPurchase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's small settings and tokens, kept in SharedPreferences. */
class PreferencesStorage(context: Context, private val gson: Gson = Gson()) {

    /**
     * Every key below lives in this one file, so clear() removes the tokens and the user lists
     * alike.
     */
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /**
     * Defaults to true, so a fresh install counts as a first open until setFirstOpen(false) is
     * called.
     */
    fun isFirstOpen(): Boolean = prefs.getBoolean(FIRST_OPEN, true)

    fun setFirstOpen(value: Boolean) = prefs.edit { putBoolean(FIRST_OPEN, value) }

    /**
     * Maps a missing token to an empty string; getToken keeps the null for callers that test
     * whether a user is signed in.
     */
    fun getAccessToken(): String = prefs.getString(ACCESS_TOKEN, null).orEmpty()

    fun setAccessToken(token: String) = prefs.edit { putString(ACCESS_TOKEN, token) }

    /** The access token, or null when no user is signed in. */
    fun getToken(): String? = prefs.getString(ACCESS_TOKEN, null)

    fun getRefreshToken(): String? = prefs.getString(REFRESH_TOKEN, null)

    fun setRefreshToken(token: String) = prefs.edit { putString(REFRESH_TOKEN, token) }

    /** The push token last sent to the server. */
    fun getStoredToken(): String = prefs.getString(PUSH_TOKEN, null).orEmpty()

    fun setStoredToken(token: String) = prefs.edit { putString(PUSH_TOKEN, token) }

    fun isRegistered(): Boolean = prefs.getBoolean(REGISTERED, false)

    fun setRegistered(value: Boolean) = prefs.edit { putBoolean(REGISTERED, value) }

    fun getVersion(): Int = prefs.getInt(VERSION, 0)

    fun setVersion(version: Int) = prefs.edit { putInt(VERSION, version) }

    fun getFavoriteChannels(): List<Int> = readIds(FAVORITE_CHANNELS)

    fun setFavoriteChannels(ids: List<Int>) = writeIds(FAVORITE_CHANNELS, ids)

    fun getSavedBroadcastIds(): List<Int> = readIds(SAVED_BROADCASTS)

    fun setSavedBroadcastIds(ids: List<Int>) = writeIds(SAVED_BROADCASTS, ids)

    /**
     * The getter returns a copy made by toSet, so callers never change the set the preferences
     * hold; changes must go back through the setter.
     */
    var broadcastReminderIds: Set<String>
        get() = prefs.getStringSet(BROADCAST_REMINDERS, null).orEmpty().toSet()
        set(value) = prefs.edit { putStringSet(BROADCAST_REMINDERS, value) }

    var telecastReminderIds: Set<String>
        get() = prefs.getStringSet(TELECAST_REMINDERS, null).orEmpty().toSet()
        set(value) = prefs.edit { putStringSet(TELECAST_REMINDERS, value) }

    /**
     * Parses the stored JSON into MatchPurchase objects; when nothing is stored, the result is an
     * empty list.
     */
    fun getPurchases(): List<MatchPurchase> =
        prefs.getString(PURCHASES, null)
            ?.let { gson.fromJson<List<MatchPurchase>>(it, object : TypeToken<List<MatchPurchase>>() {}.type) }
            .orEmpty()

    fun savePurchases(list: List<MatchPurchase>) = prefs.edit { putString(PURCHASES, gson.toJson(list)) }

    /** Drops everything stored, as on sign-out. */
    fun clear() = prefs.edit { clear() }

    /**
     * Splits the comma-joined string and drops pieces that are not integers: "3,,x,7" gives [3,
     * 7]. An empty list is written as "" and reads back as an empty list.
     */
    private fun readIds(key: String): List<Int> =
        prefs.getString(key, null)?.split(',')?.mapNotNull { it.toIntOrNull() }.orEmpty()

    private fun writeIds(key: String, ids: List<Int>) = prefs.edit { putString(key, ids.joinToString(",")) }

    private companion object {
        const val FIRST_OPEN = "first_open"
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val PUSH_TOKEN = "push_token"
        const val REGISTERED = "registered"
        const val VERSION = "version"
        const val FAVORITE_CHANNELS = "favorite_channels"
        const val SAVED_BROADCASTS = "saved_broadcasts"
        const val BROADCAST_REMINDERS = "broadcast_reminder_ids"
        const val TELECAST_REMINDERS = "telecast_reminder_ids"
        const val PURCHASES = "purchases"
    }
}
