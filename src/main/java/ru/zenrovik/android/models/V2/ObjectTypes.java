/*
 * Holds the integer codes that model objects return from getObjectType, so that one int says which
 * kind of row or item an object is. OnAirDate and OnAirDelimeter return SCHEDULE_DATE, while
 * OnAirSchedule returns whatever type was set on it, so these values are shared by the models and
 * by any code that branches on the returned int. Every member is a public static final int with a
 * constant initializer, so the compiler inlines the value at each use, and a changed value only
 * reaches code that is recompiled. Codes are grouped by feature in numeric blocks, and the
 * declarations are not in numeric order.
 */
package ru.zenrovik.android.models.V2;

/**
 * Has no instance state or methods; every member is a constant, and a new code must not take a
 * value that is already in use.
 */
public class ObjectTypes
{
	/**
	 * The general list-state and layout codes use 8 to 14 and 20 to 31, which leaves 15 to 19
	 * unused.
	 */
	public static final int LOADER = 8;
	public static final int EMPTY = 9;
	public static final int ERROR = 10;
	public static final int BANNER = 11;
	public static final int BANNERS = 12;
	public static final int HEADER = 13;
	public static final int INFO = 14;
	public static final int CATEGORY = 20;
	public static final int SPORT = 21;
	public static final int CLUB = 22;
	public static final int BUTTON = 23;
	public static final int HIDDEN = 24;
	public static final int AUTH403 = 25;
	public static final int MORE = 26;
	public static final int INNER_LIST = 27;
	public static final int INNER_LIST_1 = 28;
	public static final int INNER_LIST_2 = 29;
	public static final int FILL = 30;
	public static final int BANNER_EXTERNAL = 31;

	/**
	 * Match-state and sport codes sit together at 101 to 105.
	 */
	public static final int GAME_BEFORE = 101;
	public static final int GAME_PLAY = 102;
	public static final int GAME_AFTER = 103;
	public static final int HOCKEY = 104;
	public static final int BASKETBALL = 105;

	/**
	 * ON_AIR_ITEM and SCHEDULE are apart from the SCHEDULE_ variants below; OnAirDate and
	 * OnAirDelimeter report SCHEDULE_DATE (253), not SCHEDULE (250).
	 */
	public static final int ON_AIR_ITEM = 205;
	public static final int SCHEDULE = 250;

	public static final int SCHEDULE_NOW = 251;
	public static final int SCHEDULE_DISABLED = 252;
	public static final int SCHEDULE_DATE = 253;
	public static final int SCHEDULE_DIVIDER = 254;
	public static final int SCHEDULE_PURCHASE = 255;

	/**
	 * The purchase variants continue the schedule block from 256 to 261, so every SCHEDULE code
	 * lies between 250 and 261.
	 */
	public static final int SCHEDULE_NOW_PURCHASE = 256;
	public static final int SCHEDULE_DISABLED_PURCHASE = 257;
	public static final int SCHEDULE_PURCHASED = 258;
	public static final int SCHEDULE_NOW_PURCHASED = 259;
	public static final int SCHEDULE_DISABLED_PURCHASED = 260;
	public static final int SCHEDULE_NOW_PLAY = 261;

	/**
	 * Product codes fill 400 to 403 with no gaps.
	 */
	public static final int PRODUCT = 400;
	public static final int PRODUCT_DETAIL = 401;
	public static final int PRODUCT_DETAIL_OPEN = 402;
	public static final int PRODUCT_FOOTER = 403;

	/**
	 * Shop codes run from 501 to 516, and CART_ITEM, declared further down, takes 500 just below
	 * this block.
	 */
	public static final int SHOP = 501;
	public static final int ORDER = 502;
	public static final int ORDER_ITEM = 503;
	public static final int PRICE = 504;
	public static final int ROTATOR = 505;
	public static final int PRODUCTS = 506;
	public static final int CATALOG = 507;
	public static final int ORDER_OPTIONS = 508;
	public static final int IMAGES = 509;
	public static final int PRODUCT_HEADER = 510;
	public static final int ORDER_OPTIONS_SIZE = 511;
	public static final int ORDER_OPTIONS_QUANTITY = 512;
	public static final int DESCRIPTION = 513;
	public static final int OFFER = 514;
	public static final int TOTAL_UI = 515;
	public static final int UI = 516;
	/**
	 * NODE and the MENU_ITEM codes use 300 and 310 to 312, declared in the middle of the shop
	 * block.
	 */
	public static final int NODE = 300;
	public static final int MENU_ITEM_ROW = 310;

	// headers
	public static final int MENU_ITEM_HEADER = 311;
	public static final int MENU_ITEM_FOOTER = 312;

	/**
	 * NEWS_FILTER takes 217, which falls inside the news block 215 to 222 declared further down.
	 */
	public static final int NEWS_FILTER = 217;

	public static final int SUBSCRIBTION = 700;

