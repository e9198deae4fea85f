/*
 * Renders poll items of a RecyclerView list (items typed GAME_POLL) as a card with a header, a
 * question and one inflated row per answer option. The delegate claims matching positions, creates
 * a GameViewHolder with a shared inflater, and binds by casting the item to Interactive and
 * calling populate with its adapter position. populate resets every view, picks header texts and
 * colours from the wait flag, the poll status and the user's answer status, then rebuilds the
 * answer rows with percentages and the chosen answer. Tapping a row reports the answer through the
 * click callback, marks the item disabled and waiting, and asks the adapter to rebind that
 * position, so the card redraws in its waiting state. Recycling cancels the banner image load and
 * drops the answer rows.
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

public class GameInteractivePollDelegate extends AdapterDelegate<List<BaseObject>> {
    private static final String TAG = "GameInteractivePollDelegate";
    /**
     * Created lazily in onCreateViewHolder and reused by every holder to inflate answer rows, so
     * populate depends on a holder having been created through this delegate first.
     */
    private LayoutInflater inflater;
    /**
     * May be null; every use below checks it before calling.
     */
    private OnClickItem itemsClick;
    /**
     * Used by the click handlers to rebind a single position after an answer is picked.
     */
    private BaseAdapter adapter;

    public GameInteractivePollDelegate(Context context, OnClickItem itemsClick, BaseAdapter adapter) {
        this.itemsClick = itemsClick;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only GAME_POLL items are claimed, and binding casts them to Interactive, so every item
        // of that type in the list must be an Interactive.
        return items.get(position).getObjectType() == ObjectTypes.GAME_POLL;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater is taken once from the first parent's context and kept for all later
        // holders and rows.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new GameViewHolder(inflater.inflate(R.layout.item_list_game_interactive, parent, false));
    }

    /**
     * Payloads are ignored: every bind rebuilds the whole card from the item.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((GameViewHolder) holder).populate(((Interactive) items.get(position)), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Base cleanup runs first, then the holder releases its image request and rows.
        super.onViewRecycled(viewHolder);
        ((GameViewHolder) viewHolder).recycled();
    }


    public class GameViewHolder extends RecyclerView.ViewHolder {
        private AdjustableImageView topBanner;
        private TextView txtTitle;
        private VectorCompatTextView txtPoints;
        private TextView txtTime;
        private TextView txtQuestion;
        private LinearLayout container;
        private ArrayList<RadioButton> rbuttons = new ArrayList<>();
        private FrameLayout headerBackground;
        private View divider1;
        /**
         * Bound to the looper of the thread that builds the holder; populate clears any pending
         * callbacks on it at every bind.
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
            divider1 =  itemView.findViewById(R.id.divider1);
        }

        /**
         * Clearing the Glide request keeps a slow banner load from landing in a holder already
         * reused for another item; the rows are removed only when the context and banner checks
         * pass.
         */
        public void recycled() {
            if (itemView.getContext() != null && topBanner != null) {
                Glide.with(itemView.getContext()).clear(topBanner);
                if (container != null)
                    container.removeAllViews();
            }

        }

        public void populate(final Interactive item, final int position) {
            // The banner stays hidden unless a background URL is found at the end of populate.
            topBanner.setVisibility(View.GONE);
            handler.removeCallbacksAndMessages(null);
            // Default header shows the poll's win points with a leading plus, e.g. win_points 50
            // gives "+" followed by numFormat(50); a done answer later replaces this with that
            // answer's points.
            txtPoints.setText("+" + UtilsMethods.numFormat(item.getWin_points()));
            txtPoints.setVisibility(View.VISIBLE);
            txtTitle.setText("Голосование");
            txtTime.setVisibility(View.GONE);
            txtQuestion.setText(item.getText());
            // Holders are reused, so old answer rows and the old header state must be wiped before
            // this item is drawn.
            container.removeAllViews();
            rbuttons.clear();
            // Baseline colours; the branches below override them per state.
            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorLight));
            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlue));
            // The wait flag wins over the status: a waiting header with points and divider hidden.
            // The row click handlers set this flag locally before rebinding.
            if (item.isWait()) {
                txtTitle.setText("Ожидание результата");
                txtPoints.setVisibility(View.GONE);
                txtTime.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
            } else {

                // Status must not be null, since switching on a null String throws
                // NullPointerException; values other than active, end and stop keep the baseline
                // header.
                switch (item.getStatus()) {
                    case "active":
                        // With a user answer, its status picks the look: done shows the points
                        // earned in the correct colour, pending looks the same as the wait state,
                        // anything else just shows the divider. The answer status must be non-null
                        // for equals to be called.
                        if(item.getUser_answer()!=null){
                            if (item.getUser_answer().getStatus().equals("done")) {
                                txtPoints.setText("+" + UtilsMethods.numFormat(item.getUser_answer().getAnswer().getPoints()));
                                txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                divider1.setVisibility(View.VISIBLE);
                            } else if (item.getUser_answer().getStatus().equals("pending")) {
                                txtTitle.setText("Ожидание результата");
                                txtPoints.setVisibility(View.GONE);
                                txtTime.setVisibility(View.GONE);
                                divider1.setVisibility(View.GONE);
                                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                            } else {
                                divider1.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            // An active poll without an answer keeps the baseline header and only
                            // shows the divider.
                            if(!item.isWait())
                                divider1.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Ended polls repeat the three user-answer cases; with no answer the header
                    // turns to the timeout colour and the title and points are greyed.
                    case "end":
                        if(item.getUser_answer()!=null){
                            if (item.getUser_answer().getStatus().equals("done")) {
                                txtPoints.setText("+" + UtilsMethods.numFormat(item.getUser_answer().getAnswer().getPoints()));
                                txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                divider1.setVisibility(View.VISIBLE);
                            } else if (item.getUser_answer().getStatus().equals("pending")) {
                                txtTitle.setText("Ожидание результата");
                                txtPoints.setVisibility(View.GONE);
                                txtTime.setVisibility(View.GONE);
                                divider1.setVisibility(View.GONE);
                                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                            } else {
                                divider1.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_timeout));
                            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            txtTime.setVisibility(View.GONE);
                            divider1.setVisibility(View.GONE);
                        }
                        break;
                    // Stopped polls are drawn exactly as ended ones.
                    case "stop":
                        if(item.getUser_answer()!=null){
                            if (item.getUser_answer().getStatus().equals("done")) {
                                txtPoints.setText("+" + UtilsMethods.numFormat(item.getUser_answer().getAnswer().getPoints()));
                                txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                                divider1.setVisibility(View.VISIBLE);
                            } else if (item.getUser_answer().getStatus().equals("pending")) {
                                txtTitle.setText("Ожидание результата");
                                txtPoints.setVisibility(View.GONE);
                                txtTime.setVisibility(View.GONE);
                                divider1.setVisibility(View.GONE);
                                headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                            } else {
                                divider1.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_timeout));
                            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                            txtTime.setVisibility(View.GONE);
                            divider1.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            // One row per answer option; a null answer list leaves the card with no rows.
            if (item.getAnswers() != null)
                for (int i=0;i<item.getAnswers().size();i++) {
                    LinearLayoutAdditional view = (LinearLayoutAdditional)
                            inflater.inflate(R.layout.item_list_game_radio, null);
                    final Answer answer = item.getAnswers().get(i);
                    // Each answer records the poll id so the click callback receives an answer
                    // that knows its poll.
                    answer.setParent_id(item.getId());
                    final RadioButtonAdditional rButton = (RadioButtonAdditional) view.findViewById(R.id.rButton);
                    final ImageView logo = (ImageView) view.findViewById(R.id.logo);
                    final TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
                    final TextView txtProgress = (TextView) view.findViewById(R.id.txtProgress);
                    final VectorCompatTextView points = (VectorCompatTextView) view.findViewById(R.id.points);


                    txtTitle.setText(item.getAnswers().get(i).getText());
                    // A logo is loaded only for a non-empty image URL, clearing any earlier
                    // request first; otherwise the logo view is hidden.
                    if (item.getAnswers().get(i).getImage() != null && !TextUtils.isEmpty(item.getAnswers().get(i).getImage().getUrl())) {
                        Glide.with(itemView.getContext()).clear(logo);
                        Glide.with(itemView.getContext())
                                .asBitmap()
                                .load(item.getAnswers().get(i).getImage().getUrl())
                                .thumbnail(0.3f)
                                .into(logo);

                    } else {
                        logo.setVisibility(View.GONE);
                    }
                    // Percentages are shown once the user has answered or the poll is no longer active
                    if (item.getUser_answer() != null) {
                        // e.g. percent 42 shows "42%" and fills the row's bar to 42 of a maximum
                        // of 100.
                        txtProgress.setVisibility(View.VISIBLE);
                        txtProgress.setText(String.format("%d%%",  answer.getPercent()));
                        view.setMaxProgress(100L);
                        view.setProgress(answer.getPercent());
                    } else {
                        // An active poll the user has not answered shows no percentage and an
                        // empty bar; an ended or stopped one shows the results even without an
                        // answer.
                        if("active".equals(item.getStatus())) {
                            txtProgress.setVisibility(View.GONE);
                            txtProgress.setText("");
                            view.setMaxProgress(100L);
                            view.setProgress(0L);
                        } else{
                            txtProgress.setVisibility(View.VISIBLE);
                            txtProgress.setText(String.format("%d%%",  answer.getPercent()));
                            view.setMaxProgress(100L);
                            view.setProgress(answer.getPercent());
                        }
                    }

                    // Every row starts with its points hidden and unchecked, so only the saved
                    // answer below ends up checked.
                    points.setVisibility(View.GONE);
                    rButton.setChecked(false);
                    // Row positions are 1-based: the first answer gets 1.
                    view.setPosition(i+1);
                    // The user's saved answer is matched by id and checked, with its right and
                    // warn markers cleared.
                    if (item.getUser_answer() != null && item.getUser_answer().getAnswer() != null && item.getUser_answer().getAnswer().getId() == answer.getId()) {
                        Log.d(TAG, "answer set = ");
                        rButton.setChecked(true);
                        rButton.setRight(false);
                        rButton.setWarn(false);
                    }
                    container.addView(view);
                    // Rows are locked once the poll is disabled, waiting or no longer active; a
                    // disabled view does not dispatch clicks, so the listeners below act only on
                    // open polls.
                    if (item.isDisabled() || item.isWait() || !"active".equals(item.getStatus())) {
                        view.setEnabled(false);
                        rButton.setEnabled(false);
                    }
                    // A row tap checks its radio at once, reports the answer, then disables the
                    // poll and sets it waiting; notifyItemChanged rebinds this position so the
                    // card redraws with the waiting header and locked rows. The isDisabled check
                    // stops a second answer before the rebind lands.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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

                    // The radio button gets the same handler; it does not call setChecked because
                    // a RadioButton checks itself when clicked.
                    rButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
            // The banner is shown only for a non-empty background URL; otherwise it stays hidden
            // from the start of populate.
            if(item.getBg()!=null &&  !TextUtils.isEmpty(item.getBg().getUrl())) {
                Glide.with(itemView.getContext()).clear(topBanner);
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getBg().getUrl())
                        .thumbnail(0.3f)
                        .into(topBanner);
                topBanner.setVisibility(View.VISIBLE);
                // A banner link makes the banner report the whole item as TOP_BANNER; without one
                // the listener is removed so a reused holder cannot fire the previous item's
                // banner click.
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
                    topBanner.setOnClickListener(null);
                    topBanner.setClickable(false);
                }
            }
        }
    }
}
