/*
 * Builds the persistence layer and the repositories over it. One DatabaseStorage, plus the
 * PreferencesStorage from AppModule, are handed to every repository that takes them. Mappers are
 * unscoped and made anew for each repository that asks for one. Every repository here is
 * Singleton, so whatever state a repository keeps lasts as long as the component, and each
 * consumer sees the same instance.
 */
package di

import android.content.Context
import com.allatia.tviz2x45.data.db.DatabaseStorage
import com.allatia.tviz2x45.data.mapper.AppUpdateMapper
import com.allatia.tviz2x45.data.mapper.CheckIpMapper
import com.allatia.tviz2x45.data.mapper.SubscriptionMapper
import com.allatia.tviz2x45.data.mapper.TokenMapper
import com.allatia.tviz2x45.data.mapper.TransactionMapper
import com.allatia.tviz2x45.data.mapper.UserDeviceMapper
import com.allatia.tviz2x45.data.mapper.UserMapper
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.data.remote.TokenApiService
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.domain.repository.AppUpdateRepository
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.domain.repository.PurchaseRepository
import com.allatia.tviz2x45.domain.repository.SubscriptionRepository
import com.allatia.tviz2x45.domain.repository.TokensRepository
import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.google.gson.Gson
import com.allatia.tviz2x45.domain.repository.StoriesRepository
import com.allatia.tviz2x45.domain.repository.PlayerRepository
import com.allatia.tviz2x45.domain.repository.InterestsRepository
import com.allatia.tviz2x45.domain.repository.AuthRepository
import com.allatia.tviz2x45.data.mapper.StoriesMapper
import com.allatia.tviz2x45.data.mapper.PlayerMapper
import com.allatia.tviz2x45.data.mapper.TournamentTableRowMapper
import com.allatia.tviz2x45.data.mapper.SettingsMapper
import com.allatia.tviz2x45.data.mapper.InterestsMapper
import com.allatia.tviz2x45.data.mapper.AuthMapper
import com.allatia.tviz2x45.data.device.DeviceIdFactory
import com.allatia.tviz2x45.domain.repository.ResourcesRepository
import com.allatia.tviz2x45.domain.repository.AppInfoRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The Room database, the mappers and the repositories. */
@Module
object DataModule {

    /**
     * Singleton, so the user, device, subscription and stories repositories and LocalLogoutUseCase
     * all work on one DatabaseStorage instance.
     */
    @Provides
    @Singleton
    fun databaseStorage(context: Context): DatabaseStorage = DatabaseStorage(context)

    /**
     * Unscoped: UserRepository and InterestsRepository each receive a separate UserMapper, both
     * built from the graph's Gson binding.
     */
    @Provides
    fun userMapper(gson: Gson) = UserMapper(gson)

    @Provides
    fun userDeviceMapper(gson: Gson) = UserDeviceMapper(gson)

    @Provides
    fun subscriptionMapper(gson: Gson) = SubscriptionMapper(gson)

    /**
     * These mappers take no dependencies, and a new one is created per injection.
     */
    @Provides
    fun tokenMapper() = TokenMapper()

    @Provides
    fun appUpdateMapper() = AppUpdateMapper()

    @Provides
    fun checkIpMapper() = CheckIpMapper()

    @Provides
    fun transactionMapper() = TransactionMapper()

    /**
     * Combines preferences, ApiService and the database through UserMapper. Being Singleton, it is
     * the one instance behind IsSignedInUseCase, GetUserUseCase, StoreUserUseCase and the other
     * user use cases.
     */
    @Provides
    @Singleton
    fun userRepository(
        preferencesStorage: PreferencesStorage,
        apiService: ApiService,
        userMapper: UserMapper,
        databaseStorage: DatabaseStorage
    ) = UserRepository(preferencesStorage, apiService, userMapper, databaseStorage)

    /**
     * The device repository gets the same database and preferences singletons as UserRepository.
     */
    @Provides
    @Singleton
    fun userDeviceRepository(
        apiService: ApiService,
        userDeviceMapper: UserDeviceMapper,
        databaseStorage: DatabaseStorage,
        preferencesStorage: PreferencesStorage
    ) = UserDeviceRepository(apiService, userDeviceMapper, databaseStorage, preferencesStorage)

    /**
     * Among these repositories, only this one takes TokenApiService instead of ApiService. The
     * token use cases and TokenAuthenticator all reach it through this single instance.
     */
    @Provides
    @Singleton
    fun tokensRepository(apiService: TokenApiService, preferencesStorage: PreferencesStorage, tokenMapper: TokenMapper) =
        TokensRepository(apiService, preferencesStorage, tokenMapper)

    @Provides
    @Singleton
    fun appUpdateRepository(apiService: ApiService, mapper: AppUpdateMapper, preferencesStorage: PreferencesStorage) =
        AppUpdateRepository(apiService, mapper, preferencesStorage)

    /**
     * PurchaseRepository is shared by the cancel, finish, unfinished and init purchase use cases.
     */
    @Provides
    @Singleton
    fun purchaseRepository(
        apiService: ApiService,
        checkIpMapper: CheckIpMapper,
        transactionMapper: TransactionMapper,
        preferencesStorage: PreferencesStorage
    ) = PurchaseRepository(apiService, checkIpMapper, transactionMapper, preferencesStorage)

    @Provides
    @Singleton
    fun subscriptionRepository(apiService: ApiService, mapper: SubscriptionMapper, databaseStorage: DatabaseStorage) =
        SubscriptionRepository(apiService, mapper, databaseStorage)

    /**
     * Needs only the application Context.
     */
    @Provides
    @Singleton
    fun onboardingRepository(context: Context) = OnboardingRepository(context)

    @Provides
    @Singleton
    fun storiesRepository(apiService: ApiService, databaseStorage: DatabaseStorage, mapper: StoriesMapper) =
        StoriesRepository(apiService, databaseStorage, mapper)

    @Provides
    @Singleton
    fun playerRepository(apiService: ApiService, playerMapper: PlayerMapper, rowMapper: TournamentTableRowMapper) =
        PlayerRepository(apiService, playerMapper, rowMapper)

    /**
     * Unscoped. InterestsMapper is built on the singleton ResourcesRepository from AppModule, the
     * same instance the device and push token use cases receive.
     */
    @Provides
    fun interestsMapper(resourcesRepository: ResourcesRepository) = InterestsMapper(resourcesRepository)

    /**
     * Takes SettingsMapper and UserMapper besides InterestsMapper, and its UserMapper is a
     * separate instance from UserRepository's.
     */
    @Provides
    @Singleton
    fun interestsRepository(
        apiService: ApiService,
        settingsMapper: SettingsMapper,
        userMapper: UserMapper,
        interestsMapper: InterestsMapper
    ) = InterestsRepository(apiService, settingsMapper, userMapper, interestsMapper)

    /**
     * Reuses the singleton DeviceIdFactory and AppInfoRepository from AppModule, so sign-in works
     * with the same DeviceIdFactory instance as ResourcesRepository.
     */
    @Provides
    @Singleton
    fun authRepository(
        apiService: ApiService,
        authMapper: AuthMapper,
        deviceIdFactory: DeviceIdFactory,
        appInfoRepository: AppInfoRepository
    ) = AuthRepository(apiService, authMapper, deviceIdFactory, appInfoRepository)
}
