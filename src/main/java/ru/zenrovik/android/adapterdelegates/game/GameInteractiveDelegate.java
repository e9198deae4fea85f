/*
 * Renders GAME_INTERACTIVE list items (question, poll and forecast) as RecyclerView rows for an
 * AdapterDelegates-based adapter. The delegate creates a GameViewHolder, and each bind calls
 * populate, which rebuilds the header and one inflated answer row per Answer of the Interactive
 * model. For forecasts, a per-holder Handler drives an UpdateTimerThread countdown that writes
 * into txtTime. When the countdown reaches zero, it sets the holder's time_out flag and asks the
 * shared adapter to rebind the row. Answer clicks are reported through OnClickItem, then mark the
 * model disabled and waiting and rebind the same position; onViewRecycled cancels timers, image
 * loads and answer views.
 */
package ru.zenrovik.android.adapterdelegates.game;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.Answer;
import ru.zenrovik.android.models.game.Interactive;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.AdjustableImageView;
import ru.zenrovik.android.widgets.LinearLayoutAdditional;
import ru.zenrovik.android.widgets.RadioButtonAdditional;
import ru.zenrovik.android.widgets.VectorCompatTextView;

/**
 * Delegate for a single row type; per-row state lives in GameViewHolder and the Interactive model
 * rather than in the delegate.
 */
