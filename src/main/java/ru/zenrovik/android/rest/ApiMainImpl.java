/*
 * Forwards the app's network calls to a single ApiMain service object and returns each call's
 * Observable of Response as ApiMain produces it, so callers subscribe and inspect status and body
 * themselves. The only state is that service reference: the constructor sets it and no method
 * replaces it, and every method goes through it. Most methods pass their arguments straight
 * through. A few shape them first: they wrap raw JSON text in a request body, fill a purchase
 * request object, read the user token from UtilsMethods, append fixed literal arguments, or turn a
 * -1 marker into null. No method here subscribes, caches results or catches errors.
 */
package ru.zenrovik.android.rest;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.BannerResponse;
import ru.zenrovik.android.models.V2.CategoriesResponse;
import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.CheckResponse;
import ru.zenrovik.android.models.V2.ClubsResponse;
import ru.zenrovik.android.models.V2.CoinsOfferResponse;
import ru.zenrovik.android.models.V2.CoinsResult;
import ru.zenrovik.android.models.V2.DailyBonusResponse;
import ru.zenrovik.android.models.V2.DeviceResponse;
import ru.zenrovik.android.models.V2.EditAvatarRequest;
import ru.zenrovik.android.models.V2.EditTermsRequest;
import ru.zenrovik.android.models.V2.EditTermsResponse;
import ru.zenrovik.android.models.V2.EventReadRequest;
import ru.zenrovik.android.models.V2.EventSettingsRequest;
import ru.zenrovik.android.models.V2.EventsResponse;
import ru.zenrovik.android.models.V2.EventsSettingsResponse;
import ru.zenrovik.android.models.V2.LikeRequest;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.NewsDetailResponse;
import ru.zenrovik.android.models.V2.OnAirResponse;
import ru.zenrovik.android.models.V2.OnAirScheduleResponse;
import ru.zenrovik.android.models.V2.PrizeResponse;
import ru.zenrovik.android.models.V2.ProductOfferResponse;
import ru.zenrovik.android.models.V2.ProductSubscribeResponse;
import ru.zenrovik.android.models.V2.ProductsOfferResponse;
import ru.zenrovik.android.models.V2.ProfileExportRequest;
import ru.zenrovik.android.models.V2.ProfileRequest;
import ru.zenrovik.android.models.V2.PurchaseCoinsResponse;
import ru.zenrovik.android.models.V2.PurchaseRequest;
import ru.zenrovik.android.models.V2.PurchaseVipRequest;
import ru.zenrovik.android.models.V2.PurchaseVipResponse;
import ru.zenrovik.android.models.V2.SmartTVActivateRequest;
import ru.zenrovik.android.models.V2.SmartTVDeleteRequest;
import ru.zenrovik.android.models.V2.SmartTVResponse;
import ru.zenrovik.android.models.V2.SportsResponse;
import ru.zenrovik.android.models.V2.SubscribeProfileResponse;
import ru.zenrovik.android.models.V2.UpdateDeviceRequest;
import ru.zenrovik.android.models.V2.UpdatePushTokenRequest;
import ru.zenrovik.android.models.V2.UpdateUserNameRequest;
import ru.zenrovik.android.models.V2.UpdateUserNameResponse;
import ru.zenrovik.android.models.V2.UserInfoResponse;
import ru.zenrovik.android.models.V2.UserStatResponse;
import ru.zenrovik.android.models.V2.VersionResponse;
import ru.zenrovik.android.models.auth.AuthorizationPassMediaRequest;
import ru.zenrovik.android.models.auth.AuthorizationPassMediaResponse;
import ru.zenrovik.android.models.auth.LoginRequest;
import ru.zenrovik.android.models.auth.LoginResponse;
import ru.zenrovik.android.models.auth.RegisterRequest;
import ru.zenrovik.android.models.auth.RegisterResponse;
import ru.zenrovik.android.models.auth.UpdatePassMediaRequest;
import ru.zenrovik.android.models.billing.TransactionCancelRequest;
import ru.zenrovik.android.models.billing.TransactionCancelResponse;
import ru.zenrovik.android.models.billing.TransactionFinishRequest;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.models.billing.TransactionInitRequest;
import ru.zenrovik.android.models.billing.TransactionInitResponse;
import ru.zenrovik.android.models.billing.TransactionUnfinishRequest;
import ru.zenrovik.android.models.billing.TransactionUnfinishResponse;
import ru.zenrovik.android.models.chat.ChatItemsResponse;
import ru.zenrovik.android.models.chat.ChatMessageExRequest;
import ru.zenrovik.android.models.chat.ChatMessageRequest;
import ru.zenrovik.android.models.chat.ChatMessageResponse;
import ru.zenrovik.android.models.device.RemoveDeviceRequest;
import ru.zenrovik.android.models.fwc.ClubInfoResponse;
import ru.zenrovik.android.models.fwc.GroupResponse;
import ru.zenrovik.android.models.fwc.MatchInfoResponse;
import ru.zenrovik.android.models.fwc.MatchPlayersResponse;
import ru.zenrovik.android.models.fwc.MediaResponse;
import ru.zenrovik.android.models.fwc.PlayersClubResponse;
import ru.zenrovik.android.models.fwc.ScheduleResponse;
import ru.zenrovik.android.models.fwc.StatResponse;
import ru.zenrovik.android.models.game.AnswerResponse;
import ru.zenrovik.android.models.game.GameInfoResponse;
import ru.zenrovik.android.models.game.GameResponse;
import ru.zenrovik.android.models.game.GameResultsResponse;
import ru.zenrovik.android.models.game.GameStatEventsResponse;
import ru.zenrovik.android.models.game.MonthsResponse;
import ru.zenrovik.android.models.game.RequestAnswer;
import ru.zenrovik.android.models.game.RequestCustomAnswer;
import ru.zenrovik.android.models.game.VoteTeamRequest;
import ru.zenrovik.android.models.game.WinnersResponse;
import ru.zenrovik.android.models.game_points.GamePointsDetailResponse;
import ru.zenrovik.android.models.game_points.GamePointsResponse;
import ru.zenrovik.android.models.mbonus.MbCompleteResponse;
import ru.zenrovik.android.models.mbonus.MbGetCashBack;
import ru.zenrovik.android.models.mbonus.MbOperationResponse;
import ru.zenrovik.android.models.mbonus.MbShopInfoResponse;
import ru.zenrovik.android.models.mbonus.MbShopResponse;
import ru.zenrovik.android.models.mbonus.MbUrlResponse;
import ru.zenrovik.android.models.mediapass.MediaPassInfoResponse;
import ru.zenrovik.android.models.news.NewsItemsResponse;
import ru.zenrovik.android.models.ppv.PromoPPVResponse;
import ru.zenrovik.android.models.ppv.PurchasePPVRequest;
import ru.zenrovik.android.models.ppv.PurchasePPVResponse;
import ru.zenrovik.android.models.ppv.TodayPPVResponse;
import ru.zenrovik.android.models.shop.AddToCartResponse;
import ru.zenrovik.android.models.shop.CartCount;
import ru.zenrovik.android.models.shop.CreateOrderResponse;
import ru.zenrovik.android.models.shop.Order;
import ru.zenrovik.android.models.shop.OrderItems;
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.models.shop.ShopsFeed;
import ru.zenrovik.android.models.shop.v1.BasketCountResponse;
import ru.zenrovik.android.models.shop.v1.CartAdd;
import ru.zenrovik.android.models.shop.v1.CartChange;
import ru.zenrovik.android.models.shop.v1.CartDelete;
import ru.zenrovik.android.models.shop.v1.CartViewResponse;
import ru.zenrovik.android.models.shop.v1.CategoryResponse;
import ru.zenrovik.android.models.shop.v1.OrderResponse;
import ru.zenrovik.android.models.shop.v1.OrderShopCreateResponse;
import ru.zenrovik.android.models.shop.v1.OrderViewResponse;
import ru.zenrovik.android.models.shop.v1.ProductDetailResponse;
import ru.zenrovik.android.models.shop.v1.ProductResponse;
import ru.zenrovik.android.models.shop.v1.ShopListResponse;
import ru.zenrovik.android.models.tickets.InReserveResponse;
import ru.zenrovik.android.models.tickets.OrderCreateResponse;
import ru.zenrovik.android.models.tickets.OrderInfoResponse;
import ru.zenrovik.android.models.tickets.OrderRejectRequest;
import ru.zenrovik.android.models.tickets.OrdersInfoResponse;
import ru.zenrovik.android.models.tickets.PaymentRequest;
import ru.zenrovik.android.models.tickets.PaymentResponse;
import ru.zenrovik.android.models.tickets.RequestSeatReserve;
import ru.zenrovik.android.models.tickets.ReserveRequest;
import ru.zenrovik.android.models.tickets.ReserveResponse;
import ru.zenrovik.android.models.tickets.SeatsResponse;
import ru.zenrovik.android.models.tickets.TicketEventResponse;
import ru.zenrovik.android.models.tickets.TicketStadiumResponse;
import ru.zenrovik.android.models.tournament.ClubPlayersResponse;
import ru.zenrovik.android.models.tournament.FormResponse;
import ru.zenrovik.android.models.tournament.MatchInfoResponseV1;
import ru.zenrovik.android.models.tournament.PlayerResponse;
import ru.zenrovik.android.models.tournament.TableResponse;
import ru.zenrovik.android.models.tournament.TeamInfoResponse;
import ru.zenrovik.android.models.tournament.TournamentInfoResponse;
import ru.zenrovik.android.models.tournament.TournamentListResponse;
import ru.zenrovik.android.models.tournament.TournamentResponse;
import ru.zenrovik.android.models.tournament.TournamentsDatesResponse;
import ru.zenrovik.android.models.tournament.ToursResponse;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * Holds no per-call state: each method builds at most a local request object and returns the
 * service's Observable, so calls never affect one another through this class.
 */
