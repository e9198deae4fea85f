/*
 * Declares the mutable player settings that implementations both read and write, such as the
 * download folder.
 */
package tech.galvatix.player.common.domain

import java.io.File

interface PlayerPreferences {
    var deviceId: String?
    var downloadFolder: File
    var hasBigFullscreenDelay: Boolean
    var isCaptionBackgroundEnable: Boolean
}
