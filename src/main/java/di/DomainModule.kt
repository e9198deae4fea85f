/*
 * Assembles the use cases that sit between repositories and view models, plus two long-lived
 * objects: the token authenticator and the billing holder. Use cases are unscoped and often built
 * from one another; GetUserUseCase, for example, receives its own StoreUserUseCase. Each injection
 * therefore produces a fresh tree of use cases over the same singleton repositories. The Singleton
 * authenticator and billing holder keep the particular use case instances they were built with for
 * the component's whole life.
 */
package di

import android.content.Context
import com.allatia.tviz2x45.data.db.DatabaseStorage
import com.allatia.tviz2x45.data.interceptors.TokenAuthenticator
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.domain.BillingHolder
import com.allatia.tviz2x45.domain.repository.AppInfoRepository
import com.allatia.tviz2x45.domain.repository.AppUpdateRepository
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.domain.repository.PurchaseRepository
import com.allatia.tviz2x45.domain.repository.ResourcesRepository
import com.allatia.tviz2x45.domain.repository.TokensRepository
import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.IsNeedShowAppUpdateScreenUseCase
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.SplashUseCase
import com.allatia.tviz2x45.domain.usecase.UpdatePushTokenUseCase
import com.allatia.tviz2x45.domain.usecase.auth.ClearSessionUseCase
import com.allatia.tviz2x45.domain.usecase.auth.LocalLogoutUseCase
import com.allatia.tviz2x45.domain.usecase.auth.RefreshTokenUseCase
import com.allatia.tviz2x45.domain.usecase.auth.StoreTokensUseCase
import com.allatia.tviz2x45.domain.usecase.device.GetStoredUserDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.device.StoreUserDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.device.UpdateUserDeviceUseCase
import com.allatia.tviz2x45.domain.usecase.purchase.CancelPurchaseUseCase
import com.allatia.tviz2x45.domain.usecase.purchase.FinishPurchaseUseCase
import com.allatia.tviz2x45.domain.usecase.purchase.SendUnfinishedPurchaseUseCase
import com.allatia.tviz2x45.domain.usecase.user.GetUserUseCase
import com.allatia.tviz2x45.domain.usecase.user.StoreUserUseCase
import com.allatia.tviz2x45.managers.AppUpdateManager
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.domain.repository.SubscriptionRepository
import com.allatia.tviz2x45.domain.repository.StoriesRepository
import com.allatia.tviz2x45.domain.repository.InterestsRepository
import com.allatia.tviz2x45.domain.repository.EndpointRepository
import com.allatia.tviz2x45.domain.repository.AuthRepository
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionInfoUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.StoreSubscriptionListUseCase
import com.allatia.tviz2x45.domain.usecase.stories.StoreViewedStoryIdUseCase
import com.allatia.tviz2x45.domain.usecase.stories.SetStoryViewedUseCase
import com.allatia.tviz2x45.domain.usecase.stories.GetViewedStoriesIdsUseCase
import com.allatia.tviz2x45.domain.usecase.interests.SetUserInterestsUseCase
import com.allatia.tviz2x45.domain.usecase.user.UpdateAvatarUseCase
import com.allatia.tviz2x45.domain.usecase.user.GetStoredUserUseCase
import com.allatia.tviz2x45.domain.usecase.purchase.InitPurchaseUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.GetRequiredTelecastSubscriptionUseCase
import com.allatia.tviz2x45.domain.usecase.endpoint.UpdateEndpointUseCase
import com.allatia.tviz2x45.domain.usecase.endpoint.GetCurrentEndpointTypeUseCase
import com.allatia.tviz2x45.domain.usecase.auth.AuthUseCase
import com.allatia.tviz2x45.crypt.Crypt
import com.allatia.tviz2x45.managers.push.PushManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The use cases, the token authenticator and the billing holder. */
@Module
object DomainModule {

    /**
     * Unscoped: each view model or use case asking for it gets its own instance. All of those
     * instances wrap the one UserRepository.
     */
    @Provides
    fun isSignedInUseCase(userRepository: UserRepository) = IsSignedInUseCase(userRepository)

    @Provides
    fun storeUserUseCase(userRepository: UserRepository) = StoreUserUseCase(userRepository)

    /**
     * GetUserUseCase gets its own StoreUserUseCase, and both point at the same UserRepository.
     */
    @Provides
    fun getUserUseCase(userRepository: UserRepository, storeUserUseCase: StoreUserUseCase) =
        GetUserUseCase(userRepository, storeUserUseCase)

    @Provides
    fun storeUserDevicesUseCase(repository: UserDeviceRepository) = StoreUserDevicesUseCase(repository)

    @Provides
    fun getStoredUserDevicesUseCase(repository: UserDeviceRepository) = GetStoredUserDevicesUseCase(repository)

