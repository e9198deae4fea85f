/*
 * Checks Google Play for an app update and drives the in-app update flow. The update-info task is
 * created lazily once and shared. Init caches its result and resumes an interrupted or already
 * downloaded update, isUpdateAvailable suspends on the same task, and resumePendingUpdate starts
 * the flow for the cached info and watches install state. Flows, snackbars and restarts each need
 * the weakly held activity, so setActivity must come first or they do nothing. A finished download
 * either restarts the app or offers a snackbar that completes the install.
 */
package com.allatia.tviz2x45.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender.SendIntentException
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateClient
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.showInfoSnackbarInActivity
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.system.exitProcess
import com.allatia.tviz2x45.logging.ErrorLogger
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class AppUpdateManager(
    private val appContext: Context,
) {
    /**
     * Held weakly so the manager never keeps a destroyed activity alive. Once it is cleared, every
     * activity-dependent step is skipped.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Written only by startUpdateFlow. It is true only for type 1 and decides in
     * onUpdateDownloaded between restarting and showing the snackbar.
     */
    private var flexibleUpdate: Boolean = false
    /**
     * Cached by init for resumePendingUpdate, which clears it after one use, so each cached result
     * starts a flow at most once.
     */
    private var appUpdateInfo: UpdateInfo? = null

    private val playUpdateManager: UpdateClient by lazy { AppUpdateManagerFactory.create(appContext) }
    /**
     * One Task shared by init and every isUpdateAvailable call. Listeners added after it completes
     * still receive the same result, so Play is queried once per manager.
     */
    private val updateInfoTask by lazy { playUpdateManager.appUpdateInfo }

    private val installStateListener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) onUpdateDownloaded()
    }

    init {
        // At startup a DOWNLOADED install status goes straight to download handling. Otherwise an
        // update already in progress restarts the flow with type 1, which marks it flexible.
        updateInfoTask
            .addOnSuccessListener { updateInfo ->
                appUpdateInfo = updateInfo

                when {
                    updateInfo.installStatus() == InstallStatus.DOWNLOADED -> onUpdateDownloaded()
                    updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> startUpdateFlow(updateInfo, 1)
                }
            }
        updateInfoTask
            .addOnFailureListener { onUpdateInfoFailed(it) }
    }

    fun setActivity(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
    }

    fun isFlexibleUpdate() = flexibleUpdate

    suspend fun isUpdateAvailable(isDebug: Boolean): Boolean {
        // Each call attaches a fresh success and failure listener pair to the shared task. The
        // coroutine resumes with whichever listener fires.
        return suspendCoroutine { continuation ->
            updateInfoTask.addOnSuccessListener(
                UpdateInfoSuccessListener(continuation, if (isDebug) DEBUG_UPDATE_TYPE else RELEASE_UPDATE_TYPE),
            )
            updateInfoTask.addOnFailureListener(
                UpdateInfoFailureListener(continuation),
            )
        }
    }

    fun resumePendingUpdate(isDebug: Boolean) {
        // Registered on every call, even when nothing is cached, so a later DOWNLOADED status
        // reaches onUpdateDownloaded.
        playUpdateManager.registerListener(installStateListener)
        appUpdateInfo?.let { updateInfo ->
            startUpdateFlow(updateInfo, if (isDebug) DEBUG_UPDATE_TYPE else RELEASE_UPDATE_TYPE)
            appUpdateInfo = null
        }
    }

    private fun completeUpdate() {
        playUpdateManager.completeUpdate()
    }

    private fun onUpdateDownloaded() {
        // Unregistered before acting so later DOWNLOADED reports from this registration don't
        // repeat the restart or snackbar.
        playUpdateManager.unregisterListener(installStateListener)
        activityRef?.get()?.let { activity ->
            when {
                // Type 1 restarts the process at once. Otherwise the user chooses to install
                // through the snackbar action, which calls completeUpdate.
                isFlexibleUpdate() -> restartApp(activity)
                else -> {
                    activity.showInfoSnackbarInActivity(
                        view = activity.window?.decorView,
                        message = activity.getString(R.string.app_update_downloaded),
                        actionLabel = activity.getString(R.string.app_update_update),
                        bottomOffset = activity.resources.getDimensionPixelSize(R.dimen.app_update_snackbar_margin_bottom),
                        action = { completeUpdate() },
                    )
                }
            }
        }
    }

    private fun restartApp(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(appContext.packageName)
        // Starts the launcher activity in a cleared task, then exitProcess ends this process so
        // the app comes back up from scratch.
        activity.startActivity(Intent.makeRestartActivityTask(intent?.component))
        exitProcess(0)
    }

    private fun startUpdateFlow(
        updateInfo: UpdateInfo,
        updateType: Int,
    ) {
        // Set even when no activity is available, so isFlexibleUpdate reflects the last requested
        // type whether or not the flow actually started.
        flexibleUpdate = updateType == 1
        activityRef?.get()?.let { activity ->
            try {
                // The flow's result comes back to the activity under REQUEST_CODE_UPDATE_APP.
                playUpdateManager.startUpdateFlowForResult(updateInfo, updateType, activity, REQUEST_CODE_UPDATE_APP)
            } catch (error: SendIntentException) {
                ErrorLogger.logError(error)
            }
        }
    }

    companion object {
        /**
         * Debug builds request type 1, which startUpdateFlow records as flexible. Release builds
         * request type 0.
         */
        private const val DEBUG_UPDATE_TYPE = 1
        private const val RELEASE_UPDATE_TYPE = 0
        const val REQUEST_CODE_UPDATE_APP = 145

        private fun onUpdateInfoFailed(e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    /**
     * Bridges the Play task callback into the suspended coroutine, resuming it once with the
     * availability verdict.
     */
    private class UpdateInfoSuccessListener(
        private val continuation: Continuation<Boolean>,
        private val updateType: Int,
    ) : OnSuccessListener<UpdateInfo> {
        override fun onSuccess(result: UpdateInfo) {
            checkUpdateInfo(result)
        }

        private fun checkUpdateInfo(updateInfo: UpdateInfo) {
            continuation.resume(isUpdateAvailable(updateInfo))
        }

        /**
         * True only when an update is available and the type passed in as updateType is allowed.
         */
        private fun isUpdateAvailable(updateInfo: UpdateInfo) =
            updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(updateType)
    }

    private class UpdateInfoFailureListener(
        private val continuation: Continuation<Boolean>,
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            // A failure gives the same false as "no update". The exception itself is logged by
            // init's failure listener.
            continuation.resume(false)
        }
    }
}
