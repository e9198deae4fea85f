package ru.zenrovik.android.dagger;

import android.content.Context;

import javax.inject.Provider;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.rest.ApiTrackingImpl;
import ru.zenrovik.android.shop.ui.product.ProductPresenter;
import ru.zenrovik.android.shop.ui.product.ProductPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.products.ProductsPresenter;
import ru.zenrovik.android.shop.ui.products.ProductsPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.shop.ShopPresenter;
import ru.zenrovik.android.shop.ui.shop.ShopPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedPresenter;
import ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedPresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.arena.ArenaPresenter;
import ru.zenrovik.android.tickets.ui.arena.ArenaPresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.events.TicketEventsPresenter;
import ru.zenrovik.android.tickets.ui.events.TicketEventsPresenter_MembersInjector;
import ru.zenrovik.android.ui.base.SelectorDialogFragment;
import ru.zenrovik.android.ui.base.SelectorDialogFragment_MembersInjector;
import ru.zenrovik.android.ui.events.EventsPresenter;
import ru.zenrovik.android.ui.events.EventsPresenter_MembersInjector;
import ru.zenrovik.android.ui.main.MainActivityPresenter;
import ru.zenrovik.android.ui.main.MainActivityPresenter_MembersInjector;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentPresenter;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentPresenter_MembersInjector;
import ru.zenrovik.android.ui.product_offer.ProductOfferPresenter;
import ru.zenrovik.android.ui.product_offer.ProductOfferPresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPPresenter;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPPresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsFragment;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsPresenter;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsPresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribePresenter;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribePresenter_MembersInjector;
import ru.zenrovik.android.ui.second_screen.SecondScreenPresenter;
import ru.zenrovik.android.ui.second_screen.SecondScreenPresenter_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Every provider field here is non-final and is read only through get(). All of them must be
     * assigned before any injectX method runs, or that method throws NullPointerException partway
     * and leaves the instance half filled. Whether repeated get() calls return one shared object
     * or a new one is up to each provider, not this class.
     */
    private Provider<ApiMainImpl> provideApiMainServiceImplProvider;

    /**
     * Despite its name, this provider is typed ApiTrackingImpl, not ApiMainImpl. Only
     * OnAirPlayerFragmentPresenter draws from it.
     */
    private Provider<ApiTrackingImpl> provideApiMain1ServiceImplProvider;

    private Provider<AuthInteractor> provideAuthInteractorProvider;

    private Provider<CallbackResults> provideCallbackResultsProvider;

    private Provider<Context> provideContextProvider;

    private Provider<PreferenceHelper> providePreferenceHelperProvider;

    private Provider<RouterEx> provideRouterProvider;

    /**
     * The only final dependency. Both the CompositeDisposable factory and the scheduler-provider
     * factory read from this one module, so it has to be in place before any presenter or
     * SelectorDialogFragment is injected.
     */
    private final CompositeDisposableModule compositeDisposableModule;

    /**
     * Presenter injection runs in two phases. The six BasePresenter members come first, always in
     * the same order: context, router, disposable, scheduler, preferences, ApiMain. Then come the
     * members the subclass's own injector declares. If a subclass injector writes a field the base
     * one also wrote, the later subclass call decides the final value.
     */
    private SecondScreenPresenter injectSecondScreenPresenter(SecondScreenPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        // The factory is called again for every injected instance rather than read from a stored
        // provider. Whether two presenters share a CompositeDisposable depends on what the module
        // returns, not on this call site.
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        // Like the disposable above, this is called on the module directly for each instance
        // instead of through a Provider field.
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        // The subclass injector receives context and ApiMain a second time, with fresh get()
        // calls. Removing these leaves whatever the subclass injector alone would have set
        // unfilled, even though the base members are already populated.
        SecondScreenPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        SecondScreenPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same two phases as SecondScreenPresenter. The subclass phase adds a preference helper on top
     * of context and ApiMain.
     */
    private EventsPresenter injectEventsPresenter(EventsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        EventsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        EventsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        EventsPresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * One of only two presenters that also receive AuthInteractor, and the only one that receives
     * the tracking API. Adding a presenter that needs either one means adding the matching
     * subclass-injector call here, because the base phase supplies neither.
     */
    private OnAirPlayerFragmentPresenter injectOnAirPlayerFragmentPresenter(OnAirPlayerFragmentPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        OnAirPlayerFragmentPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        OnAirPlayerFragmentPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        // Tracking is taken from provideApiMain1ServiceImplProvider, the ApiTrackingImpl provider.
        // The ApiMainImpl provider used on the line above serves a different type.
        OnAirPlayerFragmentPresenter_MembersInjector.injectTracking(instance, provideApiMain1ServiceImplProvider.get());
        OnAirPlayerFragmentPresenter_MembersInjector.injectPreference(
                instance, providePreferenceHelperProvider.get());
        // If provideAuthInteractorProvider is unset, this throws only after every earlier member
        // has already been written.
        OnAirPlayerFragmentPresenter_MembersInjector.injectAuthInteractor(
                instance, provideAuthInteractorProvider.get());
        return instance;
    }

    /**
     * Only the base phase plus context and ApiMain. The coin, subscription, VIP, shops feed, shop,
     * products and product presenters below follow this same pattern.
     */
    private PurchaseCoinsPresenter injectPurchaseCoinsPresenter(PurchaseCoinsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        PurchaseCoinsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        PurchaseCoinsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Fragments do not go through BasePresenter_MembersInjector. This one receives preferences and
     * nothing else from the component, so any other field it reads must be set by the fragment
     * itself.
     */
    private PurchaseCoinsFragment injectPurchaseCoinsFragment(PurchaseCoinsFragment instance) {
        PurchaseCoinsFragment_MembersInjector.injectPreferences(
                instance, providePreferenceHelperProvider.get());
        return instance;
    }

    private ProductSubscribePresenter injectProductSubscribePresenter(ProductSubscribePresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProductSubscribePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ProductSubscribePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    private PurchaseVIPPresenter injectPurchaseVIPPresenter(PurchaseVIPPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        PurchaseVIPPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        PurchaseVIPPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Besides preferences, this fragment gets a CallbackResults. It is the only type in this
     * component that draws from provideCallbackResultsProvider.
     */
    private PurchaseVIPFragment injectPurchaseVIPFragment(PurchaseVIPFragment instance) {
        PurchaseVIPFragment_MembersInjector.injectPreferences(
                instance, providePreferenceHelperProvider.get());
        PurchaseVIPFragment_MembersInjector.injectCallbackResults(
                instance, provideCallbackResultsProvider.get());
        return instance;
    }

    private ShopsFeedPresenter injectShopsFeedPresenter(ShopsFeedPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ShopsFeedPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ShopsFeedPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    private ShopPresenter injectShopPresenter(ShopPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ShopPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ShopPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    private ProductsPresenter injectProductsPresenter(ProductsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProductsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ProductsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    private ProductPresenter injectProductPresenter(ProductPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProductPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ProductPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same two phases. The subclass phase adds a third value, preferences, after context and
     * ApiMain.
     */
    private ProductOfferPresenter injectProductOfferPresenter(ProductOfferPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProductOfferPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ProductOfferPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProductOfferPresenter_MembersInjector.injectPreferences(
                instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Same pattern as ProductOfferPresenter: context, ApiMain, then preferences in the subclass
     * phase.
     */
    private ArenaPresenter injectArenaPresenter(ArenaPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ArenaPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ArenaPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ArenaPresenter_MembersInjector.injectPreferences(
                instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Same pattern as ArenaPresenter. Both sit in the tickets UI and take preferences in the
     * subclass phase.
     */
    private TicketEventsPresenter injectTicketEventsPresenter(TicketEventsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        TicketEventsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        TicketEventsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        TicketEventsPresenter_MembersInjector.injectPreferences(
                instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * A fragment that gets ApiMain, a disposable and a scheduler provider, but no context, router
     * or preferences from the component. The disposable and scheduler come straight from the
     * module factories, as they do for presenters.
     */
    private SelectorDialogFragment injectSelectorDialogFragment(SelectorDialogFragment instance) {
        SelectorDialogFragment_MembersInjector.injectApiMain(
                instance, provideApiMainServiceImplProvider.get());
        SelectorDialogFragment_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        SelectorDialogFragment_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        return instance;
    }

    /**
     * Like OnAirPlayerFragmentPresenter, this presenter takes AuthInteractor. It also takes a
     * preference helper in its subclass phase, which means provideAuthInteractorProvider has to be
     * ready before the main screen presenter is injected.
     */
    private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        MainActivityPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        MainActivityPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        MainActivityPresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        // Last step. A failure here still leaves every base member and the subclass's context,
        // ApiMain and preferences assigned.
        MainActivityPresenter_MembersInjector.injectAuthInteractor(
                instance, provideAuthInteractorProvider.get());
        return instance;
    }
}