    /**
     * Depends on both device storage use cases and on two AppModule repositories. SplashUseCase
     * receives a new one of these through its own provider.
     */
    @Provides
    fun updateUserDeviceUseCase(
        repository: UserDeviceRepository,
        storeUserDevicesUseCase: StoreUserDevicesUseCase,
        getStoredUserDevicesUseCase: GetStoredUserDevicesUseCase,
        appInfoRepository: AppInfoRepository,
        resourcesRepository: ResourcesRepository
    ) = UpdateUserDeviceUseCase(repository, storeUserDevicesUseCase, getStoredUserDevicesUseCase, appInfoRepository, resourcesRepository)

    /**
     * UpdatePushTokenUseCase is injected into both SplashUseCase and AuthUseCase, each getting a
     * separate instance with its own IsSignedInUseCase.
     */
    @Provides
    fun updatePushTokenUseCase(
        repository: UserDeviceRepository,
        resourcesRepository: ResourcesRepository,
        isSignedInUseCase: IsSignedInUseCase
    ) = UpdatePushTokenUseCase(repository, resourcesRepository, isSignedInUseCase)

    /**
     * SplashUseCase receives UserDeviceRepository directly and also UpdateUserDeviceUseCase built
     * over that same repository instance.
     */
    @Provides
    fun splashUseCase(
        onboardingRepository: OnboardingRepository,
        userDeviceRepository: UserDeviceRepository,
        updateUserDeviceUseCase: UpdateUserDeviceUseCase,
        getUserUseCase: GetUserUseCase,
        isSignedInUseCase: IsSignedInUseCase,
        updatePushTokenUseCase: UpdatePushTokenUseCase
    ) = SplashUseCase(onboardingRepository, userDeviceRepository, updateUserDeviceUseCase, getUserUseCase, isSignedInUseCase, updatePushTokenUseCase)

    /**
     * Pairs AppUpdateRepository with the singleton AppUpdateManager from AppModule.
     */
    @Provides
    fun isNeedShowAppUpdateScreenUseCase(repository: AppUpdateRepository, appUpdateManager: AppUpdateManager) =
        IsNeedShowAppUpdateScreenUseCase(repository, appUpdateManager)

    @Provides
    fun storeTokensUseCase(tokensRepository: TokensRepository) = StoreTokensUseCase(tokensRepository)

    /**
     * RefreshTokenUseCase gets a StoreTokensUseCase built over the same singleton TokensRepository
     * it is handed. Refreshing and storing therefore act on one repository instance.
     */
    @Provides
    fun refreshTokenUseCase(storeTokensUseCase: StoreTokensUseCase, tokensRepository: TokensRepository) =
        RefreshTokenUseCase(storeTokensUseCase, tokensRepository)

    /**
     * Receives the same PreferencesStorage and DatabaseStorage singletons the repositories use.
     * ClearSessionUseCase and UpdateEndpointUseCase each get a separate LocalLogoutUseCase over
     * them.
     */
    @Provides
    fun localLogoutUseCase(preferencesStorage: PreferencesStorage, databaseStorage: DatabaseStorage) =
        LocalLogoutUseCase(preferencesStorage, databaseStorage)

    /**
     * ClearSessionUseCase combines local logout with OnboardingRepository and the application
     * Context.
     */
    @Provides
    fun clearSessionUseCase(context: Context, localLogoutUseCase: LocalLogoutUseCase, onboardingRepository: OnboardingRepository) =
        ClearSessionUseCase(context, localLogoutUseCase, onboardingRepository)

    /**
     * Singleton, so the one TokenAuthenticator keeps the RefreshTokenUseCase and
     * ClearSessionUseCase created for it here for the component's whole life. Nothing in this
     * dependency tree takes ApiService; the only network service it reaches is TokenApiService
     * through TokensRepository.
     */
    @Provides
    @Singleton
    fun tokenAuthenticator(
        tokensRepository: TokensRepository,
        refreshTokenUseCase: RefreshTokenUseCase,
        clearSessionUseCase: ClearSessionUseCase
    ) = TokenAuthenticator(tokensRepository, refreshTokenUseCase, clearSessionUseCase)

    /**
     * These purchase use cases wrap the singleton PurchaseRepository. The finish and unfinished
     * ones also report through AnalyticsManager.
     */
    @Provides
    fun cancelPurchaseUseCase(repository: PurchaseRepository) = CancelPurchaseUseCase(repository)

    @Provides
    fun finishPurchaseUseCase(repository: PurchaseRepository, analyticsManager: AnalyticsManager) =
        FinishPurchaseUseCase(repository, analyticsManager)

    @Provides
    fun sendUnfinishedPurchaseUseCase(repository: PurchaseRepository, analyticsManager: AnalyticsManager) =
        SendUnfinishedPurchaseUseCase(repository, analyticsManager)

