package com.allatia.tviz2x45.domain.repository

import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.Locale

/** What the app knows about its build, the device form and the user's locale. */
class AppInfoRepository(private val context: Context) {

    val isDebug: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    val isRelease: Boolean get() = !isDebug

    /** Internal and beta builds are release builds of other flavours; this build is neither. */
    val isInternal: Boolean get() = false

    val isBeta: Boolean get() = false

    val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    fun isAnalyticsEnabled(): Boolean = isRelease

    fun isLogEnabled(): Boolean = isDebug

    fun isDebugEnabled(): Boolean = isDebug

    fun getLanguage(): String = Locale.getDefault().language

    fun getLanguageCode(): String = Locale.getDefault().language

    fun getRegion(): String = Locale.getDefault().country
}
