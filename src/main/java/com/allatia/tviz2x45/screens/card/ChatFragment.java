/*
 * Shows and drives the chat for one card: it reads messages and banners from Model.get, shows them
 * through MessagesAdapter in a list anchored to its bottom, and sends new messages through
 * Api.get. The card id comes from the fragment arguments set by newInstance and is read in
 * onCreateView, before updateData, the history pull and sending use it. A TextWatcher caps typing
 * at 140 characters, and sends are throttled to three per 15-second window. Tapping reply on a
 * message toggles a mention in the text and an entry in repplyIds that goes out with the next
 * send. Emoji input arrives as broadcasts received only between onResume and onPause, and input is
 * disabled once the card's match has ended.
 */
package com.allatia.tviz2x45.screens.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.notifications.ShowType;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.chat.ChatAnswer;
import com.allatia.tviz2x45.rest.model.chat.ChatBanner;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.utils.emoji.EmojiKeyboardManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class ChatFragment extends Fragment {

    final static private String ARG_CARD_ID = "id_card";

    /**
     * The card id is passed through the arguments Bundle rather than a field, so the framework
     * restores it when it recreates the fragment; onCreateView reads it back under ARG_CARD_ID.
     */
    public static ChatFragment newInstance(int idCard) {
        ChatFragment f = new ChatFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_CARD_ID, idCard);
        f.setArguments(args);

        return f;
    }

    private RecyclerView mRecyclerView;
    private MessagesAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AppCompatEditText editText;
    private View sendButton;
    private TextView noItemsStub;
    private TextView countTextView;
    private ImageButton emojiButton;
    private ImageView chatBg;
    private BaseInputConnection textFieldInputConnection;

    /**
     * Remaining-character budget shown in countTextView; the watcher trims input so the text never
     * stays longer than this.
     */
    private final int MAX_MESSAGE_CHARS_COUNT = 140;
    /**
     * Sends allowed within one MAX_MESSAGE_DELAY window before sending is blocked.
     */
    private final int MAX_MESSAGE_COUNT_IN_TIME = 3;
    private final int MAX_MESSAGE_DELAY = 15000;//15sec
    /**
     * Characters still allowed, recomputed on every text change as 140 minus the current length.
     */
    private int currentCharsCount = MAX_MESSAGE_CHARS_COUNT;
    /**
     * messageCount and startTimeInterval together form the throttle window used by
     * sendChatMessage.
     */
    private int messageCount;
    private long startTimeInterval;
    private int cardId = 0;

    /**
     * Maps the id of each message being replied to onto its author; the keys are joined into the
     * reply list of the next send, and the values let a second tap on the same author undo the
     * mention.
     */
    private HashMap<Integer, ChatAnswer.User> repplyIds = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat_layout, container, false);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        editText = (AppCompatEditText) rootView.findViewById(R.id.messageEditText);
        sendButton = rootView.findViewById(R.id.sendButton);
        countTextView = (TextView) rootView.findViewById(R.id.countTextView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        noItemsStub = (TextView) rootView.findViewById(R.id.noItemsStub);
        chatBg = (ImageView) rootView.findViewById(R.id.chatBg);
        emojiButton = (ImageButton) rootView.findViewById(R.id.emojiButton);

        // The hide control just delegates to the activity's back handling, guarded because the
        // click can arrive after the fragment is detached.
        rootView.findViewById(R.id.hideImageView).setOnClickListener(v -> {
            if (getActivity() == null) return;
            getActivity().onBackPressed();
        });

        // Toggles between the emoji panel and the soft keyboard; when switching back, the keyboard
        // is reopened only after 400 ms, giving the emoji panel time to close first.
        emojiButton.setOnClickListener(v -> {
            boolean isShowed = ((MainActivity) getActivity()).isEmojiKeyboardShowed();
            if (!isShowed) {
                ((MainActivity) getActivity()).showEmojiKeyboard(true);
                hideKeyboard();
                editText.clearFocus();
            } else {
                ((MainActivity) getActivity()).showEmojiKeyboard(false);
                emojiButton.postDelayed(() -> openKeyboard(), 400);
            }
        });

        // Any focus change on the input closes the emoji panel, so the two keyboards are not shown
        // together.
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (getActivity() == null) return;
            ((MainActivity) getActivity()).showEmojiKeyboard(false);
        });

        editText.addTextChangedListener(textWatchewr);
        // Tapping the input triggers authorisation for a user who is not logged in, before they
        // can type.
        editText.setOnClickListener(v -> auth());

        textFieldInputConnection = new BaseInputConnection(editText, true);
        countTextView.setText(currentCharsCount + "");
        // cardId must be set here before updateData below, since updateData and everything after
        // it look the card up by this id.
        cardId = getArguments().getInt(ARG_CARD_ID);
        sendButton.setOnClickListener(v -> sendChatMessage());
        mSwipeRefreshLayout.setOnRefreshListener(() -> getHistory());

        // updateData only posts the adapter work to the list, so the stub is hidden here first and
        // the posted updateAdapter may show it again once it knows whether there is data.
        this.updateData(true);
        noItemsStub.setVisibility(View.GONE);

        // Once the match has ended, both input panels are hidden, an end title is shown and typing
        // and sending are disabled; the empty stub appears right away if no messages are stored
        // for the card.
        if (UtilsMethods.isMatchEnd(Model.get.getCardById(cardId), 1)) {
            rootView.findViewById(R.id.disable).setVisibility(View.GONE);
            rootView.findViewById(R.id.enable).setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.disableMessage)).setText(R.string.chat_fragment_end_title);
            editText.setEnabled(false);
            sendButton.setEnabled(false);
            if (Model.get.getChat(cardId) == null || Model.get.getChat(cardId).size() == 0) {
                noItemsStub.setVisibility(View.VISIBLE);
            }
        } else {
            rootView.findViewById(R.id.disable).setVisibility(View.GONE);
            rootView.findViewById(R.id.enable).setVisibility(View.VISIBLE);
        }

        // The first-use dialog appears once, as tracked by the notification helper.
        if (!TvizApplication.notificationHelper.isMessageChatFirstDialogShown())
            TvizApplication.notificationHelper.showNotification(ShowType.messageChatFirstDialog, "");

        return rootView;
    }


    private boolean isNeedOpenKeyboard = false;

    public void setOpenKeyboard(boolean isNeedOpenKeyboard) {
        this.isNeedOpenKeyboard = isNeedOpenKeyboard;
    }

    /**
     * After showing the soft keyboard, it waits 600 ms for the window to settle and then records
     * the root scroll offset as the keyboard height, which EmojiKeyboardManager uses to size the
     * emoji panel.
     */
    private void openKeyboard() {
        if (editText == null || getActivity() == null) return;
        editText.requestFocus();
        InputMethodManager keyboard = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(editText, 0);
        editText.postDelayed(() -> { if (getActivity() != null) EmojiKeyboardManager.get.setKeyboardHeight(getContainerScrollY()); }, 600);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The keyboard is opened automatically only when the caller asked for it through
        // setOpenKeyboard and the match is still running.
        if (!UtilsMethods.isMatchEnd(Model.get.getCardById(cardId), 1) && isNeedOpenKeyboard) {
            openKeyboard();
        }
    }

    StringBuilder messageSb = new StringBuilder();
    private TextWatcher textWatchewr = new TextWatcher() {
        StringBuilder sb = new StringBuilder();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When the text grows past the limit, it is cut to 140 characters and set back into
            // the field, which runs this method again with the shorter text. For example, a paste
            // reaching 150 characters gives -10, the text is cut to 140, and the re-entrant call
            // shows 0 in the counter.
            currentCharsCount = MAX_MESSAGE_CHARS_COUNT - s.length();
            if (currentCharsCount < 0) {
                sb.setLength(0);
                sb.append(s);
                sb.setLength(MAX_MESSAGE_CHARS_COUNT);
                lastMessage = sb.toString();
                editText.setText(lastMessage);
                // The cursor is moved to the end because setText would otherwise reset it.
                editText.setSelection(lastMessage.length());
            } else {
                lastMessage = s.toString();
                countTextView.setText(currentCharsCount + "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private String lastMessage;

    public void updateData(boolean newItems) {

        if (getActivity() == null) return;

        // The background is loaded only when the card has one, sized to the full screen in pixels,
        // and faded in once Glide delivers it.
        String bgImage = Model.get.getCardById(cardId).getChatBackground();

        if (!TextUtils.isEmpty(bgImage)) {
            Resources resources = getContext().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();

            Glide.with(getActivity())
                    .load(bgImage)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(new SimpleTarget<GlideDrawable>(metrics.widthPixels, metrics.heightPixels) {

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            chatBg.setImageDrawable(resource);
                            chatBg.animate().alpha(1);
                        }

                    });
        }

        // Adapter work is posted to the RecyclerView's message queue instead of being run inline,
        // and is skipped if the view has not been created yet.
        if (mRecyclerView != null) mRecyclerView.post(() -> {
            updateAdapter(newItems);
        });
    }

    private void updateAdapter(boolean newItems) {
        if (getActivity() == null) return;

        ArrayList<ChatAnswer.ChatMessage> data = Model.get.getChat(cardId);
        ArrayList<ChatBanner> banners = Model.get.getChatBanners(cardId);

        // With no messages and no banners, the stub text depends on whether the match has ended;
        // otherwise, on an ended match the disable panel is shown over the input.
        if ((data == null || data.size() < 1) && (banners == null || banners.size() < 1)) {
            if (UtilsMethods.isMatchEnd(Model.get.getCardById(cardId), 1)) {
                noItemsStub.setVisibility(View.VISIBLE);
                noItemsStub.setText(R.string.chat_fragment_no_items_title_2);
            } else {
                noItemsStub.setVisibility(View.VISIBLE);
                noItemsStub.setText(R.string.chat_fragment_no_items_title);
            }
        } else {
            noItemsStub.setVisibility(View.GONE);
            if (UtilsMethods.isMatchEnd(Model.get.getCardById(cardId), 1)) {
                if (getView() == null) return;
                View disableView = getView().findViewById(R.id.disable);
                disableView.setVisibility(View.VISIBLE);
            }
        }

        // The first call builds the adapter, the layout manager and the sticky-header decoration
        // once; later calls only feed data. New items also drop messages the model marks as
        // deleted, while false means older history was prepended.
        if (mAdapter != null && mRecyclerView.getAdapter() != null) {
            if (newItems) {
                mAdapter.updateNew(Model.get.getChat(cardId));
                mAdapter.removeDeletedMessages(Model.get.getDeletedIds(cardId));
            } else {
                mAdapter.updateLast(Model.get.getChat(cardId));
            }
        } else {
            mAdapter = new MessagesAdapter(cardId);
            mAdapter.setOnRepplyMessageListener(mOnRepplyMessage);

            mRecyclerView.setAdapter(mAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            // Stacking from the end keeps the newest messages at the bottom, as in a chat.
            manager.setStackFromEnd(true);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setHasFixedSize(true);

            mRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        }
    }

    private void getHistory() {
        ArrayList<ChatAnswer.ChatMessage> data = Model.get.getChat(cardId);
        if (data != null && data.size() >= 1) {
            // The id of the oldest stored message is sent as the anchor for loading older history;
            // with no messages yet, the spinner is simply stopped.
            Api.get.getChatList(cardId, -1, data.get(0).id, o -> {
                ChatAnswer ca = o;
                if (ca != null) {
                    Model.get.addChat(cardId, ca);
                    if (getActivity() == null) return;
                    updateData(false);
                }
                // The spinner is stopped when the response is null as well, so a failed load does
                // not leave it running.
                mSwipeRefreshLayout.setRefreshing(false);
            });
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * It starts the activity's login flow when needed but returns the state at the time of the
     * call, so the first tap of a logged-out user does not go on to send.
     */
    private boolean auth() {
        if (!TvizApplication.socialController.isAuthorised())
            ((MainActivity) getActivity()).authorise();
        return TvizApplication.socialController.isAuthorised();
    }

    private void sendChatMessage() {
        // Card ids below 1 mean no card was set, so nothing is sent.
        if (cardId < 1) return;

        if (auth() && !TextUtils.isEmpty(editText.getText())) {
            //Проверка количества сообщений
            if (startTimeInterval + MAX_MESSAGE_DELAY >= System.currentTimeMillis()) {
                messageCount++;
                if (messageCount > MAX_MESSAGE_COUNT_IN_TIME) {
                    TvizApplication.notificationHelper.showNotification(ShowType.messageChatErrorDialog,
                            new String[]{
                                    getString(R.string.chat_fragment_dialog_title),
                                    "Публикация невозможна. Отправка следующего сообщения станет возможна через 15 секунд."

                            });
                    sendButton.setEnabled(false);
                    sendButton.postDelayed(() -> {
                        sendButton.setEnabled(true);
                    }, 15000);
                    return;
                }
            } else {
                startTimeInterval = System.currentTimeMillis();
                messageCount = 1;
            }

            // The button stays disabled until the server answers, which blocks duplicate sends of
            // the same text.
            sendButton.setEnabled(false);
            final StringBuilder sb = new StringBuilder();
            // Reply ids are joined with commas and the trailing comma is cut, so {12, 40} becomes
            // "12,40" in HashMap iteration order, and an empty map gives "".
            for (Integer id : repplyIds.keySet()) {
                sb.append(id);
                sb.append(',');
            }
            if (sb.length() > 0)
                sb.setLength(sb.length() - 1);

            Api.get.sendChatMessage(cardId, editText.getText().toString(), sb.toString(), o -> {
                ChatAnswer.ChatMessage chatMessage = o;
                sendButton.setEnabled(true);
                // An id of -1 in the answer marks a rejected message, and its message field is
                // shown as the reason; otherwise the message is added to the list and the input is
                // cleared.
                if (chatMessage.id == -1) {
                    TvizApplication.notificationHelper.showNotification(ShowType.messageChatErrorDialog,
                            new String[]{
                                    "Сообщение не отправлено",
                                    chatMessage.message
                            });
                } else {
                    noItemsStub.setVisibility(View.GONE);
                    mAdapter.updateMessage(chatMessage);
                    editText.setText("");
                }
            });
            // Reply targets are cleared as soon as the request is made, not when the answer
            // arrives.
            repplyIds.clear();

            hideKeyboard();
            ((MainActivity) getActivity()).showEmojiKeyboard(false);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * After login the adapter reloads the current user and redraws every row.
     */
    public void afterLogin() {
        if (mAdapter != null) {
            mAdapter.initUser();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles a reply mention. If the author is already being replied to, the last "name, " in the
     * text is removed, along with the first map entry for that author. For example, "Hi Ann, "
     * loses the five characters starting at index 3, leaving "Hi ". Otherwise the message id is
     * stored and the name plus ", " is appended, with a space before it when the text does not
     * already end in one, and the keyboard is opened.
     */
    private OnRepplyMessage mOnRepplyMessage = repplyMessage -> {
        messageSb.setLength(0);
        if (repplyIds.containsValue(repplyMessage.user)) {
            messageSb.append(editText.getText());
            int index = messageSb.lastIndexOf(repplyMessage.user.name);
            if (index >= 0)
                messageSb.replace(index, index + repplyMessage.user.name.length() + 2, "");

            for (Integer key : repplyIds.keySet()) {
                if (repplyIds.get(key).equals(repplyMessage.user)) {
                    repplyIds.remove(key);
                    break;
                }
            }

        } else {
            repplyIds.put(repplyMessage.id, repplyMessage.user);
            messageSb.append(editText.getText());
            if (messageSb.length() > 0 && messageSb.charAt(messageSb.length() - 1) != ' ')
                messageSb.append(' ');
            messageSb.append(repplyMessage.user.name);
            messageSb.append(", ");
            openKeyboard();
        }
        editText.setText(messageSb.toString());
        editText.setSelection(messageSb.length());
    };


    private int lastScrollY = 0;
    boolean isKeyboardOpened;
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {

            // Compares the root scroll offset with the previous layout pass; a larger offset than
            // before hides the emoji panel, and the new offset is stored for the next comparison.
            int mRootScrollY = getContainerScrollY();

            Log.d("onGlobalLayout", "mRootScrollY:" + mRootScrollY + "; lasrScrollY:" + lastScrollY);
            if (lastScrollY != mRootScrollY) {
                //Значит произошла анимация
                if (lastScrollY > mRootScrollY) {
                    isKeyboardOpened = false;
                } else {
                    isKeyboardOpened = true;
                    ((MainActivity) getActivity()).showEmojiKeyboard(false);
                }
                lastScrollY = mRootScrollY;
                isKeyboardOpened = true;
            }
        }
    };


    /**
     * Reads the private mRootScrollY field of the window's root view by reflection; if the field
     * is missing or cannot be read, it falls back to the last value stored in lastScrollY.
     */
    public int getContainerScrollY() {
        int mRootScrollY = lastScrollY;
        //Select the root viewgroup.
        View parentLayout = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        try {
            Field fieldInfo = parentLayout.getRootView().getClass().getDeclaredField("mRootScrollY");
            fieldInfo.setAccessible(true);
            try {
                mRootScrollY = (int) fieldInfo.get(parentLayout.getRootView());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return mRootScrollY;
    }


    //Broadcast receiver for emoji picked on the emoji keyboard
    private BroadcastReceiver emojiBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A "(del)" payload sends one delete key event, which only happens when there is text
            // to delete; any other payload is appended to the text with the cursor placed at the
            // end.
            String emoji = intent.getStringExtra("emoji_arg_reaction");
            if (emoji != null) {
                if (emoji.equals("(del)")) {
                    int textLength = editText.getText().length();
                    if (textLength > 0) {
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    }
                } else {
                    editText.setText(editText.getText() + emoji);
                    editText.setSelection(editText.getText().length());
                }
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // The emoji receiver and the keyboard listener are installed here and removed in onPause,
        // so emoji events only reach the chat while it is in the foreground.
        getActivity().registerReceiver(emojiBroadcastReceiver, new IntentFilter("intent_action_emoji"));
        // The emoji button icon shows which input the next tap will switch to: the emoji icon
        // while the panel is hidden, the keyboard icon while it is shown.
        EmojiKeyboardManager.get.setOnEmojiKeyboardListener(isShown -> {
            if (!isShown)
                emojiButton.setImageResource(R.drawable.ic_emoji);
            else
                emojiButton.setImageResource(R.drawable.ic_keyboard);

        });


    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(emojiBroadcastReceiver);
        // Clearing the listener stops the manager from updating this fragment's button while it is
        // paused.
        EmojiKeyboardManager.get.setOnEmojiKeyboardListener(null);
    }
}
