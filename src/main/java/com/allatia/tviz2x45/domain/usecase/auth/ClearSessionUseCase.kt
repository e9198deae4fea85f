/*
 * Sends the user back to a fresh start after an authorization failure. Onboarding is marked
 * incomplete and all local session data is wiped. Then a toast is shown and the main screen
 * restarts as a new task.
 */
package com.allatia.tviz2x45.domain.usecase.auth

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ClearSessionUseCase(
    private val context: Context,
    private val localLogoutUseCase: LocalLogoutUseCase,
    private val onboardingRepository: OnboardingRepository
) {

    suspend fun execute(dispatcher: CoroutineDispatcher) {
        onboardingRepository.setOnboardingCompleted(false)
        localLogoutUseCase.execute(EmptyParams)

        // The toast and the activity start run on the dispatcher the caller passes in, which must
        // be one that can show UI.
        withContext(dispatcher) {
            Toast.makeText(context, R.string.error_auth_401, Toast.LENGTH_SHORT).show()
            val intent = MainActivity.createIntent(context).apply {
                // NEW_TASK lets an activity start from a non-activity context, and CLEAR_TASK
                // drops the old back stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }
}