    /**
     * Singleton, so one BillingHolder holds the three purchase use cases it is built with.
     * InitPurchaseUseCase receives this same holder.
     */
    @Provides
    @Singleton
    fun billingHolder(
        context: Context,
        cancelPurchaseUseCase: CancelPurchaseUseCase,
        finishPurchaseUseCase: FinishPurchaseUseCase,
        sendUnfinishedPurchaseUseCase: SendUnfinishedPurchaseUseCase
    ) = BillingHolder(context, cancelPurchaseUseCase, finishPurchaseUseCase, sendUnfinishedPurchaseUseCase)

    @Provides
    fun storeSubscriptionListUseCase(repository: SubscriptionRepository) = StoreSubscriptionListUseCase(repository)

    /**
     * GetSubscriptionListUseCase is built with its own StoreSubscriptionListUseCase. It is
     * injected into GetRequiredTelecastSubscriptionUseCase, AuthUseCase and several view models,
     * each receiving a separate instance.
     */
    @Provides
    fun getSubscriptionListUseCase(repository: SubscriptionRepository, storeSubscriptionListUseCase: StoreSubscriptionListUseCase) =
        GetSubscriptionListUseCase(repository, storeSubscriptionListUseCase)

    @Provides
    fun getSubscriptionInfoUseCase(repository: SubscriptionRepository) = GetSubscriptionInfoUseCase(repository)

    /**
     * The telecast subscription check is built only from the subscription list use case, not from
     * a repository directly.
     */
    @Provides
    fun getRequiredTelecastSubscriptionUseCase(getSubscriptionListUseCase: GetSubscriptionListUseCase) =
        GetRequiredTelecastSubscriptionUseCase(getSubscriptionListUseCase)

    /**
     * StoreViewedStoryIdUseCase is passed into SetStoryViewedUseCase, giving the chain
     * SetStoryViewed, then StoreViewedStoryId, then GetViewedStoriesIds. StoriesViewModel receives
     * a new copy of that chain.
     */
    @Provides
    fun storeViewedStoryIdUseCase(repository: StoriesRepository, getViewedStoriesIdsUseCase: GetViewedStoriesIdsUseCase) =
        StoreViewedStoryIdUseCase(repository, getViewedStoriesIdsUseCase)

    @Provides
    fun setStoryViewedUseCase(repository: StoriesRepository, storeViewedStoryIdUseCase: StoreViewedStoryIdUseCase) =
        SetStoryViewedUseCase(repository, storeViewedStoryIdUseCase)

    /**
     * Saving interests also goes through StoreUserUseCase and AnalyticsManager.
     */
    @Provides
    fun setUserInterestsUseCase(
        repository: InterestsRepository,
        storeUserUseCase: StoreUserUseCase,
        analyticsManager: AnalyticsManager
    ) = SetUserInterestsUseCase(repository, storeUserUseCase, analyticsManager)

    /**
     * UpdateAvatarUseCase also receives its own StoreUserUseCase over the same UserRepository.
     */
    @Provides
    fun updateAvatarUseCase(userRepository: UserRepository, storeUserUseCase: StoreUserUseCase) =
        UpdateAvatarUseCase(userRepository, storeUserUseCase)

    @Provides
    fun getStoredUserUseCase(userRepository: UserRepository) = GetStoredUserUseCase(userRepository)

    /**
     * InitPurchaseUseCase gets the singleton BillingHolder, so a purchase it starts runs through
     * the same holder and use cases as every other purchase.
     */
    @Provides
    fun initPurchaseUseCase(
        billingHolder: BillingHolder,
        purchaseRepository: PurchaseRepository,
        getStoredUserUseCase: GetStoredUserUseCase
    ) = InitPurchaseUseCase(billingHolder, purchaseRepository, getStoredUserUseCase)

    /**
     * Wired with LocalLogoutUseCase, which gives endpoint changes access to the same storage
     * singletons that the repositories use.
     */
    @Provides
    fun updateEndpointUseCase(
        endpointRepository: EndpointRepository,
        getCurrentEndpointTypeUseCase: GetCurrentEndpointTypeUseCase,
        localLogoutUseCase: LocalLogoutUseCase
    ) = UpdateEndpointUseCase(endpointRepository, getCurrentEndpointTypeUseCase, localLogoutUseCase)

    /**
     * Combines token storage, user storage, push token update, subscriptions and analytics. Each
     * unscoped use case here is a new instance, while AuthRepository and AnalyticsManager are the
     * shared singletons.
     */
    @Provides
    fun authUseCase(
        authRepository: AuthRepository,
        crypt: Crypt,
        storeTokensUseCase: StoreTokensUseCase,
        storeUserUseCase: StoreUserUseCase,
        updatePushTokenUseCase: UpdatePushTokenUseCase,
        pushManager: PushManager,
        analyticsManager: AnalyticsManager,
        getSubscriptionListUseCase: GetSubscriptionListUseCase
    ) = AuthUseCase(
        authRepository, crypt, storeTokensUseCase, storeUserUseCase, updatePushTokenUseCase, pushManager,
        analyticsManager, getSubscriptionListUseCase
    )
}
