/*
 * Runs the chat screen for one channel. Messages are shown in a RecyclerView, and the user can
 * reply by swipe or from a menu, hide authors, and post either free or coin-paid messages. History
 * pages come from ChatChannelPresenter through onLoadData and are inserted above a loader row;
 * when that row becomes fully visible at the top, the next page is requested. Live messages,
 * deletions and bans arrive through ChannelChatService callbacks on phones, or through the
 * "onchatmessage" broadcast on tablets. The list field is the adapter's data, so changes to it are
 * paired with adapter notifications. Posting sets post_process, which blocks the send buttons
 * until onEndPostMessage clears it.
 */
package ru.zenrovik.android.ui.chat_channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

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
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.models.chat.ChatMessageResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.services.ChannelChatService;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.chat_channel.adapter.ChatAdapter;
import ru.zenrovik.android.ui.web_view.WebViewActivity;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.web.activity.WebActivity;
import ru.zenrovik.android.widgets.swipeRecyclerView.SwipeController;
import ru.zenrovik.android.widgets.swipeRecyclerView.SwipeControllerActions;

@SuppressLint("SetTextI18n")
public class ChatChannelFragment extends BaseFragment implements ChatChannelView, ChannelChatService.ChannelChatCallbacks, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * CHANNEL_ID and MESSAGE key the fragment arguments. CHANNEL_ID and LIST also key the saved
     * instance state written in onSaveInstanceState.
     */
    private static final String CHANNEL_ID = "channel_id";
    private static final String MESSAGE = "message";
    private static final String LIST = "list";
    /**
     * Request code that onActivityResult checks to react to a finished VIP purchase.
     */
    private static final int PURCHASE_VIP_RESULT = 1;
    /**
     * The same limit is enforced by the input's LengthFilter and shown in the counter hint, so the
     * hint reads at most "150/150".
     */
    private static final int MAX_MESSAGE_LENGTH = 150;
    public static final String TAG = "ChannelChatFragment";

    private static final String CHAT_RULES_URL = "https://v2.chatapp.example/rules";

    /**
     * Comes from the arguments, or from the saved state when the arguments give 0. It is passed to
     * every presenter call and to the service's startWS.
     */
    private int channel_id;
    /**
     * Adapter rows. Older pages are inserted at index 0, below an optional loader row, and new
     * messages are appended at the end, so the bottom is the newest. Trailing VIP or rule rows may
     * also sit at the end.
     */
    private ArrayList<BaseObject> list;
    private RecyclerView recyclerView;
    private FloatingActionButton btnDown;
    private ProgressWheel progress_wheel;
    private ProgressWheel progress_wheel1;
    private View postMessageB;
    private EditText edMessage;
    private LinearLayout quote;
    private ImageView imgClose;
    private TextView txtQuote;
    private TextView txtUserQuote;
    private View postMessageCostB;
    private ImageView postMessageCost;
    private ImageView postMessage;
    private TextView txtCountHint;
    /**
     * True while a service binding from onResume is held. It is set from bindService's return and
     * again in onServiceConnected, and cleared in onStop.
     */
    private boolean bound = false;
    private ChannelChatService chatService;
    private SwipeController swipeController = null;
    private ChatAdapter adapter;
    /**
     * Current user's id from preferences. It marks own rows, drops echoes of own live messages and
     * hides the "hide author" option on own messages.
     */
    private int own_id = 0;
    /**
     * Id of the message being replied to, or 0 for none. It is sent with every post and reset when
     * the quote bar is closed or a post succeeds.
     */
    private int quote_id;
    /**
     * Set through onStartDrag. While true, the layout-change listener does not auto-scroll to the
     * bottom.
     */
    private boolean drag;
    /**
     * True from the moment a post is sent until onEndPostMessage. Each send button returns early
     * while it is set.
     */
    private boolean post_process = false;
    /**
     * Runs rCountText to hide the length counter 3 seconds after the last edit.
     */
    private Handler hCountText = new Handler();
    private Runnable rCountText;

    private View decorView;
    private View main;
    private String message = "";

    /**
     * Object types that canReply accepts. The set is static, so all instances share it.
     */
    private static Set<Integer> mtypes = new HashSet<>();

    // object types that can be replied to
    {
        // This initializer runs for each new fragment, but the set ignores duplicates, so it stays
        // at six entries.
        mtypes.add(ObjectTypes.CHAT);
        mtypes.add(ObjectTypes.CHAT_OWN);
        mtypes.add(ObjectTypes.CHAT_QUOTED);
        mtypes.add(ObjectTypes.CHAT_OWN_QUOTED);
        mtypes.add(ObjectTypes.CHAT_SPECIAL);
        mtypes.add(ObjectTypes.CHAT_OWN_SPECIAL);
    }

    /**
     * Filled by ChatChannelFragment$$PresentersBinder through the MVP library; it is not assigned
     * anywhere in this class.
     */
    @InjectPresenter
    ChatChannelPresenter mPresenter;

    @Inject
    PreferenceHelper preferences;
    private View contentView;
    private View mview;

    /**
     * Builds the fragment with channel_id and a draft message that initControls puts into the
     * input field.
     */
    public static ChatChannelFragment getNewInstance(int channel_id, String message) {
        ChatChannelFragment fragment = new ChatChannelFragment();
        fragment.setArguments(getBundleArgument(channel_id, message));
        return fragment;
    }

    /**
     * A null bundle leaves the fragment without arguments, so channel_id stays 0 unless saved
     * state supplies it.
     */
    public static ChatChannelFragment getNewInstance(Bundle bundle) {
        ChatChannelFragment fragment = new ChatChannelFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also used to hand the current channel to needLogin, so the login flow can return to this
     * chat with an empty draft.
     */
    public static Bundle getBundleArgument(int channel_id, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_ID, channel_id);
        bundle.putString(MESSAGE, message);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else so preferences is set by the time getUserID is read
        // at the end of this method.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // After a configuration change the rows come back from the parcelable list saved in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
        } else
            list = new ArrayList<>();
        // The adapter receives this list by reference, and later in-place edits of list are what
        // it displays.
        adapter = new ChatAdapter(getActivity(), list, adapterClickListener, 0);
        if (getArguments() != null) {
            // Arguments win; the saved channel id is only a fallback when the arguments gave 0.
            channel_id = getArguments().getInt("channel_id");
            message = getArguments().getString(MESSAGE, "");
        }
        if (channel_id == 0 && savedInstanceState != null) {
            channel_id = savedInstanceState.getInt(CHANNEL_ID, 0);
        }
        if (list == null)
            list = new ArrayList<>();
        // Read once per creation; a change of account while the fragment lives is not reflected
        // here.
        own_id = preferences.getUserID();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // If the fragment already has a view, it is reused and only the lookups and listeners
        // below are rerun.
        if (getView() != null) {
            view = getView();
        } else
            view = inflater.inflate(R.layout.fragment_chat_channel, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        postMessageB = view.findViewById(R.id.postMessageB);
        postMessageCostB = view.findViewById(R.id.postMessageCostB);
        edMessage = view.findViewById(R.id.edMessage);
        main = view.findViewById(R.id.reply);
        quote = view.findViewById(R.id.quote);
        txtQuote = view.findViewById(R.id.txtQuote);
        txtUserQuote = view.findViewById(R.id.txtUserQuote);
        imgClose = view.findViewById(R.id.imgClose);
        btnDown = view.findViewById(R.id.btnDown);
        progress_wheel = view.findViewById(R.id.progress_wheel);
        progress_wheel1 = view.findViewById(R.id.progress_wheel1);
        postMessage = view.findViewById(R.id.postMessage);
        postMessageCost = view.findViewById(R.id.postMessageCost);
        txtCountHint = view.findViewById(R.id.txtCountHint);
        // Kept for onGlobalLayoutListener, which reads the window's visible frame from it.
        decorView = getActivity().getWindow().getDecorView();
        this.contentView = container;
        mview = view;
        // Wires all listeners. It needs every view looked up above, and rCountText must exist
        // before its final setText.
        initControls();
        return view;
    }

    private void initControls() {
        if (getActivity() == null) {
            return;
        }
        // Vertical list that is not reversed, so index 0 is the top and the last index is the
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Drives two things on each scroll: whether the "jump down" button shows, and loading of
        // the next page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (list != null && list.size() > 0) {
                    // p is the first fully visible row, used for paging; f is the last visible
                    // row, used for the down button.
                    int p = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    int f = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // The button hides only when the final row is at least partly visible.
                    // Example: with 30 rows and f = 29 it hides; with f = 25 it shows.
                    if (f == list.size() - 1) {
                        btnDown.hide();
                    } else if (f < list.size() - 1)
                        btnDown.show();

                    // p is -1 when no row is fully visible, so this bound check keeps list.get off
                    // invalid indexes.
                    if (p >= 0 && p < list.size()) {
                        Log.d(TAG, "on Scroll element = " + p);
                        Log.d(TAG, "list.get(f).getObjectType() = " + list.get(p).getObjectType());
                        Log.d(TAG, "mPresenter.getLoadState() = " + mPresenter.getLoadState());
                        // type 8 is the loader item at the top of the list
                        if (list.get(p).getObjectType() == ObjectTypes.LOADER && !mPresenter.getLoadState()) {
                            Log.d(TAG, "on Scroll Loading");
                            mPresenter.getNext();
                        }
                    }
                }

            }
        });

        // Reply icon drawn by SwipeController as a row is swiped, sized to the reply_button_size
        // dimension.
        Drawable icon = VectorDrawableCompat.create(getActivity().getResources(), R.drawable.ic_reply, null);
        int reply_size = getActivity().getResources().getDimensionPixelOffset(R.dimen.reply_button_size);
        icon.setBounds(new Rect(0, 0, reply_size, reply_size));
        // Swipe-to-reply. onSwipe gives feedback, onPost redraws the row, and onSwipeFinish starts
        // a reply on rows whose type allows it.
        swipeController = new SwipeController(icon, new SwipeControllerActions() {
            boolean vbr = false;

            @SuppressLint("MissingPermission")
            @Override
            public void onSwipe(float fraction) {
                // Vibrates once per gesture. vbr latches after the fraction passes 0.96 and resets
                // only below 0.5, so jitter near the threshold never vibrates twice.
                if (fraction > 0.96 && !vbr) {
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    if (v == null)
                        return;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(10);
                    }
                    vbr = true;
                } else if (fraction < 0.5) {
                    vbr = false;
                }
            }

            @Override
            public void onPost(int position) {
                // Redraws the swiped row so it returns to its normal layout; -1 or an empty list
                // means nothing to refresh.
                if (position > -1 && list.size() > 0)
                    adapter.notifyItemChanged(position);
            }

            @Override
            public void onSwipeFinish(int position) {
                Log.d(TAG, "onSwipeFinish  position = " + position);
                // canReply checks both the index range and the type, so the ChatItem cast below
                // only sees reply-capable rows; deleted messages are skipped.
                if (canReply(position)) {
                    ChatItem chatItem = (ChatItem) list.get(position);
                    if (!chatItem.isDeleted())
                        reply(chatItem);
                }
            }
        });
        // Attaching the helper makes SwipeController receive swipe gestures on the list rows.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Watches horizontal drags. A leftward move asks ancestor views to stop intercepting the
        // rest of the gesture, so the swipe stays with the list.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            float startx = 0;
            boolean change_page = false;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startx = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // startx of 0 means no ACTION_DOWN has been seen since the last UP or
                        // CANCEL.
                        if (startx > 0) {
                            if (motionEvent.getX() < startx) {
                                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startx = 0;
                        change_page = false;
                        break;
                }

                // Returning false lets every event continue to the children and the
                // ItemTouchHelper; this listener only observes.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // The decoration hook gives SwipeController a canvas under the rows on each redraw to
        // paint the reply icon.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                swipeController.onDraw(c);
            }
        });
        quote.setVisibility(View.GONE);
        txtQuote.setText("");
        txtUserQuote.setText("");
        // Closing the quote bar also resets quote_id, so the next post is not sent as a reply.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quote.setVisibility(View.GONE);
                txtQuote.setText("");
                txtUserQuote.setText("");
                quote_id = 0;
            }
        });
        btnDown.hide();
        // Scrolls to the last adapter position, which includes any trailing VIP or rule row.
        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            }
        });

        // When the list's bottom edge moves up, it scrolls to the end after 100 ms so the newest
        // rows stay in view. The shrink is assumed to come from the keyboard opening.
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (drag)
                    return;
                if (bottom < oldBottom) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skipped while a quote is open, and on an empty adapter, where the
                            // last index would be -1.
                            if (quote.getVisibility() == View.GONE && recyclerView.getAdapter().getItemCount() - 1 >= 0) {
                                recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                            }
                        }
                    }, 100);
                }
            }
        });

        progress_wheel.setVisibility(View.GONE);
        progress_wheel1.setVisibility(View.GONE);

        // Free post. Guards run in order: login, non-empty text, no post in flight, then VIP. A
        // null user info passes the VIP check.
        postMessageB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!preferences.isLogin()) {
                    mPresenter.needLogin(getBundleArgument(channel_id, ""), "channel_chat");
                    return;
                }
                // Only the empty string is rejected; text made only of spaces still passes.
                if (TextUtils.isEmpty(edMessage.getText().toString()))
                    return;
                if (post_process)
                    return;
                if (App.getUserInfo() != null) {
                    if (!App.getUserInfo().isVip()) {
                        needVipDialog();
                        return;
                    }
                }
                // Hides the button art and shows the progress wheel until onEndPostMessage
                // restores both.
                postMessageB.setBackground(null);
                progress_wheel1.setVisibility(View.VISIBLE);
                postMessage.setVisibility(View.GONE);
                // The last argument false marks the post as free; the paid path in
                // showCostMessageDialog passes true.
                mPresenter.postMessage(channel_id, edMessage.getText().toString(), quote_id, false);
                txtQuote.setText("");
                txtUserQuote.setText("");
                quote.setVisibility(View.GONE);
                // Set after the request is issued; onEndPostMessage clears it, and every send
                // button checks it first.
                post_process = true;
            }
        });

        // Same flow as postMessageB, so a tap on either the icon or its background container
        // sends.
        postMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!preferences.isLogin()) {
                    mPresenter.needLogin(getBundleArgument(channel_id, ""), "channel_chat");
                    return;
                }
                if (TextUtils.isEmpty(edMessage.getText().toString()))
                    return;
                if (post_process)
                    return;

                if (App.getUserInfo() != null) {
                    if (!App.getUserInfo().isVip()) {
                        needVipDialog();
                        return;
                    }
                }
                postMessageB.setBackground(null);
                progress_wheel1.setVisibility(View.VISIBLE);
                postMessage.setVisibility(View.GONE);
                mPresenter.postMessage(channel_id, edMessage.getText().toString(), quote_id, false);
                txtQuote.setText("");
                txtUserQuote.setText("");
                quote.setVisibility(View.GONE);
                post_process = true;
            }
        });

        // Paid post. It passes the same guards as the free buttons, then opens the coin
        // confirmation dialog instead of posting.
        postMessageCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!preferences.isLogin()) {
                    mPresenter.needLogin(getBundleArgument(channel_id, ""), "channel_chat");
                    return;
                }
                if (TextUtils.isEmpty(edMessage.getText().toString()))
                    return;
                if (post_process)
                    return;
                if (App.getUserInfo() != null) {
                    if (!App.getUserInfo().isVip()) {
                        needVipDialog();
                        return;
                    }
                }
                showCostMessageDialog();
            }
        });

        // Same as postMessageCost, for the background container of the paid button.
        postMessageCostB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!preferences.isLogin()) {
                    mPresenter.needLogin(getBundleArgument(channel_id, ""), "channel_chat");
                    return;
                }
                if (TextUtils.isEmpty(edMessage.getText().toString()))
                    return;
                if (post_process)
                    return;
                if (App.getUserInfo() != null) {
                    if (!App.getUserInfo().isVip()) {
                        needVipDialog();
                        return;
                    }
                }
                showCostMessageDialog();
            }
        });
        // Broadcasts a "KEYBOARD" intent with a boolean "show" extra each time the estimated
        // keyboard state flips, for other parts of the app to react to.
        setKeyboardVisibilityListener(new OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (ChatChannelFragment.this.getActivity() != null) {
                    Intent intent = new Intent("KEYBOARD");
                    intent.putExtra("show", visible);
                    getActivity().sendBroadcast(intent);
                }
            }
        });
        // Input longer than MAX_MESSAGE_LENGTH is truncated as typed or pasted, including the
        // draft set by setText below.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(MAX_MESSAGE_LENGTH);
        edMessage.setFilters(filters);
        // Initial idle art for both buttons; afterTextChanged replaces it as soon as text exists.
        postMessageB.setBackgroundResource(R.drawable.gray_dot1);
        postMessageCostB.setBackgroundResource(R.drawable.gray_dot1);
        edMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the counter, restarts its 3-second hide timer and switches
                // both buttons to their active art. Empty text hides the counter and greys both
                // buttons.
                if (s.length() > 0) {
                    txtCountHint.setText(s.length() + "/" + MAX_MESSAGE_LENGTH);
                    txtCountHint.setVisibility(View.VISIBLE);
                    // Clearing pending messages first makes the hide delay restart on every
                    // keystroke instead of piling up timers.
                    hCountText.removeCallbacksAndMessages(null);
                    hCountText.postDelayed(rCountText, 3 * 1000);
                    postMessageB.setBackgroundResource(R.drawable.gray_dot2);
                    postMessageCostB.setBackgroundResource(R.drawable.green_dot1);
                } else {
                    hCountText.removeCallbacksAndMessages(null);
                    txtCountHint.setVisibility(View.GONE);
                    postMessageB.setBackgroundResource(R.drawable.gray_dot3);
                    postMessageCostB.setBackgroundResource(R.drawable.gray_dot3);
                }
            }
        });

        // Created before setText(message) below, because that call fires afterTextChanged, which
        // posts this runnable.
        rCountText = new Runnable() {
            @Override
            public void run() {
                txtCountHint.setVisibility(View.GONE);
            }
        };
        // Puts the draft from the arguments into the input, which runs the text watcher once.
        edMessage.setText(message);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each resume reloads channel info and restarts the chat from page 1, then connects live
     * updates: a service binding on phones, a broadcast receiver on tablets.
     */
    @Override
    public void onResume() {
        super.onResume();

        mPresenter.getChannelInfo(channel_id);
        getChat();

        // BIND_AUTO_CREATE starts the service if needed. On connect, serviceConnection registers
        // this fragment and opens the channel socket.
        if (!UtilsMethods.isTablet(getActivity()))
            bound = getActivity().bindService(new Intent(getActivity(), ChannelChatService.class), serviceConnection, Context.BIND_AUTO_CREATE);


        // Tablets get live messages only through this non-exported receiver, which onPause
        // unregisters.
        if (UtilsMethods.isTablet(getActivity())) {
            IntentFilter filter = new IntentFilter("onchatmessage");
            ContextCompat.registerReceiver(getActivity(), onEventReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Mirrors the tablet registration in onResume; the phone binding is released in onStop
     * instead.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && UtilsMethods.isTablet(getActivity())) {
            getActivity().unregisterReceiver(onEventReceiver);
        }
    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onStartPostMessage() {
    }

    /**
     * Releases the phone binding. Callbacks are removed first so the service stops calling into
     * this fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        // bound is true while a binding requested in onResume is held.
        if (bound) {
            if (chatService != null) {
                chatService.removeCallbacks(ChatChannelFragment.this);
            }
            getActivity().unbindService(serviceConnection);
            bound = false;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
    }


    @Override
    public void onLoadData(final ArrayList<ChatItem> result, final boolean next, boolean noLoader) {
        // Row count before anything is removed, compared with kept to get how many top rows went
        // away.
        int sizeBefore = list.size();
        try {
            // True when the list had no rows before this page was added; it selects the first-time
            // rule row for VIP users.
            boolean update_first = false;
            // Removes the adapter's extra rows before merging, and kept records the size that
            // remains.
            adapter.removeExtends();
            int kept = list.size();
            if (result != null && result.size() > 0) {
                // Flags banned authors in the incoming page before it is merged.
                removeHidden(result);
                if (list.size() <= 0)
                    update_first = true;

                // Each item is inserted at index 0, so the page ends up reversed. Example: result
                // [a, b, c] becomes [c, b, a, old rows...].
                for (int i = 0; i < result.size(); i++) {
                    list.add(0, result.get(i));
                }

                // The loader goes back on top so that scrolling to it triggers the next page in
                // the scroll listener.
                if (!noLoader)
                    list.add(0, new Loader());

                // Only the first page adds a trailing row: a VIP prompt for users who are not VIP
                // or have no user info, or the rules row for a VIP whose list was empty.
                if (!next) {
                    if (App.getUserInfo() != null) {
                        if (!App.getUserInfo().isVip()) {
                            ChatItem chatItem = new ChatItem();
                            chatItem.setNeed_vip(true);
                            list.add(chatItem);
                        } else if (update_first) {
                            ChatItem chatItem = new ChatItem();
                            chatItem.setRule(true);
                            chatItem.setText(getActivity().getString(R.string.chat_message_first_dialog_description));
                            list.add(chatItem);
                        }
                    } else {
                        ChatItem chatItem = new ChatItem();
                        chatItem.setNeed_vip(true);
                        list.add(chatItem);
                    }
                }
                // Marks rows written by the current user across the whole list, old and new.
                setOwn();
            } else {
                // An empty page adds the same VIP or rules row, but only if the list holds
                // nothing; for a VIP the rules row is added regardless of update_first.
                if (list.size() <= 0) {
                    list.clear();

                    if (App.getUserInfo() != null) {
                        if (!App.getUserInfo().isVip()) {
                            ChatItem chatItem = new ChatItem();
                            chatItem.setNeed_vip(true);
                            list.add(chatItem);
                        } else {
                            ChatItem chatItem = new ChatItem();
                            chatItem.setRule(true);
                            chatItem.setText(getActivity().getString(R.string.chat_message_first_dialog_description));
                            list.add(chatItem);
                        }
                    } else {
                        ChatItem chatItem = new ChatItem();
                        chatItem.setNeed_vip(true);
                        list.add(chatItem);
                    }
                }
            }
            // The first page redraws everything. Later pages notify exact ranges so the rows
            // already on screen keep their views.
            if (!next) {
                adapter.notifyDataSetChanged();
            } else if (result != null) {
                // For a later page the extra rows removed from the top are announced, then the
                // rows added there. Example: a loader removed, then 20 results with a new loader
                // gives 1 removed and 21 inserted.
                adapter.notifyItemRangeRemoved(0, sizeBefore - kept);
                adapter.notifyItemRangeInserted(0, list.size() - kept);
            }
        } finally {
            // Runs even if the body throws, so the load state is cleared again and paging can
            // resume.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (next) {
                        if (result != null) {
                            // Example: 20 results plus a loader occupy indexes 0 to 20, so index
                            // 20 is the new row just above the previous top, and the user stays
                            // near where they were.
                            recyclerView.scrollToPosition(result.size());
                        }
                    } else {
                        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                    }
                    // Clearing the load state lets the scroll listener request another page.
                    mPresenter.setLoadState(false);
                }
            }, 120);
        }
    }

    /**
     * The whole list is replaced by the error row, which clears any loaded messages, and a toast
     * repeats the message.
     */
    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The server's copy of the posted message is marked as own and appended at the bottom.
     */
    @Override
    public void onPostMessage(ChatMessageResponse response) {
        response.getResult().setOwn(true);
        quote_id = 0;
        list.add(response.getResult());
        // Clearing the input also runs the text watcher, which greys the buttons and hides the
        // counter.
        edMessage.setText("");
        adapter.notifyItemInserted(list.size() - 1);
        recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
    }

    /**
     * Ends any post, free or paid: clears post_process, shows both send icons and hides both
     * progress wheels.
     */
    @Override
    public void onEndPostMessage() {
        post_process = false;
        postMessage.setVisibility(View.VISIBLE);
        postMessageCost.setVisibility(View.VISIBLE);
        progress_wheel.setVisibility(View.GONE);
        progress_wheel1.setVisibility(View.GONE);
        postMessageB.setBackgroundResource(R.drawable.gray_dot3);
        postMessageCostB.setBackgroundResource(R.drawable.gray_dot3);
    }

    /**
     * A field-level error on the text is preferred over the general error message. A form error
     * without a text field shows no toast.
     */
    @Override
    public void onErrorPostMessage(ErrorItem error) {
        if (error.getForm_errors() != null) {
            if (getActivity() != null && error.getForm_errors().getFields().getText() != null)
                Toast.makeText(getActivity(), error.getForm_errors().getFields().getText().getMessage(), Toast.LENGTH_LONG).show();
        } else {
            if (getActivity() != null)
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
        // After 100 ms the buttons return to the art used when text is present, since the draft is
        // not cleared on failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                postMessageB.setBackgroundResource(R.drawable.gray_dot2);
                postMessageCostB.setBackgroundResource(R.drawable.green_dot1);
            }
        }, 100);
    }

    @Override
    public void onPurchaseVip() {
    }

    private ChannelInfoResponse info;

    /**
     * Stored for showCostMessageDialog, which reads the paid-message price from it.
     */
    @Override
    public void onChannelInfo(ChannelInfoResponse response) {
        info = response;
    }

    /**
     * Caches the fetched user info app-wide; the VIP and coin checks in this class read it back
     * through App.getUserInfo.
     */
    @Override
    public void onLoadInfoData(UserInfo response) {
        if (response != null) {
            App.setUserInfo(response);
        }
    }

    /**
     * Saves the rows and channel id that onCreate restores.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(LIST, list);
        outState.putInt(CHANNEL_ID, channel_id);
        super.onSaveInstanceState(outState);
    }

    /**
     * Binds the service, registers this fragment for callbacks and starts the socket for the
     * current channel.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            ChannelChatService.ChannelChatBinder binder = (ChannelChatService.ChannelChatBinder) service;
            chatService = binder.getService();
            chatService.setCallbacks(ChatChannelFragment.this);
            chatService.startWS(channel_id);
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the callback registration is dropped here; bound stays as it is until onStop.
            if (chatService != null) {
                chatService.removeCallbacks(ChatChannelFragment.this);
            }
        }
    };

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
            int diff = height - r.bottom;
            if (diff != 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 50);
            } else {
                main.getPaddingBottom();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 50);
            }
        }
    };

    // receives chat messages forwarded by broadcast on tablets
    private BroadcastReceiver onEventReceiver = new BroadcastReceiver() {
        private static final String TAG = "onEventReceiver1";

        // The "message" extra is JSON parsed by Gson into a ChatMessageResponse, then handled by
        // onMessage exactly like a service callback.
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "broadcast1 = " + intent.getAction());
            String type = intent.getStringExtra("type");
            ChatMessageResponse response = new Gson().fromJson(intent.getStringExtra("message"), ChatMessageResponse.class);
            onMessage(type, response.getResult());
        }
    };

    /**
     * Dispatches adapter taps by view type: 0 and 10 open the action sheet, 31 opens the rules
     * page, and 18 starts the VIP purchase or the login flow.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int viewType, int position) {
            switch (viewType) {
                case 0:
                case 10:
                    showItemDialog((ChatItem) object);
                    break;
                case 31:
                    WebViewActivity.start(getActivity(), CHAT_RULES_URL, getActivity().getString(R.string.fragment_about_rules));
                    break;
                case 18:
                    // The 300 ms delay runs the navigation after the tap is handled; without a
                    // login it goes to needLogin with no return arguments.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (preferences.isLogin())
                                mPresenter.navigateToVipPurchase();
                            else
                                mPresenter.needLogin(null, "channel_chat");
                        }
                    }, 300);
                    break;
            }
        }
    };

    /**
     * Bottom sheet with "reply" and "hide" actions for one message.
     */
    private void showItemDialog(final ChatItem item) {
        if (getActivity() == null)
            return;

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());

        final View sheetView = getActivity().getLayoutInflater().inflate(R.layout.dialog_chat_item_actions, null);

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        View reply = sheetView.findViewById(R.id.reply);
        View hide = sheetView.findViewById(R.id.hide);

        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canReply rejects types outside mtypes; the sheet closes either way.
                if (canReply(item))
                    reply(item);
                mBottomSheetDialog.dismiss();
            }
        });

        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the author to the app-wide ban list, then flags every row by that author as
                // hidden.
                App.getBanList().add(item.getUser().getId());
                removeHidden();
                mBottomSheetDialog.dismiss();
            }
        });
        // The hide action is not offered for the user's own messages.
        hide.setVisibility(item.getUser() != null && item.getUser().getId() == own_id ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMessage(String type, final ChatItem result) {
        Log.d(TAG, " type " + type);
        if (result.getUser().getId() == own_id) {
            return;
        }


        if (exists(result.getId())) {
            return;
        }

        if (isHidden(result.getUser().getId())) {
            return;
        }
        boolean bottom = false;

        // The bottom check is made before inserting. Example: with 40 rows and last visible index
        // 39 the user is at the bottom, so the view follows the new row; otherwise the down button
        // shows.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int p = layoutManager.findLastVisibleItemPosition();
        int c = list.size() - 1;

        bottom = p == c;

        result.setType(type);
        list.add(result);
        adapter.notifyItemInserted(list.size() - 1);

        final boolean scroll = bottom;
        // After 100 ms the new row is laid out, so the smooth scroll can reach it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scroll) {
                    recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                } else {
                    btnDown.show();
                }
            }
        }, 100);
    }

    /**
     * The row is only marked deleted, not removed, and replies quoting it are marked too. The work
     * runs on the main looper after 100 ms.
     */
    @Override
    public void onDeleteMessage(final int id) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteByMessageID(id);
            }
        }, 100);
    }

    /**
     * Marks every message by the given user as deleted, on the main looper after 100 ms.
     */
    @Override
    public void onDeleteUserMessage(final int id) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteByUserID(id);
            }
        }, 100);
    }

    /**
     * Appends a system row naming the banned user, and follows it only if the view was already at
     * the bottom.
     */
    @Override
    public void onBanUser(final UserName user) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean bottom = false;

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int p = layoutManager.findLastVisibleItemPosition();
                int c = list.size() - 1;

                bottom = p == c;

                ChatItem blockResponse = new ChatItem();
                blockResponse.setSystem(true);
                blockResponse.setText("Пользователь " + user.getUsername() + " заблокирован");
                list.add(blockResponse);
                adapter.notifyItemInserted(list.size() - 1);

                if (bottom) {
                    recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                }
            }
        }, 100);

    }

    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Loader and error rows are skipped so the ChatItem cast only sees chat rows. Returns true on
     * the first id match.
     */
    private boolean exists(int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getObjectType() != ObjectTypes.LOADER && list.get(i).getObjectType() != ObjectTypes.ERROR)
                if (id == ((ChatItem) list.get(i)).getId()) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Linear scan of the app-wide ban list for the given user id.
     */
    private boolean isHidden(int user) {
        for (int i = 0; i < App.getBanList().size(); i++) {
            if (App.getBanList().get(i) == user) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rows without a user are skipped, and the flag is only set, never cleared.
     */
    private void setOwn() {
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i).getObjectType() != ObjectTypes.LOADER && list.get(i).getObjectType() != ObjectTypes.ERROR) && ((ChatItem) list.get(i)).getUser() != null) {
                if (own_id == ((ChatItem) list.get(i)).getUser().getId()) {
                    ((ChatItem) list.get(i)).setOwn(true);
                }
            }

        }
    }

    /**
     * Works on the incoming page, not the field it shadows. It flags rather than removes, and
     * stops at the first matching ban entry per row.
     */
    private void removeHidden(ArrayList<ChatItem> list) {
        if (App.getBanList() != null && App.getBanList().size() > 0) {
            for (int r = 0; r < list.size(); r++) {
                for (int i = 0; i < App.getBanList().size(); i++) {
                    if (list.get(r).getUser() != null && App.getBanList().get(i) == list.get(r).getUser().getId()) {
                        list.get(r).setHidden(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Re-flags every row by banned authors and then jumps to the bottom.
     */
    private void removeHidden() {
        // Holding the load state true keeps the scroll listener from paging while the list is
        // redrawn and scrolled.
        mPresenter.setLoadState(true);
        try {
            if (App.getBanList() != null && App.getBanList().size() > 0) {
                for (int r = 0; r < list.size(); r++) {
                    for (int i = 0; i < App.getBanList().size(); i++) {
                        if (list.get(r) instanceof ChatItem) {
                            if (((ChatItem) list.get(r)).getUser() != null && App.getBanList().get(i) == ((ChatItem) list.get(r)).getUser().getId()) {
                                ((ChatItem) list.get(r)).setHidden(true);
                                break;
                            }
                        }
                    }
                }
            }
        } finally {
            // The finally block runs even if flagging throws, so the load state is reset after the
            // 100 ms scroll.
            adapter.notifyDataSetChanged();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(list.size() - 1);
                    mPresenter.setLoadState(false);
                }
            }, 100);
        }
    }

    /**
     * Marks the message itself and every reply quoting it, so quoted copies also show as deleted.
     */
    private void deleteByMessageID(int id_message) {
        for (int r = 0; r < list.size(); r++) {
            if (list.get(r) instanceof ChatItem) {
                if (((ChatItem) list.get(r)).getId() == id_message)
                    ((ChatItem) list.get(r)).setDeleted(true);
            }
            if (list.get(r) instanceof ChatItem) {
                if (((ChatItem) list.get(r)).getReply_to() != null && ((ChatItem) list.get(r)).getReply_to().getId() == id_message)
                    ((ChatItem) list.get(r)).getReply_to().setDeleted(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks every row by the given author as deleted; rows without a user are skipped.
     */
    private void deleteByUserID(int id_user) {
        for (int r = 0; r < list.size(); r++) {
            if (list.get(r) instanceof ChatItem) {
                if (((ChatItem) list.get(r)).getUser() != null && ((ChatItem) list.get(r)).getUser().getId() == id_user)
                    ((ChatItem) list.get(r)).setDeleted(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * System messages cannot be quoted. Otherwise the quote bar is filled, and quote_id is picked
     * up by the next post.
     */
    private void reply(ChatItem chatItem) {
        if (chatItem != null && chatItem.getObjectType() == ObjectTypes.CHAT_SYSTEM)
            return;

        if (list != null && list.size() > 0) {
            txtUserQuote.setText(chatItem.getUser().getUsername());
            txtQuote.setText(chatItem.getText());
            quote.setVisibility(View.VISIBLE);
            quote_id = chatItem.getId();
        }
    }

    /**
     * Shows a lone loader while page 1 loads; onLoadData later replaces the rows.
     */
    private void getChat() {
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getChat(channel_id, 1);
    }

    /**
     * Cancelable prompt shown when a user who is not VIP tries to post; the positive button starts
     * the VIP purchase.
     */
    private void needVipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.updates))
                .setMessage("Для отправки сообщения требуется VIP статус")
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
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * After a successful VIP purchase, removes the first VIP prompt row if the refreshed user info
     * reports VIP status.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PURCHASE_VIP_RESULT:
                if (Activity.RESULT_OK == resultCode) {
                    Log.d(TAG, "purchase");
                    if (App.getUserInfo() != null) {
                        if (App.getUserInfo().isVip()) {
                            // -1 means no prompt row was found, so nothing is removed.
                            int loc = -1;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) instanceof ChatItem) {
                                    if (((ChatItem) list.get(i)).isNeed_vip()) {
                                        loc = i;
                                        break;
                                    }
                                }
                            }
                            if (loc >= 0 && loc < list.size()) {
                                list.remove(loc);
                                adapter.notifyItemRemoved(loc);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The confirmation dialog currently shown. It is cleared after a paid post so the next one
     * builds a fresh dialog.
     */
    private AlertDialog dialog = null;

    /**
     * Paid-message confirmation. It shows the user's coins and the channel's price, and disables
     * posting when the price is higher than the balance.
     */
    private void showCostMessageDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_chat_cost_actions, null);
        View post = view.findViewById(R.id.post);
        View buy_coins = view.findViewById(R.id.buy_coins);

        TextView txtCoinsCount = view.findViewById(R.id.txtCoinsCount);
        // With no user info the coin count keeps the layout's text, and the balance check below is
        // skipped, leaving post enabled.
        if (App.getUserInfo() != null) {
            txtCoinsCount.setText("" + App.getUserInfo().getCoins());
        }

        TextView txtPrice = view.findViewById(R.id.txtPrice);
        // Without channel info or an offer the price shows as "0".
        if (info != null && info.getResult().getChatMessageOffer() != null) {
            txtPrice.setText("" + info.getResult().getChatMessageOffer().getCoins());
        } else {
            txtPrice.setText("0");
        }

        TextView txtAccountInfo = view.findViewById(R.id.txtAccountInfo);

        setTextViewHTML(txtAccountInfo, getString(R.string.chat_cost_message_info, CHAT_RULES_URL));

        dialog = new AlertDialog.Builder(getActivity()).setTitle(null).setView(view).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

        // Example: price 50 with 30 coins disables post, leaving only buy_coins and cancel.
        if (info != null && info.getResult() != null && info.getResult().getChatMessageOffer() != null) {
            if (App.getUserInfo() != null) {
                if (info.getResult().getChatMessageOffer().getCoins() > App.getUserInfo().getCoins()) {
                    post.setEnabled(false);
                }
            }
        }

        // Same steps as the free post, but with the paid flag set, the paid button's progress
        // wheel, and the dialog closed.
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress_wheel.setVisibility(View.VISIBLE);
                postMessageCostB.setBackground(null);
                postMessageCost.setVisibility(View.GONE);
                mPresenter.postMessage(channel_id, edMessage.getText().toString(), quote_id, true);
                txtQuote.setText("");
                txtUserQuote.setText("");
                quote.setVisibility(View.GONE);
                dialog.dismiss();
                dialog = null;
                post_process = true;
            }
        });

        // Opens the coin store; the dialog is dismissed but the reference is kept.
        buy_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.navigateToProductCoins();
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same range and flags, so the link opens in
     * WebActivity instead of an outside browser.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        final int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Log.d(TAG, "click url = " + span.getURL());
                hideKeyboard(view);
                Intent browserIntent;
                browserIntent = new Intent(getActivity(), WebActivity.class);
                browserIntent.putExtra("url", span.getURL());
                startActivity(browserIntent);
            }

        };
        // The new span is added before the old one is removed, so the range stays linked.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Renders HTML into the view and converts every link it contains to the in-app handler.
     */
    protected void setTextViewHTML(TextView textView, String html) {
        CharSequence sequence = Html.fromHtml(html);

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        textView.setText(strBuilder);
        // Without LinkMovementMethod the spans would be drawn but taps would not reach them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Index form used by swipes; an out-of-range index returns false.
     */
    private boolean canReply(int index) {
        return index >= 0 && index < list.size() && mtypes.contains(list.get(index).getObjectType());
    }

    /**
     * Object form used by the action sheet; null returns false.
     */
    private boolean canReply(BaseObject object) {
        return object != null && mtypes.contains(object.getObjectType());
    }

    /**
     * Receives the keyboard state each time setKeyboardVisibilityListener detects that it has
     * changed.
     */
    interface OnKeyboardVisibilityListener {

        void onVisibilityChanged(boolean visible);
    }

    /**
     * Estimates keyboard visibility from the gap between the root view's height and the visible
     * window frame, reporting only changes.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        final View parentView = main;
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            // 100 dp, plus 48 dp on API 21 and up, which gives 148 dp there.
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= 21 ? 48 : 0);
            private final Rect rect = new Rect();

            private boolean alreadyOpen;

            @Override
            public void onGlobalLayout() {
                // Example: at density 2.0, 148 dp is 296 px.
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                parentView.getWindowVisibleDisplayFrame(rect);
                // Example: root height 1920 with a visible frame 1300 high gives 620, which is at
                // least 296, so the keyboard counts as shown.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;

                // alreadyOpen starts false, so the first layout with no keyboard reports nothing.
                if (isShown == alreadyOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...");
                    return;
                }
                alreadyOpen = isShown;
                onKeyboardVisibilityListener.onVisibilityChanged(isShown);
            }
        });
    }

    /**
     * Called from outside to pause auto-scrolling on layout changes while a drag is in progress.
     */
    public void onStartDrag(boolean drag) {
        this.drag = drag;
    }

    /**
     * Returns the draft text, or "" before the view exists.
     */
    public String getChatMessage() {
        if (edMessage != null)
            return edMessage.getText().toString();
        else
            return "";
    }

}