public class ApiMainImpl {

    /**
     * Only the constructor writes this field; afterwards it is only read. Every public method
     * dereferences it, so a null service shows up as a NullPointerException on the first call, not
     * at construction.
     */
    private ApiMain apiMain;

    /**
     * Stores the given reference without any check, so whatever configuration that service object
     * carries applies to every call made through this wrapper.
     */
    public ApiMainImpl(ApiMain apiMain) {
        this.apiMain = apiMain;
    }

    public Observable<Response<UserInfoResponse>> getUserInfo() {
        return apiMain.getUserInfo();
    }

    /**
     * Returns the same UserInfoResponse type as getUserInfo but through a separate ApiMain method;
     * choosing between the two is left to the caller.
     */
    public Observable<Response<UserInfoResponse>> getUserInfoWC() {
        return apiMain.getUserInfoWC();
    }

    public Observable<Response<OnAirResponse>> getOnAIR() {
        return apiMain.getOnAIR();
    }

    /**
     * Both values are forwarded as given; nothing here parses or checks the date string, so its
     * format is whatever ApiMain accepts.
     */
    public Observable<Response<OnAirScheduleResponse>> getSchedule(int channelId, String date) {
        return apiMain.getSchedule(channelId, date);
    }

    /**
     * Yields an undecoded ResponseBody, so the caller must read and parse the body itself and
     * close it. getNewsListP, by contrast, returns a typed NewsItemsResponse.
     */
    public Observable<Response<ResponseBody>> getNewsList() {
        return apiMain.getNewsList();
    }

