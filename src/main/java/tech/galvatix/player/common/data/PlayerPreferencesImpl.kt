/*
 * Stores player settings in a private SharedPreferences file and exposes each as a read/write
 * property. Every getter reads its key on each access and falls back to a default: false, null, or
 * the context's default download folder. Every setter writes a single key with apply(), which
 * commits asynchronously. Instances can only be created through newInstance, because the
 * constructor is private.
 */
package tech.galvatix.player.common.data

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import java.io.File
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.downloader.getDefaultDownloadFolder

@Keep
class PlayerPreferencesImpl private constructor(
    private val context: Context
) : PlayerPreferences {

    companion object {
        private const val NAME = "UMA_PLAYER_PREFERENCES"

        private const val IS_CAPTION_BACKGROUND_ENABLED = "IS_CAPTION_BACKGROUND_ENABLED"
        private const val DEVICE_ID = "DEVICE_ID"
        private const val HAS_BIG_FULLSCREEN_DELAY = "HAS_BIG_FULLSCREEN_DELAY"
        private const val DOWNLOAD_FOLDER = "DOWNLOAD_FOLDER"

        @Keep
        fun newInstance(context: Context): PlayerPreferences {
            return PlayerPreferencesImpl(context = context)
        }
    }

    /**
     * Opened once at construction and shared by all properties, so reads see earlier apply()
     * writes at once.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    override var isCaptionBackgroundEnable: Boolean
        get() = preferences.getBoolean(IS_CAPTION_BACKGROUND_ENABLED, false)
        set(value) {
            preferences.edit().putBoolean(IS_CAPTION_BACKGROUND_ENABLED, value).apply()
        }

    override var deviceId: String?
        get() = preferences.getString(DEVICE_ID, null)
        set(value) {
            preferences.edit().putString(DEVICE_ID, value).apply()
        }

    override var hasBigFullscreenDelay: Boolean
        get() = preferences.getBoolean(HAS_BIG_FULLSCREEN_DELAY, false)
        set(value) {
            preferences.edit().putBoolean(HAS_BIG_FULLSCREEN_DELAY, value).apply()
        }

    override var downloadFolder: File
        get() {
            // If no path is stored, the default folder is returned but not saved, so it is
            // recomputed on every read until a folder is set.
            return preferences.getString(DOWNLOAD_FOLDER, null)
                ?.let { File(it) }
                ?: context.getDefaultDownloadFolder()
        }
        set(value) {
            // The absolute path is stored so that the getter can rebuild an equal File from it.
            preferences.edit().putString(DOWNLOAD_FOLDER, value.absolutePath).apply()
        }

}
