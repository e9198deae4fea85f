/*
 * Base presenter that gives its subclasses three shared services: screen navigation through the
 * injected RouterEx, routing of deeplinks and banner URLs, and asynchronous reads and writes of
 * PurchaseStates rows in the app database. Most navigate methods follow one pattern: the target
 * fragment's static bundle factory builds the arguments, and a Screens key carrying that bundle
 * goes to router.navigateTo, backTo or showDialog. internalNavigation is the central dispatcher.
 * bannerClick turns a banner into a URL and feeds it there, and the dispatcher in turn calls many
 * of the navigate methods. Database and network work runs on an io scheduler and is delivered on
 * the main thread, and the write pipelines and the banner request are added to the injected
 * CompositeDisposable, which onDestroy clears. Every method dereferences injected fields, so
 * injection must be complete before any of them is called.
 */
package ru.zenrovik.android.mvp;

import ru.zenrovik.android.rest.Backend;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.dao.BillingStorage;
import ru.zenrovik.android.dao.PurchaseStates;
import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.V2.PPVInfo;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.shop.ui.cart.CartFragment;
import ru.zenrovik.android.shop.ui.cart_v1.CartFragmentV1;
import ru.zenrovik.android.shop.ui.categories.CategoriesFragment;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopFragment;
import ru.zenrovik.android.shop.ui.product.ProductFragment;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Fragment;
import ru.zenrovik.android.shop.ui.products.ProductsFragment;
import ru.zenrovik.android.shop.ui.products_v1.ProductsV1Fragment;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Fragment;
import ru.zenrovik.android.shop.ui.shop.ShopFragment;
import ru.zenrovik.android.shop.ui.web.ShopPurchaseFragment;
import ru.zenrovik.android.tickets.ui.arena.ArenaFragment;
import ru.zenrovik.android.tickets.ui.cart.TicketCartFragment;
import ru.zenrovik.android.tickets.ui.createOrder.CreateOrderFragment;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesFragment;
import ru.zenrovik.android.tickets.ui.reserve.TicketReserveFragment;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment;
import ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartFragment;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodeFragment;
import ru.zenrovik.android.ui.game_rating.GameRatingFragment;
import ru.zenrovik.android.ui.games_tab.GamesTabFragment;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopFragment;
import ru.zenrovik.android.ui.news_item.NewsItemFragment;
import ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerFragmentV1;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentV5;
import ru.zenrovik.android.ui.pdf.PDFFragment;
import ru.zenrovik.android.ui.product_offer.ProductOfferFragment;
import ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsFragment;
import ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailFragment;
import ru.zenrovik.android.ui.profile_month_rating.MonthsRatingFragment;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebFragment;
import ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoFragment;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.BarCodePreviewFragment;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListFragment;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribeFragment;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsFragment;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubFragment;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchFragment;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerFragment;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLScheduleFragment;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableFragment;
import ru.zenrovik.android.ui.schedule.ScheduleFragment;
import ru.zenrovik.android.ui.tournaments.TournamentsFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsFragment;
import ru.zenrovik.android.utils.rx.SchedulerProvider;
import ru.zenrovik.android.web.WebFragment;
import ru.terrakok.cicerone.Screen;

/**
 * Generic over the view type, so each subclass presenter keeps its own BaseView subtype while
 * inheriting every navigation and storage helper. The class declares no abstract members.
 */
public class BasePresenter<View extends BaseView> extends MvpPresenter<View> {
    /**
     * Tag for this class's own log lines. The back and chain helpers log under the separate tag
     * NAV instead.
     */
    private final String TAG = "BasePresenter";

    /**
     * Network client used in this class only by bannerClick.
     */
    @Inject
    protected ApiMainImpl apiMain;
    /**
     * Single router instance behind every navigate, back, finishChain and dialog method here.
     * Whatever it does with a screen key decides what the user sees.
     */
    @Inject
    protected RouterEx router;
    /**
     * Only its application context is used here, for the Ad.event calls and for the broadcast sent
     * by changeTab.
     */
    @Inject
    protected Context mContext;
    /**
     * Read only in internalNavigation, where isLogin decides whether the secondscreen deeplink
     * does anything at all.
     */
    @Inject
    protected PreferenceHelper preferenceHelper;


    /**
     * Public int codes numbered 1 through 10, each a distinct value, exposed as constants so that
     * every caller uses the same numbers.
     */
    public static final int ON_PURCHASE_SUBSCRIBE_RESULT = 1;
    public static final int ON_NEWS_RESULT = 2;
    public static final int ON_AIR_PURCHASE = 3;
    public static final int ON_PROFILE_PURCHASE = 4;
    public static final int ON_WEB_RETURN = 5;
    public static final int ON_VIP_PURCHASE = 6;
    public static final int ON_TICKET_ORDER_REJECT = 7;
    public static final int ON_MERGED = 8;
    public static final int ON_PPV_PURCHASE = 9;
    public static final int ON_BACK = 10;

    // CompositeDisposable - это контейнер для Disposable, очищается в onDestroy()
    @Inject
    CompositeDisposable compositeDisposable;

    /**
     * Exposed so subclasses can add their own subscriptions and have them disposed together with
     * this class's in onDestroy.
     */
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Adds the given composite as one child of the shared composite. Clearing the shared one in
     * onDestroy therefore disposes the child and everything the child holds.
     */
    public void unsubscribeOnDestroy(CompositeDisposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Only delegates to MvpPresenter. A subclass that overrides it still needs the super call to
     * reach the base behaviour.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription added so far but leaves the composite usable. dispose
        // would instead make any later add dispose its argument immediately.
        compositeDisposable.clear();
    }


    /**
     * Result sink for the purchase-state lookups. Single-row queries call onGetSingle, the list
     * query calls onGetAll, and each lookup calls at most one of them. An empty query result
     * arrives as null or as an empty list rather than being skipped, while a query error calls
     * neither.
     */
    public interface PurchaseStateResultCallBack {
        void onGetSingle(PurchaseStates purchaseStates);

        void onGetAll(List<PurchaseStates> list);
    }

