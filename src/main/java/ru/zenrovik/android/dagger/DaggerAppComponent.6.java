package ru.zenrovik.android.dagger;

import android.content.Context;

import javax.inject.Provider;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.services.FCMListenerService;
import ru.zenrovik.android.services.FCMListenerService_MembersInjector;
import ru.zenrovik.android.services.FCMRefreshTokenService;
import ru.zenrovik.android.services.FCMRefreshTokenService_MembersInjector;
import ru.zenrovik.android.tickets.ui.web.WebTicketFragment;
import ru.zenrovik.android.tickets.ui.web.WebTicketFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment_MembersInjector;
import ru.zenrovik.android.ui.chat_channel.ChatChannelFragment;
import ru.zenrovik.android.ui.chat_channel.ChatChannelFragment_MembersInjector;
import ru.zenrovik.android.ui.chat_channel.ChatChannelPresenter;
import ru.zenrovik.android.ui.chat_channel.ChatChannelPresenter_MembersInjector;
import ru.zenrovik.android.ui.daily_bonus.DailyBonusPresenter;
import ru.zenrovik.android.ui.daily_bonus.DailyBonusPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.clubGames.FwcClubGamesInfoTabPresenter;
import ru.zenrovik.android.ui.fwc2018.clubGames.FwcClubGamesInfoTabPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubSchedulePresenter;
import ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubSchedulePresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabPresenter;
import ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.groups.FwcGroupsPresenter;
import ru.zenrovik.android.ui.fwc2018.groups.FwcGroupsPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.media.FwcMediaPresenter;
import ru.zenrovik.android.ui.fwc2018.media.FwcMediaPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsFragment;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsFragment_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsPresenter;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.playersClub.FwcPlayersClubPresenter;
import ru.zenrovik.android.ui.fwc2018.playersClub.FwcPlayersClubPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.schedule.FwcSchedulePresenter;
import ru.zenrovik.android.ui.fwc2018.schedule.FwcSchedulePresenter_MembersInjector;
import ru.zenrovik.android.ui.pdf.PDFPresenter;
import ru.zenrovik.android.ui.pdf.PDFPresenter_MembersInjector;
import ru.zenrovik.android.ui.product_offer.ProductOfferFragment;
import ru.zenrovik.android.ui.product_offer.ProductOfferFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.BarCodePreviewFragment;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.BarCodePreviewFragment_MembersInjector;
import ru.zenrovik.android.ui.settings.NotificationSettingPresenter;
import ru.zenrovik.android.ui.settings.NotificationSettingPresenter_MembersInjector;
import ru.zenrovik.android.web.activity.WebActivity;
import ru.zenrovik.android.web.activity.WebActivityPresenter;
import ru.zenrovik.android.web.activity.WebActivityPresenter_MembersInjector;
import ru.zenrovik.android.web.activity.WebActivity_MembersInjector;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Injects dependencies into presenters, fragments, services and activities.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * These provider fields are not final and are not assigned in any method shown here. Every
   * inject method calls get() on them, so all five must be set before the first injection, or that
   * call throws a NullPointerException.
   */
  private Provider<Context> provideContextProvider;

  private Provider<RouterEx> provideRouterProvider;

  private Provider<PreferenceHelper> providePreferenceHelperProvider;

  private Provider<ApiMainImpl> provideApiMainServiceImplProvider;

  /**
   * Among the methods in this class, only the web activity injector reads this provider.
   */
  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  /**
   * Unlike the providers, the module is used directly. Each injection calls its factory methods
   * again instead of reusing a value held in this class.
   */
  private final CompositeDisposableModule compositeDisposableModule;

  /**
   * Every presenter injector below has the same shape. The six BasePresenter members are set
   * first, then the subclass's own members, then the same instance is returned. A presenter that
   * skips this sequence keeps its base fields unset.
   */
  private DailyBonusPresenter injectDailyBonusPresenter(DailyBonusPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    // This is called once per injected presenter. The class keeps no reference to the result, so
    // the presenter is the only holder here of the disposable container it receives.
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    // Like the disposable container, the scheduler provider is requested from the module again for
    // each instance, not shared through a field.
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // The subclass members are set after the base ones, and context and API come from fresh get()
    // calls. Whether these are the same objects just given to BasePresenter depends on how the
    // providers are scoped. Keep this order if a subclass member must get the last write.
    DailyBonusPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    DailyBonusPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // Returning the argument lets a caller inject and use the object in one expression.
    return instance;
  }

  /**
   * Fragments and activities are injected without the BasePresenter members and get only their
   * own. This one receives just the router.
   */
  private BarCodePreviewFragment injectBarCodePreviewFragment(BarCodePreviewFragment instance) {
    BarCodePreviewFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  /**
   * Preferences are set before the router. The two members are independent, so the order does not
   * matter.
   */
  private WebTicketFragment injectWebTicketFragment(WebTicketFragment instance) {
    WebTicketFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    WebTicketFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  /**
   * Services get no BasePresenter members, but they still take a disposable container and
   * scheduler provider from the module, one per service instance.
   */
  private FCMRefreshTokenService injectFCMRefreshTokenService(FCMRefreshTokenService instance) {
    FCMRefreshTokenService_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FCMRefreshTokenService_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    // This is a separate module call from the one made for any presenter, so nothing here shares a
    // container between this service and other objects.
    FCMRefreshTokenService_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    FCMRefreshTokenService_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    return instance;
  }

  /**
   * The same four members as the refresh-token service, set in the same order and obtained the
   * same way.
   */
  private FCMListenerService injectFCMListenerService(FCMListenerService instance) {
    FCMListenerService_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FCMListenerService_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    FCMListenerService_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    FCMListenerService_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    return instance;
  }

  /**
   * Only the preference helper is injected. This fragment gets no router or API from this class.
   */
  private AuthSuccessFragment injectAuthSuccessFragment(AuthSuccessFragment instance) {
    AuthSuccessFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This follows the same base-then-subclass sequence as the daily bonus presenter.
   */
  private NotificationSettingPresenter injectNotificationSettingPresenter(
      NotificationSettingPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // Context and API are set again through this presenter's own members, after the base
    // assignment.
    NotificationSettingPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    NotificationSettingPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Like the auth success fragment, this one receives only the preference helper.
   */
  private ProductOfferFragment injectProductOfferFragment(ProductOfferFragment instance) {
    ProductOfferFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This follows the same base-then-subclass sequence as the other presenters.
   */
  private ChatChannelPresenter injectChatChannelPresenter(ChatChannelPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    ChatChannelPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ChatChannelPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * This is the only presenter here that also takes preferences through its own member.
   */
  private PDFPresenter injectPDFPresenter(PDFPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    PDFPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    PDFPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // A separate get() call supplies the preference helper to this presenter's own member, after
    // the one already set on BasePresenter above.
    PDFPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Only preferences are injected. Routing for this fragment does not come from this class.
   */
  private ChatChannelFragment injectChatChannelFragment(ChatChannelFragment instance) {
    ChatChannelFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This follows the same base-then-subclass sequence as the other presenters.
   */
  private WebActivityPresenter injectWebActivityPresenter(WebActivityPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    WebActivityPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    WebActivityPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * The navigator holder and preferences are independent, so their order does not matter. This is
   * the only injector that uses the navigator holder provider.
   */
  private WebActivity injectWebActivity(WebActivity instance) {
    WebActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    WebActivity_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * The remaining presenters all follow the same six base members plus subclass context and API. A
   * new presenter should copy this block in full.
   */
  private FwcGroupsPresenter injectFwcGroupsPresenter(FwcGroupsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcGroupsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcGroupsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Like the other fragments, this one gets only the preference helper.
   */
  private FwcNewsFragment injectFwcNewsFragment(FwcNewsFragment instance) {
    FwcNewsFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This follows the same base-then-subclass sequence as the other presenters.
   */
  private FwcNewsPresenter injectFwcNewsPresenter(FwcNewsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcNewsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcNewsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * This follows the same base-then-subclass sequence as the other presenters.
   */
  private FwcSchedulePresenter injectFwcSchedulePresenter(FwcSchedulePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcSchedulePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcSchedulePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * This follows the same base-then-subclass sequence as the other presenters.
   */
  private FwcGroupInfoTabPresenter injectFwcGroupInfoTabPresenter(
      FwcGroupInfoTabPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcGroupInfoTabPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcGroupInfoTabPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * This follows the same base-then-subclass sequence as the other presenters.
   */
  private FwcPlayersClubPresenter injectFwcPlayersClubPresenter(FwcPlayersClubPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcPlayersClubPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcPlayersClubPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * This follows the same base-then-subclass sequence as the other presenters.
   */
  private FwcClubGamesInfoTabPresenter injectFwcClubGamesInfoTabPresenter(
      FwcClubGamesInfoTabPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcClubGamesInfoTabPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcClubGamesInfoTabPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * This follows the same base-then-subclass sequence as the other presenters.
   */
  private FwcClubSchedulePresenter injectFwcClubSchedulePresenter(FwcClubSchedulePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcClubSchedulePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcClubSchedulePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * This follows the same base-then-subclass sequence as the other presenters.
   */
  private FwcMediaPresenter injectFwcMediaPresenter(FwcMediaPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcMediaPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcMediaPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }
}
