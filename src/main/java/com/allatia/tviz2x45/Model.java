/*
 * Keeps the app's in-memory state in one enum instance: app info, full cards by id, pages by
 * title, channels, and per-card chat messages, deleted message ids, banned users and chat banners,
 * plus purchasable item lists. Callers push fetched data in through the add and set methods and
 * read it back through getters. Chat messages and deleted ids are handed out as copies, while most
 * other getters return the stored collections themselves. addChat merges each chat answer into the
 * stored list for its card, and isBanned checks the signed-in user against the ban list that
 * answer carried.
 */
package com.allatia.tviz2x45;

import com.allatia.tviz2x45.rest.model.AppInfo;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.FullPage;
import com.allatia.tviz2x45.rest.model.ShortCard;
import com.allatia.tviz2x45.rest.model.ShortPage;
import com.allatia.tviz2x45.rest.model.SubscribeItem;
import com.allatia.tviz2x45.rest.model.chat.ChatAnswer;
import com.allatia.tviz2x45.rest.model.chat.ChatBanner;
import com.allatia.tviz2x45.screens.second_screen.CardDateComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Модель приложения
 */
public enum  Model {
    /**
     * The only constant; Model.get is the shared instance through which all the state below is
     * reached.
     */
    get;
    /**
     * Stays null until setAppInfo or getAppInfo runs, so getShortCards and getShortPages return
     * null before then.
     */
    private AppInfo appInfo;


    private HashMap<Integer, FullCard> cards = new HashMap<Integer, FullCard>();
    private HashMap<String, FullPage> pages = new HashMap<String, FullPage>();
    private ArrayList<Channel> mChannels;
    private HashMap<Integer, ArrayList<ChatAnswer.ChatMessage>> mChats = new HashMap<Integer,  ArrayList<ChatAnswer.ChatMessage>>();
    private HashMap<Integer, ArrayList<ChatBanner>> mChatBanners = new HashMap<Integer, ArrayList<ChatBanner>>();
    /**
     * Per card, the last non-empty deleted-id array from a chat answer; addChat compares its
     * length with the next one to decide whether to run deleteChatIds again.
     */
    private HashMap<Integer, int[]> deletedIds = new HashMap<Integer, int[]>();
    private HashMap<Integer, ArrayList<ChatAnswer.User>> bannedUsers = new HashMap<Integer, ArrayList<ChatAnswer.User>>();
    private String tvProgramImagesPath;
    private String mAdId;
    /**
     * Card ids whose first popup was shown; addToFirstPopupCardShown keeps each id at most once.
     */
    private ArrayList<Integer> shownFirstPopup = new ArrayList<Integer>();
    private ArrayList<SubscribeItem> coinBundles = new ArrayList<SubscribeItem>();
    private ArrayList<SubscribeItem> subscribeItems = new ArrayList<SubscribeItem>();



    /**
     * Never returns null: when nothing was set, it builds a default AppInfo with a share URL and
     * keeps it for later calls.
     */
    public AppInfo getAppInfo() {
        if (appInfo == null) {
            appInfo = new AppInfo();
            appInfo.setShareUrl("http://sportschannel.example/");
        }
        return appInfo;
    }

    public void setAppInfo(AppInfo info) {
        appInfo = info;
    }


    /**
     * A null card is ignored; a card whose id is already stored replaces the earlier one, so each
     * id maps to the latest card.
     */
    public void addCard(FullCard card) {

        if (card != null) {
            // Удаляем карту, если ранее была  такая же :)
            if (cards.get(card.getId()) != null) {
                cards.remove(card.getId());
            }
            cards.put(card.getId(), card);
        }
    }

    /**
     * Builds a new list on every call and sorts it with CardDateComparator, so the map's iteration
     * order does not matter; with no cards the result is empty.
     */
    public  ArrayList<FullCard> getCards() {
        ArrayList<FullCard> out = new ArrayList<FullCard>();
        if (cards != null && cards.keySet().size() > 0) {
            for (Integer id : cards.keySet()) {
                out.add(cards.get(id));
            }
        }
        Collections.sort(out, new CardDateComparator());
        return out;
    }

