// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.util.Log

object Utils {
    private const val TAG = "UmaPlayer"

    fun printError(e: Throwable, message: String) {
        Log.e(TAG, message, e)
    }

    fun isAndroidTV(context: Context): Boolean =
        (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION
}
