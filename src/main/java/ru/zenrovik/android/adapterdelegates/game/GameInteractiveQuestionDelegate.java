/*
 * Renders one game question row in a delegate-based RecyclerView. Positions whose object type is
 * GAME_QUESTION are inflated from the interactive layout and bound by GameViewHolder. Each bind
 * resets the header to default colours, then styles it from the item's wait flag, its status
 * string and the status of the user's answer, and rebuilds one radio row per answer. Tapping an
 * answer reports it through OnClickItem and marks the Interactive as disabled and waiting. It then
 * asks the shared BaseAdapter to rebind the row, so the next bind shows the waiting header with
 * every answer disabled. Recycling cancels the banner image load and removes the answer rows.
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

public class GameInteractiveQuestionDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "GameInteractiveQuestionDelegate";
    /**
     * The adapter that owns this delegate. The answer click handlers call notifyItemChanged on it
     * so the tapped question is bound again in its waiting state.
     */
    private final BaseAdapter adapter;
    /**
     * Set on the first onCreateViewHolder from the parent's context and then reused. populate also
     * inflates answer rows with it, so binding depends on a holder having been created first,
     * which RecyclerView always does before binding.
     */
    private LayoutInflater inflater;
    /**
     * May be null. Every click handler checks it before reporting, so with no listener a tap still
     * disables the question and rebinds it.
     */
    private OnClickItem itemsClick;


    public GameInteractiveQuestionDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        itemsClick = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // This delegate takes a position only when the object type is GAME_QUESTION.
        // onBindViewHolder then casts the object to Interactive, so every object of that type in
        // the list must be an Interactive.
        return items.get(position).getObjectType() == ObjectTypes.GAME_QUESTION;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Created lazily because the constructor does not keep its context. The parent's context
        // is used instead.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new GameViewHolder(inflater.inflate(R.layout.item_list_game_interactive, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> p) {
        GameViewHolder viewHolder = (GameViewHolder) holder;
        // The bound position is handed to populate so the click handlers can report and rebind
        // that same row later.
        viewHolder.populate((Interactive) items.get(position), position);

    }


    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Lets the holder release its Glide request and answer views before it is reused for
        // another question.
        super.onViewRecycled(holder);
        ((GameViewHolder) holder).recycled();
    }

    /**
     * Holds the header views and the answer container of one question row. populate rebuilds the
     * answer rows on every bind.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {

        private AdjustableImageView topBanner;
        private TextView txtTitle;
        private VectorCompatTextView txtPoints;
        private TextView txtTime;
        private TextView txtQuestion;
        private LinearLayout container;
        private FrameLayout headerBackground;
        private View divider1;
        private ArrayList<RadioButton> rbuttons = new ArrayList<>();
        /**
         * A Handler with no arguments uses the looper of the thread that creates the holder, and
         * RecyclerView creates holders on the main thread. populate clears all its callbacks and
         * messages so nothing posted for an earlier bind runs against the new item.
         */
        private Handler handler = new Handler();


        public GameViewHolder(@NonNull View itemView) {

            super(itemView);
            topBanner = (AdjustableImageView) itemView.findViewById(R.id.topBanner);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtPoints = (VectorCompatTextView) itemView.findViewById(R.id.txtPoints);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            txtQuestion = (TextView) itemView.findViewById(R.id.txtQuestion);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            headerBackground = (FrameLayout) itemView.findViewById(R.id.headerBackground);
            divider1 = itemView.findViewById(R.id.divider1);


        }

        /**
         * Clears the Glide target so a banner still loading for the old item cannot land in the
         * reused view. The answer rows are removed only when topBanner and container were found in
         * the layout.
         */
        public void recycled() {
            if (itemView.getContext() != null) {
                if (topBanner != null) {
                    Glide.with(itemView.getContext()).clear(topBanner);
                    if (container != null) {
                        container.removeAllViews();
                    }
                }
            }
        }


        /**
         * Runs in this order: reset the shared views, style the header from state, add the answer
         * rows, then set up the optional banner. The holder may be reused for a different
         * question, so each view this method styles is given a value on every bind.
         */
        public void populate(Interactive item, int position) {

            // The banner stays hidden unless the item has a non-empty background URL, which is
            // checked at the end.
            topBanner.setVisibility(View.GONE);
            handler.removeCallbacksAndMessages(null);

            // The default points text is "+" followed by the formatted win_points. The header
            // branches below may replace this text or hide the points view.
            txtPoints.setText("+" + UtilsMethods.numFormat(item.getWin_points()));
            txtTitle.setText("Вопрос");
            txtPoints.setVisibility(View.VISIBLE);
            txtTime.setVisibility(View.GONE);

            txtQuestion.setText(item.getText());

            // The answer rows are rebuilt from scratch on every bind. The old rows and their click
            // listeners are dropped first.
            container.removeAllViews();
            rbuttons.clear();

            //цвета по умолчанию
            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorLight));
            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlue));

            // The wait flag overrides status. A question put into wait by a tap shows the waiting
            // header, hides points, time and divider, and skips the status switch entirely.
            if (item.isWait()) {

                txtTitle.setText("Ожидание результата");
                txtPoints.setVisibility(View.GONE);
                txtTime.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);

                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
            } else {

                // A switch on a String calls hashCode on the status, so status must be non-null
                // here. Values other than stop, active and end keep the default header.
                switch (item.getStatus()) {
                    case "stop":

                        // When stopped, an existing user answer chooses between the result header
                        // and the waiting header. Without one, the timeout style in the else
                        // branch applies.
                        if (item.getUser_answer() != null) {

                            // The user answer's status must be non-null. "done" shows a correct or
                            // incorrect result, "pending" shows waiting, and any other value keeps
                            // the default colours.
                            if (item.getUser_answer().getStatus().equals("done")) {

                                if (item.getUser_answer().isTrue_answer()) {
                                    headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_correct));
                                    txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                    txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                    txtTitle.setText("Правильно");
                                    // For a correct answer, the points shown come from the answer
                                    // the user chose, not from the question's win_points.
                                    txtPoints.setText("+" + UtilsMethods.numFormat(item.getUser_answer().getAnswer().getPoints()));
                                } else {
                                    headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_warning));
                                    txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                                    txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_warning));
                                    txtTitle.setText("Неправильно");
                                    // For a wrong answer, the points show win_points when above
                                    // zero, otherwise the true answer's points, otherwise 0. For
                                    // example, win_points 0 and a true answer worth 50 gives
                                    // "+50", and win_points 30 gives "+30".
                                    txtPoints.setText("+" + UtilsMethods.numFormat((item.getWin_points() <= 0 ? (item.getTrue_answer() != null ? item.getTrue_answer().getPoints() : 0) : item.getWin_points())));
                                }
                            } else if (item.getUser_answer().getStatus().equals("pending")) {

                                txtTitle.setText("Ожидание результата");
                                txtPoints.setVisibility(View.GONE);
                                txtTime.setVisibility(View.GONE);
                                divider1.setVisibility(View.GONE);

                                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                            }
                            // Once the user has answered, the divider is hidden in every sub-case,
                            // including a status that matches neither "done" nor "pending".
                            divider1.setVisibility(View.GONE);
                        } else {

                            // Stopped with no answer from the user is treated as a timeout. The
                            // points stay visible but are greyed out, like the title.
                            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_timeout));
                            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            txtTime.setVisibility(View.GONE);
                            divider1.setVisibility(View.GONE);

                        }
                        break;
                    // An active question starts from the default look with a visible divider. With
                    // no user answer that look stays, and the answers stay enabled for tapping.
                    case "active":


                        headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
                        txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorLight));
                        txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlue));
                        divider1.setVisibility(View.VISIBLE);


                        if (item.getUser_answer() != null) {

                            if (item.getUser_answer().getStatus().equals("done")) {

                                if (item.getUser_answer().isTrue_answer()) {
                                    headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_correct));
                                    txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                    txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                    txtTitle.setText("Правильно");
                                    txtPoints.setText("+" + UtilsMethods.numFormat(item.getUser_answer().getAnswer().getPoints()));
                                } else {
                                    headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_warning));
                                    txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                                    txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_warning));
                                    txtTitle.setText("Неправильно");
                                    txtPoints.setText("+" + UtilsMethods.numFormat((item.getWin_points() <= 0 ? (item.getTrue_answer() != null ? item.getTrue_answer().getPoints() : 0) : item.getWin_points())));
                                }
                            } else if (item.getUser_answer().getStatus().equals("pending")) {

                                txtTitle.setText("Ожидание результата");
                                txtPoints.setVisibility(View.GONE);
                                txtTime.setVisibility(View.GONE);
                                divider1.setVisibility(View.GONE);

                                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                            }
                            divider1.setVisibility(View.GONE);
                        }


                        break;
                    // The end state uses the same result, pending and timeout styling as stop.
                    case "end":
                        if (item.getUser_answer() != null) {

                            if (item.getUser_answer().getStatus().equals("done")) {

                                if (item.getUser_answer().isTrue_answer()) {
                                    headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_correct));
                                    txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                    txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                    txtTitle.setText("Правильно");
                                    txtPoints.setText("+" + UtilsMethods.numFormat(item.getUser_answer().getAnswer().getPoints()));
                                } else {
                                    headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_warning));
                                    txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                                    txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_warning));
                                    txtTitle.setText("Неправильно");
                                    txtPoints.setText("+" + UtilsMethods.numFormat((item.getWin_points() <= 0 ? (item.getTrue_answer() != null ? item.getTrue_answer().getPoints() : 0) : item.getWin_points())));
                                }
                            } else if (item.getUser_answer().getStatus().equals("pending")) {

                                txtTitle.setText("Ожидание результата");
                                txtPoints.setVisibility(View.GONE);
                                txtTime.setVisibility(View.GONE);
                                divider1.setVisibility(View.GONE);

                                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                            }
                            divider1.setVisibility(View.GONE);
                        } else {

                            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_timeout));
                            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            txtTime.setVisibility(View.GONE);
                            divider1.setVisibility(View.GONE);

                        }
                        break;
                    default:
                        break;
                }
            }
            // One radio row is added per answer, in list order. A null answer list leaves the
            // container empty.
            if (item.getAnswers() != null) {

                for (int i = 0; i < item.getAnswers().size(); i++) {
                    // Inflated without a parent, so the layout params of the XML root are not
                    // used. addView later gives the row the container's default LinearLayout
                    // params.
                    LinearLayoutAdditional answerView = (LinearLayoutAdditional) inflater.inflate(R.layout.item_list_game_radio, null);
                    final Answer answer = item.getAnswers().get(i);
                    // Each Answer is stamped with this question's id before it can be handed to
                    // onItemClick.
                    answer.setParent_id(item.getId());

                    RadioButtonAdditional rButton = (RadioButtonAdditional) answerView.findViewById(R.id.rButton);
                    ImageView logo = (ImageView) answerView.findViewById(R.id.logo);
                    // This local shadows the holder's txtTitle field. The lookup is scoped to
                    // answerView, so it finds the answer row's title, not the header title.
                    TextView txtTitle = (TextView) answerView.findViewById(R.id.txtTitle);
                    TextView txtProgress = (TextView) answerView.findViewById(R.id.txtProgress);
                    VectorCompatTextView txtPower = (VectorCompatTextView) answerView.findViewById(R.id.points);


                    txtTitle.setText(item.getAnswers().get(i).getText());
                    if (item.getAnswers().get(i).getImage() != null && !TextUtils.isEmpty(item.getAnswers().get(i).getImage().getUrl())) {

                        // The image loads into the row's logo with a 30 percent size thumbnail
                        // shown first. Rows without an image URL hide the logo instead.
                        Glide.with(itemView.getContext()).clear(logo);
                        Glide.with(itemView.getContext())
                                .asBitmap()
                                .load(item.getAnswers().get(i).getImage().getUrl())
                                .thumbnail(0.3f)
                                .into(logo);
                    } else {
                        logo.setVisibility(View.GONE);
                    }
                    // Progress is zeroed and the progress and points views are hidden, so rows
                    // from this layout never show vote results here.
                    answerView.setProgress(0);
                    txtProgress.setVisibility(View.GONE);
                    txtPower.setVisibility(View.GONE);


                    // The correct option is highlighted whenever the status is not active and the
                    // true answer is known. While active, it is highlighted only after the user
                    // has answered too, so it is not revealed before the user picks.
                    if (!"active".equals(item.getStatus()) && item.getTrue_answer() != null) {
                        if (item.getTrue_answer().getId() == answer.getId()) {
                            answerView.setRight(true);
                        }
                    } else {


                        if (item.getTrue_answer() != null && item.getUser_answer() != null ) {
                            if (item.getTrue_answer().getId() == answer.getId()) {
                                answerView.setRight(true);
                            }
                        }
                    }


                    // Every button starts unchecked. Only the user's own choice is checked below.
                    rButton.setChecked(false);
                    // Positions are numbered from 1, so the first answer gets 1.
                    answerView.setPosition(i + 1);

                    // The button matching the user's chosen answer is checked and marked right or
                    // wrong from isTrue_answer.
                    if (item.getUser_answer() != null) {
                        if(item.getUser_answer().getAnswer()!=null) {
                            if (item.getUser_answer().getAnswer().getId() == answer.getId()) {
                                Log.d(TAG, "answer set = ");
                                rButton.setChecked(true);
                                rButton.setRight(item.getUser_answer().isTrue_answer());
                            }
                        }
                    }

                    container.addView(answerView);

                    // Answers are disabled while the question is disabled, waiting, or not active.
                    // A disabled view does not deliver clicks, so the listeners below only fire on
                    // active, untouched questions.
                    if (item.isDisabled() || item.isWait() || !"active".equals(item.getStatus())) {
                        answerView.setEnabled(false);
                        rButton.setEnabled(false);
                    }

                    // Only the first tap counts. It checks the button, reports the answer with the
                    // ANSWER code and the bound position, sets disabled and wait on the model, and
                    // rebinds the row. After that the waiting header appears and later taps see
                    // isDisabled and do nothing.
                    answerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.isDisabled()) {
                                rButton.setChecked(true);
                                if (itemsClick != null) {
                                    itemsClick.onItemClick(answer, ButtonsConst.ANSWER, position);
                                }
                                item.setDisabled(true);
                                item.setWait(true);
                                adapter.notifyItemChanged(position);
                            }

                        }
                    });

                    // Same flow as the row click. setChecked is not called because a RadioButton
                    // checks itself when clicked.
                    rButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.isDisabled()) {
                                if (itemsClick != null) {
                                    itemsClick.onItemClick(answer, ButtonsConst.ANSWER, position);
                                }

                                item.setDisabled(true);
                                item.setWait(true);
                                adapter.notifyItemChanged(position);
                            }

                        }
                    });
                }
            }

            // The banner is shown only when a background image URL exists. Any earlier request
            // into it is cleared before the new load.
            if (item.getBg() != null && !TextUtils.isEmpty(item.getBg().getUrl())) {

                Glide.with(itemView.getContext()).clear(topBanner);
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getBg().getUrl())
                        .thumbnail(0.3f)
                        .into(topBanner);
                topBanner.setVisibility(View.VISIBLE);
                // The banner is clickable only when url_bg is non-empty, and a tap reports the
                // whole item with the TOP_BANNER code.
                if (!TextUtils.isEmpty(item.getUrl_bg())) {
                    topBanner.setClickable(true);
                    topBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemsClick != null) {
                                itemsClick.onItemClick(item, ButtonsConst.TOP_BANNER, position);
                            }
                        }
                    });
                } else {
                    // The listener is cleared so a reused holder does not keep the previous
                    // question's banner click.
                    topBanner.setOnClickListener(null);
                    topBanner.setClickable(false);
                }
            }
        }
    }
}
