/*
 * Wires the profile, sign-in, onboarding, subscription, device and smart TV screens into Dagger.
 * Abstract members declare dagger-android injectors for fragments and dialogs, and use @Binds with
 * @ViewModelKey to place each view model into the ViewModel map under its class. The companion
 * builds repositories, use cases and adapters by hand, creating mappers inline. Two repositories
 * are singletons and everything else is rebuilt per injection.
 */
package di

import androidx.lifecycle.ViewModel
import com.allatia.tviz2x45.data.db.DatabaseStorage
import com.allatia.tviz2x45.data.mapper.LoginInitMapper
import com.allatia.tviz2x45.data.mapper.SmartDeviceMapper
import com.allatia.tviz2x45.data.mapper.SocialNetworkMapper
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.domain.repository.LoginRepository
import com.allatia.tviz2x45.domain.repository.ResourcesRepository
import com.allatia.tviz2x45.domain.repository.SmartDeviceRepository
import com.allatia.tviz2x45.domain.repository.SocialNetworkRepository
import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.auth.LocalLogoutUseCase
import com.allatia.tviz2x45.domain.usecase.auth.LogoutUseCase
import com.allatia.tviz2x45.domain.usecase.device.GetUserDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.device.RemoveUserDeviceUseCase
import com.allatia.tviz2x45.domain.usecase.device.StoreUserDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.smartdevice.ActivateSmartDeviceUseCase
import com.allatia.tviz2x45.domain.usecase.smartdevice.GetSmartDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.smartdevice.RemoveSmartDeviceUseCase
import com.allatia.tviz2x45.domain.usecase.smartdevice.StoreSmartDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.socialnetworks.GetSocialNetworksUseCase
import com.allatia.tviz2x45.domain.usecase.socialnetworks.StoreSocialNetworksUseCase
import com.allatia.tviz2x45.domain.usecase.user.EditNicknameUseCase
import com.allatia.tviz2x45.domain.usecase.user.EditTermsUseCase
import com.allatia.tviz2x45.domain.usecase.user.SetupUserUseCase
import com.allatia.tviz2x45.domain.usecase.user.StoreUserUseCase
import com.allatia.tviz2x45.domain.usecase.user.UpdateAvatarUseCase
import com.allatia.tviz2x45.domain.usecase.user.UpdateUserUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.managers.push.PushManager
import com.allatia.tviz2x45.presentation.about.AboutUsViewModel
import com.allatia.tviz2x45.presentation.authdialog.AuthViewModel
import com.allatia.tviz2x45.presentation.debug.DebugViewModel
import com.allatia.tviz2x45.presentation.document.DocumentViewModel
import com.allatia.tviz2x45.presentation.editprofile.EditProfileViewModel
import com.allatia.tviz2x45.presentation.onboarding.OnboardingViewModel
import com.allatia.tviz2x45.presentation.onboarding.setup.OnboardingSetupUserViewModel
import com.allatia.tviz2x45.presentation.onboarding.setup.crop.CropViewModel
import com.allatia.tviz2x45.presentation.onboarding.setup.interests.OnboardingInterestsViewModel
import com.allatia.tviz2x45.presentation.onboarding.setup.photoselection.PhotoSelectionViewModel
import com.allatia.tviz2x45.presentation.personalaccount.PersonalAccountViewModel
import com.allatia.tviz2x45.presentation.profile.ProfileViewModel
import com.allatia.tviz2x45.presentation.profile.guest.GuestProfileViewModel
import com.allatia.tviz2x45.presentation.profile.interests.ProfileInterestsViewModel
import com.allatia.tviz2x45.presentation.profile.user.UserProfileViewModel
import com.allatia.tviz2x45.presentation.smarttv.SmartTvViewModel
import com.allatia.tviz2x45.presentation.smarttv.inputselection.InputSelectionViewModel
import com.allatia.tviz2x45.presentation.smarttv.scanqr.ScanQrViewModel
import com.allatia.tviz2x45.presentation.userdevices.UserDevicesViewModel
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.presentation.authdialog.AuthBottomDialog
import com.allatia.tviz2x45.presentation.debug.DebugFragment
import com.allatia.tviz2x45.presentation.document.DocumentFragment
import com.allatia.tviz2x45.presentation.login.LoginFragment
import com.allatia.tviz2x45.presentation.login.LoginViewModel
import com.allatia.tviz2x45.presentation.personalaccount.PersonalAccountFragment
import com.allatia.tviz2x45.presentation.profile.ProfileFragment
import com.allatia.tviz2x45.presentation.profile.SocialNetworkAdapter
import com.allatia.tviz2x45.presentation.profile.guest.GuestProfileFragment
import com.allatia.tviz2x45.presentation.profile.user.UserProfileFragment
import com.allatia.tviz2x45.presentation.userdevices.UserDevicesFragment
import com.allatia.tviz2x45.presentation.onboarding.OnboardingFragment
import com.allatia.tviz2x45.presentation.smarttv.SmartTvFragment
import com.allatia.tviz2x45.presentation.editprofile.EditProfileFragment
import com.allatia.tviz2x45.presentation.onboarding.setup.crop.CropFragment
import com.allatia.tviz2x45.presentation.onboarding.setup.photoselection.PhotoSelectionBottomDialog
import com.allatia.tviz2x45.presentation.smarttv.inputselection.InputSelectionBottomDialog
import com.allatia.tviz2x45.presentation.smarttv.scanqr.ScanQrFragment
import com.allatia.tviz2x45.presentation.about.AboutUsFragment
import com.allatia.tviz2x45.presentation.onboarding.setup.OnboardingSetupUserFragment
import com.allatia.tviz2x45.presentation.onboarding.setup.interests.OnboardingInterestsFragment
import com.allatia.tviz2x45.presentation.profile.interests.ProfileInterestsFragment
import com.allatia.tviz2x45.data.mapper.ProductOffersMapper
import com.allatia.tviz2x45.domain.BillingHolder
import com.allatia.tviz2x45.domain.repository.OfferRepository
import com.allatia.tviz2x45.domain.repository.PurchaseRepository
import com.allatia.tviz2x45.domain.usecase.purchase.IsAutoRenewingSubscriptionUseCase
import com.allatia.tviz2x45.domain.usecase.purchase.RestorePurchasesUseCase
import com.allatia.tviz2x45.presentation.subscription.OffersAdapter
import com.allatia.tviz2x45.presentation.subscription.SubscriptionAdvantageAdapter
import com.allatia.tviz2x45.presentation.subscription.SubscriptionsFragment
import com.allatia.tviz2x45.presentation.subscription.bottomsheet.SubscriptionsFragmentBottomDialog
import com.allatia.tviz2x45.presentation.subscription.SubscriptionsViewModel
import com.allatia.tviz2x45.presentation.subscription.subscriptioninfo.ChannelsAdapter
import com.allatia.tviz2x45.presentation.subscription.subscriptioninfo.SportEventAdapter
import com.allatia.tviz2x45.presentation.subscription.subscriptioninfo.SubscriptionInfoFragment
import dagger.android.ContributesAndroidInjector
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Singleton