    public Observable<Response<LikesResponse>> setLike(String newsId, LikeRequest likeRequest) {
        return apiMain.setLike(newsId, likeRequest);
    }

    public Observable<Response<NewsItemsResponse>> getNewsListP(int page, int limit, String dateFrom, String dateTo,
                                                                int channelId, String slug, String search, String vk,
                                                                ArrayList<Integer> clubIds, ArrayList<Integer> playerIds, String showCat) {
        // All eleven arguments reach ApiMain in the same order. Null strings and null ID lists are
        // passed through unchanged; nothing here fills in a default filter.
        return apiMain.getNewsListP(page, limit, dateFrom, dateTo, channelId, slug, search, vk, clubIds, playerIds, showCat);
    }

    public Observable<Response<NewsDetailResponse>> getNewsItem(String post_id) {
        return apiMain.getNewsItem(post_id);
    }

    public Observable<Response<CategoriesResponse>> getCategories() {
        return apiMain.getCategories();
    }

    /**
     * The prepared request object is forwarded unchanged; login, update_nickname and edit_terms
     * work the same way, and this class adds no token or credential to any of them.
     */
    public Observable<Response<RegisterResponse>> register(RegisterRequest request) {
        return apiMain.register(request);
    }

    public Observable<Response<LoginResponse>> login(LoginRequest request) {
        return apiMain.login(request);
    }

    public Observable<Response<UpdateUserNameResponse>> update_nickname(UpdateUserNameRequest request) {
        return apiMain.update_nickname(request);
    }

    public Observable<Response<EditTermsResponse>> edit_terms(EditTermsRequest request) {
        return apiMain.edit_terms(request);
    }

    public Observable<Response<CheckResponse>> check(int app) {
        return apiMain.check(app);
    }

    public Observable<Response<CheckResponse>> checkNewsVideo(String url) {
        return apiMain.checkNewsVideo(url);
    }

    /**
     * The no-argument form calls ApiMain.products, not ApiMain.getProducts. Across the four
     * getProducts overloads here, ApiMain is reached under two names and three response types come
     * back, selected by the argument types at compile time.
     */
    public Observable<Response<ProductSubscribeResponse>> getProducts() {
        return apiMain.products();
    }


    /**
     * Same service name and response type as the no-argument form; the tournament id is the only
     * extra value sent.
     */
    public Observable<Response<ProductSubscribeResponse>> getProducts(int tournament) {
        return apiMain.products(tournament);
    }

    /**
     * Always supplies the same string literal as the second argument of ApiMain.product, so a
     * caller cannot request any other value. getProductsOffer below uses the identical literal.
     */
    public Observable<Response<ProductOfferResponse>> getProductOffer(int offerId) {
        return apiMain.product(offerId, "google");
    }

    /**
     * The id list is forwarded as one argument together with that fixed literal; an empty or null
     * list is passed on as it is.
     */
    public Observable<Response<ProductsOfferResponse>> getProductsOffer(ArrayList<Integer> ids) {
        return apiMain.products(ids, "google");
    }

    /**
     * All three strings go through untouched; a null os or version is not replaced with any device
     * value here.
     */
    public Observable<Response<CoinsOfferResponse>> getOfferList(String transparency, String os, String version) {
        return apiMain.offerList(transparency, os, version);
    }

    public Observable<Response<CoinsResult>> getCoins() {
        return apiMain.getCoins();
    }

    public Observable<Response<ArrayList<ShopsFeed>>> getShopsFeed() {
        return apiMain.getShopsFeed();
    }

    /**
     * Raw ResponseBody again; the shop data is not decoded in this class.
     */
    public Observable<Response<ResponseBody>> getShop(String shopId) {
        return apiMain.getShop(shopId);
    }

    /**
     * String-keyed overload that returns a raw body. The int-keyed getProducts further down
     * returns ProductResponse and also takes club and page.
     */
    public Observable<Response<ResponseBody>> getProducts(String shopId,
                                                          String categoryId) {
        return apiMain.getProducts(shopId, categoryId);
    }

    /**
     * Paged variant of the string-keyed product list. The page number is forwarded unchanged, so
     * whether counting starts at 0 or 1 follows ApiMain's rules.
     */
    public Observable<Response<ArrayList<ProductItem>>> getNextProducts(String shopId,
                                                                        String categoryId, int page) {
        return apiMain.getNextProducts(shopId, categoryId, page);
    }

    /**
     * Three string keys and a raw body here, versus the two-int getProduct below, which returns
     * ProductDetailResponse.
     */
    public Observable<Response<ResponseBody>> getProduct(String shopId,
                                                         String categoryId,
                                                         String productId) {
        return apiMain.getProduct(shopId, categoryId, productId);
    }

    /**
     * The caller supplies JSON text that is already serialized. It is not validated here, so
     * malformed JSON is only noticed once the request is processed remotely.
     */
    public Observable<Response<AddToCartResponse>> addToCart(String shopId,
                                                             String productId,
                                                             String jsonString) {
        // OkHttp's create(MediaType, String) encodes the text as UTF-8 when the media type names
        // no charset and appends that charset, so the body goes out as application/json;
        // charset=utf-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonString);
        return apiMain.addToCart(shopId, productId, body);
    }

    public Observable<Response<ResponseBody>> getCart() {
        return apiMain.getCart();
    }

    /**
     * The no-argument count returns CartCount. The getCount(int cartId) overload further down
     * reaches a different ApiMain method and returns BasketCountResponse.
     */
    public Observable<Response<CartCount>> getCount() {
        return apiMain.getCount();
    }

    /**
     * The user token is looked up from UtilsMethods on every call rather than stored, so a token
     * that changed since the last call is picked up. Whatever getUserToken returns is passed on as
     * is.
     */
    public Observable<Response<CreateOrderResponse>> getOrderData() {
        return apiMain.getOrderData(UtilsMethods.getUserToken());
    }

