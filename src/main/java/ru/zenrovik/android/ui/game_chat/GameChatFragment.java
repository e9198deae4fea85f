/*
 * Shows one game's chat as a RecyclerView of BaseObject rows. GameChatPresenter loads the rows in
 * pages, and a WSGameChat socket updates them live with JSON messages that add rows or mark them
 * deleted. onResume resets the list to a single Loader row, asks the presenter for page 1, binds
 * ChannelChatService and opens the socket; onPause closes the socket and onStop unbinds. The
 * presenter's load-state flag gates paging when the user scrolls up to the top Loader row. Replies
 * chosen by swipe or from the item dialog set quote_id, which postChatMessage sends with the text.
 * ChatCallbacks report post progress, replies and the scroll-down button to the host.
 */
package ru.zenrovik.android.ui.game_chat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.V2.UserName;
import ru.zenrovik.android.models.chat.ChatDate;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.models.chat.ChatMessageResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.services.ChannelChatService;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.chat_channel.RecyclerItemTouchHelper;
import ru.zenrovik.android.ui.game_chat.adapter.GameChatAdapter;
import ru.zenrovik.android.ui.web_view.WebViewActivity;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.web.activity.WebActivity;
import ru.zenrovik.android.widgets.swipeRecyclerView.SwipeController;
import ru.zenrovik.android.widgets.swipeRecyclerView.SwipeControllerActions;