    /**
     * Supplies the io and ui schedulers for bannerClick. The database helpers further down use
     * Schedulers.io and AndroidSchedulers.mainThread directly instead.
     */
    @Inject
    SchedulerProvider schedulerProvider;

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }


    /**
     * Report banner click and open the returned url
     */
    public void bannerClick(String click) {
        // The request URL is the result of Backend.url with click appended by plain string
        // concatenation, so click must already be in the path form the server expects. The request
        // runs on the provider's io scheduler and is handled on its ui scheduler, where navigation
        // can safely run.
        getCompositeDisposable()
                .add(apiMain.bannerClick(Backend.url("https://api.example") + click)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(bannerResponseResponse -> {
                            Log.d(TAG, "banner click accept");
                            // Navigation happens only when the HTTP status is successful, the body
                            // and its result exist, the result URL is non-empty and the body
                            // carries no error. Any other response is dropped with nothing beyond
                            // the log line above.
                            if (bannerResponseResponse.isSuccessful() && bannerResponseResponse.body() != null
                                    && bannerResponseResponse.body().getResult() != null
                                    && !TextUtils.isEmpty(bannerResponseResponse.body().getResult().getUrl())
                                    && bannerResponseResponse.body().getError() == null) {
                                // The returned URL goes through the same dispatcher as deeplinks.
                                // A URL in the app's own scheme opens an in-app screen, and any
                                // other URL opens the web screen.
                                internalNavigation(Uri.parse(bannerResponseResponse.body().getResult().getUrl()));
                            }
                        }, e -> {
                            // Network and conversion failures end here, with no navigation and no
                            // message shown to the user.
                            Log.d(TAG, "bannerClick error");
                            e.printStackTrace();
                        })
                );
    }

    /**
     * Open news item
     *
     * @param newsId news id
     */
    public void navigateToNews(String newsId, int videoTypeId) {
        // The id stays a string all the way into NewsItemFragment's bundle. The news deeplink in
        // internalNavigation passes 0 as videoTypeId.
        router.navigateTo(new Screens.NEWS_ITEM(NewsItemFragment.getBundleArgument(newsId, videoTypeId)));
    }

    public void navigateToVideo(String postTid, String url, long duration, String cuid, int fragmentType, long mediaId) {
        // All six values go unchanged into NewsVideoPlayerFragmentV1's bundle. The broadcast
        // deeplink uses this method with fragmentType 3 when its id is not positive.
        router.navigateTo(new Screens.ACTIVITY_VOD_PLAYER(NewsVideoPlayerFragmentV1.getBundleArgument(postTid, url, duration, cuid,
                fragmentType, mediaId)));
    }

    /**
     * Open onAir player
     *
     * @param mediaId media id
     */
    public void navigateToOnAirPlayer(String url, int mediaId, String title) {
        // The broadcast deeplink in internalNavigation calls this method only with an id greater
        // than zero.
        router.navigateTo(new Screens.ACTIVITY_ONAIR_PLAYER(mediaId));
    }

    /**
     * Navigate to onAir player for PPV
     *
     * @param mediaId media_id
     * @param ppvId   ppv_id
     */
    public void navigateToOnAirPlayerPPV(int mediaId, long ppvId, long start_match, long start_pre, String tag) {
        // Unlike the other screen keys here, this one also takes mContext. Its bundle carries both
        // start values, the ppv id and the tag along with mediaId.
        router.navigateTo(new Screens.ONAIR_PLAYER(mContext, OnAirPlayerFragmentV5.getBundleArgument(mediaId, ppvId, start_match,
                start_pre, tag)));
    }

    /**
     * Open schedule
     *
     * @param tournamentId tournament id
     * @param date         date string
     */
    public void navigateToSchedule(int tournamentId, String date) {
        // tournamentId and date are packed as given by ScheduleFragment.getBundleArgument, with no
        // validation of the date string here.
        router.navigateTo(new Screens.SCHEDULE(ScheduleFragment.getBundleArgument(tournamentId, date)));
    }

    /**
     * Back to the given screen
     *
     * @param nextScreen screen to return to
     */
    public void backTo(Screen nextScreen) {
        // Logged under NAV with the screen's toString before the router is asked to return to that
        // screen.
        Log.d("NAV", "backTo " + nextScreen);
        router.backTo(nextScreen);
    }


    /**
     * Завершает текущую цепочку, screen только логируется
     */
    public void finishChain(String screen) {
        // Unlike back(), which removes only the current screen through exit, finishChain ends the
        // whole current chain.
        Log.d("NAV", "backTo " + screen);
        router.finishChain();
    }

    /**
     * Только логирует screen
     */
    public void chain(String screen) {
        Log.d("NAV", "backTo " + screen);
    }


    /**
     * Same router call as backTo, but the log always reads back instead of naming the target
     * screen.
     */
    public void back(Screen previous) {
        Log.d("NAV", "back");
        router.backTo(previous);
    }

    /**
     * Exit the current screen
     */
    public void back() {
        // exit leaves the current screen only. Use finishChain to drop the whole chain.
        Log.d("NAV", "back");
        router.exit();
    }

    /**
     * Open user name screen
     */
    public void navigateAuthNick(String mobile, boolean flashcallEnabled, Bundle needEvent) {
        // The phone number, the flash-call flag and the event bundle are handed on together to the
        // user-name screen.
        router.navigateTo(new Screens.AUTH_NICK_FRAGMENT(AuthUserNameFragment.getBundleArgument(mobile, flashcallEnabled, needEvent)));
    }

    /**
     * Show auth result
     *
     * @param successCode success result code
     * @param name        user name
     */
    public void navigateAuthSuccess(int successCode, String name, Bundle needEvent) {
        // The success code, the name and the event bundle travel in AuthSuccessFragment's bundle.
        router.navigateTo(new Screens.AUTH_SUCCESS(AuthSuccessFragment.getBundle(successCode, name, needEvent)));
    }

    /**
     * Open pincode screen
     */
    public void navigateAuthLogin(boolean newPincode, String autoPincode) {
        // autoPincode is passed through as given, and newPincode selects which pincode flow the
        // screen receives in its bundle.
        router.navigateTo(new Screens.AUTH_PINCODE_FRAGMENT(AuthPincodeFragment.getBundleArgument(newPincode, autoPincode)));
    }

    /**
     * Open login activity
     *
     * @param screenTag  tag screen open auth (for events notify)
     */
    public void navigateAuthActivity(boolean newPincode, String screenTag) {
        // The screen is requested first, and then Ad.event is called with login_tap, App.CUID()
        // and screenTag.
        router.navigateTo(new Screens.ACTIVITY_AUTH(newPincode, screenTag));
        Ad.event(mContext.getApplicationContext(), "login_tap", App.CUID(), screenTag);
    }

    /**
     * Open web activity
     */
    public void navigateWebActivity(String url, String title) {
        // Both values go straight into the screen key, with no bundle factory in between.
        router.navigateTo(new Screens.ACTIVITY_WEB(url, title));
    }

    /**
     * Navigates to pass media web screen
     */
    public void navigatePassMediaWeb(boolean isMerged, String title, Bundle reserve_bundle) {
        // reserve_bundle is nested as given inside PassMediaFragment's argument bundle.
        router.navigateTo(new Screens.AUTH_PASS_MEDIA_WEB(PassMediaFragment.getBundleArgument(isMerged, title, reserve_bundle)));
    }

    /**
     * Navigates to pass media merge start screen
     */
    public void navigatePassMedia(boolean notLogin) {
        // Only the notLogin flag is passed to the start screen.
        router.navigateTo(new Screens.AUTH_PASS_MEDIA(PassMediaStartFragment.getBundleArgument(notLogin)));
    }

    /**
     * Open main menu
     */
    public void navigateToMenu() {
        // Screens with no arguments are built with a null bundle. The same holds for the profile
        // and about keys below.
        router.navigateTo(new Screens.MENU(null));
    }

    /**
     * Open profile sections
     */
    public void navigateToProfile() {
        router.navigateTo(new Screens.PROFILE(null));
    }

    /**
     * Open app info fragment
     */
    public void navigateToAbout() {
        router.navigateTo(new Screens.ABOUT(null));
    }

    /**
     * Open product subs fragment
     *
     * @param productId product Id
     */
    public void navigateToProductsSubscribe(int productId, String title, int offerId, boolean mobileOnly) {
        // title, offerId and mobileOnly travel in the same bundle as productId.
        router.navigateTo(new Screens.PRODUCTS_SUBS(ProductSubscribeFragment.getBundleArgument(productId, title, offerId, mobileOnly)));
    }

    /**
     * Open product offer fragment
     *
     * @param productId product Id
     * @param offerId   offer id in product
     */
    public void navigateToProductOffer(int productId, int offerId, boolean isSubs, boolean isCoupon) {
        // ProductOfferFragment receives an empty string in its second argument from this method.
        // The remaining values are passed on as given.
        router.navigateTo(new Screens.PRODUCT_OFFER(ProductOfferFragment.getBundleArgument(productId, "", offerId, isSubs, isCoupon)));
    }

    /**
     * Open product coins purchase screen
     */
    public void navigateToProductCoins() {
        // A screen key with no arguments, like most of the profile and product keys in this class.
        router.navigateTo(new Screens.PRODUCT_COINS(null));
    }

    /**
     * Open product vip purchase screen
     */
    public void navigateToProductVip() {
        // navigateToVipPurchase further down opens the same PRODUCT_VIP key.
        router.navigateTo(new Screens.PRODUCT_VIP(null));
    }

    /**
     * Open shops list
     */
    public void navigateToFeedShops() {
        // Opens the shop list with a null bundle.
        router.navigateTo(new Screens.FEED_SHOPS(null));
    }


    /**
     * Open shop
     */
    public void navigateToShop(String shopId, String shopTitle) {
        // ShopFragment.getBundleParams packs the string id and the title.
        router.navigateTo(new Screens.SHOP(ShopFragment.getBundleParams(shopId, shopTitle)));
    }

    public void navigateToShopDL(int shopId, String deeplink) {
        // Target of the market deeplink, which passes -1 when its id is not a number and an empty
        // deeplink string.
        router.navigateTo(new Screens.SHOP_NAVIGATE(NavigateToShopFragment.getBundleParams(shopId, deeplink)));
    }

    public void forwardToShop(String shopId, String shopTitle) {
        // Goes back to an existing SHOP screen with backTo rather than pushing a new one.
        router.backTo(new Screens.SHOP(null));
    }

    public void forwardToCategory(int shopId, Integer parentId) {
        // Goes back to an existing CATEGORY screen with backTo rather than pushing a new one.
        router.backTo(new Screens.CATEGORY(null));
    }

    /**
     * Open shop cart
     *
     * @param shopTitle shop title
     * @param shopId    shop id
     */
    public void navigateToCart(String shopTitle, String shopId) {
        // The overload is chosen by parameter types. Title then string id builds a CartFragment
        // bundle, while the int-then-string overload below builds a CartFragmentV1 bundle, both
        // under SHOP_CART.
        router.navigateTo(new Screens.SHOP_CART(CartFragment.getBundleParams(shopTitle, shopId)));
    }

    public void navigateToCart(int shopId, String shopTitle) {
        // Version-one cart bundle with an int shop id, shown under the same SHOP_CART key as the
        // string overload.
        router.navigateTo(new Screens.SHOP_CART(CartFragmentV1.getBundleParams(shopId, shopTitle)));
    }

    public void backToShopsProducts() {
        // Returns to the product list already in the stack instead of opening a new one.
        router.backTo(new Screens.SHOP_PRODUCTS(null));
    }


    /**
     * Open categories
     *
     * @param shopId      shop id
     * @param categoryIds selected category ids
     */
    public void navigateToCategory(int shopId, Integer categoryIds) {
        // categoryIds is a single boxed Integer and may be null, in which case it is passed
        // through as null.
        router.navigateTo(new Screens.CATEGORY(CategoriesFragment.getBundleArgument(shopId, categoryIds)));
    }

    /**
     * Open product
     */
    public void navigateToProduct(String shopTitle, String productUrl, String productId, String shopUrl, String productTitle, String requestToken, Map<String, String> pay, boolean scrollPayments) {
        // The market_item deeplink calls this overload with the shop_id query value in the first
        // slot, item_id as productId, empty strings elsewhere, a null pay map and scrollPayments
        // set to true.
        router.navigateTo(new Screens.SHOP_PRODUCT(ProductFragment.getArgumentsBundle(shopTitle, productUrl, productId, shopUrl, productTitle, requestToken, pay, scrollPayments)));
    }

    public void navigateToProduct(int productInternalId, int productId) {
        // Same as the five-argument overload below with a null title, category 0 and scrolling to
        // payments off.
        router.navigateTo(new Screens.SHOP_PRODUCT(ProductV1Fragment.getArgumentsBundle(productInternalId, productId, null, 0, false)));
    }

    public void navigateToProduct(int productInternalId, int productId, String productTitle, int categoryId, boolean scrollPayments) {
        // Every argument goes unchanged into ProductV1Fragment's bundle.
        router.navigateTo(new Screens.SHOP_PRODUCT(ProductV1Fragment.getArgumentsBundle(productInternalId, productId, productTitle, categoryId, scrollPayments)));
    }

    /**
     * Open products
     *
     * @param shopId      shop id
     * @param categoryIds selected category ids
     */
    public void navigateToProducts(int shopId, int categoryIds) {
        // Two overloads put different fragments' bundles under the one SHOP_PRODUCTS key. The int
        // overload uses ProductsV1Fragment, and the string one uses ProductsFragment.
        router.navigateTo(new Screens.SHOP_PRODUCTS(ProductsV1Fragment.getBundle(shopId, categoryIds)));
    }

    /**
     * Open products
     *
     * @param shopTitle   shop title
     * @param url         selected url
     * @param sortId      sort parameter type
     * @param selectedIds selected categorys ids
     * @param query       search query
     */
    public void navigateToProducts(String shopTitle, String url, String sortId, String selectedIds, String query) {
        // ProductsFragment.getBundle always receives false as its last flag from this method.
        router.navigateTo(new Screens.SHOP_PRODUCTS(ProductsFragment.getBundle(shopTitle, url, sortId, selectedIds, query, false)));
    }

    /**
     * Open create order fragment
     *
     * @param shopTitle      shop title
     * @param cartId         cart id
     * @param paymentMethods payments
     * @param productIdsStr  products ids
     */
    public void navigateToShopCreateOrder(String shopTitle, String cartId, String paymentMethods, String productIdsStr) {
        // The overload is picked by paymentMethods being a String. The int variant below builds
        // ShopPurchaseV1Fragment's bundle instead.
        router.navigateTo(new Screens.SHOP_CREATE_ORDER(ShopPurchaseFragment.getParamsBundle(shopTitle, cartId, paymentMethods, productIdsStr)));

    }

    public void navigateToWebShop(String title, String url) {
    }

    /**
     * Open create order fragment
     *
     * @param shopId         shop id
     * @param cartId         cart id
     * @param paymentMethods payment method
     * @param productIdsStr  products ids
     */
    public void navigateToShopCreateOrder(String shopId, String cartId, int paymentMethods, String productIdsStr) {
        // Version-one purchase bundle, with shopId and an int payment method.
        router.navigateTo(new Screens.SHOP_CREATE_ORDER(ShopPurchaseV1Fragment.getParamsBundle(shopId, cartId, paymentMethods, productIdsStr)));
    }

    /**
     * Get Generic Error from Response object
     *
     * @param response Response object
     * @return parsed error or an empty ErrorResult
     */
    public ErrorResult parseError(Response response) {
        // Never returns null. A missing response, a missing error body, an unreadable body,
        // malformed JSON, or JSON without an error field all produce a fresh empty ErrorResult, so
        // callers can read the result without a null check.
        if (response != null && response.errorBody() != null) {
            try {
                // A new Gson is created on each call. No state carries over between calls.
                Gson gson = new Gson();
                // string() reads the whole error body and closes it, so the same body cannot be
                // read again after this call.
                ErrorResult errorResult = gson.fromJson(response.errorBody().string(), ErrorResult.class);
                // A body of null parses to a null object, and a body of {} parses to a result
                // whose getError() is null. Both cases become an empty ErrorResult.
                if (errorResult == null || errorResult.getError() == null) return new ErrorResult();
                return errorResult;
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                return new ErrorResult();
            }
        }
        return new ErrorResult();
    }


    /**
     * Navigates to tickets arena screen
     */
    public void navigateToTicketsArena(int eventId) {
        // ArenaFragment's bundle carries only the event id.
        router.navigateTo(new Screens.TICKETS_ARENA(ArenaFragment.getBundle(eventId)));
    }


    /**
     * Navigates to tickets screen
     */
    public void navigateToTicketsEvents() {
        // Target of the tickets deeplink.
        router.navigateTo(new Screens.TICKETS_MAIN(null));
    }

    /**
     * Open vip purchase screen
     */
    public void navigateToVipPurchase() {
        // Same key as navigateToProductVip.
        router.navigateTo(new Screens.PRODUCT_VIP(null));
    }

    /**
     * Navigate match bonus screen
     */
    public void navigateToMBonus() {
        // Target of the epn deeplink.
        router.navigateTo(new Screens.MATCH_BONUS(null));
    }

    /**
     * Навигация по онлайн программам
     *
     * @param actionId actionId
     */
    public void navigateToTvPrograms(int actionId) {
        // TvProgramsFragment receives only actionId.
        router.navigateTo(new Screens.TV_PROGRAMS(TvProgramsFragment.getBundleArgument(actionId)));
    }

    /**
     * Все места для покупки
     *
     * @param eventId eventId
     * @param arenaId arenaId
     */
    public void navigateToTicketsPlaces(int eventId, String logo, String name, int arenaId) {
        // logo and name are forwarded for display alongside the event and arena ids.
        router.navigateTo(new Screens.TICKETS_PLACE(TicketPlacesFragment.getBundle(eventId, logo, name, arenaId)));
    }

    /**
     * Открывает экран создания заказа билетов
     */
    public void navigateToTicketOrderCreate(int cartId, int conventionId, String placeId) {
        // placeId stays a string, while cartId and conventionId are ints.
        router.navigateTo(new Screens.TICKETS_ORDER_CREATE(CreateOrderFragment.getBundle(cartId, conventionId, placeId)));
    }

    /**
     * Открывает корзину билетов
     */
    public void navigateToTicketCart(int eventId, int arenaId, String ticketUrl, boolean isAuth) {
        // Cart and reserve screens take identical arguments and differ only in screen key and
        // fragment.
        router.navigateTo(new Screens.TICKETS_CART(TicketCartFragment.getBundle(eventId, arenaId, ticketUrl, isAuth)));
    }

    /**
     * Открывает экран брони билетов
     */
    public void navigateToTicketInReserve(int eventId, int arenaId, String ticketUrl, boolean isAuth) {
        // Same four values as the ticket cart, packed by TicketReserveFragment.
        router.navigateTo(new Screens.TICKETS_INRESERVE(TicketReserveFragment.getBundle(eventId, arenaId, ticketUrl, isAuth)));
    }


    /**
     * Open ticket zoom screen
     *
     * @param ticketId    ticket Id
     * @param urlToBarCod barcode url
     */
    public void navigateToTicketBarCode(String ticketId, String urlToBarCod) {
        // Both strings go unchanged into the barcode preview bundle.
        router.navigateTo(new Screens.TICKETS_BARCODE(BarCodePreviewFragment.getBundle(ticketId, urlToBarCod)));
    }

    /**
     * navigate to ticketPdf
     *
     * @param url link to pdf
     */
    public void navigateToTicketPDF(String url) {
        // PDFFragment receives only the URL.
        router.navigateTo(new Screens.PDF_VIEW(PDFFragment.getBundleArgument(url)));
    }


    /**
     * Open webFragment
     *
     * @param url             url
     * @param title           title
     * @param subTitle        subTitle
     * @param isShowAdditFrag boolean fragment instance
     */
    public void navigateToWeb(String url, String title, String subTitle, boolean isShowAdditFrag) {
        // Every web overload fills WebFragment.getParamsBundle's eight slots. This one sets the
        // own-toolbar flag to false, uses empty event strings and passes null last.
        router.navigateTo(new Screens.WEB(WebFragment.getParamsBundle(url, title, subTitle, isShowAdditFrag,
                false, "", "", null)));
    }

    /**
     * Open webFragment
     *
     * @param url      url
     * @param subTitle subTitle
     */
    public void navigateToWeb(String url, String subTitle) {
        // The title slot is left empty. Only url and subTitle are set, and every flag is false.
        router.navigateTo(new Screens.WEB(WebFragment.getParamsBundle(url, "", subTitle, false,
                false, "", "", null)));
    }

    /**
     * Open webFragment
     *
     * @param url url
     */
    public void navigateToWebAdd(String url) {
        // Builds exactly the same bundle as navigateToWeb(String).
        router.navigateTo(new Screens.WEB(WebFragment.getParamsBundle(url, "", "", false,
                false, "", "", null)));
    }

    /**
     * Open webFragment
     *
     * @param url url
     */
    public void navigateToWeb(String url) {
        // Fallback for internalNavigation on any URL outside the app scheme, and the target of the
        // webview deeplink.
        router.navigateTo(new Screens.WEB(WebFragment.getParamsBundle(url, "", "", false,
                false, "", "", null)));
    }

    /**
     * Open webFragment
     *
     * @param title           title
     * @param subTitle        subTitle
     * @param url             url
     * @param isShowAdditFrag boolean fragment instance
     * @param isOwnToolbar    boolean fragment instance
     * @param eventAction     String
     * @param eventLabel      String
     */
    public void navigateToWeb(String url, String title, String subTitle, boolean isShowAdditFrag,
                              boolean isOwnToolbar, String eventAction, String eventLabel) {
        // The fullest public variant. Only the last getParamsBundle slot stays null.
        router.navigateTo(new Screens.WEB(WebFragment.getParamsBundle(url, title, subTitle, isShowAdditFrag,
                isOwnToolbar, eventAction, eventLabel, null)));
    }

    public void navigateToTicketWeb(String url, String title, String subTitle, boolean isShowAdditFrag,
                                    boolean isOwnToolbar, String eventAction, String eventLabel) {
        // Same bundle as the seven-argument navigateToWeb, but under the TICKETS_WEB key.
        router.navigateTo(new Screens.TICKETS_WEB(WebFragment.getParamsBundle(url, title, subTitle, isShowAdditFrag,
                isOwnToolbar, eventAction, eventLabel, null)));
    }

    /**
     * Navigate 2 user tickets keep
     */
    public void navigateToProfileTickets() {
        // Opens the user's ticket list with no arguments.
        router.navigateTo(new Screens.PROFILE_TICKETS(null));
    }

    /**
     * Navigate 2 user subscribes keep
     */
    public void navigateToProfileSubscribes() {
        // Target of the mysubscriptions deeplink.
        router.navigateTo(new Screens.PROFILE_SUBSCRIPTIONS(null));
    }

    /**
     * Navigate 2 user ticket screen
     *
     * @param id order id
     */
    public void navigateToProfileTicket(int id) {
        // Target of the mytickets deeplink, but only when its id parses as an int.
        router.navigateTo(new Screens.PROFILE_TICKET(TicketListFragment.getBundle(id)));
    }

    /**
     * Navigate to orders window
     */
    public void navigateToProfileOrders() {
        // Target of the myorders deeplink when it carries no id.
        router.navigateTo(new Screens.PROFILE_ORDERS(null));
    }

    /**
     * Navigate to Notifications window
     */
    public void navigateToNotifications() {
        // Opens the notification list with a null bundle.
        router.navigateTo(new Screens.PROFILE_NOTIFICATIONS(null));
    }

    /**
     * Navigate 2 user purchase's info screen
     *
     * @param orderId order id
     */
    public void navigateToProfileOrderInfo(String orderId) {
        // The second bundle value is always an empty string here. Reached from the myorders
        // deeplink when it carries an id.
        router.navigateTo(new Screens.PROFILE_ORDER_INFO(OrderInfoFragment.getBundleParams(orderId, "")));
    }

    /**
     * Navigate 2 prizes window
     */
    public void navigateToPrizes() {
        // Prize list, with no arguments.
        router.navigateTo(new Screens.PRIZES(null));
    }


    /**
     * Navigate 2 smartTv screen
     */
    public void navigateToProfileSmartTV() {
        // Target of the smarttv deeplink.
        router.navigateTo(new Screens.PROFILE_SMART_TV(null));
    }

    /**
     * Navigate 2 daily bonus screen
     */
    public void navigateToDailyBonus() {
        // Target of the everydaybonus deeplink.
        router.navigateTo(new Screens.PROFILE_DAILY_BONUS(null));
    }

    /**
     * Navigate 2 notifications settings screen
     */
    public void navigateToSettingsNotifications() {
        // Settings screen with a null bundle.
        router.navigateTo(new Screens.SETTINGS_NOTIFICATIONS(null));
    }

    /**
     * Navigates to secondScreenGame
     *
     * @param game game id
     */
    public void navigateSecondScreenGame(int game) {
        // The two game screens share one bundle factory and differ only in the screen key. The
        // secondscreen deeplink uses this one.
        router.navigateTo(new Screens.SECOND_SCREEN_GAME(GamesTabFragment.getBundleArgument(game)));
    }

    /**
     * Navigates to secondScreenGame web
     *
     * @param game game id
     */
    public void navigateSecondScreenGameWeb(int game) {
        // Same bundle as navigateSecondScreenGame, but under the web game key.
        router.navigateTo(new Screens.SECOND_SCREEN_GAME_WEB(GamesTabFragment.getBundleArgument(game)));
    }

    /**
     * Opens profile subscriptions screen
     */
    public void navigateToVideoPlayer() {
        // Opens the same key as navigateToProfileSubscribes.
        router.navigateTo(new Screens.PROFILE_SUBSCRIPTIONS(null));
    }

    /**
     * Navigate to PPV purchase
     */
    public void navigateToPurchasePPV(OnAirSchedule match, int vipPPVPrice) {
        // The OnAirSchedule is serialized to a JSON string with Gson so the bundle carries only a
        // String. The receiving side has to parse it back with a compatible model.
        Gson gson = new Gson();
        String matchJson = gson.toJson(match);
        router.navigateTo(new Screens.PRODUCT_PPV(PurchasePPVFragment.getBundleArgument(matchJson, vipPPVPrice)));
    }

    public void navigateToProfilePPV() {
        // Target of the video deeplink.
        router.navigateTo(new Screens.PROFILE_PPV(null));
    }

    /**
     * Navigate to profile devices
     */
    public void navigateToProfileDevices() {
        router.navigateTo(new Screens.PROFILE_DEVICES(null));
    }

    public void navigateToGameSettings() {
        // Game settings take no arguments.
        router.navigateTo(new Screens.GAME_SETTINGS(null));
    }


    public void navigateToGameRating(int gameId) {
        // GameRatingFragment receives only the game id.
        router.navigateTo(new Screens.GAME_RATING(GameRatingFragment.getBundleArgument(gameId)));
    }

    /**
     * Opens an app deeplink inside the app, any other url in the web screen
     */
    public void internalNavigation(Uri screenUri) {
        // A null URI does nothing. A non-null URI is logged in full before any branch runs.
        if (screenUri != null) {
            Log.d(TAG, "uri = " + screenUri.toString());

            // The scheme test ignores case, so an upper-case spelling of the app scheme still
            // counts as an in-app link. Host and query values are then read exactly as given.
            if ("matchtvclub".equalsIgnoreCase(screenUri.getScheme())) {
                String host = screenUri.getHost();
                String type = screenUri.getQueryParameter("type");
                String url = screenUri.getQueryParameter("url");
                String id = screenUri.getQueryParameter("id");
                screenUri.getQueryParameter("match");
                String alias = screenUri.getQueryParameter("alias");
                String adjustTracker = screenUri.getQueryParameter("adjust_tracker");
                // When an adjust_tracker query value is present, it goes to Ad.event before any
                // navigation, whatever the host or type turn out to be.
                if (!TextUtils.isEmpty(adjustTracker)) {
                    Ad.event(adjustTracker);
                }
                // Integer.parseInt throws NumberFormatException for a null string as well as for
                // non-digits. A missing media_id or a value such as abc therefore leaves mediaId
                // at 0, and the same applies to ppv_id and id_tournament below.
                int mediaId = 0;
                try {
                    mediaId = Integer.parseInt(screenUri.getQueryParameter("media_id"));
                } catch (NumberFormatException ignored) {
                }
                int ppvId = 0;
                try {
                    ppvId = Integer.parseInt(screenUri.getQueryParameter("ppv_id"));
                } catch (NumberFormatException ignored) {
                }
                int tournamentId = 0;
                try {
                    tournamentId = Integer.parseInt(screenUri.getQueryParameter("id_tournament"));
                } catch (NumberFormatException ignored) {
                }
                Log.d(TAG, "host = " + host);
                Log.d(TAG, "type = " + type);
                Log.d(TAG, "url = " + url);
                Log.d(TAG, "id = " + id);
                Log.d(TAG, "media_id = " + mediaId);
                Log.d(TAG, "ppv_id = " + ppvId);
                // The tournaments host is matched before type is looked at, so a type query on
                // such a URI is ignored.
                if ("tournaments".equals(host)) {
                    Log.d(TAG, "tournaments");

                    // The path is split into segments. For example, /12/stage/345 gives the three
                    // segments 12, stage and 345.
                    List<String> segments = screenUri.getPathSegments();
                    // With exactly three segments the URI means a match. In the example above the
                    // tournament is 12 and the match id is the third segment, 345.
                    if (segments != null && segments.size() == 3) {
                        try {
                            // The first segment overrides the id_tournament query value. If it is
                            // not a number, the query value, or 0, is kept and the match still
                            // opens.
                            tournamentId = Integer.parseInt(segments.get(0));
                            Log.d(TAG, "tournaments id_tournament = " + tournamentId);
                        } catch (NumberFormatException ignored) {
                        }
                        // Matches from this branch always use R.style.AppThemeDark and no game.
                        navigateToRPLMatch(segments.get(2), tournamentId, null, R.style.AppThemeDark, "");
                    } else {
                        Log.d(TAG, " segments.size() = " + segments.size());
                        // With one, two, or four or more segments the URI means a tournament page.
                        // For example, /12/Title opens tournament 12 with Title, and /12 alone
                        // uses an empty title.
                        if (segments != null && segments.size() > 0) {
                            try {
                                // A non-numeric first segment throws here, and the URI then opens
                                // nothing.
                                int tournament = Integer.parseInt(segments.get(0));
                                Log.d(TAG, "tournaments id_tournament = " + tournament);
                                navigateToTournament(true, "", tournament,
                                        segments.size() > 1 ? segments.get(1) : "", R.style.AppThemeDark);
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(type)) {
                    // Only reached when host is not tournaments and type is non-empty. An unknown
                    // type matches no case and opens nothing.
                    switch (type) {
                        case "smarttv":
                            navigateToProfileSmartTV();
                            break;
                        case "everydaybonus":
                            navigateToDailyBonus();
                            break;
                        case "market":
                            // A missing or non-numeric id leaves itemId at -1, and the shop screen
                            // still opens with that value.
                            int itemId = -1;
                            try {
                                itemId = Integer.parseInt(id);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            navigateToShopDL(itemId, "");
                            break;
                        case "mytickets":
                            try {
                                // A non-numeric or missing id only prints the stack trace and
                                // opens nothing.
                                navigateToProfileTicket(Integer.parseInt(id));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "myorders":
                            // No id lists all orders, and any id opens that order's details
                            // without being parsed.
                            if (TextUtils.isEmpty(id)) {
                                navigateToProfileOrders();
                            } else {
                                navigateToProfileOrderInfo(id);
                            }
                            break;
                        case "epn":
                            navigateToMBonus();
                            break;
                        case "tickets":
                            navigateToTicketsEvents();
                            break;
                        case "news":
                            try {
                                // An empty id opens nothing. A present id is passed through as a
                                // string with videoTypeId 0.
                                if (!TextUtils.isEmpty(id)) {
                                    navigateToNews(id, 0);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "video":
                            navigateToProfilePPV();
                            break;
                        case "broadcast":
                            // For example, id=5 opens the live player for media 5. id=0 or a
                            // negative id falls back to the VOD player built from the ppv_id query
                            // value, and a non-numeric id opens nothing.
                            if (!TextUtils.isEmpty(id)) {
                                try {
                                    int parseInt = Integer.parseInt(id);
                                    if (parseInt > 0) {
                                        navigateToOnAirPlayer("", parseInt, "");
                                    } else {
                                        // ppvId comes from the ppv_id query value and defaults to
                                        // 0 when absent.
                                        navigateToVideo("", String.valueOf(ppvId), ppvId,
                                                "", 3, 0L);
                                    }

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "match":
                            // Uses the id_tournament query value, or 0, along with the alias query
                            // value and the dark theme.
                            navigateToRPLMatch(id, tournamentId, null, R.style.AppThemeDark, alias);
                            break;
                        case "secondscreen":
                            // Users who are not logged in get no navigation at all for this type.
                            if (preferenceHelper.isLogin()) {
                                // With a numeric id the game screen for that id opens. Without an
                                // id, changeTab switches to the games tab instead.
                                if (id != null && !TextUtils.isEmpty(id)) {
                                    try {
                                        int matchId = Integer.parseInt(id);
                                        navigateSecondScreenGame(matchId);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    changeTab(R.id.action_games);
                                }
                            }
                            break;
                        case "webview":
                            if (!TextUtils.isEmpty(url)) {
                                // Only spaces are encoded before the URL is opened. For example, a
                                // b.html becomes a%20b.html, and other characters are left as they
                                // are.
                                navigateToWeb(url.replace(" ", "%20"));
                            }
                            break;
                        case "mysubscriptions":
                            navigateToProfileSubscribes();
                            break;
                        case "market_item":
                            // Both ids are read straight from the shop_id and item_id query values
                            // and may be null.
                            navigateToProduct(screenUri.getQueryParameter("shop_id"),
                                    "",
                                    screenUri.getQueryParameter("item_id"),
                                    "", "", "", null, true);
                            break;
                    }
                }
            } else {
                // Any URI outside the app scheme, including https links, opens in the in-app web
                // screen as its full string.
                navigateToWeb(screenUri.toString());
            }
        }
    }

    /**
     * Navigate to match bonus shop list
     *
     * @param iId shop internal id
     */
    public void navigateMbShop(int iId) {
        // iId is the only value in MBonusShopFragment's bundle.
        router.navigateTo(new Screens.MATCH_BONUS_SHOP(MBonusShopFragment.getBundleArgument(iId)));
    }

    /**
     * Navigate to match bonus operations
     */
    public void navigateMbOperations() {
        // Operation history, with a null bundle.
        router.navigateTo(new Screens.MATCH_BONUS_OPERATION(null));
    }


    /**
     * Notifications message
     */
    public void notificationEvent(int count) {
        // postSticky keeps the latest NotificationCount in EventBus, so subscribers that register
        // later still receive the most recent count.
        EventBus.getDefault().postSticky(new NotificationCount(count));
    }

    public void navigateToMonthRating() {
        // The bundle factory takes no arguments.
        router.navigateTo(new Screens.PROFILE_MONTH_RATING(MonthsRatingFragment.getBundleArgument()));
    }

    public void navigateToProfileGamePoints() {
        // Like the month rating, its bundle comes from a factory with no arguments.
        router.navigateTo(new Screens.PROFILE_GAME_POINTS(ProfileGamePointsFragment.getBundleArgument()));
    }

    public void navigateToProfileGamePointsDetail(int scoreId, String monthYear, int monthTotal) {
        // scoreId, the month label and monthTotal are passed on as given.
        router.navigateTo(new Screens.PROFILE_GAME_POINTS_DETAILS(ProfileGamePointsDetailFragment.getBundleArgument(scoreId, monthYear, monthTotal)));
    }

    public void navigateProfileMediaPassWeb(String url) {
        // ProfileMPWebFragment receives only the URL.
        router.navigateTo(new Screens.PROFILE_MEDIA_PASS_WEB(ProfileMPWebFragment.getBundleArgument(url)));
    }

    public void needLogin(Bundle bundle, String tag) {
        // Ad.event is called with login_popup_open, App.CUID() and the tag before the login dialog
        // is shown through router.showDialog with the given bundle.
        Ad.event(mContext.getApplicationContext(), "login_popup_open", App.CUID(), tag);
        router.showDialog(new Screens.DIALOG_LOGIN(bundle));
    }

    /**
     * Get all purchaseStates in DB
     *
     * @param callBack list of purchaseStates
     */
    public void getPurchaseStates(PurchaseStateResultCallBack callBack) {
        // A null callback returns before any query starts, so nothing is read from the database.
        if (callBack == null) return;
        // The DAO comes from the App singleton rather than from injection. The query runs on
        // Schedulers.io and results come back on the main thread.
        App
                .getInstance()
                .getDatabase()
                .billingStorage()
                .getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableMaybeObserver<List<PurchaseStates>>() {
                    @Override
                    public void onSuccess(List<PurchaseStates> purchaseStates) {
                        // The whole list is handed over on the main thread.
                        callBack.onGetAll(purchaseStates);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the stack trace is printed, and neither callback method is
                        // invoked.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // A Maybe that finishes without a value ends here, so the caller receives
                        // an empty list instead of no call.
                        callBack.onGetAll(new ArrayList<>());
                    }
                });
    }

    /**
     * Get purchaseState by id
     *
     * @param id internal id in DB
     * @param callBack PurchaseStateResultCallBack
     */
    public void getPurchaseStatesById(long id, PurchaseStateResultCallBack callBack) {
        // A null callback returns before the query by internal id starts.
        if (callBack == null) return;
        App
                .getInstance()
                .getDatabase()
                .billingStorage()
                .getById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableMaybeObserver<PurchaseStates>() {
                    @Override
                    public void onSuccess(PurchaseStates purchaseStates) {
                        // One matching row is delivered on the main thread.
                        callBack.onGetSingle(purchaseStates);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                        // No row with that id gives onGetSingle(null), so callbacks must handle
                        // null.
                        callBack.onGetSingle(null);
                    }
                });
    }

    /**
     * Get PurchaseState by token
     *
     * @param token    purchaseState token string
     * @param callBack PurchaseStateResultCallBack
     */
    public void getPurchaseStatesByToken(String token, PurchaseStateResultCallBack callBack) {
        // A null callback returns before the token query starts.
        if (callBack == null) return;
        App
                .getInstance()
                .getDatabase()
                .billingStorage()
                .getByToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableMaybeObserver<PurchaseStates>() {
                    @Override
                    public void onSuccess(PurchaseStates purchaseStates) {
                        // The row for this token is delivered on the main thread.
                        callBack.onGetSingle(purchaseStates);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                        // No row for this token is reported as onGetSingle(null).
                        callBack.onGetSingle(null);
                    }
                });
    }

    /**
     * Get PurchaseState by sku
     *
     * @param sku      sku string
     * @param callBack PurchaseStateResultCallBack
     */
    public void getPurchaseStatesBySku(String sku, PurchaseStateResultCallBack callBack) {
        // A null callback returns before the sku query starts.
        if (callBack == null) return;
        App
                .getInstance()
                .getDatabase()
                .billingStorage()
                .getBySku(sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableMaybeObserver<PurchaseStates>() {
                    @Override
                    public void onSuccess(PurchaseStates purchaseStates) {
                        // The row for this sku is delivered on the main thread.
                        callBack.onGetSingle(purchaseStates);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                        // No row for this sku is reported as onGetSingle(null).
                        callBack.onGetSingle(null);
                    }
                });
    }

    /**
     * Get purchaseState by transaction id in DB
     *
     * @param transactionId transaction id
     * @param callBack PurchaseStateResultCallBack
     */
    public void getPurchaseStatesByTID(long transactionId, PurchaseStateResultCallBack callBack) {
        // A null callback returns before the transaction id query starts.
        // purchaseStateUpdate(long, int) relies on this lookup.
        if (callBack == null) return;
        App
                .getInstance()
                .getDatabase()
                .billingStorage()
                .getByTId(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableMaybeObserver<PurchaseStates>() {
                    @Override
                    public void onSuccess(PurchaseStates purchaseStates) {
                        // The row for this transaction id is delivered on the main thread.
                        callBack.onGetSingle(purchaseStates);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                        // A missing row gives null, which makes purchaseStateUpdate(long, int)
                        // skip its write.
                        callBack.onGetSingle(null);
                    }
                });
    }

    /**
     * Init purchaseState
     *
     * @param transactionId transactionId
     * @param productId     productId
     */
    public void purchaseStateInit(int transactionId, String productId, int offerId) {
        // Builds a new row and stores it asynchronously. The method returns before the insert has
        // run.
        Log.d(TAG, "purchaseStateInit transactionID = " + transactionId);
        PurchaseStates purchaseStates = new PurchaseStates();
        purchaseStates.transactionID = transactionId;
        purchaseStates.sku = productId;
        purchaseStates.offerId = offerId;
        // 0 is the starting inner state. purchaseStateUpdate(long, int) later overwrites it along
        // with op_time.
        purchaseStates.purchaseInnerState = 0;
        // op_time is wall-clock milliseconds since the epoch, refreshed on each state update.
        purchaseStates.op_time = System.currentTimeMillis();
        // The same write path is used by the PPV overload below.
        purchaseStateInsert(purchaseStates);
    }

    /**
     * Init purchaseState PPV
     *
     * @param transactionId transactionId
     * @param productId     productId
     * @param eventId       ppvID
     */
    public void purchaseStateInit(int transactionId, String productId, int offerId, int eventId) {
        // PPV variant. It is identical to the three-argument init except that eventId is also set.
        Log.d(TAG, "purchaseStateInit transactionID = " + transactionId);
        PurchaseStates purchaseStates = new PurchaseStates();
        purchaseStates.transactionID = transactionId;
        purchaseStates.sku = productId;
        purchaseStates.offerId = offerId;
        purchaseStates.purchaseInnerState = 0;
        purchaseStates.op_time = System.currentTimeMillis();
        // eventId is set only by this overload and stays at its default in the other.
        purchaseStates.eventId = eventId;
        purchaseStateInsert(purchaseStates);
    }

    /**
     * @param purchaseStates insert PurchaseState
     */
    public void purchaseStateInsert(PurchaseStates purchaseStates) {
        // The DAO is fetched on the calling thread, while the insert itself runs on Schedulers.io
        // inside the callable.
        Log.d(TAG, "purchaseStateInsert");
        BillingStorage billingStorage = App.getInstance().getDatabase().billingStorage();
        getCompositeDisposable()
                .add(
                        Observable.fromCallable(new Callable<PurchaseStates>() {
                            @Override
                            public PurchaseStates call() throws Exception {
                                Log.d(TAG, "purchaseStateInsert insert");
                                // Returning the same object only gives the success consumer
                                // something to log.
                                billingStorage.insert(purchaseStates);
                                return purchaseStates;
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<PurchaseStates>() {
                                    @Override
                                    public void accept(PurchaseStates result) throws Exception {
                                        Log.d(TAG, "purchaseStateInsert accept result = " + result);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Insert errors are logged and printed and not passed back
                                        // to any caller.
                                        Log.d(TAG, "purchaseStateInsert accept throwable");
                                        throwable.printStackTrace();
                                    }
                                })
                );
    }

    /**
     * @param transactionId     update PurchaseState
     * @param purchaseInnerSate int PurchaseInnerState
     */
    public void purchaseStateUpdate(long transactionId, int purchaseInnerSate) {

        // Logs the transaction id and the requested state before the lookup starts.
        Log.d(TAG, "purchaseStateInit transactionID = " + transactionId + "; state = " + purchaseInnerSate);

        // Two asynchronous steps. The row is looked up by transaction id on io, the callback runs
        // on the main thread, and only then does the update pipeline start. A missing row means no
        // write happens.
        getPurchaseStatesByTID(transactionId, new PurchaseStateResultCallBack() {
            @Override
            public void onGetSingle(PurchaseStates purchaseStates) {
                if (purchaseStates != null) {
                    purchaseStates.purchaseInnerState = purchaseInnerSate;
                    purchaseStates.op_time = System.currentTimeMillis();
                    // This call resolves to the PurchaseStates overload, which writes the changed
                    // row back on io.
                    purchaseStateUpdate(purchaseStates);
                }
            }

            @Override
            public void onGetAll(List<PurchaseStates> list) {
            }
        });
    }

    /**
     * @param purchaseStates purchaseState
     */
    public void purchaseStateUpdate(PurchaseStates purchaseStates) {
        // Writes the given row as it is. Callers set purchaseInnerState and op_time beforehand, as
        // the long-and-int overload does.
        BillingStorage billingStorage = App.getInstance().getDatabase().billingStorage();
        getCompositeDisposable()
                .add(
                        Observable.fromCallable(new Callable<PurchaseStates>() {
                            @Override
                            public PurchaseStates call() throws Exception {
                                // The update runs on Schedulers.io, and the returned object is
                                // only logged by the success consumer.
                                billingStorage.update(purchaseStates);
                                return purchaseStates;
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<PurchaseStates>() {
                                    @Override
                                    public void accept(PurchaseStates result) throws Exception {
                                        Log.d(TAG, "purchaseStateUpdate accept result = " + result);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Update errors are logged and printed and not passed back
                                        // to any caller.
                                        Log.d(TAG, "purchaseStateUpdate accept throwable");
                                        throwable.printStackTrace();
                                    }
                                })
                );

    }

    /**
     * @param purchaseStates delete purchaseState
     */
    public void purchaseStateDelete(PurchaseStates purchaseStates) {
        // Deletes the given row asynchronously. Completion and failure both end in empty
        // consumers.
        BillingStorage billingStorage = App.getInstance().getDatabase().billingStorage();
        getCompositeDisposable()
                .add(
                        Observable.fromCallable(new Callable<PurchaseStates>() {
                            @Override
                            public PurchaseStates call() throws Exception {
                                // Runs on Schedulers.io, and returning the argument satisfies
                                // fromCallable's need for a value.
                                billingStorage.delete(purchaseStates);
                                return purchaseStates;
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<PurchaseStates>() {
                                    @Override
                                    public void accept(PurchaseStates result) throws Exception {
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                })
                );
    }

    /**
     * @param purchaseStateSKU delete purchaseState
     */
    public void purchaseStateDeleteBySku(String purchaseStateSKU) {
        // Deletes by sku on io without first reading the rows.
        BillingStorage billingStorage = App.getInstance().getDatabase().billingStorage();
        getCompositeDisposable()
                .add(
                        Observable.fromCallable(new Callable<PurchaseStates>() {
                            @Override
                            public PurchaseStates call() throws Exception {
                                billingStorage.deleteBySku(purchaseStateSKU);
                                // fromCallable in RxJava 2 treats a null return as an error, so a
                                // throwaway PurchaseStates is returned once the delete is done.
                                return new PurchaseStates();
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<PurchaseStates>() {
                                    @Override
                                    public void accept(PurchaseStates result) throws Exception {
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                })
                );
    }

    /**
     * @param transactionId delete purchaseState
     */
    public void purchaseStateDeleteByTID(long transactionId) {
        // Deletes by transaction id on io, following the same pattern as the sku delete.
        BillingStorage billingStorage = App.getInstance().getDatabase().billingStorage();
        getCompositeDisposable()
                .add(
                        Observable.fromCallable(new Callable<PurchaseStates>() {
                            @Override
                            public PurchaseStates call() throws Exception {
                                billingStorage.deleteByTransactionID(transactionId);
                                // A throwaway object is returned for the same reason as in the sku
                                // delete.
                                return new PurchaseStates();
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<PurchaseStates>() {
                                    @Override
                                    public void accept(PurchaseStates result) throws Exception {
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                })
                );
    }

    public void navigateToRPLTourTable(int pTournamentId, boolean hasPlayoffs, int selectedTableType, String title, boolean historical) {
        // The two slots after hasPlayoffs are always -1 from this method, and selectedTableType,
        // title and historical follow them.
        router.navigateTo(new Screens.RPL_TOUR_TABLE(RPLTourTableFragment.getBundleArgument(pTournamentId, hasPlayoffs, -1, -1, selectedTableType, title, historical)));
    }

    public void navigateToRPLSchedule(int tournamentId, int stageId, String dateFrom, String dateTo) {
        // Both dates are passed as strings to RPLScheduleFragment.
        router.navigateTo(new Screens.RPL_SCHEDULE(RPLScheduleFragment.getBundleArgument(tournamentId, stageId, dateFrom, dateTo)));
    }

    public void navigateToRPLMatch(String matchId, int tournamentId, SecondScreenGame game, int themeId, String alias) {
        // Used by the tournaments and match deeplinks, which always pass a null game and
        // R.style.AppThemeDark.
        router.navigateTo(new Screens.RPL_MATCH(RPLMatchFragment.getBundleArgument(matchId, tournamentId, game, themeId, alias)));
    }

    public void navigateToRPLNews(String alias, int tournamentId, int isVideo) {
        // isVideo is an int flag that is passed through as given.
        router.navigateTo(new Screens.RPL_NEWS(RPLNewsFragment.getBundleArgument(alias, tournamentId, isVideo)));
    }

    public void navigateToRPLHighlights(String alias, int tournamentId, int isHighlights) {
        // isHighlights is an int flag that is passed on unchanged.
        router.navigateTo(new Screens.RPL_HIGHLIGHTS(RPLHighlightsFragment.getBundleArgument(alias, tournamentId, isHighlights)));
    }

    public void navigateToRPLClub(int clubId, int tournamentId, int seasonId, String title) {
        // The club, tournament and season ids travel with the title in one bundle.
        router.navigateTo(new Screens.RPL_CLUB(RPLClubFragment.getBundleArgument(clubId, tournamentId, seasonId, title)));
    }

    public void navigateToRPLPlayer(String playerId, String title, int tournamentId) {
        // playerId is a string here, while tournamentId is an int.
        router.navigateTo(new Screens.RPL_PLAYER(RPLPlayerFragment.getBundleArgument(playerId, title, tournamentId)));
    }

    public void navigateToPurchaseVariants(ArrayList<Integer> variants, int tournamentId, boolean isPPV, PPVInfo ppvInfo, OnAirSchedule onAirSchedule, int offerPosition) {
        // The variant id list and both models go into PurchaseVariantsFragment's bundle together
        // with offerPosition.
        router.navigateTo(new Screens.PURCHASE_VARIANTS(PurchaseVariantsFragment.getBundleArgument(variants, tournamentId, isPPV, ppvInfo, onAirSchedule, offerPosition)));
    }

    /**
     * Start tournament category fragment
     *
     * @param hasTabs      has Tabs true false
     * @param text2Top     top title
     * @param tournamentId league id int
     * @param title        title
     * @param themeId      R.style.AppTheme R.style.AppThemeDark
     */
    public void navigateToTournament(boolean hasTabs, String text2Top, int tournamentId, String title, int themeId) {
        // Reached from the tournaments deeplink with hasTabs true, an empty top text and the dark
        // theme.
        router.navigateTo(new Screens.TOURNAMENT(RPLMainFragment.getBundleArgument(hasTabs, text2Top, tournamentId, title, themeId)));
    }

    /**
     * Navigate 2 purchases
     */
    public void navigateToPurchase() {
        // The purchase list takes no arguments.
        router.navigateTo(new Screens.PURCHASES(null));
    }

    public void changeTab(int tabId) {
        // Sends a broadcast with action SELECT_TAB and the tab id as the tab_id extra. Any
        // receiver registered for that action decides what happens, and the secondscreen deeplink
        // uses it with R.id.action_games.
        Intent switchView = new Intent("SELECT_TAB");
        switchView.putExtra("tab_id", tabId);
        this.mContext.getApplicationContext().sendBroadcast(switchView);
    }

    public void navigateToMatchCenterSettings() {
        // Settings for the match centre, with a null bundle.
        router.navigateTo(new Screens.MATCH_CENTER_SETTINGS(null));
    }

    public void navigateToMatches(int kind) {
        // kind is the only value in TournamentsFragment's bundle.
        router.navigateTo(new Screens.TOURNAMENTS(TournamentsFragment.getBundleArgument(kind)));
    }

}