    /**
     * Uses the same per-call token lookup as getOrderData. The two methods share no state in this
     * class, so nothing here requires getOrderData to run before createOrder.
     */
    public Observable<Response<ResponseBody>> createOrder() {
        return apiMain.createOrder(UtilsMethods.getUserToken());
    }

    public Observable<Response<AddToCartResponse>> updateCart(String shopId,
                                                              String orderId,
                                                              String itemId,
                                                              String jsonString) {
        // Same JSON wrapping as addToCart, applied to the caller's text before the three ids and
        // the body are forwarded.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonString);
        return apiMain.updateCart(shopId, orderId, itemId, body);
    }

    public Observable<Response<ArrayList<Order>>> getOrders() {
        return apiMain.getOrders();
    }

    public Observable<Response<OrderItems>> getOrderItems(String order_id) {
        return apiMain.getOrderItems(order_id);
    }

    public Observable<Response<ShopListResponse>> getShopList() {
        return apiMain.getShopList();
    }

    /**
     * club is a boxed Integer, so null can be forwarded, whereas shop is a primitive and always
     * carries a value.
     */
    public Observable<Response<CategoryResponse>> getCategoryList(int shop,
                                                                  Integer club) {
        return apiMain.getCategoryList(shop, club);
    }

    /**
     * Int-keyed product list. All four values are primitives, so none can be omitted, and they
     * reach ApiMain in the same order; for example (3, 1, 0, 2) arrives as category 3, shop 1,
     * club 0, page 2.
     */
    public Observable<Response<ProductResponse>> getProducts(int product_category,
                                                             int shop,
                                                             int club,
                                                             int page) {
        return apiMain.getProducts(product_category, shop, club, page);
    }

    /**
     * Forwards shop and club, in that order, to the two-int ApiMain.getProduct and returns
     * ProductDetailResponse.
     */
    public Observable<Response<ProductDetailResponse>> getProduct(int shop,
                                                                  int club) {
        return apiMain.getProduct(shop, club);
    }

    /**
     * cartId must be passed again on each view, count, add, change and delete call; this class
     * does not remember it between calls.
     */
    public Observable<Response<CartViewResponse>> getCartList(int cartId) {
        return apiMain.getCartList(cartId);
    }

    public Observable<Response<BasketCountResponse>> getCount(int cartId) {
        return apiMain.getCount(cartId);
    }

    /**
     * Takes a typed CartAdd object instead of raw JSON text. The reply is an undecoded
     * ResponseBody, as it is for cartChange and cartDelete.
     */
    public Observable<Response<ResponseBody>> cartAdd(int cartId,
                                                      CartAdd cartAdd) {
        return apiMain.cartAdd(cartId, cartAdd);
    }

    public Observable<Response<ResponseBody>> cartChange(int cartId,
                                                         CartChange cartChange) {
        return apiMain.cartChange(cartId, cartChange);
    }

    public Observable<Response<ResponseBody>> cartDelete(int cartId,
                                                         CartDelete cartDelete) {
        return apiMain.cartDelete(cartId, cartDelete);
    }

    /**
     * Unlike createOrder above, no user token is added; the call takes no arguments at all.
     */
    public Observable<Response<OrderShopCreateResponse>> orderCreate() {
        return apiMain.orderCreate();
    }

    public Observable<Response<OrderResponse>> getOrderList() {
        return apiMain.getOrderList();
    }

    public Observable<Response<OrderViewResponse>> getOrder(String orderId) {
        return apiMain.getOrder(orderId);
    }

    /**
     * Builds a fresh PurchaseRequest on each call; the argument named android is stored as the
     * receipt.
     */
    public Observable<Response<PurchaseCoinsResponse>> purchase(int app,
                                                                String offer,
                                                                String android) {
        PurchaseRequest purchaseRequest = new PurchaseRequest();
        // All three setters run before the request is handed on, so the service always gets app,
        // offer and receipt set to the given values, even when offer or receipt is null.
        purchaseRequest.setApp(app);
        purchaseRequest.setOffer(offer);
        purchaseRequest.setReceipt(android);
        return apiMain.purchase(purchaseRequest);
    }

    /**
     * Same shape as purchase plus the event id. It resolves to the ApiMain.purchase overload that
     * takes a PurchasePPVRequest, which returns a raw ResponseBody instead of
     * PurchaseCoinsResponse.
     */
    public Observable<Response<ResponseBody>> purchasePPV(int app, int event, String offer, String android) {
        PurchasePPVRequest purchasePPVRequest = new PurchasePPVRequest();
        purchasePPVRequest.setEvent(event);
        purchasePPVRequest.setApp(app);
        purchasePPVRequest.setOffer(offer);
        purchasePPVRequest.setReceipt(android);
        return apiMain.purchase(purchasePPVRequest);
    }

    /**
     * Only the offer is set; any other PurchaseVipRequest fields keep whatever values that class
     * starts with.
     */
    public Observable<Response<PurchaseVipResponse>> purchaseVip(String offer) {
        PurchaseVipRequest vipRequest = new PurchaseVipRequest();
        vipRequest.setOffer(offer);
        return apiMain.purchaseVip(vipRequest);
    }

    public Observable<Response<TransactionInitResponse>> transactionInit(@Body TransactionInitRequest request) {
        return apiMain.transactionInit(request);
    }

    public Observable<Response<TransactionCancelResponse>> transactionCancel(@Body TransactionCancelRequest request) {
        return apiMain.transactionCancel(request);
    }

    public Observable<Response<TransactionFinishResponse>> transactionFinish(@Body TransactionFinishRequest request) {
        return apiMain.transactionFinish(request);
    }

