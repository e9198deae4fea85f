/*
 * Analytics helper built on AppsFlyer. String constants name events, screens and event-value keys,
 * and static methods turn app-level codes into those names before reporting. Subscription product
 * ids and channel type codes are mapped to the short event constants through switch statements.
 * The broadcast and schedule helpers then pass the chosen name to event(String), and eventSubs
 * passes it to the four-argument event. The two Context-taking overloads build a value map with
 * the customer id and screen, and one of them adds a registration flag, before sending it through
 * AppsFlyerLib. The class holds no instance state.
 */
package ru.zenrovik.android.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import ru.zenrovik.android.App;

public class Ad {
    /**
     * Event names in readable form.
     */
    public static final String e_app_start = "app_start";
    public static final String e_login_tap = "login_tap";
    public static final String e_login_signin_open = "login_signin_open";
    public static final String e_login_popup_open = "login_popup_open";
    public static final String e_login_signin = "login_signin";

    /**
     * Keys of the value map sent with each tracked event: the customer id, the screen and the
     * registration flag.
     */
    public static final String CUID = "CUID";
    public static final String SCREEN = "screen";
    public static final String REGISTRATION = "registration";

    /**
     * Screen names. The string value, not the constant name, is what gets reported; for example,
     * s_purchase_coins reports purchase_balls.
     */
    public static final String s_broadcasts_today = "broadcasts_today";
    public static final String s_broadcasts_bought = "broadcasts_bought";
    public static final String s_broadcasts_all = "broadcasts_all";
    public static final String s_channel_bought = "channel_bought";
    public static final String s_channel_all = "channel_all";
    public static final String s_channel_today = "channel_today";
    public static final String s_purchase_coins = "purchase_balls";
    public static final String s_purchase_vip = "purchase_vip";
    public static final String s_purchase_variants = "purchase_variants";
    public static final String s_player = "player";
    public static final String s_login = "passmedia";
    public static final String s_popup_login = "popup_login";
    public static final String s_menu = "menu";
    public static final String s_menu_devices = "menu_devices";
    public static final String s_news = "news_list";
    public static final String s_news_item = "news";
    public static final String s_events = "events";
    public static final String s_games = "games";
    public static final String s_bonus = "bonus";
    public static final String s_cart = "cart";
    public static final String s_chat = "channel_chat";
    /**
     * Alias: opens of the on-air player report the same screen value as s_channel_today, so
     * reports cannot tell the two apart.
     */
    public static final String s_onair_player = s_channel_today;
    public static final String s_match = "match";
    public static final String s_match_highlight = "match_highlight";
    public static final String s_match_news = "match_news";
    public static final String s_product = "product";
    public static final String s_products = "products";
    public static final String s_product_offer = "purchase_subscription";

    /**
     * Opaque event tokens for login and logout; match them only by exact value.
     */
    public static final String login = "lb8bcr";
    public static final String logout = "w9ug8v";

    /**
     * Event tokens for the four subscription products chosen in eventSubs and eventSubsV1, plus
     * tokens for single purchases.
     */
    public static final String sub_1_month_sport = "dbnbc4";
    public static final String sub_1_month_premier = "myzvhv";
    public static final String sub_1_year_sport = "mo57d4";
    public static final String sub_1_year_premier = "7e23ej";
    public static final String buy_ppv = "4u8a0u";
    public static final String buy_vip = "sbq53a";

    /**
     * Event tokens for opened screens. The schedule_ and broadcast_ groups each hold one token per
     * channel, and event_schedule and event_broadcast pick from them by channel type code.
     */
    public static final String openscreen_onair = "w8we91";
    public static final String openscreen_schedule_futbol1 = "q6pumy";
    public static final String openscreen_schedule_futbol2 = "27jiki";
    public static final String openscreen_schedule_futbol3 = "mihad5";
    public static final String openscreen_schedule_arena = "izipb6";
    public static final String openscreen_schedule_boets = "ttf1bp";
    public static final String openscreen_schedule_strana = "ayknzx";
    public static final String openscreen_schedule_matchtv = "ponl03";
    public static final String openscreen_schedule_premier = "7zn5rl";
    public static final String openscreen_schedule_igra = "d841qr";
    public static final String openscreen_broadcast_futbol1 = "v9ypc1";
    public static final String openscreen_broadcast_futbol2 = "jjo7i0";
    public static final String openscreen_broadcast_futbol3 = "st5vrr";
    public static final String openscreen_broadcast_arena = "a9zbz3";
    public static final String openscreen_broadcast_boets = "1j2qm2";
    public static final String openscreen_broadcast_strana = "s5bes4";
    public static final String openscreen_broadcast_matchtv = "m02cy9";
    public static final String openscreen_broadcast_premier = "izq3rd";
    public static final String openscreen_broadcast_igra = "4rxhou";
    public static final String openscreen_match_center = "y28v8y";
    public static final String openscreen_mydevices = "wzeqv5";
    public static final String openscreen_myppv = "56x43n";
    public static final String openscreen_mysubs = "92on3a";
    public static final String openscreen_purchases = "y12ope";
    public static final String openscreen_notifications = "hrmilh";
    public static final String openscreen_rpl = "edygbu";
    public static final String openscreen_channels = "olslzq";
    public static final String openscreen_leagues = "iawvja";
    public static final String openscreen_subscriptions = "ixb896";
    public static final String openscreen_menu = "yafs80";
    public static final String openscreen_about = "gdle4s";
    public static final String openscreen_matchbonus = "jsd3g2";
    public static final String openscreen_every_day_bonus = "m5p4nw";
    public static final String openscreen_vipstatus = "rc4qo6";
    public static final String openscreen_coins = "gfx70h";
    public static final String openscreen_shops = "wprihr";
    public static final String openscreen_smarttv = "cs4dr3";
    public static final String openscreen_news = "7yakp1";
    public static final String openscreen_prizes = "eq9vcu";
    public static final String openscreen_balls_on_game = "bctx92";
    public static final String openscreen_monthrating = "5kgnvd";