public class GameChatFragment extends BaseFragment implements GameChatView
        , ChannelChatService.ChannelChatCallbacks
        , RecyclerItemTouchHelper.RecyclerItemTouchHelperListener
        , WSGameChat.OnUpdateListener {
    /**
     * Log tag used by every Log.d call in this class.
     */
    public static final String TAG = "ChannelChatFragment";
    private static final String LIST = "list";
    private static final String GAME_ID = "game_id";
    private static final int MAX_MESSAGE_LENGTH = 150;
    /**
     * Id of the signed-in user, read from PreferenceHelper in onCreate. Rows whose author matches
     * it are marked own, and socket messages from this id are dropped in onMessage.
     */
    private int own_id = 0;

    private RecyclerView recyclerView;
    /**
     * Rows handed to the adapter in onCreate and changed in place here, oldest at the top. Every
     * change is followed by a matching adapter notify call. Besides ChatItem rows it can hold
     * Loader and ErrorItem rows.
     */
    private ArrayList<BaseObject> list;
    private GameChatAdapter adapter;

    /**
     * Host listener set through setCallbacks; it may be null, so every use is null-checked.
     */
    private ChatCallbacks callbacks;

    // result from purchase VIP Activity
    private static final int PURCHASE_VIP_RESULT = 0x01;

    @InjectPresenter
    GameChatPresenter mPresenter;
    @Inject
    PreferenceHelper preferences;
    private ChannelChatService chatService;
    private ChannelInfoResponse info;
    private boolean bound = false;

    private SwipeController swipeController = null;
    /**
     * Static set of the object types that can be replied to, read by both canReply overloads. The
     * constructor fills it; being a HashSet, later instances add nothing new.
     */
    private static Set<Integer> mtypes = new HashSet<>();
    /**
     * Id of the message being replied to, sent by postChatMessage. It is reset to 0 after a
     * successful post and by closeQuote.
     */
    private int quote_id;

    private boolean post_process = false;

    private Handler hCountText = new Handler();
    private Runnable rCountText;

    private WSGameChat ws;
    private boolean drag;

    /**
     * Game whose chat is shown. onCreate reads it from the arguments, loading, posting and both
     * socket connections use it, and startWS replaces it when called with a different id.
     */
    private int game_id;

    /**
     * Host-side hooks: post start, end and error, the message picked for a reply, and buttonDown,
     * which gets true when the last row is out of view.
     */
    public interface ChatCallbacks {
        void onEndPostMessage();

        void onStartPostMessage();

        void onErrorPostMessage();

        void onReply(ChatItem item);

        void buttonDown(boolean show);
    }

    interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Registers the six chat types, the only row types canReply accepts.
     */
    public GameChatFragment() {
        mtypes.add(ObjectTypes.CHAT);
        mtypes.add(ObjectTypes.CHAT_OWN);
        mtypes.add(ObjectTypes.CHAT_QUOTED);
        mtypes.add(ObjectTypes.CHAT_OWN_QUOTED);
        mtypes.add(ObjectTypes.CHAT_SPECIAL);
        mtypes.add(ObjectTypes.CHAT_OWN_SPECIAL);
    }

    /**
     * Builds the bundle that onCreate reads; it holds only the game id under GAME_ID.
     */
    public static Bundle getBundleArgument(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(GAME_ID, id);
        return bundle;
    }

    /**
     * With null args the fragment gets no arguments, so onCreate leaves game_id at 0.
     */
    public static GameChatFragment getNewInstance(Bundle args) {
        GameChatFragment fragment = new GameChatFragment();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    public static GameChatFragment getNewInstance(int id) {
        GameChatFragment fragment = new GameChatFragment();
        fragment.setArguments(getBundleArgument(id));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects preferences, which the last line of this method reads for own_id.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        list = new ArrayList<>();
        // The adapter is created once per fragment instance, so a view recreated in onCreateView
        // reuses it together with its rows.
        adapter = new GameChatAdapter(getActivity(), list, adapterClickListener, 0);

        if (getArguments() != null) {
            game_id = getArguments().getInt(GAME_ID);
        }

        if (list == null)
            list = new ArrayList<>();

        own_id = preferences.getUserID();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_game_chat, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        initControls();
        return v;
    }

    /**
     * Wires the RecyclerView. It sets a vertical layout and a scroll listener for the scroll-down
     * button and paging. It adds swipe-to-reply through SwipeController and ItemTouchHelper, a
     * touch listener that keeps leftward drags from the parent, and a decoration that lets the
     * swipe controller draw.
     */
    private void initControls() {
        // When detached, the method returns before any setup, so the RecyclerView gets no layout
        // manager or adapter.
        if (getActivity() == null)
            return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        if (list == null || list.size() <= 0) return;

                        // The first position counts only fully visible rows and is -1 when no row
                        // is fully visible; the last position counts partly visible rows.
                        int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                        // Example: with 20 rows, a last visible position of 19 hides the button
                        // and 15 shows it; -1 also falls into the second branch.
                        if (lastItemPosition == list.size() - 1) {
                            if (callbacks != null)
                                callbacks.buttonDown(false);
                        } else if (lastItemPosition < list.size() - 1) {
                            if (callbacks != null)
                                callbacks.buttonDown(true);
                        }

                        if (firstItemPosition < 0) return;

                        // the loader row at the top triggers loading of older messages
                        if (list.get(firstItemPosition).getObjectType() == ObjectTypes.LOADER && !mPresenter.getLoadState()) {
                            Log.d(TAG, "on Scroll Loading");
                            // getNext is requested only while the presenter reports no load in
                            // progress. onLoadData clears that flag 120 ms after placing the page,
                            // so repeated scroll events do not send repeated requests.
                            mPresenter.getNext();
                            // Halts any fling, so the list stops moving while older rows are
                            // inserted above.
                            recyclerView.stopScroll();
                        }
                    }
                }
            );

        // Reply icon drawn for the swiped row, bounded to a square of reply_button_size pixels.
        Drawable drawable = VectorDrawableCompat.create(getActivity().getResources(), R.drawable.ic_reply, null);
        int size = getActivity().getResources().getDimensionPixelOffset(R.dimen.reply_button_size);

        drawable.setBounds(new Rect(0, 0, size, size));

        swipeController = new SwipeController(drawable, new SwipeControllerActions() {
            // Allows one vibration per swipe. It is set after vibrating past 0.96 of the swipe and
            // reset only when the fraction drops below 0.5.
            boolean vbr = false;

            @Override
            public void onSwipe(float fraction) {
                if (fraction > 0.96 && !vbr) {
                    Vibrator vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);

                    if (vibrator == null)
                        return;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // API 26 and later use VibrationEffect; both branches vibrate for 10 ms.
                        vibrator.vibrate(VibrationEffect.createOneShot(10,VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(10);
                    }
                    vbr = true;
                } else if (fraction < 0.5)
                    vbr = false;
            }

            @Override
            public void onSwipeFinish(int position) {
                Log.d(TAG, "onSwipeFinish  position = " + position);

                // canReply checks the bounds and the row type, so the cast below happens only for
                // chat rows. Deleted messages are then skipped.
                if (canReply(position)) {
                    ChatItem item = (ChatItem)list.get(position);

                    if (!item.isDeleted())
                        reply(item);
                }
            }

            @Override
            public void onPost(int position) {
                // Refreshes the row at the reported position; a position of -1 or an empty list
                // skips it.
                if (position > -1 && list.size() > 0) {
                    adapter.notifyItemChanged(position);
                }
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Records where a touch began. Once a move goes left of that point, the parent is asked
        // not to intercept, so it cannot take over the reply swipe. The method always returns
        // false, so the RecyclerView still handles every event itself.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            float startx = 0;
            boolean change_page = false;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int action = e.getAction();

                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        // A startx of 0 means no tracked touch, so a touch that starts exactly at
                        // x 0 never blocks the parent.
                        if (startx > 0 && e.getX() < startx)
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        startx = e.getX();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        change_page = false;
                        startx = 0;
                        break;
                }

                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {/*NOP*/}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {/*NOP*/}
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Drawing from a decoration lets the swipe controller paint onto the RecyclerView
                // canvas each time the list draws.
                swipeController.onDraw(c);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each resume reloads from page 1 and reconnects. getChat replaces the list with a Loader row,
     * bindService attaches this fragment to ChannelChatService, and startWS opens a socket for
     * game_id.
     */
    @Override
    public void onResume() {
        super.onResume();

        getChat();

        bound = getActivity().bindService(new Intent(getActivity(), ChannelChatService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        // With the unchanged game_id, startWS skips its own stopWS; onPause has already closed the
        // previous socket.
        startWS(game_id);
    }

    @Override
    public void onPause() {
        super.onPause();

        stopWS();
    }

    /**
     * Detaches this fragment from the service before unbinding, so the service no longer calls
     * back into a stopped fragment.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (bound) {
            if (chatService != null)
                chatService.removeCallbacks(this);

            getActivity().unbindService(serviceConnection);
            bound = false;
        }
    }

    /**
     * History pages are prepended one item at a time at index 0, so each page must arrive
     * newest-first to end up oldest-at-top. For example, result [c, b, a] yields list [a, b, c,
     * ...]. The Loader row is added on top only when end is false, meaning older pages remain.
     * markFirst is true only when the list is empty after removeExtends, so the rule row is
     * appended at the bottom once, on the first load.
     */
    @Override
    public void onLoadData(ArrayList<ChatItem> result, boolean next, boolean end) {
        // removeExtends drops extra rows such as the top Loader. The difference in size counts
        // them for the range notifications below; for example, 31 rows before and 30 after gives
        // removed = 1.
        int sizeBefore = list.size();
        adapter.removeExtends();
        int removed = sizeBefore - list.size();

        boolean markFirst = list.size() <= 0;

        try {
            if (result != null && result.size() > 0) {
                // Messages from banned authors are flagged hidden rather than removed, so
                // result.size() still counts them for the scroll below.
                removeHidden(result);

                for (int i = 0; i < result.size(); i++)
                    list.add(0, result.get(i));

                if (!end)
                    list.add(0, new Loader());

                // Rescans the whole list, so the signed-in user's rows already shown are marked
                // own again along with the new ones.
                setOwn();
            }

            if (markFirst) {
                ChatItem item = new ChatItem();
                item.setRule(true);
                item.setText(getActivity().getString(R.string.chat_message_first_dialog_description));
                list.add(item);
            }

            if (!next)
                adapter.notifyDataSetChanged();
            else {
                // For a later page the loader row removed from the top is announced, then the
                // rows added there.
                adapter.notifyItemRangeRemoved(0, removed);
                // Example: 30 rows before, 1 removed, then 20 messages plus a Loader added gives
                // 50 rows, so 50 - 29 = 21 rows are announced as inserted at 0.
                adapter.notifyItemRangeInserted(0, list.size() - (sizeBefore - removed));
            }
        } finally {
            // The scroll and the flag reset run 120 ms later on the main thread. Because they are
            // inside finally, the load flag is cleared even if building the list throws.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "next = " + next);
                    Log.d(TAG, "result.size() = " + (result != null ? result.size() : 0));

                    if (next) {
                        if (result != null)
                            recyclerView.scrollToPosition(result.size());
                    } else
                        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount()-1);

                    mPresenter.setLoadState(false);
                }
            }, 120);
        }
    }

    /**
     * Groups messages by day string, in the order each day is first seen. It then flattens the
     * groups, putting each day's messages before its ChatDate header. It returns null for null or
     * empty input.
     */
    private List<BaseObject> groupDataIntoHashMap(List<ChatItem> mList) {
        if (mList != null && mList.size() > 0) {
            LinkedHashMap<String, Set<ChatItem>> groupedHashMap = new LinkedHashMap<>();

            for (ChatItem item : mList) {
                // Keys use the dd.MM.yyyy pattern, so messages from the same day share a group.
                // The LinkedHashSet keeps arrival order and drops items equal under ChatItem's
                // equals.
                String hashMapKey = DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getCreated_at());

                if (groupedHashMap.containsKey(hashMapKey))
                    groupedHashMap.get(hashMapKey).add(item);
                else {
                    Set<ChatItem> list = new LinkedHashSet<>();
                    list.add(item);
                    groupedHashMap.put(hashMapKey, list);
                }
            }

            return generateListFromMap(groupedHashMap);
        }

        return null;
    }

    private List<BaseObject> generateListFromMap(LinkedHashMap<String, Set<ChatItem>> groupedHashMap) {
        List<BaseObject> uiRecyclerViewItems = new ArrayList<>();
        for (String date : groupedHashMap.keySet()) {
            ChatDate header = new ChatDate();
            header.setDate(date);

            for (ChatItem item : groupedHashMap.get(date))
                uiRecyclerViewItems.add(item);

            // The header follows its messages; for example, a day holding m1 and m2 yields m1, m2,
            // header.
            uiRecyclerViewItems.add(header);
        }

        return uiRecyclerViewItems;
    }

    /**
     * Replaces every row with the single error row; exists and setOwn skip it by its ERROR type.
     */
    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();

        if (getActivity() != null)
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the posted message as own and appends it at the bottom. quote_id resets, so the next
     * post is not a reply. The socket copy of this message is dropped in onMessage, because its
     * author equals own_id.
     */
    @Override
    public void onPostMessage(ChatMessageResponse result) {
        result.getResult().setOwn(true);
        quote_id = 0;

        list.add(result.getResult());
        adapter.notifyItemInserted(list.size()-1);
        recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount()-1);
    }

    @Override
    public void onStartPostMessage() {
        if (callbacks != null)
            callbacks.onStartPostMessage();
    }

    @Override
    public void onEndPostMessage() {
        post_process = false;

        if (callbacks != null)
            callbacks.onEndPostMessage();
    }

    @Override
    public void onErrorPostMessage(ErrorItem error) {
        // A field error on the text takes precedence over the general message. When form errors
        // exist but the text has none, no toast is shown.
        if (error.getForm_errors() != null) {
            if (getActivity() != null && error.getForm_errors().getFields().getText() != null)
                Toast.makeText(getActivity(), error.getForm_errors().getFields().getText().getMessage(), Toast.LENGTH_LONG).show();
        } else {
            if (getActivity() != null)
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }

        // The host's error hook runs 100 ms later, on this thread's looper.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callbacks != null)
                    callbacks.onErrorPostMessage();
            }
        }, 100);
    }

    /**
     * Stored so that showCostMessageDialog can read the per-message price from it.
     */
    @Override
    public void onChannelInfo(ChannelInfoResponse result) {
        info = result;
    }

    @Override
    public void onLoadInfoData(UserInfo result) {}

    @Override
    public void onStartLoad() {}

    @Override
    public void onStopLoadLoad() {}

    @Override
    public void onPurchaseVip() {}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {}

    public void onVisibilityChanged(boolean visible) {}

    /**
     * Bottom sheet with reply and hide actions for one message. Hide adds the author to the
     * app-wide ban list and re-flags the whole list. The hide action is not shown for the user's
     * own messages.
     */
    private void showItemDialog(final ChatItem item) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_chat_item_actions, null);

        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();

        View reply = view.findViewById(R.id.reply);
        View hide = view.findViewById(R.id.hide);

        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canReply(item) && !item.isDeleted()) {
                    reply(item);
                }

                mBottomSheetDialog.dismiss();
            }
        });

        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item.getUser() is dereferenced here; the last line of the method shows this
                // button only when the user is non-null and is not own_id.
                App.getBanList().add(item.getUser().getId());
                removeHidden();

                mBottomSheetDialog.dismiss();
            }
        });

        hide.setVisibility(item.getUser() != null && item.getUser().getId() == own_id ? View.GONE : View.VISIBLE);
    }

    /**
     * Routes adapter clicks by id_item. 18 opens VIP purchase after 300 ms, 0 and 10 open the item
     * dialog and need a ChatItem, and 31 opens the rules page in WebViewActivity. Any other id
     * does nothing.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(final BaseObject object, int id_item, int position) {
            switch (id_item) {
                case 18:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.navigateToVipPurchase();
                        }
                    }, 300);
                    break;

                case 0:
                case 10:
                    showItemDialog((ChatItem) object);
                    break;

                default:
                    if (id_item == 31)
                        WebViewActivity.start(getActivity(), "https://v2.sportchat.example/rules", getActivity().getString(R.string.fragment_about_rules));
                    break;
            }
        }
    };

    /**
     * Appends an incoming message unless it is the user's own, already listed, or from a banned
     * author. Whether the bottom row was visible is read before the insert. If it was, the view
     * follows the new row; otherwise the scroll-down button is shown.
     */
    @Override
    public void onMessage(String typeMsg, ChatItem item) {
        Log.d(TAG, " type " + typeMsg);

        if (item.getUser().getId() == own_id)
            return;

        if (exists(item.getId())) return;

        if (isHidden(item.getUser().getId()))
            return;

        // Example: 40 rows with last visible position 39 gives true, and the scroll then goes to
        // the new position 40.
        boolean last = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() == list.size()-1;

        // The socket message type string is stored on the item.
        item.setType(typeMsg);
        list.add(item);
        adapter.notifyItemInserted(list.size()-1);

        final boolean scroll = last;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scroll)
                    recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount()-1);
                else if (callbacks != null) {
                    callbacks.buttonDown(true);
                }
            }
        }, 100);
    }

    /**
     * Posting to the main looper keeps list changes and adapter notifications on the main thread,
     * whatever thread calls this method.
     */
    @Override
    public void onDeleteMessage(final int id_message) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteByMessageID(id_message);
            }
        }, 100);
    }

    @Override
    public void onDeleteUserMessage(final int id_user) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteByUserID(id_user);
            }
        }, 100);
    }

    /**
     * Appends a system row naming the banned user; that user's existing messages are left
     * untouched. It scrolls only if the bottom row was visible before the insert. The work runs on
     * the main looper after 100 ms.
     */
    @Override
    public void onBanUser(final UserName user) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean scrollEnd = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == list.size() - 1;

                ChatItem item = new ChatItem();

                item.setSystem(true);
                item.setText("Пользователь " + user.getUsername() + " заблокирован");

                list.add(item);
                adapter.notifyItemInserted(list.size() - 1);

                if (scrollEnd)
                    recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            }
        }, 100);
    }

    /**
     * Linear scan for a message id that skips Loader and ErrorItem rows; its cost grows with the
     * number of rows.
     */
    private boolean exists(int id) {
        for (int i = 0; i < list.size(); i++) {
            // skip rows that are not chat messages
            if (list.get(i).getObjectType() == ObjectTypes.LOADER)
                continue;

            if (list.get(i).getObjectType() == ObjectTypes.ERROR)
                continue;

            if (id == ((ChatItem)list.get(i)).getId())
                return true;
        }

        return false;
    }

    /**
     * Linear scan of the app-wide ban list for an author id.
     */
    private boolean isHidden(int id) {
        for (int i = 0; i < App.getBanList().size(); i++) {
            if (App.getBanList().get(i) == id)
                return true;
        }

        return false;
    }

    /**
     * Sets own on every row whose author id equals own_id; it never clears the flag.
     */
    private void setOwn() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getObjectType() == ObjectTypes.LOADER || list.get(i).getObjectType() == ObjectTypes.ERROR)
                continue;

            if (((ChatItem)list.get(i)).getUser() != null && own_id == ((ChatItem)list.get(i)).getUser().getId())
                ((ChatItem)list.get(i)).setOwn(true);
        }
    }

    /**
     * Flags hidden, only within the given page, each message whose author is on the ban list; the
     * parameter shadows the field. The inner break stops at the first matching ban entry.
     */
    private void removeHidden(ArrayList<ChatItem> list) {
        if (App.getBanList() == null || App.getBanList().size() <= 0)
            return;

        for (int i = 0; i < list.size(); i++) {
            for (int l = 0; l < App.getBanList().size(); l++) {
                if (list.get(i).getUser() != null && App.getBanList().get(l) == list.get(i).getUser().getId()) {
                    list.get(i).setHidden(true);
                    break;
                }
            }
        }
    }

    /**
     * Re-flags the whole list after a ban from the item dialog. The load flag is raised first, so
     * scroll-triggered paging stays off while the list redraws and jumps to the bottom. The
     * delayed runnable clears the flag 100 ms later, even when the ban list is empty, because the
     * early return still runs finally.
     */
    private void removeHidden() {
        mPresenter.setLoadState(true);

        try {
            if (App.getBanList() == null || App.getBanList().size() <= 0)
                return;

            for (int i = 0; i < list.size(); i++) {
                for (int l = 0; l < App.getBanList().size(); l++) {
                    if ((list.get(i) instanceof ChatItem) && ((ChatItem)list.get(i)).getUser() != null && App.getBanList().get(l) == ((ChatItem)list.get(i)).getUser().getId()) {
                        ((ChatItem) list.get(i)).setHidden(true);
                        break;
                    }
                }
            }
        } finally {
            adapter.notifyDataSetChanged();

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(list.size()-1);
                    mPresenter.setLoadState(false);
                }
            }, 100);
        }
    }

    /**
     * Marks as deleted, without removing, the message with this id and every quoted copy of it
     * inside replies, so those replies show the quote as deleted.
     */
    private void deleteByMessageID(int message_id) {
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i) instanceof ChatItem) && ((ChatItem)list.get(i)).getId() == message_id) {
                ((ChatItem) list.get(i)).setDeleted(true);
            }
            if (list.get(i) instanceof ChatItem && ((ChatItem)list.get(i)).getReply_to() != null && ((ChatItem)list.get(i)).getReply_to().getId() == message_id)
                ((ChatItem)list.get(i)).getReply_to().setDeleted(true);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Marks every row by this author as deleted; the rows stay in place, so positions do not
     * shift.
     */
    private void deleteByUserID(int user_id) {
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i) instanceof ChatItem) && ((ChatItem)list.get(i)).getUser() != null && ((ChatItem)list.get(i)).getUser().getId() == user_id) {
                ((ChatItem) list.get(i)).setDeleted(true);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * System messages cannot be quoted. Otherwise the host is told, and quote_id is set for the
     * next postChatMessage. A null item or an empty list does nothing.
     */
    private void reply(ChatItem item) {
        if (item != null && item.getObjectType() == ObjectTypes.CHAT_SYSTEM)
            return;

        if (item != null && list != null && list.size() > 0) {
            if (callbacks != null)
                callbacks.onReply(item);

            quote_id = item.getId();
        }
    }

    /**
     * Resets the list to a single Loader row and requests page 1; onLoadData later runs
     * removeExtends before adding the page.
     */
    private void getChat() {
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();

        mPresenter.getChat(game_id, 1);
    }

    /**
     * Asks the user to buy VIP; the positive button opens the presenter's VIP purchase navigation,
     * and cancel only dismisses.
     */
    private void needVipDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.updates))
                .setMessage("Для отправки в данный час сообщеия, необходимо иметь статус VIP")
                .setPositiveButton(R.string.purchase, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.navigateToVipPurchase();
                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alert.setCancelable(true);
        alert.show();
    }

    /**
     * A successful VIP purchase result is only logged; no reload follows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (PURCHASE_VIP_RESULT == requestCode && Activity.RESULT_OK == resultCode) {
            Log.d(TAG, "purchase");
        }
    }

    /**
     * Parses one socket frame and dispatches on its type field: one message deleted, a new
     * message, all of a user's messages deleted, or a ban. Unknown types are ignored, and a
     * JSONException is printed and the frame dropped.
     */
    @Override
    public void onMessageReceived(String message) {
        Log.d(TAG, "onMessageReceived");

        try {
            JSONObject json = new JSONObject(message);
            final String typeMsg = json.optString("type");

            switch (typeMsg) {
                case "delete_message":
                    onDeleteMessage(json.getInt("message_id"));
                    break;

                case "new_message":
                    // The message field holds a JSON string that Gson parses a second time, into
                    // the same response type that onPostMessage receives.
                    ChatMessageResponse body = new Gson().fromJson(json.optString("message"), ChatMessageResponse.class);
                    onMessage(typeMsg, body.getResult());
                    break;

                case "delete_user_messages":
                    onDeleteUserMessage(json.getInt("user_id"));
                    break;

                case "ban_user":
                    onBanUser(new Gson().fromJson(json.optString("user"), UserName.class));
                    break;

                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onStartDrag(boolean drag) {
        this.drag = drag;
    }

    /**
     * Closes the old socket only when the game id changes, then creates, starts and listens on a
     * new WSGameChat.
     */
    public void startWS(int game_id) {
        Log.d(TAG, "startWS = " + game_id);

        if (this.game_id != game_id) {
            this.game_id = game_id;
            stopWS();
        }

        ws = new WSGameChat(game_id);
        ws.start();

        ws.setOnUpdateListener(this);
    }

    /**
     * Stops, detaches and drops the socket so it no longer reaches this fragment; it does nothing
     * when no socket is open.
     */
    public void stopWS() {
        if (ws != null) {
            ws.stop();
            ws.setOnUpdateListener(null);
            ws = null;
        }
    }

    /**
     * Posts to game_id with the current quote_id, where 0 means no quote.
     */
    public void postChatMessage(String text) {
        mPresenter.postMessage(game_id, text, quote_id, true);
    }

    public void setCallbacks(ChatCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Scrolls smoothly to the last adapter row.
     */
    public void moveDown() {
        recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount()-1);
    }

    /**
     * Clears the reply target, so the next post is not quoted.
     */
    public void closeQuote() {
        quote_id = 0;
    }

    /**
     * bound becomes true once bindService succeeds, and onStop unbinds only in that case.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        // Registers this fragment for service callbacks and has the service connect for the same
        // game_id.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ChannelChatService.ChannelChatBinder binder = (ChannelChatService.ChannelChatBinder)service;
            chatService = binder.getService();
            chatService.setCallbacks(GameChatFragment.this);

            chatService.startWS(game_id);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (chatService != null)
                chatService.removeCallbacks(GameChatFragment.this);
        }
    };

    /**
     * The bounds check comes before list.get, so an out-of-range swipe position returns false
     * instead of throwing.
     */
    private boolean canReply(int position) {
        return (position >= 0 && position < list.size()) && mtypes.contains(list.get(position).getObjectType());
    }

    private boolean canReply(BaseObject item) {
        return item != null && mtypes.contains(item.getObjectType());
    }

    private AlertDialog dialog = null;

    /**
     * Shows the user's coins and the per-message price from info, which is 0 when unknown, along
     * with a rules link. The post button is disabled when the price exceeds the balance. Buy coins
     * navigates through the presenter and dismisses through the dialog field.
     */
    private void showCostMessageDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_chat_cost_actions, null);

        View post = view.findViewById(R.id.post);
        View buyCoins = view.findViewById(R.id.buy_coins);

        TextView txtCoinsCount = (TextView)view.findViewById(R.id.txtCoinsCount);

        if (App.getUserInfo() != null)
            txtCoinsCount.setText("" + App.getUserInfo().getCoins());

        TextView txtPrice = (TextView)view.findViewById(R.id.txtPrice);

        if (info != null && info.getResult().getChatMessageOffer() != null)
            txtPrice.setText("" + info.getResult().getChatMessageOffer().getCoins());
        else
            txtPrice.setText("" + 0);

        TextView txtAccountInfo = (TextView)view.findViewById(R.id.txtAccountInfo);
        setTextViewHTML(txtAccountInfo, getString(R.string.chat_cost_message_info, "https://v2.sportchat.example/rules"));

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity()).setTitle(null).setView(view).setNegativeButton(android.R.string.no,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

        dialog = alertDialog.show();

        // Example: a price of 5 against a balance of 3 disables post; if any part is null, post
        // stays enabled.
        if (info != null && info.getResult() != null && info.getResult().getChatMessageOffer() != null && App.getUserInfo() != null) {
            if (info.getResult().getChatMessageOffer().getCoins() > App.getUserInfo().getCoins()) {
                post.setEnabled(false);
            }
        }

        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        buyCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.navigateToProductCoins();
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags. A tap then hides
     * the keyboard and opens WebActivity with the URL extra, instead of the URLSpan's default view
     * intent.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Log.d(TAG, "click url = " + span.getURL());

                hideKeyboard(view);

                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", span.getURL());
                startActivity(intent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);

        strBuilder.removeSpan(span);
    }

    /**
     * Parses the HTML into spans and converts each link through makeLinkClickable. It then sets
     * LinkMovementMethod, without which the TextView would not pass taps to the ClickableSpans.
     */
    protected void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
