/*
 * Decides whether to show the app update screen. It fetches update info and keeps it only if it is
 * newer than this build, the manager reports it available, and it is either critical or not yet
 * stored. Storing the version makes a non-critical update show once, while a critical one shows on
 * every call.
 */
package com.allatia.tviz2x45.domain.usecase

import com.allatia.tviz2x45.data.model.AppUpdate
import com.allatia.tviz2x45.domain.repository.AppUpdateRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.managers.AppUpdateManager
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class IsNeedShowAppUpdateScreenUseCase(
    private val appUpdateRepository: AppUpdateRepository,
    private val appUpdateManager: AppUpdateManager
) : UseCaseUnary<EmptyParams, IsNeedShowAppUpdateScreenUseCase.Result>() {

    data class Result(
        val appUpdate: AppUpdate?
    )

    override suspend fun execute(arg: EmptyParams): Result {
        val appUpdate = appUpdateRepository.checkForUpdates()

        // 8533 is the version code of this build
        if (appUpdate.versionCode <= 8533) return Result(null)
        val isUpdateAvailable = appUpdateManager.isUpdateAvailable(appUpdate.critical)
        if (isUpdateAvailable) {
            // Example: with stored 8600, a non-critical 8600 gives null, while 8601 is stored and
            // returned.
            if (appUpdate.critical || appUpdateRepository.getStoredVersion() != appUpdate.versionCode) {
                appUpdateRepository.setStoredVersion(appUpdate.versionCode)
                return Result(appUpdate)
            }
        }
        return Result(null)
    }

}