    public static void event(String event){
    }


    public static void event(String event, String sku, double price, String orderId){
    }

    /**
     * Maps a subscription product id to its event token and reports it to AppsFlyer through the
     * given context with an empty value map. For example, tv_sub_bundle_1009_12_360 selects
     * sub_1_year_sport.
     */
    public static void eventSubsV1(Context context, String subsId, double price, String jsonOrder){
        String event;
        // A switch on a String throws NullPointerException when subsId is null, so callers must
        // pass an id.
        switch (subsId) {
            case "tv_sub_bundle_1005_12_360": event = sub_1_year_premier; break;
            case "tv_sub_bundle_1005_360": event = sub_1_month_premier; break;
            case "tv_sub_bundle_1009_360": event = sub_1_month_sport; break;
            case "tv_sub_bundle_1009_12_360": event = sub_1_year_sport; break;
            default: event = ""; break;
        }

        Map<String, Object> eventValues = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(context, event, eventValues);
    }

    public static void eventSubs(String subsId, double price, String jsonOrder){
        String event;
        // Uses the same id-to-token table as eventSubsV1, so both switches need the same cases
        // when a product is added.
        switch (subsId) {
            case "tv_sub_bundle_1005_12_360": event = sub_1_year_premier; break;
            case "tv_sub_bundle_1005_360": event = sub_1_month_premier; break;
            case "tv_sub_bundle_1009_360": event = sub_1_month_sport; break;
            case "tv_sub_bundle_1009_12_360": event = sub_1_year_sport; break;
            default: event = ""; break;
        }

        event(event, subsId, price, jsonOrder);
    }

    /**
     * Picks the broadcast-screen token for a channel type code. For example, type 97 selects
     * openscreen_broadcast_arena. Any code outside the nine listed returns without calling event.
     */
    public static void event_broadcast(int type){
        String event;
        switch (type) {
            case 92: event = openscreen_broadcast_matchtv; break;
            case 93: event = openscreen_broadcast_premier; break;
            case 96: event = openscreen_broadcast_strana; break;
            case 97: event = openscreen_broadcast_arena; break;
            case 99: event = openscreen_broadcast_boets; break;
            case 100: event = openscreen_broadcast_futbol1; break;
            case 101: event = openscreen_broadcast_futbol2; break;
            case 102: event = openscreen_broadcast_futbol3; break;
            case 104: event = openscreen_broadcast_igra; break;
            default: return;
        }

        event(event);
    }

    /**
     * Reports an event with the user's id, the screen and the registration flag. CUID is always
     * present in the map, blank when uid is null or empty. A non-empty uid is also set as the
     * customer user id on the shared AppsFlyerLib instance, where it stays set for later calls.
     * The screen key is added only when screen is non-empty.
     */
    public static void event(Context context, String event, String uid, String screen, boolean reg) {
        Log.d("AD", "event = " + event + " screen = "+screen);

        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put(Ad.CUID, TextUtils.isEmpty(uid) ? "" : uid);
        if (!TextUtils.isEmpty(uid)) AppsFlyerLib.getInstance().setCustomerUserId(uid);
        if (!TextUtils.isEmpty(screen)) eventValues.put(Ad.SCREEN, screen);
        eventValues.put(Ad.REGISTRATION, reg);
        // Tracks through the application-wide App.applicationContext.
        AppsFlyerLib.getInstance().trackEvent(App.applicationContext, event, eventValues);
    }

    /**
     * Same as the five-argument overload but without the REGISTRATION key, so these events carry
     * only CUID and, when it is given, the screen.
     */
    public static void event(Context context, String event, String uid, String screen) {
        Log.d("AD", "event = " + event + " screen = "+screen);

        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put(Ad.CUID, TextUtils.isEmpty(uid) ? "" : uid);
        if (!TextUtils.isEmpty(uid)) AppsFlyerLib.getInstance().setCustomerUserId(uid);
        if (!TextUtils.isEmpty(screen)) eventValues.put(Ad.SCREEN, screen);
        AppsFlyerLib.getInstance().trackEvent(App.applicationContext, event, eventValues);
    }

    /**
     * Schedule-screen counterpart of event_broadcast, using the same type codes. For example, type
     * 92 selects openscreen_schedule_matchtv, and an unlisted code returns without calling event.
     */
    public static void event_schedule(int type){
        String event;
        switch (type) {
            case 92: event = openscreen_schedule_matchtv; break;
            case 93: event = openscreen_schedule_premier; break;
            case 96: event = openscreen_schedule_strana; break;
            case 97: event = openscreen_schedule_arena; break;
            case 99: event = openscreen_schedule_boets; break;
            case 100: event = openscreen_schedule_futbol1; break;
            case 101: event = openscreen_schedule_futbol2; break;
            case 102: event = openscreen_schedule_futbol3; break;
            case 104: event = openscreen_schedule_igra; break;
            default: return;
        }

        event(event);
    }

}