    public Observable<Response<TransactionUnfinishResponse>> transactionUnfinishedComplete(@Body TransactionUnfinishRequest request) {
        return apiMain.transactionUnfinishedComplete(request);
    }


    public Observable<Response<SportsResponse>> getSports() {
        return apiMain.getSports();
    }

    /**
     * query, page and pageSize pass through unchanged; a null query is forwarded as null.
     */
    public Observable<Response<ClubsResponse>> getClubs(String query,
                                                        int page,
                                                        int pageSize) {
        return apiMain.getClubs(query, page, pageSize);
    }

    /**
     * editAvatar and editProfile both return UserInfoResponse, the same type getUserInfo returns.
     */
    public Observable<Response<UserInfoResponse>> editAvatar(EditAvatarRequest request) {
        return apiMain.editAvatar(request);
    }

    public Observable<Response<UserInfoResponse>> editProfile(ProfileRequest request) {
        return apiMain.editProfile(request);
    }

    public Observable<Response<TicketEventResponse>> getTicketEvents() {
        return apiMain.getTicketEvents();
    }

    public Observable<Response<TicketStadiumResponse>> getTicketEvent(int eventId) {
        return apiMain.getTicketEvent(eventId);
    }

    /**
     * eventId is an int and statiumId a String; both are forwarded in that order.
     */
    public Observable<Response<SeatsResponse>> getPlaces(int eventId, String statiumId) {
        return apiMain.getPlaces(eventId, statiumId);
    }

    /**
     * Two reserveSeat overloads exist: a RequestSeatReserve argument yields a raw ResponseBody,
     * and a ReserveRequest argument yields ReserveResponse. The static type picks the overload, so
     * passing a bare null literal is ambiguous and does not compile without a cast.
     */
    public Observable<Response<ResponseBody>> reserveSeat(RequestSeatReserve reserve) {
        return apiMain.reserveSeat(reserve);
    }

    public Observable<Response<ReserveResponse>> reserveSeat(ReserveRequest request) {
        return apiMain.reserveSeat(request);
    }

    /**
     * Takes the same RequestSeatReserve type as the first reserveSeat overload and also returns a
     * raw body.
     */
    public Observable<Response<ResponseBody>> unreserveSeat(RequestSeatReserve reserve) {
        return apiMain.unreserveSeat(reserve);
    }

    /**
     * Named inReserveSeat here but calls ApiMain.inReserve.
     */
    public Observable<Response<InReserveResponse>> inReserveSeat() {
        return apiMain.inReserve();
    }

    public Observable<Response<OrderCreateResponse>> ticketsOrderCreate() {
        return apiMain.ticketsOrderCreate();
    }

    public Observable<Response<PaymentResponse>> ticketsPayment(PaymentRequest request) {
        return apiMain.ticketsPayment(request);
    }

    public Observable<Response<ResponseBody>> clearAll() {
        return apiMain.clearAll();
    }

    public Observable<Response<OrderInfoResponse>> getOrderInfo(int id) {
        return apiMain.getOrderInfo(id);
    }

    /**
     * orderReject and cancelOrder take the same OrderRejectRequest type but call different ApiMain
     * methods, and both return raw bodies; choosing between them is up to the caller.
     */
    public Observable<Response<ResponseBody>> orderReject(OrderRejectRequest request) {
        return apiMain.orderReject(request);
    }

    public Observable<Response<ResponseBody>> cancelOrder(OrderRejectRequest request) {
        return apiMain.cancelOrder(request);
    }

    public Observable<Response<OrdersInfoResponse>> getOrdersList() {
        return apiMain.getOrdersList();
    }

    public Observable<Response<SubscribeProfileResponse>> getProfileSubs() {
        return apiMain.getProfileSubs();
    }

    public Observable<Response<PrizeResponse>> getPrizes() {
        return apiMain.getPrizes();
    }

    public Observable<Response<SmartTVResponse>> getSmartTVList() {
        return apiMain.getSmartTVList();
    }

    public Observable<Response<BaseResponse>> removeSmartTV(SmartTVDeleteRequest request) {
        return apiMain.removeSmartTV(request);
    }

    public Observable<Response<BaseResponse>> activateSmartTV(SmartTVActivateRequest request) {
        return apiMain.activateSmartTV(request);
    }

    public Observable<Response<BaseResponse>> activateDailyBonus() {
        return apiMain.activateDailyBonus();
    }

    public Observable<Response<DailyBonusResponse>> dailyMyBonus() {
        return apiMain.dailyMyBonus();
    }

    public Observable<Response<ResponseBody>> userMerge(ProfileExportRequest request) {
        return apiMain.userMerge(request);
    }

    /**
     * updateDevice returns a decoded BaseResponse, while updatePushToken just below returns an
     * undecoded ResponseBody.
     */
    public Observable<Response<BaseResponse>> updateDevice(UpdateDeviceRequest request) {
        return apiMain.updateDevice(request);
    }

    public Observable<Response<ResponseBody>> updatePushToken(UpdatePushTokenRequest request) {
        return apiMain.updatePushToken(request);
    }

    // MediaPass
    public Observable<Response<AuthorizationPassMediaResponse>> passMediaAuthorization(AuthorizationPassMediaRequest request) {
        // passMediaAuthorization and passMediaUpdate take different request types but share
        // AuthorizationPassMediaResponse as their reply type.
        return apiMain.passMediaAuthorization(request);
    }

    public Observable<Response<AuthorizationPassMediaResponse>> passMediaUpdate(UpdatePassMediaRequest request) {
        return apiMain.passMediaUpdate(request);
    }

    public Observable<Response<MediaPassInfoResponse>> passMediaInfo() {
        return apiMain.passMediaInfo();
    }

    // events

