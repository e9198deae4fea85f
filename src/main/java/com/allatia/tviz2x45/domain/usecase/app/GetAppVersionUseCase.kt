/*
 * Reads this app's own package info and returns its version name and version code, both as
 * strings.
 */
package com.allatia.tviz2x45.domain.usecase.app

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.allatia.tviz2x45.data.model.AppVersionWithCode
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The installed version name and code of the app. */
class GetAppVersionUseCase @Inject constructor(
    private val context: Context
) : UseCaseUnary<EmptyParams, AppVersionWithCode>() {

    override suspend fun execute(params: EmptyParams): AppVersionWithCode {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // A missing version name becomes an empty string. PackageInfoCompat gives a long version
        // code on every API level before it is turned into text.
        return AppVersionWithCode(info.versionName.orEmpty(), PackageInfoCompat.getLongVersionCode(info).toString())
    }
}
