/*
 * Each abstract method below is never called: dagger-android reads its @ContributesAndroidInjector
 * and generates a subcomponent and an injector factory for the returned class. Android then finds
 * that injector when the object is created and asks to be injected.
 */
package di

import com.allatia.tviz2x45.managers.push.FirebaseMessagingRouterService
import com.allatia.tviz2x45.managers.push.ReminderNotificationReceiver
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.start.DeepLinkStartActivity
import com.allatia.tviz2x45.presentation.splash.SplashFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The activities, fragments, services and receivers that dagger-android injects. */
@Module
abstract class ScreensModule {

    @ContributesAndroidInjector
    abstract fun mainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun splashFragment(): SplashFragment

    @ContributesAndroidInjector
    abstract fun deepLinkStartActivity(): DeepLinkStartActivity

    @ContributesAndroidInjector
    abstract fun firebaseMessagingRouterService(): FirebaseMessagingRouterService

    @ContributesAndroidInjector
    abstract fun reminderNotificationReceiver(): ReminderNotificationReceiver
}
