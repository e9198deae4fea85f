/*
 * Maps navigation destinations to the screens that show them, with one small screen class per
 * destination for a Cicerone-based router. Most destinations extend SupportAppScreenBase: the
 * Bundle given to the constructor is stored in the base, and getFragment builds the fragment for
 * that destination, usually handing the same bundle to the fragment's static factory. A few extend
 * Cicerone's SupportAppScreen directly and override getActivityIntent, so they open an Activity
 * instead of a fragment. One extends SupportAppScreenEx and supplies a DialogFragment plus a tag.
 * The screens hold no shared state, so each one depends only on the arguments given to its own
 * constructor.
 */
package ru.zenrovik.android.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ru.zenrovik.android.shop.ui.cart_v1.CartFragmentV1;
import ru.zenrovik.android.shop.ui.categories.CategoriesFragment;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopFragment;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Fragment;
import ru.zenrovik.android.shop.ui.products_v1.ProductsV1Fragment;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Fragment;
import ru.zenrovik.android.shop.ui.shop.ShopFragment;
import ru.zenrovik.android.shop.ui.shopList.ShopListFragment;
import ru.zenrovik.android.tickets.ui.arena.ArenaFragment;
import ru.zenrovik.android.tickets.ui.cart.TicketCartFragment;
import ru.zenrovik.android.tickets.ui.createOrder.CreateOrderFragment;
import ru.zenrovik.android.tickets.ui.events.TicketEventsFragment;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesFragment;
import ru.zenrovik.android.tickets.ui.reserve.TicketReserveFragment;
import ru.zenrovik.android.tickets.ui.web.WebTicketFragment;
import ru.zenrovik.android.ui.about.AboutFragment;
import ru.zenrovik.android.ui.auth.AuthActivity;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment;
import ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartFragment;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodeFragment;
import ru.zenrovik.android.ui.daily_bonus.DailyBonusFragment;
import ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginDialog;
import ru.zenrovik.android.ui.events.EventsFragment;
import ru.zenrovik.android.ui.game_rating.GameRatingFragment;
import ru.zenrovik.android.ui.game_settings.GameSettingFragment;
import ru.zenrovik.android.ui.games_tab.GamesTabFragment;
import ru.zenrovik.android.ui.games_tab.GamesTabWebFragment;
import ru.zenrovik.android.ui.match_center.MatchCenterV1Fragment;
import ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsFragment;
import ru.zenrovik.android.ui.mbonus.MBonusFragment;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsFragment;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopFragment;
import ru.zenrovik.android.ui.menu.MenuFragment;
import ru.zenrovik.android.ui.news_item.NewsItemFragment;
import ru.zenrovik.android.ui.news_list.NewsFragment;
import ru.zenrovik.android.ui.news_video_player.NewsPlayerActivity;
import ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerFragmentV1;
import ru.zenrovik.android.ui.onair.OnAirFragment;
import ru.zenrovik.android.ui.onair_player.OnAirPLayerActivity;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentTabV3;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentV5;
import ru.zenrovik.android.ui.pdf.PDFFragment;
import ru.zenrovik.android.ui.prizes.PrizesFragment;
import ru.zenrovik.android.ui.product_offer.ProductOfferFragment;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesFragment;
import ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsFragment;
import ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailFragment;
import ru.zenrovik.android.ui.profile_month_rating.MonthsRatingFragment;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragmentV1;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebFragment;
import ru.zenrovik.android.ui.profile_orders.OrdersListFragment;
import ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoFragment;
import ru.zenrovik.android.ui.profile_ppv.ProfilePPVFragment;
import ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVFragment;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribeFragment;
import ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListFragment;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.BarCodePreviewFragment;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListFragment;
import ru.zenrovik.android.ui.purchase.PurchaseFragment;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsFragment;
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
import ru.zenrovik.android.ui.second_screen.SecondScreenFragment;
import ru.zenrovik.android.ui.settings.NotificationSettingFragment;
import ru.zenrovik.android.ui.tabs.NavigationBottomFragment;
import ru.zenrovik.android.ui.tournaments.TournamentsFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsFragment;
import ru.zenrovik.android.ui.web_view.WebViewActivity;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.web.WebFragment;
import ru.terrakok.cicerone.android.support.SupportAppScreen;