public class GameInteractiveDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "GameInteractiveDelegate";
    /**
     * Receives banner and answer clicks; it may be null, and every use checks for that before
     * calling it.
     */
    private OnClickItem itemsClick;
    /**
     * Created lazily in onCreateViewHolder from the parent's context and then reused; populate
     * also inflates answer rows with it, which works because a holder is created before it is
     * bound.
     */
    private LayoutInflater inflater;
    /**
     * Adapter that owns this delegate; it is used to rebind a row by position after an answer
     * click or when a forecast countdown ends.
     */
    private BaseAdapter adapter;

    public GameInteractiveDelegate(Context context, OnClickItem clickListener, BaseAdapter adapter) {
        super();
        itemsClick = clickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.GAME_INTERACTIVE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Inflates with attachToRoot false so RecyclerView attaches the view itself, while the
        // parent still supplies layout params.
        return new GameViewHolder(inflater.inflate(R.layout.item_list_game_interactive, parent, false));
    }

    /**
     * Payloads are not used; each bind redraws the whole row through populate and passes the
     * position that click callbacks and the countdown later use.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @Nullable List<Object> payloads) {
        ((GameViewHolder) holder).populate((Interactive) items.get(position), position);

    }

    /**
     * Runs when RecyclerView recycles the holder; calling recycled stops a running countdown so it
     * does not write into a view that now shows another item.
     */
    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((GameViewHolder)holder).recycled();

    }

    /**
     * Holds the row views plus a Handler and the time_out flag; both are shared between populate
     * and the countdown runnable, so each bind has to reset them.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {

        private AdjustableImageView topBanner;
        private TextView txtQuestion;
        private TextView txtTitle;
        private VectorCompatTextView txtPoints;
        private TextView txtTime;
        private LinearLayout container;
        private FrameLayout headerBackground;
        private View divider1;
        private ArrayList<RadioButton> rbuttons = new ArrayList<>();
        /**
         * A Handler built without an explicit Looper binds to the thread that creates the holder,
         * which is the main thread in RecyclerView, so posted countdown ticks can update views
         * directly.
         */
        private Handler handler = new Handler();

        /**
         * True when a forecast's time has run out. It is set per type by populate and by
         * UpdateTimerThread when the count hits zero, and it decides the header style and whether
         * answer rows are disabled.
         */
        boolean time_out = false;

        /**
         * Removing callbacks with a null token drops every pending message of this Handler, which
         * ends a countdown chain; Glide clear cancels the banner load so the view can be reused.
         */
        public void recycled() {
            handler.removeCallbacksAndMessages(null);
            if (topBanner != null) {
                Glide.with(itemView.getContext()).clear(topBanner);
            }
            if (container != null) {
                container.removeAllViews();
            }
        }

        /**
         * Countdown tick that reposts itself every second until the time left reaches zero.
         */
        public class UpdateTimerThread implements Runnable {
            GameViewHolder holder;
            int position;
            /**
             * Milliseconds remaining; the runnable subtracts from its own field and never changes
             * the model's ttl.
             */
            long timeLeft = 0;

            public UpdateTimerThread(GameViewHolder holder, long timeLeft, int position) {
                this.holder = holder;
                this.timeLeft = timeLeft;
                this.position = position;
            }

            @Override
            public void run() {

                // Each tick removes one second before drawing, so the first tick, posted 500 ms
                // after bind, already shows one second less than the ttl; a ttl of 90 s first
                // shows 00:01:29.
                this.timeLeft -=1000;

                if (this.timeLeft <= 0) {
                    this.timeLeft = 0;
                    holder.time_out = true;
                }

                // Splits milliseconds into clock fields: 3,724,000 ms gives 1 h, 2 min and 4 s,
                // shown as 01:02:04. Hours wrap at 24, so a longer ttl shows only the remainder.
                long seconds = timeLeft / 1000 % 60;
                long minutes = timeLeft / (60 * 1000) % 60;
                long hours = timeLeft / (60 * 60 * 1000) % 24;
                holder.txtTime.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                // At zero the chain stops posting and asks the adapter to rebind this position so
                // populate redraws the row; the holder's time_out is already true when that rebind
                // starts.
                if (this.timeLeft > 0)
                    handler.postDelayed(this, 1000);
                else
                    GameInteractiveDelegate.this.adapter.notifyItemChanged(position);
            }
        }

        /**
         * Looks up each row view once; populate and the countdown reuse these references on every
         * bind.
         */
        public GameViewHolder(View v) {
            super(v);

            topBanner = v.findViewById(R.id.topBanner);
            txtTitle =  v.findViewById(R.id.txtTitle);
            txtPoints =  v.findViewById(R.id.txtPoints);
            txtTime =  v.findViewById(R.id.txtTime);
            txtQuestion =  v.findViewById(R.id.txtQuestion);
            container =   v.findViewById(R.id.container);
            headerBackground = v.findViewById(R.id.headerBackground);
            divider1 =  v.findViewById(R.id.divider1);

        }

        /**
         * Rebinds the holder to one item from scratch. It cancels any earlier countdown and sets
         * the header for the item type, then overrides the header for waiting, timed-out or
         * answered states, and finally rebuilds the answer rows. Because holders are reused, each
         * visual property touched here has to be set again for every item.
         */
        public void populate(final Interactive item, final int position) {
            topBanner.setVisibility(View.GONE);
            // Cancels the previous item's countdown before a new one is posted, so one bind leaves
            // at most one chain running on this holder.
            handler.removeCallbacksAndMessages(null);
            // The banner listener is attached only when a background URL exists; it reports the
            // whole Interactive with the TOP_BANNER code.
            if (!TextUtils.isEmpty(item.getUrl_bg())) {
                topBanner.setClickable(true);
                topBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemsClick != null)
                            itemsClick.onItemClick(item, ButtonsConst.TOP_BANNER, position);
                    }
                });
            }

            // Sets the title, points visibility and timer visibility by type; question and poll
            // also clear time_out, and question shows the win points up front.
            switch (item.getType()) {
                case "question":
                    time_out = false;
                    txtTitle.setText("Вопрос");
                    txtPoints.setText("+" + UtilsMethods.numFormat(item.getWin_points()));
                    txtPoints.setVisibility(View.VISIBLE);
                    txtTime.setVisibility(View.GONE);
                    break;
                case "poll":
                    time_out = false;
                    txtPoints.setVisibility(View.VISIBLE);
                    txtTitle.setText("Голосование");
                    txtTime.setVisibility(View.GONE);
                    break;
                case "forecast":


                    txtTitle.setText("Прогноз");
                    txtPoints.setVisibility(View.GONE);
                    txtTime.setVisibility(View.VISIBLE);
                    txtTime.setText("00:00:00");
                    Log.d(TAG, "item.getTtl()");
                    // ttl is in seconds and is converted to milliseconds for the countdown; the
                    // first tick runs half a second after bind.
                    if (item.getTtl() > 0) {
                        time_out = false;
                        handler.postDelayed(new UpdateTimerThread(this, item.getTtl() * 1000, position), 500);
                    } else {
                        // With no time left, the row counts as timed out only when the user never
                        // answered. Otherwise time_out is cleared.
                        time_out = item.getUser_answer() == null;
                    }
                    break;
            }

            txtQuestion.setText(item.getText());
            container.removeAllViews();
            rbuttons.clear();

            // Header colors return to their defaults on every bind, since a reused holder may
            // still carry the correct, warning, waiting or timeout colors of an earlier item.
            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorLight));
            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlue));

            // Waiting styling is applied first; the time_out branch below can still override the
            // background and title.
            if (item.isWait()) {
                txtTitle.setText("Ожидание результата");
                txtPoints.setVisibility(View.GONE);
                txtTime.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
            }
            // A timed-out row ignores any user answer for its header, and its answer rows are
            // disabled further down.
            if (time_out) {
                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_timeout));
                txtPoints.setVisibility(View.GONE);
                txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                txtTitle.setText("Время истекло");
                txtTime.setVisibility(View.GONE) ;
                divider1.setVisibility(View.GONE);

            } else {
                // With an answer, the header depends on its status: done shows the result, pending
                // shows the waiting style, and any other status keeps the type defaults.
                if (item.getUser_answer() != null) {
                    divider1.setVisibility(View.GONE);
                    if (item.getUser_answer().getStatus().equals("done")) {
                        // Polls have no right or wrong answer, so a done poll only shows the
                        // points earned for the chosen answer.
                        if (item.getType().equals("poll")) {
                            txtPoints.setText("+" + UtilsMethods.numFormat(item.getUser_answer().getAnswer().getPoints()));
                            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                            divider1.setVisibility(View.VISIBLE);
                        } else {
                            if (item.getUser_answer().isTrue_answer()) {
                                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_correct));
                                txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                txtTitle.setText("Правильно");
                                txtPoints.setText("+" + UtilsMethods.numFormat(item.getUser_answer().getAnswer().getPoints()));
                            } else {
                                // A wrong answer shows the item's win points in the disabled
                                // color, which are the points that were on offer rather than
                                // points earned.
                                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_warning));
                                txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                                txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_warning));
                                txtTitle.setText("Неправильно");
                                txtPoints.setText("+" + UtilsMethods.numFormat(item.getWin_points()));
                            }
                        }
                    } else if (item.getUser_answer().getStatus().equals("pending")) {
                        txtTitle.setText("Ожидание результата");
                        txtPoints.setVisibility(View.GONE);
                        txtTime.setVisibility(View.GONE);
                        divider1.setVisibility(View.GONE);
                        headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                    }
                } else {
                    // not answered yet
                    if (!item.isWait()) {
                        divider1.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Answer rows are rebuilt on every bind; a null list leaves the container empty after
            // the removeAllViews above.
            if (item.getAnswers() != null) {

                for (int i = 0; i < item.getAnswers().size(); i++) {

                    // Each answer gets a freshly inflated row, so no listener or checked state
                    // carries over from an earlier bind.
                    final LinearLayoutAdditional layoutAdditional = (LinearLayoutAdditional) inflater.inflate(R.layout.item_list_game_radio, null);

                    final Answer answer = item.getAnswers().get(i);
                    // Writes the interactive's id into the answer model, so the Answer handed to
                    // the click callback identifies the item it belongs to.
                    answer.setParent_id(item.getId());

                    final RadioButtonAdditional rButton = (RadioButtonAdditional) layoutAdditional.findViewById(R.id.rButton);
                    final ImageView logo = (ImageView) layoutAdditional.findViewById(R.id.logo);
                    TextView title =  layoutAdditional.findViewById(R.id.txtTitle);
                    final TextView txtProgress =  layoutAdditional.findViewById(R.id.txtProgress);
                    final VectorCompatTextView txtPoints =  layoutAdditional.findViewById(R.id.points);

                    title.setText(item.getAnswers().get(i).getText());

                    // Clears any earlier request on the logo before loading and shows a thumbnail
                    // at 30 percent size while the full bitmap loads; rows without an image URL
                    // hide the logo.
                    if (item.getAnswers().get(i).getImage() != null && !TextUtils.isEmpty(item.getAnswers().get(i).getImage().getUrl())) {
                        Glide.with(itemView.getContext()).clear(logo);
                        Glide.with(itemView.getContext()).asBitmap().load(item.getAnswers().get(i).getImage().getUrl()).thumbnail(0.3f).into(logo);
                    } else {
                        logo.setVisibility(View.GONE);
                    }


                    // Row layout by type: question and forecast mark the correct row once both the
                    // true answer and a user answer exist, while poll shows vote percentages only
                    // after the user has answered.
                    switch (item.getType()) {
                        case "question":
                            layoutAdditional.setProgress(0);
                            txtProgress.setVisibility(View.GONE);
                            txtPoints.setVisibility(View.GONE);
                            if (item.getTrue_answer() != null && item.getUser_answer() != null) {
                                if (item.getTrue_answer().getId() == answer.getId())
                                    layoutAdditional.setRight(true);
                            }

                            break;
                        case "poll":
                            if (item.getUser_answer() != null) {
                                txtProgress.setVisibility(View.VISIBLE);
                                // %% prints a literal percent sign, so a percent of 42 shows as
                                // 42% and fills 42 of the 100 progress steps.
                                txtProgress.setText(String.format("%d%%", answer.getPercent()));
                                layoutAdditional.setMaxProgress(100);
                                layoutAdditional.setProgress(answer.getPercent());
                            }
                            else {
                                txtProgress.setVisibility(View.GONE);
                                txtProgress.setText("");
                                layoutAdditional.setMaxProgress(100);
                                layoutAdditional.setProgress(0);

                            }
                            txtPoints.setVisibility(View.GONE);
                            break;
                        case "forecast":
                            txtProgress.setVisibility(View.GONE);
                            txtPoints.setVisibility(View.VISIBLE);
                            txtPoints.setText(UtilsMethods.numFormat(item.getAnswers().get(i).getPoints()));
                            // Only the text color changes on timeout; the points stay visible.
                            if (time_out)
                            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            layoutAdditional.setProgress(0);
                            if (item.getTrue_answer() != null && item.getUser_answer() != null) {
                                if (item.getTrue_answer().getId() == answer.getId())
                                    layoutAdditional.setRight(true);
                            }
                            break;
                    }

                    // Every button starts unchecked, and only the answer the user chose is checked
                    // again below.
                    rButton.setChecked(false);

                    // Row positions handed to the row start at 1, so the first answer gets 1.
                    layoutAdditional.setPosition(i + 1);

                    // Matches the user's answer to this row by id. A match sets the check and, for
                    // a decided question or forecast, marks the button right or not from
                    // isTrue_answer.
                    if (item.getUser_answer() != null && item.getUser_answer().getAnswer() != null) {
                        if (item.getUser_answer().getAnswer().getId() == answer.getId()) {
                            Log.d(TAG, "answer set = ");

                            rButton.setChecked(true);

                            // A pending forecast and any poll keep a neutral checked button, with
                            // neither right nor warn set.
                            if (item.getType().equals("forecast") && item.getUser_answer().getStatus().equals("pending")){
                            rButton.setRight(false);
                            rButton.setWarn(false);
                            } else if (item.getType().equals("poll")) {
                                rButton.setRight(false);
                                rButton.setWarn(false);

                            } else {
                                rButton.setRight(item.getUser_answer().isTrue_answer());
                            }
                        }
                    }

                    container.addView(layoutAdditional);

                    // Rows are disabled once the item is disabled, is waiting for a result, or has
                    // timed out.
                    if (item.isDisabled() || item.isWait() || time_out) {
                        layoutAdditional.setEnabled(false);
                        rButton.setEnabled(false);
                    }

                    // Handles a row click. The isDisabled guard lets only the first tap through:
                    // it checks the radio, reports the Answer with the ANSWER code, and marks the
                    // model disabled and waiting. It then rebinds so the row redraws in the
                    // waiting state with its answers disabled.
                    layoutAdditional.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.isDisabled()) {
                                rButton.setChecked(true);
                                if (itemsClick != null)
                                    itemsClick.onItemClick(answer, ButtonsConst.ANSWER, position);

                                item.setDisabled(true);
                                item.setWait(true);
                                adapter.notifyItemChanged(position);
                            }
                        }
                    });


                    // Handles a tap on the radio button itself with the same flow; a RadioButton
                    // checks itself when clicked, so only the row listener needs to call
                    // setChecked.
                    rButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.isDisabled()) {
                                if (itemsClick != null)
                                    itemsClick.onItemClick(answer, ButtonsConst.ANSWER, position);

                                item.setDisabled(true);
                                item.setWait(true);
                                adapter.notifyItemChanged(position);
                            }
                        }
                    });
                }
            }

        }
    }


}
