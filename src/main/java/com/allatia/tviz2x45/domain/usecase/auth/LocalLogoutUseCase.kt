/*
 * Erases what the app keeps on the device for a session, with no network call: database tables,
 * preferences and WebView cookies.
 */
package com.allatia.tviz2x45.domain.usecase.auth

import android.webkit.CookieManager
import com.allatia.tviz2x45.data.db.DatabaseStorage
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.data.storage.PreferencesStorage

class LocalLogoutUseCase(
    private val preferencesStorage: PreferencesStorage,
    private val databaseStorage: DatabaseStorage
) : UseCaseUnary<EmptyParams, Unit>() {

    override suspend fun execute(params: EmptyParams) {
        databaseStorage.clearAllTables()
        preferencesStorage.clear()
        // With a null callback the removal gives no signal when it is done. Flush then writes the
        // cookie store to disk.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
}