    public boolean hasCards() {
        return (cards.keySet().size() > 0);
    }


    public List<ShortCard> getShortCards() {
        return appInfo != null ? appInfo.getCards() : null;
    }

    public List<ShortPage> getShortPages() {
        return appInfo != null ? appInfo.getPages() : null;
    }

    public FullCard getCardById(Integer id) {
        return cards.get(id);
    }

    /**
     * The page must not be null, since its title is read first; a page with an already stored
     * title replaces the earlier one.
     */
    public void addPage(FullPage page) {
        if (pages.get(page.getTitle()) != null) {
            pages.remove(page.getTitle());
        }
        pages.put(page.getTitle(), page);
    }

    public void setChannels(ArrayList<Channel> channels) {
        this.mChannels = channels;
    }

    public ArrayList<Channel> getChannels() {
        return mChannels;
    }

    /**
     * Linear scan returning the first channel with a matching id, or null when the channel list is
     * unset or has no match.
     */
    public Channel getChannel(int id) {
        Channel channel = null;
        if (mChannels != null) {
            int lenght = mChannels.size();
            for (int i = 0; i < lenght; i++) {
                if (id == mChannels.get(i).id) {
                    channel = mChannels.get(i);
                    break;
                }
            }
        }
        return channel;
    }

    public void setImagePath(String s) {
        tvProgramImagesPath = s;
    }

    public String getImagePath() {
        return tvProgramImagesPath;
    }


    public void setAdId(String adId) {
        mAdId = adId;
    }

    public String getAdId() {
        return mAdId;
    }

    /**
     * Each message is copied through the ChatMessage copy constructor, so callers can change the
     * result without touching the stored chat; an unknown card gives an empty list.
     */
    public  ArrayList<ChatAnswer.ChatMessage> getChat(int cardId) {
        ArrayList<ChatAnswer.ChatMessage> out = new ArrayList<ChatAnswer.ChatMessage>();
        if (mChats.containsKey(cardId)) {
            // Возвращаем клон сообщений, а не сохраненный список
            ArrayList<ChatAnswer.ChatMessage> chat = mChats.get(cardId);
            int lenght = chat.size();
            for (int i = 0; i < lenght;i++) {
                out.add(new ChatAnswer.ChatMessage(chat.get(i)));
            }
        }
        return out;
    }

    /**
     * Returns a copy of the stored array, or an empty array when the card has none.
     */
    public int[] getDeletedIds(int cardId) {
        int[] out;
        if (deletedIds.containsKey(cardId)) {
            int [] ids = deletedIds.get(cardId);
            out = new int[ids.length];
            for (int i = 0; i < out.length; i++) {
                out[i] = ids[i];
            }
        } else {
            out = new int[0];
        }
        return out;
    }