	/**
	 * Values 800 to 809 mix prize, bonus and device codes, and the DEVICE_ variants follow DEVICE
	 * at 807 to 809.
	 */
	public static final int PRIZE = 800;
	public static final int SMART_TV = 801;
	public static final int DAILY_BONUS = 802;
	public static final int DAILY_BONUS_DISABLE = 803;
	public static final int DAILY_BONUS_ACCEPTED = 804;
	public static final int DAILY_BONUS_NEXT = 805;
	public static final int DEVICE = 806;
	public static final int DEVICE_MOBILE = 807;
	public static final int DEVICE_TABLET = 808;
	public static final int DEVICE_TV = 809;

	/**
	 * Event codes come in read/unread pairs: 900/901 and 902/903.
	 */
	public static final int EVENT_READ = 900;
	public static final int EVENT_UNREAD = 901;
	public static final int EVENT_BONUS_READ = 902;
	public static final int EVENT_BONUS_UNREAD = 903;

	// shop
	public static final int CART_ITEM = 500;
	// ticket
	public static final int TICKET_CART_ITEM = 600;
	/**
	 * Ticket codes run from 600 to 605 with no gaps.
	 */
	public static final int TICKET_SECTOR = 601;
	public static final int TICKET_EVENT = 602;
	public static final int PRICE_CATEGORY = 603;
	public static final int TICKET_ORDER = 604;
	public static final int TICKET_SEAT = 605;
	// chat
	public static final int CHAT = 1000;
	/**
	 * Chat codes run from 1000 to 1012 with no gaps.
	 */
	public static final int CHAT_OWN = 1001;
	public static final int CHAT_QUOTED = 1002;
	public static final int CHAT_OWN_QUOTED = 1003;
	public static final int CHAT_SYSTEM = 1004;
	public static final int CHAT_ALERT = 1005;
	public static final int CHAT_OWN_SPECIAL = 1006;
	public static final int CHAT_SPECIAL = 1007;
	public static final int CHAT_VIP = 1008;
	public static final int CHAT_QUOTED_SPECIAL = 1009;
	public static final int CHAT_OWN_QUOTED_SPECIAL = 1010;
	public static final int CHAT_DATE = 1011;
	public static final int CHAT_RULE = 1012;

	// news
	public static final int NEWS = 215;
	/**
	 * News codes use 215, 216 and 218 to 222, with 217 held by NEWS_FILTER.
	 */
	public static final int NEWS_VIDEO = 216;
	public static final int NEWS_DETAIL_TITLE = 218;
	public static final int NEWS_DETAIL_TEXT = 219;
	public static final int NEWS_DETAIL_IMAGE = 220;
	public static final int NEWS_DETAIL_IMAGE_LINK = 221;
	public static final int NEWS_DETAIL_FOOTER = 222;

	/**
	 * Tour and tournament codes run from 1800 to 1817; each _ITEM code is followed by its SELECTED
	 * and DESELECTED variants.
	 */
	public static final int TOUR = 1800;
	public static final int TOURNAMENT = 1801;
	public static final int RPL_TOUR_HEADER = 1802;
	public static final int RPL_TOUR_ITEM = 1803;
	public static final int RPL_TOUR_LEGEND = 1804;
	public static final int RPL_TOUR_ITEM_SELECTED = 1805;
	public static final int RPL_TOUR_ITEM_DESELECTED = 1806;
	public static final int RPL_TOUR_CLUB_FORM = 1807;
	public static final int TOURNAMENT_ITEM = 1808;
	public static final int RPL_TOUR_TABLE_HEADER = 1809;
	public static final int TOUR_INNER_TABLES = 1810;
	public static final int TOUR_GLOSSARY = 1811;
	public static final int HK_TOUR_ITEM = 1812;
	public static final int HK_TOUR_ITEM_SELECTED = 1813;
	public static final int HK_TOUR_ITEM_DESELECTED = 1814;
	public static final int BB_TOUR_ITEM = 1815;
	public static final int BB_TOUR_ITEM_SELECTED = 1816;
	public static final int BB_TOUR_ITEM_DESELECTED = 1817;

	/**
	 * USER_STAT codes use 1200 to 1202, while PLAYER and STAT at 1102 and 1103 sit next to GROUP,
	 * GROUP_EXPAND and CHANNEL at 1100, 1101 and 1104.
	 */
	public static final int USER_STAT = 1200;
	public static final int USER_STAT_TOP = 1201;
	public static final int USER_STAT_MY = 1202;
	public static final int PLAYER = 1102;
	public static final int STAT = 1103;

	public static final int CHANNEL = 1104;
	public static final int GROUP = 1100;
	public static final int GROUP_EXPAND = 1101;
	/**
	 * PPV alone takes 1400.
	 */
	public static final int PPV = 1400;

	// games
	public static final int GAME_WINNERS = 1300;
	/**
	 * Game codes run from 1300 to 1308.
	 */
	public static final int GAME_FORECAST_SCORE = 1301;
	public static final int GAME_POLL = 1302;
	public static final int GAME_FORECAST = 1303;
	public static final int GAME_QUESTION = 1304;
	public static final int GAME_INTERACTIVE = 1305;
	public static final int GAME_RESULTS = 1306;
	public static final int GAME_RESULTS_WAIT = 1307;
	public static final int GAME_EVENT = 1308;