/**
 * Used only as a namespace. Every nested screen is a static final class, so callers build one with
 * new Screens.X(bundle) and hand it to the router, with no Screens instance ever needed.
 */
public class Screens {

    /**
     * NewsFragment is built without arguments, so whatever the caller puts into data_ is kept in
     * the base but never reaches the news list.
     */
    static public final class NEWS_LIST extends SupportAppScreenBase {

        public NEWS_LIST(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return NewsFragment.getNewInstance();
        }
    }

    static public final class NEWS_ITEM extends SupportAppScreenBase {

        public NEWS_ITEM(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The stored bundle goes to the factory untouched, so the keys NewsItemFragment reads
            // must be placed there by the caller that navigates here.
            return NewsItemFragment.getNewInstance(data);
        }
    }

    static public final class NEWS_VIDEO_PLAYER extends SupportAppScreenBase {

        /**
         * A public string that other code can use to refer to this screen. Nothing in this class
         * reads it.
         */
        public static final String TAG="NEWS_VIDEO_PLAYER";

        public NEWS_VIDEO_PLAYER(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return NewsVideoPlayerFragmentV1.getNewInstance(data);
        }
    }

    /**
     * Extends SupportAppScreen directly rather than SupportAppScreenBase, so it keeps its own data
     * field. Cicerone's support navigator starts an Activity when getActivityIntent returns a
     * non-null Intent, so this destination opens NewsPlayerActivity instead of adding a fragment.
     */
    static public final class ACTIVITY_VOD_PLAYER extends SupportAppScreen {
        protected Bundle data;

        public ACTIVITY_VOD_PLAYER(Bundle data) {
            this.data=data;
        }

        @Override
        public Intent getActivityIntent(Context context) {
            Intent intent = new Intent(context, NewsPlayerActivity.class);
            // setFlags replaces every flag already on the Intent rather than adding one, so
            // FLAG_ACTIVITY_BROUGHT_TO_FRONT is the only flag this Intent carries.
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // The caller's bundle becomes the activity's extras, so NewsPlayerActivity reads the
            // same keys that a caller put into the constructor argument.
            intent.putExtras(data);
            return intent;
        }
    }

    static public final class ON_AIR extends SupportAppScreenBase {

        public ON_AIR(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The bundle is not forwarded; OnAirFragment.getNewInstance takes no arguments here.
            return OnAirFragment.getNewInstance();
        }
    }

    static public final class TV_PROGRAMS extends SupportAppScreenBase {