/** The screens of the profile, sign-in, onboarding, subscriptions, devices and smart TV: their fragments, which dagger-android injects, and their view models. */
@Module
abstract class PresentationViewModelModule {

    /**
     * Dagger generates a subcomponent for this fragment. Its injected fields can use any binding
     * of the parent component, including the singleton repositories below.
     */
    @ContributesAndroidInjector
    abstract fun loginFragment(): LoginFragment

    /**
     * The injector map is keyed by the concrete class, so a subclass of AuthBottomDialog would
     * need an entry of its own.
     */
    @ContributesAndroidInjector
    abstract fun authBottomDialog(): AuthBottomDialog

    @ContributesAndroidInjector
    abstract fun personalAccountFragment(): PersonalAccountFragment

    @ContributesAndroidInjector
    abstract fun profileFragment(): ProfileFragment

    @ContributesAndroidInjector
    abstract fun userProfileFragment(): UserProfileFragment

    @ContributesAndroidInjector
    abstract fun guestProfileFragment(): GuestProfileFragment

    @ContributesAndroidInjector
    abstract fun userDevicesFragment(): UserDevicesFragment

    @ContributesAndroidInjector
    abstract fun documentFragment(): DocumentFragment

    /**
     * Fragments in this list receive fields only when they request injection. Declaring the
     * injector alone does not inject anything.
     */
    @ContributesAndroidInjector
    abstract fun debugFragment(): DebugFragment

