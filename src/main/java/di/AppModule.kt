/*
 * Supplies the application-wide objects. The bound MatchTvApplication is re-exposed as Application
 * and Context, and the storage, device, analytics, update and deep link objects are built on top
 * of it. Apart from application and context, which return the existing app, only analyticsPlugin
 * and bundleManager are unscoped and build a new object on each injection. Every other provider is
 * Singleton and shared across the component. The analytics helper depends on UserRepository and
 * SubscriptionRepository from DataModule, so this module only resolves together with that one.
 */
package di

import android.app.Application
import android.content.Context
import com.allatia.tviz2x45.MatchTvApplication
import com.allatia.tviz2x45.data.device.DeviceIdFactory
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.domain.repository.AppInfoRepository
import com.allatia.tviz2x45.domain.repository.ResourcesRepository
import com.allatia.tviz2x45.domain.repository.SubscriptionRepository
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.managers.AppUpdateManager
import com.allatia.tviz2x45.managers.DeepLinkManager
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.managers.analytics.AnalyticsAppInfoHelper
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.managers.analytics.ScreenViewHelper
import com.allatia.tviz2x45.managers.analytics.SessionHelper
import com.allatia.tviz2x45.pluginframework.AnalyticsPlugin
import com.allatia.tviz2x45.presentation.mainscreen.BundleManager
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The application, its context, settings and the app-wide managers. */
@Module
object AppModule {

    @Provides
    fun application(app: MatchTvApplication): Application = app

    /**
     * Both bindings return the application itself, so every Context injected from this graph is
     * the application, never an Activity. Singletons that keep it therefore do not hold on to a
     * screen.
     */
    @Provides
    fun context(app: MatchTvApplication): Context = app

    /**
     * One PreferencesStorage instance is shared by the user, device, token, update, purchase,
     * broadcast and channel repositories and by LocalLogoutUseCase.
     */
    @Provides
    @Singleton
    fun preferencesStorage(context: Context, gson: Gson): PreferencesStorage = PreferencesStorage(context, gson)

    @Provides
    @Singleton
    fun deviceIdFactory(context: Context): DeviceIdFactory = DeviceIdFactory(context)

    @Provides
    @Singleton
    fun appInfoRepository(context: Context): AppInfoRepository = AppInfoRepository(context)

    /**
     * Gets the same singleton DeviceIdFactory that AuthRepository receives, so both work through
     * one factory instance.
     */
    @Provides
    @Singleton
    fun resourcesRepository(context: Context, deviceIdFactory: DeviceIdFactory): ResourcesRepository =
        ResourcesRepository(context, deviceIdFactory)

    @Provides
    @Singleton
    fun sessionHelper(): SessionHelper = SessionHelper()

    /**
     * The return type is inferred, so the binding key is AnalyticsAppInfoHelper. The same instance
     * reaches AnalyticsManager and ScreenViewHelper.
     */
    @Provides
    @Singleton
    fun analyticsAppInfoHelper(userRepository: UserRepository, subscriptionRepository: SubscriptionRepository) =
        AnalyticsAppInfoHelper(userRepository, subscriptionRepository)

    /**
     * Singleton, so every view model and use case that takes AnalyticsManager holds this one
     * object, with its single SessionHelper and AnalyticsAppInfoHelper.
     */
    @Provides
    @Singleton
    fun analyticsManager(
        application: Application,
        appInfoRepository: AppInfoRepository,
        sessionHelper: SessionHelper,
        appInfoHelper: AnalyticsAppInfoHelper
    ): AnalyticsManager = AnalyticsManager(application, appInfoRepository, sessionHelper, appInfoHelper)

    @Provides
    @Singleton
    fun screenViewHelper(analyticsManager: AnalyticsManager, appInfoHelper: AnalyticsAppInfoHelper): ScreenViewHelper =
        ScreenViewHelper(analyticsManager, appInfoHelper)

    /**
     * Unscoped: each injection point gets a new AnalyticsPlugin, although every one of them wraps
     * the same singleton manager and helpers.
     */
    @Provides
    fun analyticsPlugin(
        analyticsManager: AnalyticsManager,
        appInfoHelper: AnalyticsAppInfoHelper,
        screenViewHelper: ScreenViewHelper
    ): AnalyticsPlugin = AnalyticsPlugin(analyticsManager, appInfoHelper, screenViewHelper)

    @Provides
    @Singleton
    fun appUpdateManager(context: Context): AppUpdateManager = AppUpdateManager(context)

    /**
     * Unscoped, so each requester gets its own BundleManager and nothing in it is shared through
     * the graph.
     */
    @Provides
    fun bundleManager(): BundleManager = BundleManager()

    /**
     * Needs UserRepository from DataModule and ScreenViewHelper from above. Dagger builds these in
     * dependency order, not in declaration order, so moving providers around does not change
     * construction.
     */
    @Provides
    @Singleton
    fun deepLinkManager(
        context: Context,
        userRepository: UserRepository,
        destinations: Destinations,
        screenViewHelper: ScreenViewHelper
    ): DeepLinkManager = DeepLinkManager(context, userRepository, destinations, screenViewHelper)
}