        public TV_PROGRAMS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the stored bundle, so the program list depends on what the navigating
            // caller packed.
            return TvProgramsFragment.getNewInstance(data);
        }
    }

    static public final class SECOND_SCREEN extends SupportAppScreenBase {

        public SECOND_SCREEN(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Built without the bundle, unlike SECOND_SCREEN_GAME and SECOND_SCREEN_GAME_WEB
            // further down, which forward theirs.
            return SecondScreenFragment.getNewInstance();
        }
    }

    static public final class TOURNAMENTS extends SupportAppScreenBase {
        public TOURNAMENTS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return TournamentsFragment.getNewInstance(data);
        }
    }

    /**
     * Builds the same RPLMainFragment as RPL_MAIN, passing the bundle on the same way, so the two
     * keys reach one screen type under different screen classes.
     */
    static public final class TOURNAMENT extends SupportAppScreenBase {
        public TOURNAMENT(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return RPLMainFragment.getNewInstance(data);
        }
    }

    /**
     * Routes to the general ScheduleFragment. The league schedule is RPL_SCHEDULE, which builds a
     * different fragment.
     */
    static public final class SCHEDULE extends SupportAppScreenBase {
        public SCHEDULE(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return ScheduleFragment.getNewInstance(data);
        }
    }

    static public final class PROFILE extends SupportAppScreenBase {
        public PROFILE(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Built without the bundle, so profile content does not depend on navigation
            // arguments.
            return ProfileMPFragmentV1.getNewInstance();
        }
    }

    /**
     * Hands the bundle to ProfileMPWebFragment. Anything the web profile needs must come through
     * the bundle.
     */
    static public final class PROFILE_MEDIA_PASS_WEB extends SupportAppScreenBase {

        public PROFILE_MEDIA_PASS_WEB(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return ProfileMPWebFragment.getNewInstance(data);
        }
    }

    /**
     * Together with the next four screens, this wraps one auth fragment each. Every one of them
     * forwards the caller's bundle untouched, so arguments set at one auth step reach the next
     * only if the caller copies them into the new bundle.
     */
    static public final class AUTH_PASS_MEDIA extends SupportAppScreenBase {

        public AUTH_PASS_MEDIA(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return PassMediaStartFragment.getNewInstance(data);
        }
    }

    static public final class AUTH_PASS_MEDIA_WEB extends SupportAppScreenBase {

        public AUTH_PASS_MEDIA_WEB(Bundle data_) {
            super(data_);
        }

        /**
         * PassMediaFragment receives the same bundle, if any, that the caller chose to pass on
         * from the start screen.
         */
        @Override
        public Fragment getFragment() {
            return PassMediaFragment.getNewInstance(data);
        }
    }

    static public final class AUTH_NICK_FRAGMENT extends SupportAppScreenBase {

        public AUTH_NICK_FRAGMENT(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return AuthUserNameFragment.getNewInstance(data);
        }
    }

    static public final class AUTH_PINCODE_FRAGMENT extends SupportAppScreenBase {

        public AUTH_PINCODE_FRAGMENT(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The bundle is the only channel into AuthPincodeFragment from here. Any data from an
            // earlier auth step must already be in data_.
            return AuthPincodeFragment.getNewInstance(data);
        }
    }

    static public final class AUTH_SUCCESS extends SupportAppScreenBase {

        public AUTH_SUCCESS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to AuthSuccessFragment, the same way as the other auth screens.
            return AuthSuccessFragment.getNewInstance(data);
        }
    }

    /**
     * Uses WebFragment.newInstance rather than getNewInstance. The bundle is passed straight
     * through, so the page the fragment shows comes from the caller's keys.
     */
    static public final class WEB extends SupportAppScreenBase {

        public WEB(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return WebFragment.newInstance(data);
        }
    }

    /**
     * Same shape as WEB, but builds the ticket-specific web fragment from the same kind of bundle.
     */
    static public final class TICKETS_WEB extends SupportAppScreenBase {

        public TICKETS_WEB(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return WebTicketFragment.newInstance(data);
        }
    }

    static public final class MENU extends SupportAppScreenBase {

        public MENU(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The bundle is not passed on, so MenuFragment always starts the same way from here.
            return MenuFragment.getNewInstance();
        }
    }

    /**
     * Extends SupportAppScreenEx and overrides getTAG and getDialog instead of getFragment, so
     * this destination is shown as a DialogFragment under a fixed tag.
     */
    static public final class DIALOG_LOGIN extends SupportAppScreenEx {

        /**
         * The value returned by getTAG, which identifies the login dialog as a string.
         */
        public static final String TAG="DIALOG_LOGIN";
        private Bundle data;

        public DIALOG_LOGIN(Bundle data) {
            this.data=data;
        }

        @Override
        public String getTAG() {
            // Returns the class constant, so every DIALOG_LOGIN instance reports the same tag
            // whatever bundle it was built with.
            return TAG;
        }

        @Override
        public DialogFragment getDialog() {
            // A new NeedLoginDialog is created on each call with its no-argument constructor, so
            // the stored bundle is not attached to it.
            return new NeedLoginDialog();
        }
    }

    static public final class ABOUT extends SupportAppScreenBase {

        public ABOUT(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Built without the bundle, so AboutFragment takes no navigation arguments from here.
            return AboutFragment.getNewInstance();
        }
    }

    /**
     * Opens an Activity through getActivityIntent. It takes a URL and a title instead of a Bundle
     * and keeps both until the Intent is built.
     */
    static public final class ACTIVITY_WEB extends SupportAppScreen {

        private String url;
        private String title;

        public ACTIVITY_WEB(String url_, String title_) {
            this.url=url_;
            this.title=title_;
        }

        @Override
        public Intent getActivityIntent(Context context) {
            // Building the Intent is left to WebViewActivity.getIntent, so the extra keys for url
            // and title are defined there and not here.
            return WebViewActivity.getIntent(context, url, title);
        }
    }

    /**
     * Opens the live player as its own Activity. Only a channel id is needed, not a bundle.
     */
    static public final class ACTIVITY_ONAIR_PLAYER extends SupportAppScreen {

        /**
         * Kept from construction and turned into extras only when getActivityIntent runs.
         */
        private int id_channel;

        public ACTIVITY_ONAIR_PLAYER(int id_channel_) {
            this.id_channel=id_channel_;
        }

        @Override
        public Intent getActivityIntent(Context context) {
            Intent intent = new Intent(context, OnAirPLayerActivity.class);
            // As in ACTIVITY_VOD_PLAYER, setFlags leaves FLAG_ACTIVITY_BROUGHT_TO_FRONT as the
            // only flag on the Intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // Packing the id through OnAirPLayerActivity.getBundleArgument keeps the extra key in
            // the activity that reads it.
            intent.putExtras(OnAirPLayerActivity.getBundleArgument(id_channel));
            return intent;
        }
    }

    /**
     * The in-app live player screen. Unlike the others, it also needs a Context so it can pick a
     * phone or tablet layout when the fragment is built.
     */
    static public final class ONAIR_PLAYER extends SupportAppScreenBase {

        /**
         * A public string for referring to this screen from other code. This class itself never
         * reads it.
         */
        public static final String TAG="ONAIR_PLAYER_SASB";
        /**
         * Set by the constructor. It is read only by getFragment, for the tablet check.
         */
        private Context context=null;

        public ONAIR_PLAYER(Context context,Bundle data_) {
            super(data_);
            this.data=data_;
            this.context=context;
        }

        @Override
        public Fragment getFragment() {
            // The choice is made on every getFragment call, with the Context captured at
            // construction. For example, if isTablet returns false, OnAirPlayerFragmentV5 is
            // built; if it returns true, OnAirPlayerFragmentTabV3 is built. Both receive the same
            // bundle.
            if (!UtilsMethods.isTablet(context))
                return OnAirPlayerFragmentV5.getNewInstance(data);
            else
                return OnAirPlayerFragmentTabV3.getNewInstance(data);
        }
    }

    /**
     * Starts AuthActivity. The update flag and the screen string are packed through
     * AuthActivity.getBundleArgument, so that activity owns the extra keys.
     */
    static public final class ACTIVITY_AUTH extends SupportAppScreen {

        /**
         * The defaults are always overwritten by the constructor, so screen ends up as whatever
         * the caller passed, null included.
         */
        private String screen="";
        private boolean update=false;

        public ACTIVITY_AUTH(boolean update_,String screen_) {
            this.update=update_;
            this.screen=screen_;
        }

        @Override
        public Intent getActivityIntent(Context context) {
            // Unlike the other activity screens, no flags are set on this Intent, so Android's
            // default launch behaviour applies.
            Intent intent=new Intent(context, AuthActivity.class);
            intent.putExtras(AuthActivity.getBundleArgument(update,screen));
            return intent;
        }
    }

    static public final class TABBED_FRAGMENT extends SupportAppScreenBase {

        public TABBED_FRAGMENT(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // NavigationBottomFragment.newInstance takes no arguments, so the bundle given to this
            // screen is not used to build it.
            return NavigationBottomFragment.newInstance();
        }
   }

    /**
     * PURCHASES is the purchase entry point. It builds PurchaseFragment without the bundle, while
     * the next screens forward theirs.
     */
    static public final class PURCHASES extends SupportAppScreenBase {
        public PURCHASES(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return PurchaseFragment.getNewInstance();
        }
    }

    static public final class PURCHASE_VARIANTS extends SupportAppScreenBase {
        public PURCHASE_VARIANTS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle, so the variants shown depend on what the navigating caller put
            // in it.
            return PurchaseVariantsFragment.getNewInstance(data);
        }
    }

    static public final class PRODUCTS_SUBS extends SupportAppScreenBase {

        public PRODUCTS_SUBS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The bundle passes straight into ProductSubscribeFragment.getNewInstance.
            return ProductSubscribeFragment.getNewInstance(data);
        }
    }

    static public final class PRODUCT_COINS extends SupportAppScreenBase {

        public PRODUCT_COINS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Coin purchases are built without the bundle, unlike the other product screens
            // nearby.
            return PurchaseCoinsFragment.getNewInstance();
        }
    }

    static public final class PRODUCT_PPV extends SupportAppScreenBase {

        public PRODUCT_PPV(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to the pay-per-view purchase fragment. The profile-side
            // PROFILE_PPV builds a different fragment.
            return PurchasePPVFragment.getNewInstance(data);
        }
    }

    static public final class PRODUCT_VIP extends SupportAppScreenBase {

        public PRODUCT_VIP(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The bundle goes unchanged to PurchaseVIPFragment.
            return PurchaseVIPFragment.getNewInstance(data);
        }
    }

    static public final class PRODUCT_OFFER extends SupportAppScreenBase {

        public PRODUCT_OFFER(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to ProductOfferFragment.
            return ProductOfferFragment.getNewInstance(data);
        }
    }

    /**
     * TICKETS_MAIN starts the ticket screens. TicketEventsFragment gets no arguments, while the
     * screens after it pass the bundle on at each step.
     */
    static public final class TICKETS_MAIN extends SupportAppScreenBase {
        public TICKETS_MAIN(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return TicketEventsFragment.getNewInstance();
        }
    }

    static public final class TICKETS_ARENA extends SupportAppScreenBase {
        public TICKETS_ARENA(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // ArenaFragment and TicketPlacesFragment use newInstance rather than getNewInstance.
            // Both receive the caller's bundle unchanged.
            return ArenaFragment.newInstance(data);
        }
    }

    static public final class TICKETS_PLACE extends SupportAppScreenBase {
        public TICKETS_PLACE(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return TicketPlacesFragment.newInstance(data);
        }
    }

    static public final class TICKETS_ORDER_CREATE extends SupportAppScreenBase {
        public TICKETS_ORDER_CREATE(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Order creation gets only what the caller put in data_, so keys from the
            // place-selection step must be copied over by that caller.
            return CreateOrderFragment.getNewInstance(data);
        }
    }

    static public final class TICKETS_BARCODE extends SupportAppScreenBase {
        public TICKETS_BARCODE(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Builds the barcode preview from the bundle. It lives beside TicketListFragment in
            // the ticket-orders package.
            return BarCodePreviewFragment.newInstance(data);
        }
    }

    static public final class TICKETS_CART extends SupportAppScreenBase {
        public TICKETS_CART(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to TicketCartFragment.
            return TicketCartFragment.getNewInstance(data);
        }
    }

    static public final class TICKETS_INRESERVE extends SupportAppScreenBase {
        public TICKETS_INRESERVE(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to TicketReserveFragment.
            return TicketReserveFragment.getNewInstance(data);
        }
    }

    static public final class PROFILE_TICKETS extends SupportAppScreenBase {
        public PROFILE_TICKETS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The list of ticket orders takes no arguments. PROFILE_TICKET, next, passes the
            // bundle on.
            return TicketOrdersListFragment.getNewInstance();
        }
    }

    static public final class PROFILE_TICKET extends SupportAppScreenBase {
        public PROFILE_TICKET(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // TicketListFragment gets the bundle, which is where the chosen order's keys must be
            // placed.
            return TicketListFragment.getNewInstance(data);
        }
    }

    static public final class PROFILE_ORDERS extends SupportAppScreenBase {
        public PROFILE_ORDERS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Builds the orders list without the bundle. PROFILE_ORDER_INFO then opens one order
            // from its own bundle.
            return OrdersListFragment.getNewInstance();
        }
    }

    static public final class PROFILE_ORDER_INFO extends SupportAppScreenBase {
        public PROFILE_ORDER_INFO(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Uses newInstance and forwards the bundle to OrderInfoFragment.
            return OrderInfoFragment.newInstance(data);
        }
    }

    static public final class PROFILE_SUBSCRIPTIONS extends SupportAppScreenBase {
        public PROFILE_SUBSCRIPTIONS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to ProfileSubscribeFragment.
            return ProfileSubscribeFragment.getNewInstance(data);
        }
    }

    static public final class PROFILE_PPV extends SupportAppScreenBase {
        public PROFILE_PPV(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to ProfilePPVFragment.
            return ProfilePPVFragment.getNewInstance(data);
        }
    }

    static public final class PROFILE_DAILY_BONUS extends SupportAppScreenBase {
        public PROFILE_DAILY_BONUS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // DailyBonusFragment is created without arguments, so data_ has no effect on it.
            return DailyBonusFragment.getNewInstance();
        }
    }

    static public final class PROFILE_SMART_TV extends SupportAppScreenBase {
        public PROFILE_SMART_TV(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to ProfileSmartTVFragment.
            return ProfileSmartTVFragment.getNewInstance(data);
        }
    }

    static public final class PROFILE_DEVICES extends SupportAppScreenBase {
        public PROFILE_DEVICES(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to ProfileDevicesFragment.
            return ProfileDevicesFragment.getNewInstance(data);
        }
    }

    static public final class PROFILE_MONTH_RATING extends SupportAppScreenBase {
        public PROFILE_MONTH_RATING(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to MonthsRatingFragment.
            return MonthsRatingFragment.getNewInstance(data);
        }
    }

    static public final class PROFILE_NOTIFICATIONS extends SupportAppScreenBase {
        public PROFILE_NOTIFICATIONS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Shows EventsFragment, built without arguments.
            return EventsFragment.getNewInstance();
        }
    }

    static public final class PRIZES extends SupportAppScreenBase {
        public PRIZES(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Built without the bundle.
            return PrizesFragment.getNewInstance();
        }
    }

    static public final class SETTINGS_NOTIFICATIONS extends SupportAppScreenBase {
        public SETTINGS_NOTIFICATIONS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Created with a plain constructor instead of a factory, so the fragment starts with
            // no arguments bundle at all.
            return new NotificationSettingFragment();
        }
    }

    static public final class PDF_VIEW extends SupportAppScreenBase {

        public PDF_VIEW(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The bundle goes unchanged to PDFFragment.getNewInstance, so which document opens
            // depends on the caller's keys.
            return PDFFragment.getNewInstance(data);
        }
    }

    static public final class SECOND_SCREEN_GAME extends SupportAppScreenBase {
        public SECOND_SCREEN_GAME(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to GamesTabFragment. SECOND_SCREEN_GAME_WEB does the same for
            // the web fragment from the same package.
            return GamesTabFragment.getNewInstance(data);
        }
    }

    static public final class SECOND_SCREEN_GAME_WEB extends SupportAppScreenBase {
        public SECOND_SCREEN_GAME_WEB(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to GamesTabWebFragment.
            return GamesTabWebFragment.getNewInstance(data);
        }
    }

    static public final class GAME_RATING extends SupportAppScreenBase {

        public GAME_RATING(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to GameRatingFragment.
            return GameRatingFragment.getNewInstance(data);
        }
    }

    static public final class GAME_SETTINGS extends SupportAppScreenBase {
        public GAME_SETTINGS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Like SETTINGS_NOTIFICATIONS, this uses a plain constructor, so the fragment receives
            // no arguments from data_.
            return new GameSettingFragment();
        }
    }

    static public final class MATCH_BONUS extends SupportAppScreenBase {
        public MATCH_BONUS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // MATCH_BONUS and MATCH_BONUS_SHOP forward the bundle, while MATCH_BONUS_OPERATION
            // builds its fragment without it.
            return MBonusFragment.getNewInstance(data);
        }
    }

    static public final class MATCH_BONUS_SHOP extends SupportAppScreenBase {
        public MATCH_BONUS_SHOP(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to MBonusShopFragment.
            return MBonusShopFragment.getNewInstance(data);
        }
    }

    static public final class MATCH_BONUS_OPERATION extends SupportAppScreenBase {
        public MATCH_BONUS_OPERATION(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // No bundle is passed, so the operations list does not depend on navigation arguments.
            return MBonusOperationsFragment.getNewInstance();
        }
    }

    static public final class PROFILE_GAME_POINTS extends SupportAppScreenBase {
        public PROFILE_GAME_POINTS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The game-points list and its detail screen both get the caller's bundle. The detail
            // screen needs the selected entry's keys in its own bundle.
            return ProfileGamePointsFragment.getNewInstance(data);
        }
    }

    static public final class PROFILE_GAME_POINTS_DETAILS extends SupportAppScreenBase {
        public PROFILE_GAME_POINTS_DETAILS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to ProfileGamePointsDetailFragment.
            return ProfileGamePointsDetailFragment.getNewInstance(data);
        }
    }

    static public final class MATCH_CENTER extends SupportAppScreenBase {
        public MATCH_CENTER(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to MatchCenterV1Fragment.
            return MatchCenterV1Fragment.getNewInstance(data);
        }
    }

    static public final class MATCH_CENTER_SETTINGS extends SupportAppScreenBase {

        /**
         * A public string for referring to this settings screen from other code.
         */
        public static final String TAG = "MATCH_CENTER_SETTINGS";

        public MATCH_CENTER_SETTINGS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to MatchCenterSettingsFragment.
            return MatchCenterSettingsFragment.getNewInstance(data);
        }
    }

    static public final class RPL_MAIN extends SupportAppScreenBase {
        public RPL_MAIN(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Builds the same fragment as TOURNAMENT, from the bundle given here.
            return RPLMainFragment.getNewInstance(data);
        }
    }

    static public final class RPL_TOUR_TABLE extends SupportAppScreenBase {
        public RPL_TOUR_TABLE(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Each league screen from here to RPL_PLAYER has the same shape: the stored bundle is
            // passed unchanged to that screen's getNewInstance.
            return RPLTourTableFragment.getNewInstance(data);
        }
    }

    static public final class RPL_SCHEDULE extends SupportAppScreenBase {
        public RPL_SCHEDULE(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            return RPLScheduleFragment.getNewInstance(data);
        }
    }

    static public final class RPL_MATCH extends SupportAppScreenBase {
        public RPL_MATCH(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // RPLMatchFragment receives the caller's bundle, so the match shown depends on the
            // keys put there.
            return RPLMatchFragment.getNewInstance(data);
        }
    }

    static public final class RPL_NEWS extends SupportAppScreenBase {
        public RPL_NEWS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to RPLNewsFragment.
            return RPLNewsFragment.getNewInstance(data);
        }
    }

    static public final class RPL_HIGHLIGHTS extends SupportAppScreenBase {
        public RPL_HIGHLIGHTS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to RPLHighlightsFragment.
            return RPLHighlightsFragment.getNewInstance(data);
        }
    }

    static public final class RPL_CLUB extends SupportAppScreenBase {
        public RPL_CLUB(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to RPLClubFragment.
            return RPLClubFragment.getNewInstance(data);
        }
    }

    static public final class RPL_PLAYER extends SupportAppScreenBase {
        public RPL_PLAYER(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to RPLPlayerFragment.
            return RPLPlayerFragment.getNewInstance(data);
        }
    }

    static public final class FEED_SHOPS extends SupportAppScreenBase {

        public FEED_SHOPS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The shop list starts without arguments. The shop screens after it pass their bundle
            // on at each step.
            return ShopListFragment.newInstance();
        }
    }

    static public final class SHOP extends SupportAppScreenBase {

        public SHOP(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to ShopFragment.newInstance.
            return ShopFragment.newInstance(data);
        }
    }

    static public final class SHOP_NAVIGATE extends SupportAppScreenBase {

        public SHOP_NAVIGATE(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to NavigateToShopFragment.
            return NavigateToShopFragment.newInstance(data);
        }
    }

    static public final class SHOP_PRODUCTS extends SupportAppScreenBase {

        public SHOP_PRODUCTS(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // The product list is built from the caller's bundle through
            // ProductsV1Fragment.newInstance.
            return ProductsV1Fragment.newInstance(data);
        }
    }

    static public final class SHOP_PRODUCT extends SupportAppScreenBase {

        public SHOP_PRODUCT(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // A single product is built the same way, so the chosen product's keys must be in
            // data_.
            return ProductV1Fragment.newInstance(data);
        }
    }

    static public final class SHOP_CART extends SupportAppScreenBase {

        public SHOP_CART(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to CartFragmentV1.
            return CartFragmentV1.newInstance(data);
        }
    }

    static public final class CATEGORY extends SupportAppScreenBase {

        public CATEGORY(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Forwards the bundle to CategoriesFragment.
            return CategoriesFragment.newInstance(data);
        }
    }

    static public final class SHOP_CREATE_ORDER extends SupportAppScreenBase {

        public SHOP_CREATE_ORDER(Bundle data_) {
            super(data_);
        }

        @Override
        public Fragment getFragment() {
            // Shop checkout uses ShopPurchaseV1Fragment, not the ticket CreateOrderFragment. It
            // gets the caller's bundle unchanged.
            return ShopPurchaseV1Fragment.newInstance(data);
        }
    }

}
