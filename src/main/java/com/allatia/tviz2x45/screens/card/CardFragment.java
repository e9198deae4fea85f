/*
 * Shows one match card, picked by the id in the arguments, as a web widget with a chat overlay, an
 * optional embedded rating table and a coin counter in the menu. The page is set up only after two
 * requests have both answered: the card, polled every 60 seconds from onResume, and the user's
 * card data; whichever lands second calls initActivity. While resumed, a 5-second worker refreshes
 * the menu and polls chat messages and banners, and two socket managers push comment changes and
 * coin balances. Chat lists live in Model; the REST poll and the socket handler both write there
 * before asking ChatFragment to redraw.
 */
package com.allatia.tviz2x45.screens.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.notifications.ShowType;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.CoinsHistory;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.UserData;
import com.allatia.tviz2x45.rest.model.chat.ChatAnswer;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.banners.BannerUtils;
import com.allatia.tviz2x45.screens.base.BaseFragment;
import com.allatia.tviz2x45.screens.rating.RatingTableActivity;
import com.allatia.tviz2x45.screens.rating.RatingTableFragment;
import com.allatia.tviz2x45.screens.second_screen.SportUtils;
import com.allatia.tviz2x45.screens.settings.SettingsActivity;
import com.allatia.tviz2x45.screens.settings.SettingsFragment;
import com.allatia.tviz2x45.screens.subscribe.CoinBundlesActivity;
import com.allatia.tviz2x45.utils.Constants;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.web.ObservableWebView;
import com.allatia.tviz2x45.websocket.WSChannels;
import com.allatia.tviz2x45.websocket.WSManager;
import com.allatia.tviz2x45.websocket.WSMessage;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardFragment extends BaseFragment {
    /**
     * Argument key for the card id; every lookup here falls back to 0 when it is absent.
     */
    public static final String ID_CARD = "id_card";

    @Bind(R.id.web_view_second_screen)
    ObservableWebView webView;
    @Bind(R.id.progress)
    View progress;
    /**
     * Null when the layout has no rating container; that decides whether the rating table is
     * embedded or reached through the menu.
     */
    @Nullable
    @Bind(R.id.ratingContainer)
    View ratingContainer;
    @Bind(R.id.chatFab)
    View fabButton;
    private FullCard mFullCard;
    private ChatFragment mChatFragment;
    /**
     * Lets showStatusChooser act at most once per initActivity pass, which resets it to false
     * before calling.
     */
    private boolean statusChooserShown = false;
    /**
     * Set by the user-data and card callbacks respectively; initActivity runs only once both are
     * true, and neither is ever reset.
     */
    private boolean isUserDataGot = false;
    private boolean isCardGot = false;
    /**
     * True until onResume and again after onPause; updateChat skips redraws while it is set.
     */
    private boolean isPaused = true;
    /**
     * The worker ticks every 5 seconds, so 3 ticks give 15 seconds between chat polls and 6 ticks
     * give 30 seconds between banner polls.
     */
    private final int MAX_STANDBY_DELAY_COUNT = 3;
    private final int MAX_STANDBY_CHAT_BANNERS_DELAY_COUNT = 6;
    /**
     * Not reset in onResume, so a partial count carries over a pause into the next worker.
     */
    private int standbyDelayCount = 0;
    private int standbyChatBannersDelayCount = 0;
    private UserData userData;
    private WSManager chatWsManager;
    private WSManager coinsWsManager;
    private ScoreManager scoreManager;

    /**
     * The id goes into the arguments bundle, which Android restores when it re-creates the
     * fragment, so every later lookup reads it from there.
     */
    public static CardFragment instance(int id) {
        CardFragment f = new CardFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ID_CARD, id);
        f.setArguments(arguments);
        return f;
    }

    /**
     * Registered only between onResume and onPause. On the broadcast it refetches user data with a
     * reload, so once a card is loaded the widget URL is rebuilt, now with the token if the user
     * is signed in.
     */
    private BroadcastReceiver authSucsessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int id = getArguments().getInt(ID_CARD, 0);
            getCardUserInfo(id, true);
        }
    };

    /**
     * Newest cached message before the latest chat request; its index in the response marks where
     * new messages start when scanning for replies.
     */
    private ChatAnswer.ChatMessage lastMessage;
    /**
     * Attached to the activity toolbar while resumed; tapping the toolbar runs a script that
     * scrolls the page to the top.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            webView.loadUrl("javascript: (document.body.scrollTop = 0)");
        }
    };

    /**
     * Alternates on each updateChatMessages call that passes the card checks. True lets a request
     * go out and clears the flag; false only re-arms it, so every second such call fetches.
     */
    private boolean isNeedUpdateChat = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card, container, false);

        ButterKnife.bind(this, rootView);

        // Below API 19 only the toolbar height is used; from 19 on, the top inset that
        // UtilsMethods reports is added. Example: a 24 px inset and a 56 px toolbar give 80 px of
        // top padding.
        int paddingTop;
        if (android.os.Build.VERSION.SDK_INT < 19) {
            paddingTop = UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
        } else {
            paddingTop = UtilsMethods.getNavigationTopHeight(getActivity()) + UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
        }
        rootView.setPadding(rootView.getPaddingLeft(), paddingTop, rootView.getPaddingRight(), rootView.getPaddingBottom());
        // Sized to the navigation bar height that UtilsMethods reports.
        final View navBarBg = rootView.findViewById(R.id.navBarBg);
        int navBarSize = UtilsMethods.getNavigationBarHeight(getActivity());
        ViewGroup.LayoutParams params = navBarBg.getLayoutParams();
        params.height = navBarSize;
        navBarBg.setLayoutParams(params);

        int id = getArguments().getInt(ID_CARD, 0);
        // The spinner stays until cardLoaded gets the first card. User data is requested here with
        // a reload; the card itself is polled from onResume.
        progress.setVisibility(View.VISIBLE);
        getCardUserInfo(id, true);
        NewGA.sendScreenName("Game");

        // One chat fragment is kept for this view and reused by openChat. The button starts hidden
        // and appears only when cardLoaded sees chat enabled; a FloatingActionButton uses hide,
        // any other view is set to GONE.
        mChatFragment = ChatFragment.newInstance(id);
        if (fabButton instanceof FloatingActionButton) {
            ((FloatingActionButton) fabButton).hide();
        } else {
            fabButton.setVisibility(View.GONE);
        }
        fabButton.setOnClickListener(v -> openChat(true));

        scoreManager = new ScoreManager(rootView.findViewById(R.id.scoreContainer), this);

        // Listener work is posted with runOnUiThread because it touches Model and views; a null
        // activity means the fragment is detached, and the push is dropped. The manager only runs
        // between onResume and onPause.
        chatWsManager = new WSManager(WSChannels.comments, id);
        chatWsManager.setOnUpdateListener(item -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    processChatWSMessage(item);
                });
            }
        });

        // The users channel, opened with id -1, carries the coin balance. It is written into the
        // signed-in user, and the menu is invalidated so onCreateOptionsMenu redraws the counter.
        coinsWsManager = new WSManager(WSChannels.users, -1);
        coinsWsManager.setOnUpdateListener(item -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    TvizApplication.socialController.getSignedUser().coins = item.params.coins;
                    // Checked again because the posted runnable runs later, when the fragment may
                    // have been detached.
                    if (getActivity() != null)
                        getActivity().invalidateOptionsMenu();
                });
            }
        });

        initRatingtable();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the banner state that onPause saved under this card id.
        BannerUtils.restoreChatBanners(getContext(), getArguments().getInt(ID_CARD, 0));

        webView.onResume();
        // JavaScript is on only while resumed; onPause switches it off.
        webView.getSettings().setJavaScriptEnabled(true);
        // When returning with a card already loaded, the menu and chat are refreshed at once
        // instead of waiting for the worker.
        if (mFullCard != null) {
            getActivity().invalidateOptionsMenu();
            updateChatMessages();
        }

        // These registrations must stay paired with the unregister calls in onPause, since
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        getActivity().registerReceiver(authSucsessReceiver, new IntentFilter("com.tviz2x45.action.RECEIVER"));
        getActivity().registerReceiver(shakeReactionListener,
                new IntentFilter("shaker_intent_action_reaction"));
        isPaused = false;
        // The activity may lack a toolbar view; the exception is swallowed so the rest of onResume
        // still runs.
        try {
            getActivity().findViewById(R.id.toolbar).setOnClickListener(toolbarClickListener);
        } catch (Exception e) {
        }

        // Both streams are started again on every resume, with fresh intervals; their end is left
        // to bindToLifecycle.
        initWorker();

        updateCardInfo();

        chatWsManager.start();
        coinsWsManager.start();

        // синхронизируем монеты
        if (TvizApplication.socialController.isAuthorised())
            Api.get.getCoinsHistory()
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        // A null body or an error leaves the stored balance as it was.
                        if (o != null)
                            TvizApplication.socialController.getSignedUser().coins = o.coins;
                    }, throwable -> {
                    });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saved under this card id so onResume can restore it.
        BannerUtils.saveChatBanners(getContext(), getArguments().getInt(ID_CARD, 0));

        webView.onPause();
        webView.getSettings().setJavaScriptEnabled(false);
        getActivity().unregisterReceiver(authSucsessReceiver);
        getActivity().unregisterReceiver(shakeReactionListener);
        isPaused = true;
        try {
            getActivity().findViewById(R.id.toolbar).setOnClickListener(null);
        } catch (Exception e) {
        }

        chatWsManager.stop();
        coinsWsManager.stop();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed with the view hierarchy; onCreateView binds a new one.
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_card, menu);
        MenuItem notifyItem = menu.findItem(R.id.notify_action);
        MenuItem coinItem = menu.findItem(R.id.coin_item);

        // The coin view takes its own clicks: signed-in users go to coin bundles, others to
        // sign-in. If the host is not MainActivity, the cast exception is swallowed.
        TextView coinView = (TextView) coinItem.getActionView();
        coinView.setOnClickListener(v -> {
            if (TvizApplication.socialController.isAuthorised()) {
                CoinBundlesActivity.start(getContext());
            } else
                try {
                    ((MainActivity) getActivity()).authorise();
                } catch (Exception e) {
                }
        });
        // Signed-out users see 0. The text is refreshed whenever the menu is invalidated, such as
        // on each worker tick or a coin push.
        if (TvizApplication.socialController.isAuthorised())
            coinView.setText(TvizApplication.socialController.getSignedUser().getCoins());
        else
            coinView.setText("0");

        // Notification settings are offered only once a card is loaded and isMatchEnd(card, 0) is
        // false. The rating action is hidden when the table is already embedded.
        notifyItem.setVisible(false);
        if (ratingContainer != null)
            menu.findItem(R.id.rating_action).setVisible(false);

        if (mFullCard != null) {
            notifyItem.setVisible(!UtilsMethods.isMatchEnd(mFullCard, 0));
        }


        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initWorker() {
        // Emits at once and then every 5 seconds on the main thread. Example: each of ticks 1 to 6
        // invalidates the menu, ticks 3 and 6 call updateChatMessages, and tick 6 also calls
        // updateChatBanners, leaving both counters at 0.
        Observable
                .interval(0, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((period) -> {
                    getActivity().invalidateOptionsMenu();
                    standbyDelayCount++;
                    standbyChatBannersDelayCount++;
                    if (standbyDelayCount >= MAX_STANDBY_DELAY_COUNT) { //каждые 15 секунд
                        // Because isNeedUpdateChat alternates, only every second call here sends a
                        // request when nothing else calls in between.
                        updateChatMessages();
                        standbyDelayCount = 0;
                    }

                    if (standbyChatBannersDelayCount >= MAX_STANDBY_CHAT_BANNERS_DELAY_COUNT) { //каждые 30 секунд
                        updateChatBanners();
                        standbyChatBannersDelayCount = 0;
                    }
                });
    }

    private void updateCardInfo() {
        int id = getArguments().getInt(ID_CARD, 0);
        // Emits at once and then every 60 seconds, fetching the card each time. A failed request
        // becomes an empty stream, so the interval keeps running and the previous card stays.
        Observable
                .interval(0, 60, TimeUnit.SECONDS)
                .flatMap((ping) -> Api.get.getCardById(id).onErrorResumeNext(Observable.empty()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(card -> {
                    cardLoaded(card);
                });
    }

    /**
     * Handles each polled card. It shows or hides the chat button according to isChatEnabled. On
     * the first non-null card it also hides the spinner, logs the show action and calls
     * initActivity if user data is already in.
     */
    void cardLoaded(FullCard card) {
        mFullCard = card;

        if (mFullCard != null) {
            if (mFullCard.isChatEnabled) {
                if (fabButton instanceof FloatingActionButton) {
                    ((FloatingActionButton) fabButton).show();
                } else {
                    fabButton.setVisibility(View.VISIBLE);
                }
            } else {
                // If the child back stack holds the chat entry added by openChat, a back press is
                // issued before the button is hidden.
                if (getChildFragmentManager().getBackStackEntryCount() > 0)
                    getActivity().onBackPressed();
                if (fabButton instanceof FloatingActionButton) {
                    ((FloatingActionButton) fabButton).hide();
                } else {
                    fabButton.setVisibility(View.GONE);
                }
            }
            // The first-card branch runs once per fragment instance; later polls only replace
            // mFullCard and update the button.
            if (!isCardGot) {
                progress.setVisibility(View.GONE);
                isCardGot = true;
                if (isUserDataGot) {
                    initActivity(true);
                }

                NewGA.sendAction("Game", mFullCard.getTitle(), "ShowCard");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no activity, every action is skipped and super decides.
        if (getActivity() == null) {
            return super.onOptionsItemSelected(item);
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.coin_item:
                if (TvizApplication.socialController.isAuthorised())
                    CoinBundlesActivity.start(getContext());
                else
                    try {
                        ((MainActivity) getActivity()).authorise();
                    } catch (Exception e) {
                    }
                break;
            case R.id.share_action:
                if (mFullCard != null && webView != null)
                    webView.shareCard();
                break;
            case R.id.rating_action:
                if (mFullCard != null) {
                    RatingTableActivity.start(getActivity(), mFullCard.getId());
                    NewGA.sendAction("Game", mFullCard.getTitle(), "ShowRating");
                }
                break;
            case R.id.notify_action:
                // Tablets get settings as a dialog and return false without reaching super; phones
                // get SettingsActivity with the card under the extra full_card. Both pass the card
                // as Gson JSON, and the item is visible only with a loaded card.
                if (UtilsMethods.isTablet()) {
                    DialogFragment df = SettingsFragment.instance(new Gson().toJson(mFullCard));
                    df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                    df.show(getActivity().getSupportFragmentManager(), "settings");
                    return false;
                } else {
                    Intent intent = new Intent(getActivity(), SettingsActivity.class);
                    intent.putExtra("full_card", new Gson().toJson(mFullCard));
                    startActivity(intent);
                    NewGA.sendAction("Game", mFullCard.getTitle(), "GameSettings");
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards only when hosted by MainActivity; otherwise does nothing.
     */
    public void authorise() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).authorise();
        }
    }

    /**
     * Among subscriptions also found in availableChannels, by Channel.equals, returns the one
     * whose until time (from DateUtils.getRightSatelliteMills) is latest. It returns null if
     * either list is null or empty or nothing matches. Only a strictly greater time replaces the
     * pick, so ties keep the earlier entry and times of 0 or less are never chosen.
     */
    private Channel getSubTvItem(ArrayList<Channel> availableChannels, ArrayList<Channel> subs) {
        Channel res = null;
        if (availableChannels != null && availableChannels.size() != 0 &&
                subs != null && subs.size() != 0) {
            int index = -1;
            long subTime = 0;
            for (int i = 0; i < subs.size(); i++) {
                Channel item = subs.get(i);
                if (availableChannels.contains(item)) {
                    long itemTime = DateUtils.getRightSatelliteMills(item.until);
                    if (itemTime > subTime) {
                        index = i;
                        subTime = itemTime;
                    }
                }
            }
            if (index >= 0)
                res = subs.get(index);
        }

        return res;
    }

    /**
     * Stores the user's data for the card and calls initActivity only if the card is already in.
     * On error nothing is recorded, so initActivity waits for a later call, such as the sign-in
     * broadcast.
     */
    public void getCardUserInfo(int idMatch, boolean reloadWebView) {
        Api.get.getCardUserInfo(idMatch)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    isUserDataGot = true;
                    userData = response;
                    if (isCardGot) {
                        initActivity(reloadWebView);
                    }
                }, throwable -> {
                });
    }


    /**
     * Does nothing without a live activity; a null card leaves the screen through a back press.
     * Otherwise it gives the card to the web view once, reloads the page if asked, re-arms and
     * tries the status chooser, and refreshes the menu and chat.
     */
    private void initActivity(boolean reloadWebView) {
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (mFullCard == null) {
            getActivity().onBackPressed();
        } else {
            if (!webView.isInited())
                webView.setActivity(null, mFullCard);
            if (reloadWebView)
                reloadWebView();

            statusChooserShown = false;
            showStatusChooser();
            getActivity().invalidateOptionsMenu();
            updateChatMessages();
        }
    }

    /**
     * Needs a non-null mFullCard. The URL carries the card id, the token only when signed in, a
     * platform tag and the app build version, so signing in changes the page that loads.
     */
    public void reloadWebView() {
        if (TvizApplication.socialController.isAuthorised())
            webView.loadUrl(
                    BuildConfig.local("https://widget.appsite.example/sswc/widget-highlight/?card=")
                            + mFullCard.getId() + "&token="
                            + TvizApplication.socialController.getSignedUser().getToken()
                            + "&from=android&v="
                            + Constants.getAppBuildVersionCode(getActivity()));
        else
            webView.loadUrl(BuildConfig.local("https://widget.appsite.example/sswc/widget-highlight/?card=")
                    + mFullCard.getId()
                    + "&from=android&v="
                    + Constants.getAppBuildVersionCode(getActivity()));
    }

    /**
     * Replaces the chat container with the single ChatFragment and puts it on the child back
     * stack. commit is asynchronous, so updateData and the keyboard flag may reach the fragment
     * before it is attached.
     */
    public void openChat(boolean isNeedOpenKeyboard) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.chat_in_anim, R.anim.chat_out_anim, R.anim.chat_in_anim, R.anim.chat_out_anim);
        ft.replace(R.id.chatContainer, mChatFragment, ChatFragment.class.getName());
        ft.addToBackStack(ChatFragment.class.getName());
        ft.commit();

        mChatFragment.updateData(true);
        mChatFragment.setOpenKeyboard(isNeedOpenKeyboard);
    }

    /**
     * Runs only for layouts that have ratingContainer, embedding the table for the same card id.
     */
    private void initRatingtable() {
        if (ratingContainer != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.ratingContainer, RatingTableFragment.instance(getArguments().getInt(ID_CARD, 0)), RatingTableFragment.class.getName());
            ft.commit();
        }
    }


    /**
     * Acts only for a signed-in user with a loaded card whose sport alias fails
     * SportUtils.hasChooseComand, and only once per initActivity. The flag is set even when the
     * dialog stays closed. The dialog opens when the user, the data or the status is missing
     * (status id 0) and the card has not ended.
     */
    private void showStatusChooser() {
        if (TvizApplication.socialController.isAuthorised() && mFullCard != null && !statusChooserShown &&
                !SportUtils.hasChooseComand(mFullCard.sport.alias)) {
            statusChooserShown = true;
            if ((TvizApplication.socialController.getSignedUser() == null ||
                    userData == null ||
                    userData.getStatusId() == 0) && !mFullCard.isEndCard()) {
                // вызвать окно выбора статуса команды
                ((MainActivity) getActivity()).showStatusChooser(mFullCard, this);
            }
        }
    }

    /**
     * Requests only messages after the newest cached id, or uses -1 when nothing is cached, in
     * which case banners are refreshed too. The response is merged into Model and redrawn, then
     * scanned for replies to the signed-in user.
     */
    private void updateChatMessages() {
        if (mFullCard != null && mFullCard.isChatEnabled) {
            if (!isNeedUpdateChat) {
                isNeedUpdateChat = true;
                return;
            }
            isNeedUpdateChat = false;
            final int cardId = mFullCard.getId();
            int id = -1;
            ArrayList<ChatAnswer.ChatMessage> messages = Model.get.getChat(cardId);
            if (messages != null && messages.size() > 0) {
                lastMessage = messages.get(messages.size() - 1);
                id = lastMessage.id;
            } else {
                updateChatBanners();
            }
            Api.get.getChatList(cardId, id, -1, o -> {
                ChatAnswer response = o;
                if (response != null) {
                    // For an empty result, the no-messages snack appears at most once per card:
                    // only while attached, with chat on and the match not ended. Both branches
                    // mark the card so it is not shown again.
                    if (response.size() == 0) {
                        if (isAdded() && mFullCard.isChatEnabled && !Model.get.isFirstPopupShown(mFullCard.getId()) &&
                                !UtilsMethods.isMatchEnd(mFullCard, 0)) {
                            TvizApplication.notificationHelper.showNotification(ShowType.messageChatSnack,
                                    new String[]{getString(R.string.chat_fragment_no_items_title), null});
                        }
                        Model.get.addToFirstPopupCardShown(mFullCard.getId());
                    } else {
                        Model.get.addToFirstPopupCardShown(mFullCard.getId());
                    }
                    Model.get.addChat(cardId, response);
                    updateChat();
                    if (TvizApplication.socialController.isAuthorised()) {
                        int myId = TvizApplication.socialController.getSignedUser().getId();
                        int startReplay = -1;
                        // Example: with 10 returned messages and lastMessage at index 6, indices
                        // 9, 8 and 7 are scanned, newest first. If lastMessage is not in the list,
                        // indexOf gives -1, so the start is 0 and all are scanned.
                        if (response.size() > 0 && lastMessage != null) {
                            startReplay = response.items.indexOf(lastMessage) + 1;
                        }
                        if (startReplay != -1) {
                            for (int i = response.size() - 1; i >= startReplay; i--) {
                                ChatAnswer.ChatMessage item = response.items.get(i);
                                if (item.reply != null && item.reply.size() != 0) {
                                    for (int j = 0; j < item.reply.size(); j++) {
                                        ChatAnswer.ChatMessage reply = item.reply.get(j);
                                        if (reply.user.id == myId) {
                                            // the open chat already shows the reply
                                            if (mChatFragment != null && mChatFragment.isAdded()) {
                                                // Returning ends the whole callback, so later
                                                // replies in this response get no snack either.
                                                return;
                                            }
                                            TvizApplication.notificationHelper.showNotification(ShowType.messageChatSnack,
                                                    new String[]{item.message, item.user.name, item.id + ""});
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private void updateChatBanners() {
        // Does nothing until a card is loaded. The chat is redrawn only when Model reports new
        // banners for this card.
        if (mFullCard == null) return;
        Api.get.getChatBanners(mFullCard.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatBanners -> {
                    // The response itself is not read here; Model decides whether anything new
                    // arrived.
                    if (Model.get.hasNewChatBanners(mFullCard.getId())) {
                        updateChat();
                    }
                }, throwable -> {
                });
    }

    /**
     * True only while the chat fragment is attached after openChat.
     */
    public boolean isChatShown() {
        return mChatFragment != null && mChatFragment.isAdded();
    }

    public boolean isPaused() {
        return isPaused;
    }

    /**
     * A reaction id of -1 marks a missing extra. Otherwise the id is formatted into the
     * shake_event string, and that string is loaded into the page.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private BroadcastReceiver shakeReactionListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (webView != null) {
                int reactionId = intent.getIntExtra("shaker_arg_reaction", -1);
                if (reactionId != -1)
                    webView.loadUrl(getString(R.string.shake_event, reactionId));
            }
        }
    };

    /**
     * Needs a loaded card. Unless the rate dialog was already shown for this card, it fetches the
     * user's table data and requests the dialog once points reach 4000. The score manager always
     * gets the points with the web view height.
     */
    public void addPoints(int points) {
        if (!TvizApplication.rateManager.isRateDialogShown(mFullCard.getId())) {
            Api.get.getTableUserData(mFullCard.getId(), o -> {
                UserData response = o;
                if (response != null && response.getPoints() >= 4000)
                    TvizApplication.notificationHelper.showNotification(ShowType.rateDialog, 2);
            });
        }

        scoreManager.addPoints(points, webView.getHeight());
    }

    /**
     * Applies one push from the comment channel to this card's cached chat, then stores the list
     * and redraws. Every operation, including delete and ban, needs a comment payload to get past
     * the first check.
     */
    private void processChatWSMessage(WSMessage item) {
        if (item == null || item.params == null || item.params.comment == null) return;

        int cardId = getArguments().getInt(ID_CARD, 0);

        ArrayList<ChatAnswer.ChatMessage> chat = Model.get.getChat(cardId);

        switch (item.getOperation()) {
            case add:
                // Appends the comment. For a signed-in user, each reply in it by that user raises
                // a snack with the parent's text, author and id.
                chat.add(item.params.comment);

                if (TvizApplication.socialController.isAuthorised()) {
                    int myId = TvizApplication.socialController.getSignedUser().getId();
                    if (item.params.comment.reply != null && item.params.comment.reply.size() > 0) {
                        for (int j = 0; j < item.params.comment.reply.size(); j++) {
                            ChatAnswer.ChatMessage reply = item.params.comment.reply.get(j);
                            if (reply.user.id == myId) {
                                TvizApplication.notificationHelper.showNotification(ShowType.messageChatSnack,
                                        new String[]{item.params.comment.message, item.params.comment.user.name, item.params.comment.id + ""});
                            }
                        }
                    }
                }
                break;
            case delete:
                // Removes only the first message with the pushed id.
                for (int i = 0; i < chat.size(); i++) {
                    ChatAnswer.ChatMessage msg = chat.get(i);
                    if (msg.id == item.params.commentId) {
                        chat.remove(i);
                        break;
                    }
                }
                break;
            case unDelete:
                // Inserts the comment before the first message with a larger id, keeping ids
                // ascending; an equal id means it is already present. Example: ids 3, 5, 9 and
                // comment 7 give 3, 5, 7, 9; with comment 12 no place is found and nothing is
                // added.
                for (int i = 0; i < chat.size(); i++) {
                    ChatAnswer.ChatMessage msg = chat.get(i);
                    if (msg.id == item.params.commentId)
                        break;
                    else if (msg.id > item.params.commentId) {
                        chat.add(i, item.params.comment);
                        break;
                    }
                }
                break;
            case ban:
                // Ban lists are kept in Model under the message key; only the user id is filled
                // in.
                ChatAnswer.User user = new ChatAnswer.User();
                user.id = item.params.userId;
                Model.get.addBannedUser(item.key, user);
                break;
            case unban:
                ChatAnswer.User user1 = new ChatAnswer.User();
                user1.id = item.params.userId;
                Model.get.removeBannedUser(item.key, user1);
                break;
        }

        // Written back even for ban and unban, which leave the list as it was.
        Model.get.addChat(cardId, chat);
        updateChat();
    }

    private void updateChat() {
        // While paused, pushes and polls still update Model, but the open chat is not redrawn.
        if (!isPaused && mChatFragment != null) mChatFragment.updateData(true);
    }
}