	// point
	public static final int GAME_POINT = 1700;
	/**
	 * The point codes take 1700 and 1701.
	 */
	public static final int GAME_POINT_DETAIL = 1701;

	// hockey
	public static final int GAME_HK_EVENT_GOAL_HOME = 1522; // 1522 Хоккей, события в матче. Гол Хозяев
	/**
	 * Hockey event codes are declared out of numeric order and use 1516, 1520 to 1525 and 1527 to
	 * 1530; 1526 is not used.
	 */
	public static final int GAME_HK_EVENT_REMOVE_PLAYER_HOME = 1520; // 1520 Хоккей, события в матче. Удаление игрока Хозяев
	public static final int GAME_HK_EVENT_OWN_GOAL_HOME = 1529; // 1529 Хоккей, события в матче. Автогол Хозяев
	public static final int GAME_HK_EVENT_BULLETS_AWAY = 1524; // 1524 Хоккей, события в матче. Буллиты Гостей
	public static final int GAME_HK_EVENT_BULLETS_HOME = 1521; // 1521 Хоккей, события в матче. Буллиты Хозяев
	public static final int GAME_HK_EVENT_GOAL_AWAY = 1525; // 1525 Хоккей, события в матче. Гол Гостей
	public static final int GAME_HK_EVENT_REMOVE_PLAYER_AWAY = 1523; // 1523 Хоккей, события в матче. Удаление игрока Гостей
	public static final int GAME_HK_EVENT_OWN_GOAL_AWAY = 1530; // 1530 Хоккей, события в матче. Автогол Гостей
	public static final int GAME_HK_EVENT_PERIOD = 1528; // 1528 Хоккей, события в матче. Номер периода
	/**
	 * GAME_HK_EVENT_START has the same value, 1516, as GAME_FT_EVENT_START, so an equality test
	 * cannot tell them apart and the two cannot both be case labels in one switch.
	 */
	public static final int GAME_HK_EVENT_START = 1516; // 1516 Хоккей, события в матче. Старт
	public static final int GAME_HK_EVENT_FINISH = 1527; // 1527 Хоккей, события в матче. Финиш

	// football
	public static final int GAME_FT_EVENT_START = 1516;
	public static final int GAME_FT_EVENT_GOAL_HOME = 1500;
	public static final int GAME_FT_EVENT_YELLOW_CARD_HOME = 1505;
	public static final int GAME_FT_EVENT_YELLOW_RED_CARD_HOME = 1506;
	public static final int GAME_FT_EVENT_RED_CARD_HOME = 1507;
	public static final int GAME_FT_EVENT_REPLACE_HOME = 1504;
	public static final int GAME_FT_EVENT_PENALTY_HOME = 1502;
	public static final int GAME_FT_EVENT_PENALTY_FAIL_HOME = 1503;
	public static final int GAME_FT_EVENT_OWN_GOAL_HOME = 1501;
	public static final int GAME_FT_EVENT_FINISH = 1517;
	public static final int GAME_FT_EVENT_GOAL_AWAY = 1508;
	public static final int GAME_FT_EVENT_YELLOW_CARD_AWAY = 1513;
	public static final int GAME_FT_EVENT_YELLOW_RED_CARD_AWAY = 1514;
	public static final int GAME_FT_EVENT_RED_CARD_AWAY = 1515;
	public static final int GAME_FT_EVENT_REPLACE_AWAY = 1512;
	public static final int GAME_FT_EVENT_PENALTY_FAIL_AWAY = 1511;
	public static final int GAME_FT_EVENT_PENALTY_AWAY = 1510;
	public static final int GAME_FT_EVENT_OWN_GOAL_AWAY = 1509;
	public static final int GAME_FT_EVENT_PERIOD = 1518;

	/**
	 * The IA_ purchase codes use 350 and 351, with the higher value declared first.
	 */
	public static final int IA_PURCHASE_ITEM = 351;
	public static final int IA_PURCHASE_COINS = 350;
	/**
	 * Match bonus codes run from 1600 to 1607 with no gaps.
	 */
	public static final int MATCH_BONUS_SHOP = 1600;
	public static final int MATCH_BONUS_SHOP_ITEM = 1601;
	public static final int MATCH_BONUS_SHOP_HEADER_ITEM = 1602;
	public static final int MATCH_BONUS_SHOP_INFO_ITEM = 1603;
	public static final int MATCH_BONUS_OPERATION_WAIT = 1604;
	public static final int MATCH_BONUS_OPERATION_GET = 1605;
	public static final int MATCH_BONUS_OPERATION_ACCEPTED = 1606;
	public static final int MATCH_BONUS_OPERATION_REJECTED = 1607;
	/**
	 * Match center settings codes run from 1900 to 1904.
	 */
	public static final int MATCH_CENTER_SETTINGS_ENABLE = 1900;
	public static final int MATCH_CENTER_SETTINGS_DISABLE = 1901;
	public static final int MATCH_CENTER_SETTINGS_INFO = 1902;
	public static final int MATCH_CENTER_SETTINGS_TITLE = 1903;
	public static final int MATCH_CENTER_SETTINGS_HEADER = 1904;
}