    @Binds @IntoMap @ViewModelKey(LoginViewModel::class)
    abstract fun loginViewModel(viewModel: LoginViewModel): ViewModel

    /**
     * Each entry below follows the same rule: one key per view model class across all modules in
     * the component.
     */
    @Binds @IntoMap @ViewModelKey(AboutUsViewModel::class)
    abstract fun aboutUsViewModel(viewModel: AboutUsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(AuthViewModel::class)
    abstract fun authViewModel(viewModel: AuthViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(PersonalAccountViewModel::class)
    abstract fun personalAccountViewModel(viewModel: PersonalAccountViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ProfileViewModel::class)
    abstract fun profileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(GuestProfileViewModel::class)
    abstract fun guestProfileViewModel(viewModel: GuestProfileViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(UserProfileViewModel::class)
    abstract fun userProfileViewModel(viewModel: UserProfileViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ProfileInterestsViewModel::class)
    abstract fun profileInterestsViewModel(viewModel: ProfileInterestsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(EditProfileViewModel::class)
    abstract fun editProfileViewModel(viewModel: EditProfileViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(OnboardingViewModel::class)
    abstract fun onboardingViewModel(viewModel: OnboardingViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(OnboardingSetupUserViewModel::class)
    abstract fun onboardingSetupUserViewModel(viewModel: OnboardingSetupUserViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(OnboardingInterestsViewModel::class)
    abstract fun onboardingInterestsViewModel(viewModel: OnboardingInterestsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(CropViewModel::class)
    abstract fun cropViewModel(viewModel: CropViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(PhotoSelectionViewModel::class)
    abstract fun photoSelectionViewModel(viewModel: PhotoSelectionViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(UserDevicesViewModel::class)
    abstract fun userDevicesViewModel(viewModel: UserDevicesViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(SmartTvViewModel::class)
    abstract fun smartTvViewModel(viewModel: SmartTvViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ScanQrViewModel::class)
    abstract fun scanQrViewModel(viewModel: ScanQrViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(InputSelectionViewModel::class)
    abstract fun inputSelectionViewModel(viewModel: InputSelectionViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(DocumentViewModel::class)
    abstract fun documentViewModel(viewModel: DocumentViewModel): ViewModel

    /**
     * DebugViewModel is registered like the rest, with no separate scope or qualifier.
     */
    @Binds @IntoMap @ViewModelKey(DebugViewModel::class)
    abstract fun debugViewModel(viewModel: DebugViewModel): ViewModel

    /**
     * The fragments and bottom dialog that belong with this view model get their injectors at the
     * end of the class.
     */
    @Binds @IntoMap @ViewModelKey(SubscriptionsViewModel::class)
    abstract fun subscriptionsViewModel(viewModel: SubscriptionsViewModel): ViewModel

    /**
     * These providers cover types that are built with explicit arguments here, such as mappers
     * created on the spot, rather than by constructor injection.
     */
    companion object {

        /**
         * Unscoped, so each injecting fragment gets its own adapter instance and no two screens
         * share one list.
         */
        @Provides
        fun socialNetworkAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory) =
            SocialNetworkAdapter(diffUtilItemCallbackFactory)

        /**
         * A new LoginInitMapper comes with each repository, and no state carries over between
         * injections.
         */
        @Provides
        fun loginRepository(apiService: ApiService) = LoginRepository(apiService, LoginInitMapper())

        /**
         * Singleton, so all social-network use cases share one repository and one DatabaseStorage
         * handle. The mapper receives the shared Gson with the java.time adapters.
         */
        @Provides
        @Singleton
        fun socialNetworkRepository(apiService: ApiService, gson: Gson, databaseStorage: DatabaseStorage) =
            SocialNetworkRepository(apiService, SocialNetworkMapper(gson), databaseStorage)

        /**
         * Unscoped, but it wraps the singleton repository, so different instances act on the same
         * data.
         */
        @Provides
        fun storeSocialNetworksUseCase(repository: SocialNetworkRepository) = StoreSocialNetworksUseCase(repository)

        /**
         * The Store use case passed here is a separate instance from the one built for other
         * consumers, yet both reach the same singleton repository.
         */
        @Provides
        fun getSocialNetworksUseCase(repository: SocialNetworkRepository, storeSocialNetworksUseCase: StoreSocialNetworksUseCase) =
            GetSocialNetworksUseCase(repository, storeSocialNetworksUseCase)

        /**
         * Dagger resolves both the repository and the Store use case from other bindings in the
         * component. This provider only combines them.
         */
        @Provides
        fun getUserDevicesUseCase(repository: UserDeviceRepository, storeUserDevicesUseCase: StoreUserDevicesUseCase) =
            GetUserDevicesUseCase(repository, storeUserDevicesUseCase)

        /**
         * Used on its own and also inside LogoutUseCase, which gets a fresh instance each time.
         */
        @Provides
        fun removeUserDeviceUseCase(repository: UserDeviceRepository) = RemoveUserDeviceUseCase(repository)

        /**
         * Singleton, like the social-network repository, so fetching, storing, activating and
         * removing smart devices all go through one instance.
         */
        @Provides
        @Singleton
        fun smartDeviceRepository(apiService: ApiService, gson: Gson, databaseStorage: DatabaseStorage) =
            SmartDeviceRepository(apiService, SmartDeviceMapper(gson), databaseStorage)

        /**
         * Wraps the singleton repository, so stored devices are visible to the other smart-device
         * use cases.
         */
        @Provides
        fun storeSmartDevicesUseCase(repository: SmartDeviceRepository) = StoreSmartDevicesUseCase(repository)

        /**
         * Receives its own Store use case, built over the same singleton repository.
         */
        @Provides
        fun getSmartDevicesUseCase(repository: SmartDeviceRepository, storeSmartDevicesUseCase: StoreSmartDevicesUseCase) =
            GetSmartDevicesUseCase(repository, storeSmartDevicesUseCase)

        /**
         * Shares the singleton repository with the fetch and store use cases above.
         */
        @Provides
        fun activateSmartDeviceUseCase(repository: SmartDeviceRepository) = ActivateSmartDeviceUseCase(repository)

        /**
         * Removal goes through the same repository instance as activation and fetching.
         */
        @Provides
        fun removeSmartDeviceUseCase(repository: SmartDeviceRepository) = RemoveSmartDeviceUseCase(repository)

        /**
         * Arguments are passed by position, so their order must match LogoutUseCase's constructor.
         * Building it pulls in RemoveUserDeviceUseCase and therefore UserDeviceRepository.
         */
        @Provides
        fun logoutUseCase(
            removeUserDeviceUseCase: RemoveUserDeviceUseCase,
            resourcesRepository: ResourcesRepository,
            localLogoutUseCase: LocalLogoutUseCase,
            pushManager: PushManager
        ) = LogoutUseCase(removeUserDeviceUseCase, resourcesRepository, localLogoutUseCase, pushManager)

        /**
         * StoreUserUseCase comes from the graph, and each call gets its own instance unless that
         * binding is scoped.
         */
        @Provides
        fun editNicknameUseCase(userRepository: UserRepository, storeUserUseCase: StoreUserUseCase) =
            EditNicknameUseCase(userRepository, storeUserUseCase)

        /**
         * Same dependencies as EditNicknameUseCase, built independently.
         */
        @Provides
        fun editTermsUseCase(userRepository: UserRepository, storeUserUseCase: StoreUserUseCase) =
            EditTermsUseCase(userRepository, storeUserUseCase)

        /**
         * Takes the nickname use case from the provider above, so one update brings in
         * UserRepository and StoreUserUseCase as well.
         */
        @Provides
        fun updateUserUseCase(
            editNicknameUseCase: EditNicknameUseCase,
            updateAvatarUseCase: UpdateAvatarUseCase,
            analyticsManager: AnalyticsManager
        ) = UpdateUserUseCase(editNicknameUseCase, updateAvatarUseCase, analyticsManager)

        /**
         * Unlike the two singleton repositories, this one is rebuilt per injection together with a
         * new ProductOffersMapper, so any state it holds is not shared.
         */
        @Provides
        fun offerRepository(apiService: ApiService) = OfferRepository(apiService, ProductOffersMapper())

        /**
         * The billing holder comes from the graph and is combined here with the purchase
         * repository.
         */
        @Provides
        fun restorePurchasesUseCase(repository: PurchaseRepository, billingHolder: BillingHolder) =
            RestorePurchasesUseCase(repository, billingHolder)

        /**
         * Depends only on the billing holder.
         */
        @Provides
        fun isAutoRenewingSubscriptionUseCase(billingHolder: BillingHolder) = IsAutoRenewingSubscriptionUseCase(billingHolder)

        /**
         * Unscoped, so each subscription screen gets its own offers adapter, built on the shared
         * callback factory binding.
         */
        @Provides
        fun offersAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory) = OffersAdapter(diffUtilItemCallbackFactory)

        /**
         * Built with no dependencies, as a new instance per injection.
         */
        @Provides
        fun subscriptionAdvantageAdapter() = SubscriptionAdvantageAdapter()

        /**
         * Uses the callback factory for list diffing, like the offers and social-network adapters.
         */
        @Provides
        fun channelsAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory) = ChannelsAdapter(diffUtilItemCallbackFactory)

        /**
         * Built with no arguments, like SubscriptionAdvantageAdapter.
         */
        @Provides
        fun sportEventAdapter() = SportEventAdapter()

        /**
         * The argument order here is avatar, nickname, terms, while UpdateUserUseCase takes
         * nickname before avatar. Because arguments are positional, check each order against its
         * constructor when changing either.
         */
        @Provides
        fun setupUserUseCase(
            updateAvatarUseCase: UpdateAvatarUseCase,
            editNicknameUseCase: EditNicknameUseCase,
            editTermsUseCase: EditTermsUseCase,
            analyticsManager: AnalyticsManager
        ) = SetupUserUseCase(updateAvatarUseCase, editNicknameUseCase, editTermsUseCase, analyticsManager)
    }

    /**
     * Dagger ignores where a member sits in the class, so these injectors work the same as those
     * above the companion.
     */
    @ContributesAndroidInjector
    abstract fun cropFragment(): CropFragment

    @ContributesAndroidInjector
    abstract fun photoSelectionBottomDialog(): PhotoSelectionBottomDialog

    /**
     * Gets a generated subcomponent like the other fragments, keyed by ScanQrFragment's exact
     * class.
     */
    @ContributesAndroidInjector
    abstract fun scanQrFragment(): ScanQrFragment

    @ContributesAndroidInjector
    abstract fun inputSelectionBottomDialog(): InputSelectionBottomDialog

    @ContributesAndroidInjector
    abstract fun editProfileFragment(): EditProfileFragment

    @ContributesAndroidInjector
    abstract fun smartTvFragment(): SmartTvFragment

    @ContributesAndroidInjector
    abstract fun onboardingFragment(): OnboardingFragment

    @ContributesAndroidInjector
    abstract fun onboardingSetupUserFragment(): OnboardingSetupUserFragment

    @ContributesAndroidInjector
    abstract fun onboardingInterestsFragment(): OnboardingInterestsFragment

    @ContributesAndroidInjector
    abstract fun profileInterestsFragment(): ProfileInterestsFragment

    @ContributesAndroidInjector
    abstract fun aboutUsFragment(): AboutUsFragment

    /**
     * The subscription screens below pair with the SubscriptionsViewModel map entry and the
     * adapters provided in the companion.
     */
    @ContributesAndroidInjector
    abstract fun subscriptionsFragment(): SubscriptionsFragment

    @ContributesAndroidInjector
    abstract fun subscriptionInfoFragment(): SubscriptionInfoFragment

    /**
     * Lookup uses this exact class, so the bottom dialog needs its own entry apart from
     * SubscriptionsFragment.
     */
    @ContributesAndroidInjector
    abstract fun subscriptionsFragmentBottomDialog(): SubscriptionsFragmentBottomDialog
}
