/*
 * Builds the side menu from a bundled JSON asset and turns taps on its rows into navigation.
 * getMenu reports that loading has started, parses the asset with Gson inside an RxJava chain, and
 * passes the list, or a null error, to the view state on the main thread. After the first view
 * attaches, every user-change event makes the view state refresh. Tap handling branches first on
 * the adapter's type constant and then on the row's string type, and most profile destinations are
 * gated on the stored login flag.
 */
package ru.zenrovik.android.ui.menu;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.common.MenuItemsResponseDeserialize;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.MenuItemRow;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;

public class MenuPresenter  extends BasePresenter<MenuView> {

    private static final String TAG = "MenuPresenter";

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    PreferenceHelper preferences;

    @Inject
    protected AuthInteractor authInteractor;

    /**
     * Set to true when getMenu starts and back to false on both the success path and the error
     * path of its chain.
     */
    private boolean loading = false;

    public MenuPresenter() {
        // Injection happens in the constructor, so all four @Inject fields are set before Moxy can
        // call onFirstViewAttach, which relies on authInteractor.
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The subscription is added to the shared composite disposable. The emitted value is
        // ignored, and each emission sends one refresh through the view state.
        getCompositeDisposable().add(authInteractor.userChangeObservable()
                .subscribe(result -> {

                    Log.d(TAG, "userChangeObservable");

                    getViewState().refresh();
                })
        );

    }

    public void getMenu() {
        Log.d(TAG, "getMenu");

        // The view is told about the start before the chain is built, so it hears of it even when
        // the asset read or the parse fails at once.
        getViewState().onStartLoad();
        loading = true;

        // With no subscribeOn, the map step runs on the thread that calls getMenu, so reading and
        // parsing finish during this call. Only delivery to the two consumers moves to the main
        // thread, through observeOn.
        getCompositeDisposable().add(Observable.just(0)
                .map(new Function<Integer, ArrayList<BaseObject>>() {
                    @Override
                    public ArrayList<BaseObject> apply(Integer section) throws Exception {

                        Log.d(TAG, "section = "+section);

                        ArrayList<BaseObject> menuList = new ArrayList<>();

                        String jsonString = getJSON("menu.json");

                        // The anonymous TypeToken keeps the generic list type at runtime. The
                        // custom deserializer is registered for exactly this type, and fromJson is
                        // given the same type so that Gson picks it.
                        Type listType = new TypeToken<List<? extends BaseObject>>() {}.getType();

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(listType, MenuItemsResponseDeserialize.create());

                        // An exception thrown here is caught by RxJava and delivered to the error
                        // consumer instead of reaching the caller of getMenu.
                        menuList.addAll(gsonBuilder.create().fromJson(jsonString, listType));

                        return menuList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<BaseObject>>() {
                    @Override
                    public void accept(ArrayList<BaseObject> responseDataList) throws Exception {

                        getViewState().onLoadData(responseDataList);

                        loading = false;

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        loading = false;

                        getViewState().onError(null);

                    }
                })
        );
    }

    /**
     * Returns the whole asset as UTF-8 text, or an empty string after printing the stack trace
     * when opening or reading throws IOException.
     */
    private String getJSON(String fileName) {
        String json = "";
        try {
            InputStream is = mContext.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return json;
        }
        return json;
    }


    /**
     * A tap is handled according to type: HEADER opens the login screen or the profile, ITEM
     * dispatches on the row's type string, and any other value is matched against the social
     * constants. An unmatched row type or constant does nothing.
     */
    public void onClickItem(BaseObject baseObject, int type) {

        if (type == ButtonsConst.HEADER) {

            if (!preferences.isLogin()) {
                navigateAuthActivity(false, "menu");
            } else {
                navigateToProfile();
            }

        } else if (type == ButtonsConst.ITEM) {

            // ITEM taps must carry a MenuItemRow or the cast throws ClassCastException, and a null
            // row type makes the string switch throw NullPointerException.
            String rowType = ((MenuItemRow) baseObject).getRowType();

            // Most cases check the login flag first. For example, a tap on an "orders" row while
            // logged out calls needLogin(null, "menu") and never reaches navigateToProfileOrders.
            // The purchases, prises, monthRating and about rows navigate without any check.
            switch (rowType) {
                case "tickets":
                    if (preferences.isLogin()) {
                        navigateToProfileTickets();
                    }
                    else {
                        needLogin(null, "menu");
                    }
                    break;

                case "orders":
                    if (preferences.isLogin()) {
                        navigateToProfileOrders();
                    }
                    else {
                        needLogin(null, "menu");
                    }
                    break;

                case "myScores":
                    if (preferences.isLogin()) {
                        navigateToProfileGamePoints();
                    }
                    else {
                        needLogin(null, "menu");
                    }
                    break;

                case "smartTV":
                    if (preferences.isLogin()) {
                        navigateToProfileSmartTV();
                    }
                    else {
                        needLogin(null, "menu");
                    }
                    break;

                case "devices":
                    if (preferences.isLogin()) {
                        navigateToProfileDevices();
                    }
                    else {
                        needLogin(null, "menu");
                    }
                    break;

                case "purchases":
                    navigateToPurchase();
                    break;

                case "prises":
                    navigateToPrizes();
                    break;

                case "subscriptions":
                    if (preferences.isLogin()) {
                        navigateToProfileSubscribes();
                    }
                    else {
                        needLogin(null, "menu");
                    }
                    break;

                case "ppv":
                    if (preferences.isLogin()) {
                        navigateToProfilePPV();
                    }
                    else {
                        needLogin(null, "menu");
                    }
                    break;

                case "bonus":
                    if (preferences.isLogin()) {
                        navigateToDailyBonus();
                    }
                    else {
                        needLogin(null, "menu");
                    }
                    break;

                case "notifications":
                    if (preferences.isLogin()) {
                        navigateToNotifications();
                    }
                    else {
                        needLogin(null, "menu");
                    }
                    break;

                case "monthRating":
                    navigateToMonthRating();
                    break;

                case "about":
                    navigateToAbout();
                    break;

            }

        } else {
            // Social network links
            switch (type) {
                // Each constant opens one fixed web address through navigateToWeb.
                case ButtonsConst.FB:
                    navigateToWeb("https://www.facebook.com/groups/example_club/");
                    break;
                case ButtonsConst.VK:
                    navigateToWeb("https://vk.com/example_channel");
                    break;
                case ButtonsConst.INS:
                    navigateToWeb("https://www.instagram.com/example_channel");
                    break;
                case ButtonsConst.TWIT:
                    navigateToWeb("https://twitter.com/example_channel");
                    break;
                case ButtonsConst.TIKTOK:
                    navigateToWeb("https://www.tiktok.com/@example.channel");
                    break;
            }
        }

    }


}
