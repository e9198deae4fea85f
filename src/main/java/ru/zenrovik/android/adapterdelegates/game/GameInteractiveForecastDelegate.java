/*
 * Renders game forecast items in a RecyclerView as a question card with a colored header and one
 * selectable row per answer, plus an optional clickable top banner. The delegate claims items by
 * object type, inflates one card layout, and leaves binding to GameViewHolder.populate. populate
 * resets the header, picks a header state from the item's ttl, wait flag, status and user answer,
 * then rebuilds the answer rows from scratch. A per-holder Handler runs UpdateTimerThread, which
 * writes a countdown and asks the adapter to rebind the card when time runs out. Picking an answer
 * reports it through OnClickItem, flags the item disabled and waiting, and rebinds it.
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

public class GameInteractiveForecastDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "GameInteractiveForecastDelegate";
    /**
     * Created lazily in onCreateViewHolder from the parent's context, then reused by populate to
     * inflate answer rows, so populate depends on onCreateViewHolder having run first.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;
    /**
     * Used to request a rebind of a single position after an answer click or when a countdown
     * reaches zero.
     */
    private BaseAdapter adapter;

    public GameInteractiveForecastDelegate(Context context, OnClickItem itemsClick, BaseAdapter adapter) {
        this.itemsClick = itemsClick;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only items of this object type reach onBindViewHolder, which casts them to Interactive,
        // so that type must map to Interactive instances.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FORECAST;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflated once and kept for all later holders and answer rows.
        if (inflater == null) inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new GameViewHolder(inflater.inflate(R.layout.item_list_game_interactive, parent, false));
    }

    /**
     * Payloads are ignored, so every bind, including those from notifyItemChanged, rebuilds the
     * whole card.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((GameViewHolder) holder).populate((Interactive) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Stops the holder's countdown and cancels its banner image load so a recycled view does
        // not keep ticking or receive a late image.
        super.onViewRecycled(holder);
        ((GameViewHolder) holder).recycled();
    }


    public class GameViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTime, txtTitle, txtQuestion;
        private VectorCompatTextView txtPoints;
        private View divider1;
        private LinearLayout container;
        private FrameLayout headerBackground;
        private ArrayList<RadioButton> rbuttons = new ArrayList<RadioButton>();

        /**
         * The no-argument Handler binds to the looper of the thread that creates the holder, so
         * the timer's UI updates run on that thread.
         */
        private Handler handler = new Handler();
        private AdjustableImageView topBanner;

        public GameViewHolder(View itemView) {
            super(itemView);
            topBanner = itemView.findViewById(R.id.topBanner);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtPoints = itemView.findViewById(R.id.txtPoints);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtQuestion = itemView.findViewById(R.id.txtQuestion);
            container = itemView.findViewById(R.id.container);
            headerBackground = itemView.findViewById(R.id.headerBackground);
            divider1 = itemView.findViewById(R.id.divider1);
        }

        /**
         * True when the card should show the expired look. It is set by populate, set by the timer
         * when it reaches zero, read when building answer rows to dim and disable them, and
         * cleared by the click listeners.
         */
        boolean time_out = false;

        public void populate(final Interactive item, final int position) {
            topBanner.setVisibility(View.GONE);

            // Drops any countdown posted by an earlier bind of this holder; without it two timers
            // could write into the same time text.
            handler.removeCallbacksAndMessages(null);
            txtTitle.setText("Прогноз");
            txtPoints.setVisibility(View.GONE);
            txtTime.setVisibility(View.VISIBLE);
            // Blank placeholder shown until the first timer tick 500 ms later.
            txtTime.setText("        ");
            time_out = false;

            Log.d(TAG, "item.getTtl()");
            // ttl is in seconds and is passed as milliseconds. Because run subtracts 1000 before
            // displaying, a ttl of 3 shows 00:00:02, then 00:00:01, then 00:00:00 and a rebind.
            // With ttl 0 or less the card is expired only when the user has not answered;
            // otherwise the answer result drives the header.
            if(item.getTtl()>0) {
                time_out = false;
                handler.postDelayed(new UpdateTimerThread(GameViewHolder.this, item.getTtl()*1000, position), 500);
            } else if(item.getUser_answer()==null) {
                time_out = true;
            }

            txtQuestion.setText(item.getText());
            // Rows from the previous bind are removed so they are not duplicated in a reused
            // holder.
            container.removeAllViews();
            rbuttons.clear();

            // Colors are reset to defaults because a reused holder may still carry the colors of
            // another state.
            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorLight));
            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlue));

            // The waiting look is applied first; the branches below can override it when the card
            // is expired or the user answer has a result.
            if(item.isWait()) {
                txtTitle.setText("Ожидание результата");
                txtPoints.setVisibility(View.GONE);
                txtTime.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
            }

            // Header priority: expired first, then any status other than end or stop, then the
            // finished branch for end or stop.
            if (time_out) {
                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_timeout));
                txtPoints.setVisibility(View.GONE);
                txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                txtTitle.setText("Время истекло");
                txtTime.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
            } else if(!"end".equals(item.getStatus()) && !"stop".equals(item.getStatus())) {
                if(item.getUser_answer()!=null) {
                    // A user answer status other than done or pending leaves the header as set
                    // above.
                    if(item.getUser_answer().getStatus().equals("done")) {
                        if(item.getUser_answer().isTrue_answer()) {
                            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_correct));
                            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                            txtTitle.setText("Правильно");
                            // A correct answer shows the points of the user's chosen answer; a
                            // wrong one shows the item's win points instead, both with a leading
                            // plus sign.
                            txtPoints.setText("+"+UtilsMethods.numFormat(item.getUser_answer().getAnswer().getPoints()));
                            txtTime.setVisibility(View.GONE);
                            txtPoints.setVisibility(View.VISIBLE);
                            divider1.setVisibility(View.GONE);
                        } else {
                            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_warning));
                            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_warning));
                            txtTitle.setText("Неправильно");
                            txtPoints.setText("+"+UtilsMethods.numFormat(item.getWin_points()));
                            txtTime.setVisibility(View.GONE);
                            txtPoints.setVisibility(View.VISIBLE);
                            divider1.setVisibility(View.GONE);
                        }
                    } else if(item.getUser_answer().getStatus().equals("pending")) {
                        txtTitle.setText("Ожидание результата");
                        txtPoints.setVisibility(View.GONE);
                        txtTime.setVisibility(View.GONE);
                        divider1.setVisibility(View.GONE);
                        headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                    }
                    // The divider is hidden for any user answer, whatever its status.
                    divider1.setVisibility(View.GONE);
                } else {
                    // The divider shows only for an unanswered card that is not waiting.
                    if(!item.isWait()) divider1.setVisibility(View.VISIBLE);
                }
            } else {
                // Same result handling as the branch above, except that a finished card with no
                // user answer gets the expired look even though time_out is false.
                if(item.getUser_answer()!=null) {
                    if(item.getUser_answer().getStatus().equals("done")) {
                        if(item.getUser_answer().isTrue_answer()) {
                            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_correct));
                            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                            txtTitle.setText("Правильно");
                            txtPoints.setText("+"+UtilsMethods.numFormat(item.getUser_answer().getAnswer().getPoints()));
                            txtTime.setVisibility(View.GONE);
                            txtPoints.setVisibility(View.VISIBLE);
                            divider1.setVisibility(View.GONE);
                        } else {
                            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_warning));
                            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_warning));
                            txtTitle.setText("Неправильно");
                            txtPoints.setText("+"+UtilsMethods.numFormat(item.getWin_points()));
                            txtTime.setVisibility(View.GONE);
                            txtPoints.setVisibility(View.VISIBLE);
                            divider1.setVisibility(View.GONE);
                        }
                    } else if(item.getUser_answer().getStatus().equals("pending")) {
                        txtTitle.setText("Ожидание результата");
                        txtPoints.setVisibility(View.GONE);
                        txtTime.setVisibility(View.GONE);
                        divider1.setVisibility(View.GONE);
                        headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                    }
                } else {
                    headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_timeout));
                    txtPoints.setVisibility(View.GONE);
                    txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                    txtTitle.setText("Время истекло");
                    txtTime.setVisibility(View.GONE);
                    divider1.setVisibility(View.GONE);
                }
            }

            // Rows are inflated without a parent, so container.addView gives them default layout
            // params; each bind makes new rows, so no state from an earlier bind survives in them.
            if(item.getAnswers()!=null) {
                int i = 0;
                while (i < item.getAnswers().size()) {
                    final int index = i;
                    final LinearLayoutAdditional vButton = (LinearLayoutAdditional) inflater.inflate(R.layout.item_list_game_radio, null);
                    final Answer answer = item.getAnswers().get(index);
                    // Stamps the card id onto each answer, so the Answer passed to onItemClick
                    // carries the id of the card it belongs to.
                    answer.setParent_id(item.getId());
                    final RadioButtonAdditional rButton = vButton.findViewById(R.id.rButton);
                    ImageView logo = vButton.findViewById(R.id.logo);
                    TextView txtTitle = vButton.findViewById(R.id.txtTitle);
                    TextView txtProgress = vButton.findViewById(R.id.txtProgress);
                    VectorCompatTextView points = vButton.findViewById(R.id.points);

                    txtTitle.setText(item.getAnswers().get(index).getText());


                    if(item.getAnswers().get(index).getImage()!=null && !TextUtils.isEmpty(item.getAnswers().get(index).getImage().getUrl())) {
                        // Any pending load into the logo is cleared before starting the new one.
                        Glide.with(itemView.getContext()).clear(logo);
                        Glide.with(itemView.getContext())
                                .asBitmap()
                                .load(item.getAnswers().get(index).getImage().getUrl())
                                .thumbnail(0.3f)
                                .into(logo);
                    } else {
                        // Hiding is not undone later because the row is newly inflated on every
                        // bind.
                        logo.setVisibility(View.GONE);
                    }

                    txtProgress.setVisibility(View.GONE);
                    points.setVisibility(View.VISIBLE);
                    points.setText(String.valueOf(UtilsMethods.numFormat(item.getAnswers().get(index).getPoints())));

                    // Points are dimmed when the card is expired or the user answered wrongly; the
                    // true-answer block below may recolor them.
                    if(time_out) {
                        points.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                    } else if(item.getUser_answer()!=null && !item.getUser_answer().isTrue_answer()) {
                        points.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                    }

                    vButton.setProgress(0);

                    // With both a true answer and a user answer, the correct row is marked and its
                    // points turn the correct color only if the user was right, while every other
                    // row is dimmed. With a true answer but no user answer, the correct row is
                    // marked only once the status is no longer active.
                    if(item.getTrue_answer() != null && item.getUser_answer()!=null) {
                        if(item.getTrue_answer().getId() == answer.getId()) {
                            vButton.setRight(true);
                            if(item.getUser_answer().isTrue_answer()) {
                                points.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                            }
                        } else {
                            points.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                        }
                    } else  if(item.getTrue_answer() != null && !"active".equals(item.getStatus())) {
                        if(item.getTrue_answer().getId() == answer.getId()) {
                            vButton.setRight(true);
                        }
                    }

                    rButton.setChecked(false);
                    // Row positions are 1-based, so the first answer gets 1.
                    vButton.setPosition(i+1);

                    // Rows are only ever disabled here; since each row is new, none carries a
                    // disabled state from an earlier bind.
                    if(item.isDisabled()||item.isWait()||time_out||!"active".equals(item.getStatus())) {
                        vButton.setEnabled(false);
                        rButton.setEnabled(false);
                    }

                    // The row matching the user's chosen answer is checked, and its right or wrong
                    // mark is set only once the answer status is done.
                    if (item.getUser_answer()!=null&&item.getUser_answer().getAnswer()!=null&&item.getUser_answer().getAnswer().getId()==answer.getId()) {
                        Log.d(TAG, "answer set = ");
                        rButton.setChecked(true);
                        if(item.getUser_answer().getStatus().equals("done")) {
                            rButton.setRight(item.getUser_answer().isTrue_answer());
                        }
                    }

                    container.addView(vButton);

                    // The item's disabled flag guards against a second submission: after the first
                    // click the item is flagged disabled and waiting and rebound, and the next
                    // populate shows the waiting header with all rows disabled.
                    vButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(!item.isDisabled()) {
                                rButton.setChecked(true);
                                if(itemsClick!=null) itemsClick.onItemClick(answer, ButtonsConst.ANSWER, position);
                                item.setDisabled(true);
                                item.setWait(true);

                                // Rebinding recreates all rows, so the checked state set above
                                // lasts only until the rebind; afterwards the rows come from the
                                // item's own flags.
                                adapter.notifyItemChanged(position);

                                time_out = false;
                            }
                        }
                    });

                    // Same submission as the row click, without calling setChecked, because
                    // clicking a RadioButton checks it itself.
                    rButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!item.isDisabled()) {
                                if(itemsClick!=null) itemsClick.onItemClick(answer, ButtonsConst.ANSWER, position);
                                item.setDisabled(true);
                                item.setWait(true);

                                adapter.notifyItemChanged(position);

                                time_out = false;
                            }
                        }
                    });

                    i++;
                }
            }

            // The banner is touched only when a background URL exists; otherwise it stays hidden
            // from the start of populate.
            if(item.getBg()!= null && !TextUtils.isEmpty(item.getBg().getUrl())) {
                Glide.with(itemView.getContext()).clear(topBanner);
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getBg().getUrl())
                        .thumbnail(0.3f)
                        .into(topBanner);
                topBanner.setVisibility(View.VISIBLE);
                // A click handler is attached only when a banner link is present, and is removed
                // otherwise so a reused holder does not keep the previous item's handler.
                if(!TextUtils.isEmpty(item.getUrl_bg())) {
                    topBanner.setClickable(true);
                    topBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(itemsClick!=null) itemsClick.onItemClick(item, ButtonsConst.TOP_BANNER, position);
                        }
                    });
                } else {
                    topBanner.setOnClickListener(null);
                    topBanner.setClickable(false);
                }
            }
        }

        /**
         * Called from onViewRecycled; stops the countdown and clears the banner load, which
         * populate would otherwise only reset on the next bind.
         */
        public void recycled() {
            handler.removeCallbacksAndMessages(null);
            if(itemView.getContext()!=null&&topBanner!=null) {
                Glide.with(itemView.getContext()).clear(topBanner);
            }
        }


        // Counts down the remaining answer time each second and refreshes the item when it runs out
        public class UpdateTimerThread implements Runnable {

            /**
             * Holds the GameViewHolder that created the timer, and the timer writes that holder's
             * time text.
             */
            GameViewHolder holder;
            int position;
            /**
             * Remaining time in milliseconds, reduced by 1000 on each tick.
             */
            long remainingTime = 0;

            /**
             * remainingTime is expected in milliseconds; populate passes ttl times 1000.
             */
            public UpdateTimerThread(GameViewHolder holder, long remainingTime, int position) {
                this.holder = holder;
                this.remainingTime = remainingTime;
                this.position = position;
            }

            /**
             * Each tick lowers the remaining time, clamps it at zero, and formats it as hours,
             * minutes and seconds. For example, 3,725,000 ms gives 3725 s % 60 = 5 seconds, 62 min
             * % 60 = 2 minutes, and 1 hour, shown as 01:02:05; hours wrap at 24. While time
             * remains it reposts itself every second on the holder's handler.
             */
            @Override
            public void run() {

                remainingTime -= 1000;

                if (remainingTime <= 0) {
                    remainingTime = 0;
                    // Marks the holder expired so the rebind below, and any row built from it,
                    // shows the expired look.
                    holder.time_out = true;
                }
                long seconds = (remainingTime / 1000) % 60;
                long minutes = ((remainingTime / (60 * 1000)) % 60);
                long hours = ((remainingTime / (60 * 60 * 1000)) % 24);

                holder.txtTime.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));

                if (remainingTime > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    // The holder's current adapter position is used because the item may have
                    // moved since binding. NO_POSITION means the holder is not bound to an adapter
                    // item, so no rebind is requested.
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) adapter.notifyItemChanged(current);
                }
            }
        }
    }

}