    public Observable<Response<EventsResponse>> notifications(String date) {
        // The date string is forwarded without parsing or checking.
        return apiMain.notifications(date);
    }

    /**
     * notificationsType and notificationsSettings both return EventsSettingsResponse, but each
     * calls its own ApiMain method.
     */
    public Observable<Response<EventsSettingsResponse>> notificationsType() {
        return apiMain.notificationsType();
    }

    public Observable<Response<BaseResponse>> notificationsRead(EventReadRequest request) {
        return apiMain.notificationsRead(request);
    }

    public Observable<Response<EventsSettingsResponse>> notificationsSettings() {
        return apiMain.notificationsSettings();
    }

    public Observable<Response<ResponseBody>> notificationsToggle(EventSettingsRequest request) {
        return apiMain.notificationsToggle(request);
    }

    // chat
    public Observable<Response<ChatItemsResponse>> channelChat(int channelId) {
        // Unpaged form; channelChatP sends the same channel id together with page and limit.
        return apiMain.channelChat(channelId);
    }

    public Observable<Response<ChatItemsResponse>> channelChatP(int channelId, int page, int limit) {
        return apiMain.channelChatP(channelId, page, limit);
    }

    /**
     * Two postMessage overloads are chosen by request type, and both return ChatMessageResponse.
     * As with reserveSeat, a bare null request needs a cast.
     */
    public Observable<Response<ChatMessageResponse>> postMessage(int channelId, ChatMessageRequest request) {
        return apiMain.postMessage(channelId, request);
    }

    public Observable<Response<ChatMessageResponse>> postMessage(int channelId, ChatMessageExRequest request) {
        return apiMain.postMessage(channelId, request);
    }

    /**
     * Mirrors the channel chat pair but is keyed by game id; gameChatP adds page and limit.
     */
    public Observable<Response<ChatItemsResponse>> gameChat(int game_id) {
        return apiMain.gameChat(game_id);
    }

    public Observable<Response<ChatItemsResponse>> gameChatP(int game_id, int page, int limit) {
        return apiMain.gameChatP(game_id, page, limit);
    }

    /**
     * Accepts only the extended ChatMessageExRequest type; there is no overload for the plain
     * request here.
     */
    public Observable<Response<ChatMessageResponse>> postMessageSecondScreen(int game_id, ChatMessageExRequest request) {
        return apiMain.postMessageSecondScreen(game_id, request);
    }

    public Observable<Response<VersionResponse>> getVersion() {
        return apiMain.getVersion();
    }

    public Observable<Response<ChannelInfoResponse>> getChannelInfo(int channelId) {
        return apiMain.getChannelInfo(channelId);
    }

    // fwc
    public Observable<Response<GroupResponse>> getGroups() {
        return apiMain.getGroups();
    }

    /**
     * Takes fewer filters than getNewsListP (no dateTo and no club or player lists) and returns a
     * raw ResponseBody instead of NewsItemsResponse.
     */
    public Observable<Response<ResponseBody>> getFwcNewsListP(int page, int limit, String dateFrom, int channelId,
                                                              String slug, String search, String vk, String showCat) {
        return apiMain.getFwcNewsListP(page, limit, dateFrom, channelId, slug, search, vk, showCat);
    }

    /**
     * group is a String and player a boxed Integer, so either can be null and is forwarded as
     * null.
     */
    public Observable<Response<ScheduleResponse>> getScheduleMatches(String dateFrom, String dateTo,
                                                                     String group, Integer player) {
        return apiMain.getScheduleMatches(dateFrom, dateTo, group, player);
    }

    public Observable<Response<ClubInfoResponse>> getClubInfo(int clubId) {
        return apiMain.getClubInfo(clubId);
    }

    public Observable<Response<MatchPlayersResponse>> getPlayersMatch(int matchId) {
        return apiMain.getPlayersMatch(matchId);
    }

    public Observable<Response<PlayersClubResponse>> getPlayersClub(int matchId) {
        return apiMain.getPlayersClub(matchId);
    }

    public Observable<Response<ResponseBody>> getCams(int matchId) {
        return apiMain.getCams(matchId);
    }

    public Observable<Response<StatResponse>> getStatistic(int matchId) {
        return apiMain.getStatistic(matchId);
    }

    public Observable<Response<MediaResponse>> getMedia(int matchId, String language) {
        return apiMain.getMedia(matchId, language);
    }

    /**
     * The int-keyed getMatchInfo returns MatchInfoResponse. The String-and-Boolean overload in the
     * tournament section returns MatchInfoResponseV1 through a different ApiMain method.
     */
    public Observable<Response<MatchInfoResponse>> getMatchInfo(int matchId) {
        return apiMain.getMatchInfo(matchId);
    }

    /**
     * Returns a raw body; type, offset and sort are forwarded unchanged.
     */
    public Observable<Response<ResponseBody>> getGameList(int type, int offset, String sort) {
        return apiMain.getGameList(type, offset, sort);
    }

    /**
     * The three-argument overload sends offset and limit, while the one-argument overload below
     * sends only the game id.
     */
    public Observable<Response<UserStatResponse>> getGamePlayerRate(int gameId, int offset, int limit) {
        return apiMain.getGamePlayerRate(gameId, offset, limit);
    }

    public Observable<Response<UserStatResponse>> getGamePlayerRate(int gameId) {
        return apiMain.getGamePlayerRate(gameId);
    }

    public Observable<Response<MyRateResponse>> getMyRate(int gameId) {
        return apiMain.getMyRate(gameId);
    }

    /**
     * getGame returns the raw body. getGameEx sends the same id and language to ApiMain.getGameEx
     * and returns a decoded GameResponse.
     */
    public Observable<Response<ResponseBody>> getGame(int gameId, String language) {
        return apiMain.getGame(gameId, language);
    }