    public void addChat(int cardId, ChatAnswer answer) {
        if (answer != null) {

            ArrayList<ChatAnswer.ChatMessage> items = answer.items;
            // Replaces the whole ban list for the card, possibly with null, so users added through
            // addBannedUser last only until the next answer for that card.
            bannedUsers.put(cardId, answer.bannedUsers);
            if (answer.deletedIds != null && answer.deletedIds.length > 0) {
                int[] currentIds = deletedIds.get(cardId);
                deletedIds.put(cardId, answer.deletedIds);
                if (currentIds != null) {
                    if (currentIds.length != answer.deletedIds.length) {
                        // Удаляем ранее пришедшие элементы
                        deleteChatIds(cardId);
                    }
                } else {
                    // Deletions run before the new items are merged, so they only remove messages
                    // stored by earlier calls.
                    deleteChatIds(cardId);
                }
            }

            if (items == null || items.size() == 0) {
                return;
            }
            // Reverses the answer's list in place; the merge below treats the last element as the
            // newest, with the largest id.
            Collections.reverse(items);

            if (mChats.containsKey(cardId) == false) {
                // Если в коллекции чатов по данной карте нет, добавляем
                mChats.put(cardId, items);
            } else {
                ArrayList<ChatAnswer.ChatMessage> messages = mChats.get(cardId);
                if (messages == null) {
                    messages = new ArrayList<ChatAnswer.ChatMessage>();
                }
                if (messages.size() == 0) {
                    // Чат уже существует, но пуст
                    messages.addAll(items);
                } else {
                    ChatAnswer.ChatMessage firstSavedMessage = messages.get(0);
                    ChatAnswer.ChatMessage lastSavedMessage = messages.get(messages.size()-1);
                    // Проверяем: если последний id из входного массива больше, чем
                    // последний сохраненный в списке
                    if (items.get(items.size()-1).id > lastSavedMessage.id) {
                        // If the last saved message is not found, indexOf gives -1 and the whole
                        // incoming list is appended. Example: saved ids 5,6,7 and incoming 6,7,8,9
                        // give 9 > 7, index of 7 is 1, so 8,9 are appended, leaving 5 to 9.
                        List<ChatAnswer.ChatMessage> sublist = items.subList(items.indexOf(lastSavedMessage) + 1, items.size());
                        // Добавляем новые элементы
                        messages.addAll(sublist);
                    } else if(firstSavedMessage.id > items.get(items.size()-1).id) {
                        //Добавляем новые элементы, вставив их в начало списка
                        messages.addAll(0, items);
                    }
                }
            }
        }
    }

    /**
     * Creates and registers the card's list on first use; a user already present, as judged by
     * User.equals, is not added twice.
     */
    public void addBannedUser(int cardId, ChatAnswer.User user) {
        ArrayList<ChatAnswer.User> users = bannedUsers.get(cardId);
        if (users == null) {
            users = new ArrayList<ChatAnswer.User>();
            bannedUsers.put(cardId, users);
        }
        if (!users.contains(user)) {
            users.add(user);
        }
    }

    public void removeBannedUser(int cardId, ChatAnswer.User user) {
        ArrayList<ChatAnswer.User> users = bannedUsers.get(cardId);
        if (users != null) {
            users.remove(user);
        }
    }

    /**
     * Replaces the stored chat with the given list itself, without copying it.
     */
    public void addChat(int cardId, ArrayList<ChatAnswer.ChatMessage> messages) {
        mChats.remove(cardId);
        mChats.put(cardId, messages);
    }

    /**
     * Builds a probe ChatMessage from each id and removes the first stored message equal to it, so
     * the result depends on how ChatMessage.equals compares a probe built from just an id.
     */
    private void deleteChatIds(int cardId) {
        ArrayList<ChatAnswer.ChatMessage> items = mChats.get(cardId);
        int[] deletedIds = this.deletedIds.get(cardId);
        if (deletedIds != null && items != null) {
            ChatAnswer.ChatMessage message;
            for (int i = 0; i < deletedIds.length; i++) {
                message = new ChatAnswer.ChatMessage(deletedIds[i]);
                items.remove(message);
            }
        }
    }

    public void addToFirstPopupCardShown(int id) {
        if (!isFirstPopupShown(id)) {
            shownFirstPopup.add(id);
        }
    }


    public boolean isFirstPopupShown(int id) {
        return shownFirstPopup.contains(id);
    }

    /**
     * Returns false for a user who is not signed in; otherwise matches the signed-in user's id
     * against each banned user's id for the card.
     */
    public boolean isBanned(int cardId) {
        boolean isBanned = false;
        if (TvizApplication.socialController.isAuthorised()) {
            int userId = TvizApplication.socialController.getSignedUser().getId();
            ArrayList<ChatAnswer.User> tribunEntries = bannedUsers.get(cardId);
            if (tribunEntries != null && tribunEntries.size() > 0) {
                for (int i = 0; i < tribunEntries.size(); i++) {
                    if (userId == tribunEntries.get(i).id) {
                        isBanned = true;
                        break;
                    }
                }
            }
        }

        return isBanned;
    }

