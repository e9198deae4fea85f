/*
 * Tracks how long the app process stays in the foreground and adds that time to the repository. It
 * also launches the Play in-app review flow on request. Registering with the process lifecycle in
 * init means every app-level resume stamps a start time and every pause adds the elapsed interval.
 * A review request chains two asynchronous tasks: it fetches a ReviewInfo, then launches the flow
 * with the caller's activity, and logs either outcome.
 */
package com.allatia.tviz2x45.managers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.domain.repository.AppReviewRepository
import com.google.android.gms.tasks.Task

class AppReviewManager(
    private val reviewManager: ReviewManager,
    private val appReviewRepository: AppReviewRepository,
) : DefaultLifecycleObserver {
    /**
     * Start of the current foreground interval in epoch millis. It stays null until the first
     * onResume, so an earlier trackElapsedTime call adds nothing.
     */
    private var lastResumedAt: Long? = null

    init {
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        lastResumedAt = System.currentTimeMillis()
    }

    override fun onPause(owner: LifecycleOwner) {
        trackElapsedTime()
    }

    fun requestReview(activity: FragmentActivity) {
        val managerInfoTask = reviewManager.requestReviewFlow()
        managerInfoTask.addOnCompleteListener { task -> onReviewInfoReady(task, activity) }
    }

    /**
     * Moves the marker to now after adding, so a mid-session call followed by onPause never counts
     * time twice. For example, resumed at 1000 and called at 4000 adds 3000, then a pause at 5000
     * adds 1000.
     */
    fun trackElapsedTime() {
        lastResumedAt
            ?.let { resumedAt ->
                val now = System.currentTimeMillis()
                appReviewRepository.addElapsedTime(now - resumedAt)
                lastResumedAt = now
            }
    }

    private fun onReviewInfoReady(
        task: Task<ReviewInfo>,
        activity: FragmentActivity,
    ) = when {
        task.isSuccessful -> {
            val reviewInfo = task.result
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { result ->
                when {
                    // The review task's success only means the flow finished, so it is logged as a
                    // plain event rather than an error.
                    result.isSuccessful -> ErrorLogger.log("SUCCESS_APP_REVIEW_TASK")
                    else -> ErrorLogger.logError(result.exception)
                }
            }
        }

        else -> ErrorLogger.logError(task.exception)
    }
}