    public Observable<Response<GameResponse>> getGameEx(int gameId, String language) {
        return apiMain.getGameEx(gameId, language);
    }

    public Observable<Response<GameInfoResponse>> getGameInfo(int gameId) {
        return apiMain.getGameInfo(gameId);
    }

    /**
     * gameAnswer and gameCustomAnswer take different request types but both return AnswerResponse.
     */
    public Observable<Response<AnswerResponse>> gameAnswer(int gameId, RequestAnswer answer) {
        return apiMain.gameAnswer(gameId, answer);
    }

    public Observable<Response<AnswerResponse>> gameCustomAnswer(int gameId, RequestCustomAnswer answer) {
        return apiMain.gameCustomAnswer(gameId, answer);
    }

    public Observable<Response<ResponseBody>> gameHighlights(int gameId) {
        return apiMain.gameHighlights(gameId);
    }

    public Observable<Response<MatchPlayersResponse>> gamePlayers(int gameId) {
        return apiMain.gamePlayers(gameId);
    }

    public Observable<Response<GameStatEventsResponse>> gameEvents(int gameId) {
        return apiMain.gameEvents(gameId);
    }

    public Observable<Response<ResponseBody>> gameView(int gameId) {
        return apiMain.gameView(gameId);
    }

    public Observable<Response<StatResponse>> gameStatistic(int gameId) {
        return apiMain.gameStatistic(gameId);
    }

    /**
     * The vote request is forwarded unchanged, and the reply stays undecoded.
     */
    public Observable<Response<ResponseBody>> voteTeam(VoteTeamRequest request) {
        return apiMain.voteTeam(request);
    }

    public Observable<Response<PurchasePPVResponse>> getMyPPV(int dest, String language) {
        return apiMain.getMyPPV(dest, language);
    }

    public Observable<Response<PurchasePPVResponse>> getMyPPVList(Integer channel) {
        // Both -1 and null become null, and any other value passes through: -1 gives null, null
        // stays null, 12 stays 12. The null check comes first, so the == comparison, which unboxes
        // channel, never runs on null.
        return apiMain.getMyPPVList(channel != null && channel == -1 ? null : channel);
    }

    /**
     * The three checkPPV variants take the same dest string and each return CheckResponse through
     * its own ApiMain method; choosing among them is up to the caller.
     */
    public Observable<Response<CheckResponse>> checkPPVVideo(String dest) {
        return apiMain.checkPPVVideo(dest);
    }

    public Observable<Response<CheckResponse>> checkPPVVideoEx(String dest) {
        return apiMain.checkPPVVideoEx(dest);
    }

    public Observable<Response<CheckResponse>> checkPPVVideoV2(String dest) {
        return apiMain.checkPPVVideoV2(dest);
    }

    public Observable<Response<WinnersResponse>> gameWinners(int gameId) {
        return apiMain.gameWinners(gameId);
    }

    public Observable<Response<GameResultsResponse>> gameResults(int gameId) {
        return apiMain.gameResults(gameId);
    }

    public Observable<Response<BannerResponse>> bannerClick(String id) {
        return apiMain.bannerClick(id);
    }

    /**
     * Appends the fixed strings "cashbackPercent" and "desc" after size, page and search. The
     * no-argument overload sends the same pair without paging or search.
     */
    public Observable<Response<MbShopResponse>> epnList(int size, int page, String search) {
        return apiMain.epnList(size, page, search, "cashbackPercent", "desc");
    }

    public Observable<Response<MbShopResponse>> epnList() {
        return apiMain.epnList("cashbackPercent", "desc");
    }

    public Observable<Response<MbCompleteResponse>> epnCompleted() {
        return apiMain.epnCompleted();
    }

    public Observable<Response<MbShopInfoResponse>> epnShop(int id) {
        return apiMain.epnShop(id);
    }

    /**
     * The no-argument form calls ApiMain without paging; the overload below adds size and page in
     * that order.
     */
    public Observable<Response<MbOperationResponse>> epnOperations() {
        return apiMain.epnOperations();
    }

    public Observable<Response<MbOperationResponse>> epnOperations(int size, int page) {
        return apiMain.epnOperations(size, page);
    }

    public Observable<Response<MbUrlResponse>> getEpnUrl(int id) {
        return apiMain.getEpnUrl(id);
    }

    public Observable<Response<BaseResponse>> getCashBack(MbGetCashBack getCashBack) {
        return apiMain.getCashBack(getCashBack);
    }

    public Observable<Response<BannerResponse>> getBanner(String id) {
        return apiMain.getBanner(id);
    }

    public Observable<Response<DeviceResponse>> getDevices() {
        return apiMain.getDevices();
    }

    public Observable<Response<BaseResponse>> removeDevice(RemoveDeviceRequest request) {
        return apiMain.removeDevice(request);
    }

    public Observable<Response<TodayPPVResponse>> todayPPV(Integer channel) {
        // -1 becomes null and any other value passes through, so 4 stays 4. The comparison unboxes
        // channel with no prior null check, so a null channel ends in a NullPointerException here
        // instead of being forwarded.
        return apiMain.todayPPV(channel == -1 ? null : channel);
    }

    public Observable<Response<TodayPPVResponse>> listPPV(int channel, int size, Integer page) {
        // The first ApiMain argument is always null. channel and size pass as given, and page -1
        // becomes null while page 3 stays 3. page is unboxed for the comparison, so a null page
        // throws NullPointerException.
        return apiMain.listPPV(null, channel, size, page == -1 ? null : page);
    }

    public Observable<Response<MonthsResponse>> getRatingMonths() {
        return apiMain.getRatingMonths();
    }

    /**
     * Paged overload with offset and limit; the one-argument overload below sends only the month
     * string. getRatingMonthMy returns MyRateResponse for that same month string.
     */
    public Observable<Response<UserStatResponse>> getRatingMonthList(String month, int offset, int limit) {
        return apiMain.getRatingMonthList(month, offset, limit);
    }