    public void setAvailableSubs(ArrayList<SubscribeItem> items) {
        subscribeItems = items;
    }

    /**
     * Возвращаем массив скю для доступных подписок
     */
    public String[] getAvailableSubsArray() {
        String[] out;
        if (subscribeItems == null) {
            out = new String[0];
        } else {
            out = new String[subscribeItems.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = subscribeItems.get(i).sku;
            }
        }
        return out;
    }

    public ArrayList<SubscribeItem> getAvailableSubs() {
        return subscribeItems;
    }

    /**
     * Выбираем подписки, подходящие к переданным каналам.
     */
    public ArrayList<SubscribeItem> getAvailableSubs(ArrayList<Channel> channels) {
        ArrayList<SubscribeItem> out = new ArrayList<SubscribeItem>();
        if (channels != null && subscribeItems != null) {

            SubscribeItem si;
            for (int i = 0; i < subscribeItems.size(); i++) {
                si = subscribeItems.get(i);
                for (int j = 0; j < channels.size(); j++) {
                    if (si.channels.contains(channels.get(j))) {
                        out.add(si);
                        break;
                    }
                }
            }
            // Осталось отсортировать
            Collections.sort(out,new SubscribeItem.SubscribeChannelsComparator());
        }
        return out;
    }

    public void setCoinBundles(ArrayList<SubscribeItem> items) {
        coinBundles = items;
    }

    public ArrayList<SubscribeItem> getCoinBundles() {
        return coinBundles;
    }

    /**
     * Same as getAvailableSubsArray, but over the coin bundles.
     */
    public String[] getCoinBundlesArray() {
        String[] out;
        if (coinBundles == null) {
            out = new String[0];
        } else {
            out = new String[coinBundles.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = coinBundles.get(i).sku;
            }
        }
        return out;
    }

    /**
     * A null or empty batch changes nothing; the first batch for a card is stored as given. Later,
     * a banner equal to a stored one takes its place at the same index and keeps its shownTime,
     * and unmatched banners are appended. Example: stored A,B and incoming B',C, with B' equal to
     * B, give A,B',C.
     */
    public void addChatBanners(int cardId, ArrayList<ChatBanner> chatBanners) {
        if (chatBanners == null || chatBanners.size() == 0) {
            return;
        }

        ArrayList<ChatBanner> banners = mChatBanners.get(cardId);
        if (banners == null) {
            // Если это первое добавление, то не нужно заморачиваться, просто помещаем коллекцию
            mChatBanners.put(cardId, chatBanners);
        } else {
            ChatBanner oldBanner, newBanner;
            int index;
            for (int i = 0; i < chatBanners.size(); i++) {
                newBanner = chatBanners.get(i);
                index = banners.indexOf(newBanner);
                // Если не нашли, добавляем в коллекцию
                if (index == -1) {
                    banners.add(chatBanners.get(i));
                } else {
                    oldBanner =  banners.get(index);
                    banners.remove(oldBanner);
                    newBanner.shownTime = oldBanner.shownTime;
                    banners.add(index, newBanner);
                }
            }
        }
    }

    /**
     * Returns the stored list itself, or null when no banners were added for the card.
     */
    public ArrayList<ChatBanner> getChatBanners(int cardId) {
        return mChatBanners.get(cardId);
    }

    /**
     * True as soon as one banner is new or not yet shown; the scan runs from the end, and a card
     * without banners gives false.
     */
    public boolean hasNewChatBanners(int cardId) {
        ArrayList<ChatBanner> banners = mChatBanners.get(cardId);
        boolean hasNew = false;
        if (banners != null && banners.size() != 0) {
            ChatBanner banner;
            for (int i = banners.size()-1; i >=0; i--) {
                banner = banners.get(i);
                if (banner.isNew() || !banner.isShown()) {
                    hasNew = true;
                    break;
                }
            }
        }
        return hasNew;
    }
}
