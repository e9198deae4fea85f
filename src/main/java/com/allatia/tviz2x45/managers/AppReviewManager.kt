package com.allatia.tviz2x45.managers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.play.core.review.ReviewInfo
import inappreview.ReviewClient
import com.allatia.tviz2x45.logging.ErrorLogger
import reviews.AppReviewRepository
import tasks.TaskResult

class AppReviewManager(
    private val reviewManager: ReviewClient,
    private val appReviewRepository: AppReviewRepository,
) : DefaultLifecycleObserver {
    /**
     * Null until first stamped; while null, trackElapsedTime records nothing.
     */
    private var lastPausedAt: Long? = null

    init {
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .a(this)
    }

    override fun e(owner: LifecycleOwner) {
        trackElapsedTime()
    }

    override fun g(owner: LifecycleOwner) {
        lastPausedAt = System.currentTimeMillis()
    }

    fun requestReview(activity: FragmentActivity) {
        val managerInfoTask = reviewManager.requestReviewInfo()
        // The review is launched only after the info task completes; a failure at either step is
        // only logged, never rethrown.
        managerInfoTask.addCompleteListener { task -> onReviewInfoReady(task, activity) }
    }

    /**
     * Adds the time since the last stamp, then moves the stamp to now so no span is counted twice.
     * Stamp 1000, now 4000: adds 3000 and stores 4000.
     */
    fun trackElapsedTime() {
        lastPausedAt
            ?.let { resumedAt ->
                val reviewTime = System.currentTimeMillis()
                appReviewRepository.addElapsedTime(reviewTime - resumedAt)
                lastPausedAt = reviewTime
            }
    }

    private fun onReviewInfoReady(
        task: TaskResult<ReviewInfo>,
        activity: FragmentActivity,
    ) = when {
        task.succeeded() -> {
            val reviewInfo = task.result()
            val flow = reviewManager.launchReview(activity, reviewInfo)
            flow.addCompleteListener { result ->
                when {
                    result.succeeded() -> ErrorLogger.log("SUCCESS_APP_REVIEW_TASK")
                    else -> ErrorLogger.logError(result.error())
                }
            }
        }

        else -> ErrorLogger.logError(task.error())
    }
}