    public Observable<Response<UserStatResponse>> getRatingMonthList(String month) {
        return apiMain.getRatingMonthList(month);
    }

    public Observable<Response<MyRateResponse>> getRatingMonthMy(String month) {
        return apiMain.getRatingMonthMy(month);
    }

    /**
     * offset and limit are boxed, so either may be null and is forwarded as null.
     */
    public Observable<Response<GamePointsResponse>> gamePointsList(Integer offset, Integer limit) {
        return apiMain.gamePointsList(offset, limit);
    }

    /**
     * The id is a primitive and always sent; offset and limit may be null, as in gamePointsList.
     */
    public Observable<Response<GamePointsDetailResponse>> gamePointsDetailList(int id, Integer offset, Integer limit) {
        return apiMain.gamePointsDetailList(id, offset, limit);
    }

    /**
     * tournament
     */

    public Observable<Response<ToursResponse>> getTours(int tournament_id) {
        // The tournament id is forwarded unchanged.
        return apiMain.getTours(tournament_id);
    }

    /**
     * The seven arguments are forwarded in this exact order, with offset before limit. Any of the
     * boxed values or lists may be null and is passed on as null.
     */
    public Observable<Response<TournamentResponse>> getMatchList(ArrayList<Integer> tournaments,
                                                                 Integer type,
                                                                 String dateFrom,
                                                                 String dateTo,
                                                                 Integer offset,
                                                                 Integer limit,
                                                                 ArrayList<Integer> clubs) {
        return apiMain.getMatchList(tournaments, type, dateFrom, dateTo, offset, limit, clubs);
    }

    /**
     * groupIds is forwarded as given, including when it is null or empty.
     */
    public Observable<Response<TableResponse>> getTable(int tournamentId, ArrayList<Integer> groupIds) {
        return apiMain.getTable(tournamentId, groupIds);
    }

    /**
     * This section keys matches by String id, while the fwc section above uses int ids for its
     * match calls.
     */
    public Observable<Response<GameStatEventsResponse>> getMatchEvents(String matchId) {
        return apiMain.getMatchEvents(matchId);
    }

    public Observable<Response<StatResponse>> getMatchStatistic(String matchId) {
        return apiMain.getMatchStatistic(matchId);
    }

    public Observable<Response<MatchPlayersResponse>> getMatchPlayers(String matchId) {
        return apiMain.getMatchPlayers(matchId);
    }

    public Observable<Response<MatchInfoResponseV1>> getMatchInfo(String matchId, Boolean thisMatch) {
        return apiMain.getMatchInfo(matchId, thisMatch);
    }

    /**
     * teamId is always sent; tournamentId is boxed and may be null.
     */
    public Observable<Response<ClubPlayersResponse>> getTeamPlayers(int teamId, Integer tournamentId) {
        return apiMain.getTeamPlayers(teamId, tournamentId);
    }

    public Observable<Response<TeamInfoResponse>> getTeam(int teamId) {
        return apiMain.getTeam(teamId);
    }

    /**
     * The order here is limit then offset, the reverse of getMatchList. Swapping them at a call
     * site still compiles, because both are Integer.
     */
    public Observable<Response<TournamentResponse>> getTeamMatches(Integer tournamentId, int teamId, Integer limit, Integer offset) {
        return apiMain.getTeamMatches(tournamentId, teamId, limit, offset);
    }

    public Observable<Response<PlayerResponse>> gePlayer(String playerId) {
        return apiMain.gePlayer(playerId);
    }

    public Observable<Response<FormResponse>> getForms(String matchId) {
        return apiMain.getForms(matchId);
    }

    public Observable<Response<NewsItemsResponse>> getMatchHighlights(String matchId) {
        return apiMain.getMatchHighlights(matchId);
    }

    /**
     * All filters except search are boxed Integers and may each be null; they are forwarded in the
     * order shown.
     */
    public Observable<Response<TournamentListResponse>> getTournamentList(Integer page, Integer offset, String search,
                                                                          Integer sport, Integer sort) {
        return apiMain.getTournamentList(page, offset, search, sport, sort);
    }

    public Observable<Response<TournamentInfoResponse>> getTournamentInfo(Integer id) {
        return apiMain.getTournamentInfo(id);
    }

    public Observable<Response<TournamentResponse>> getTourPromo(int tournamentId) {
        return apiMain.getTourPromo(tournamentId);
    }

    public Observable<Response<ClubsResponse>> getTeamsPromo(int tournamentId) {
        return apiMain.getTeamsPromo(tournamentId);
    }

    public Observable<Response<TableResponse>> getTablePromo(int tournamentId) {
        // Adds the fixed values 5 and 0 after the tournament id. The other promo methods pass only
        // the id, so callers cannot change these two.
        return apiMain.getTablePromo(tournamentId, 5, 0);
    }

    public Observable<Response<PromoPPVResponse>> getPPVPromo(int tournamentId) {
        return apiMain.getPPVPromo(tournamentId);
    }

    /**
     * limit comes before skip; all four values are forwarded in this order, with search last.
     */
    public Observable<Response<NewsItemsResponse>> getTourHighlights(int tournamentId, int limit, int skip, String search) {
        return apiMain.getTourHighlights(tournamentId, limit, skip, search);
    }

    public Observable<Response<SportsResponse>> getTournamentSports() {
        return apiMain.getTournamentSports();
    }
    /**
     * The tournament id list is forwarded unchanged, including when it is null or empty.
     */
    public Observable<Response<TournamentsDatesResponse>> getTournamentDates(ArrayList<Integer> tournaments) {
        return apiMain.getTournamentDates(tournaments);
    }

}
