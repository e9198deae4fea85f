/*
 * Renders the forecast-score rows of a RecyclerView list, where the user picks a home and away
 * score with plus and minus controls and sends it with an answer button. The delegate inflates the
 * row and passes binding to GameViewHolder.populate. That method resets every view, then picks one
 * visual state from the item's ttl, wait flag, status and user answer. Last, it wires the score
 * and answer listeners to that same item. Score changes are written straight into the bound
 * Interactive, so the answer callback receives the picked score. While ttl is positive, a
 * per-holder Handler runs UpdateTimerThread, which ticks a countdown and asks the adapter to
 * rebind the row at zero; recycling stops it and clears the banner load.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.Interactive;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.AdjustableImageView;
import ru.zenrovik.android.widgets.VectorCompatTextView;

/**
 * Owns the click callback passed to every row and the adapter reference; the countdown uses that
 * adapter to request a rebind of its row once time runs out.
 */
public class GameInteractiveScoreDelegate extends AdapterDelegate<List<BaseObject>> {

   /**
    * Created lazily from the first parent's context and reused for every later row this delegate
    * inflates.
    */
   private LayoutInflater inflater;
   /**
    * May be null; every click handler checks it before calling out, so a null callback simply
    * makes the answer button and banner do nothing.
    */
   private OnClickItem itemsClick;
   private BaseAdapter adapter;
   private static final String TAG = "GameInteractiveScoreDelegate";

   public GameInteractiveScoreDelegate(Context context, OnClickItem itemsClick, BaseAdapter adapter) {
      this.itemsClick = itemsClick;
      this.adapter = adapter;
   }

   @Override
   protected boolean isForViewType(List<BaseObject> items, int position) {
      // Matches on the object type alone, so any GAME_FORECAST_SCORE item must also be an
      // Interactive, or the cast in onBindViewHolder throws ClassCastException.
      return (items.get(position).getObjectType() == ObjectTypes.GAME_FORECAST_SCORE);
   }

   @Override
   protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
      if (inflater == null) {
         inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      }
      // attachToRoot is false so RecyclerView can attach the row itself, while passing the parent
      // still applies the layout params declared in the row's XML.
      return new GameViewHolder(inflater.inflate(R.layout.item_list_game_match_score, parent, false));
   }

   /**
    * Payloads are ignored, so every bind, including the rebind the countdown requests, is a full
    * populate with the position as of this bind.
    */
   @Override
   protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
      ((GameViewHolder) holder).populate((Interactive) items.get(position), position);
   }

   @Override
   protected void onViewRecycled(RecyclerView.ViewHolder holder) {
      // The base delegate runs first, then this holder's pending countdown ticks and banner load
      // are stopped so they cannot write into a row about to show another item.
      super.onViewRecycled(holder);
      ((GameViewHolder) holder).recycled();
   }

   /**
    * One instance per inflated row. Views are looked up once in the constructor, and every bind
    * rewrites all of them, because a recycled holder still carries the previous item's visibility,
    * colours, enabled flags and listeners.
    */
   public class GameViewHolder extends RecyclerView.ViewHolder {

      private ArrayList<RadioButton> rbuttons = new ArrayList<>();
      private AdjustableImageView topBanner;
      private TextView txtTitle;
      private VectorCompatTextView txtPoints;
      private TextView txtTime;
      private TextView txtQuestion;
      private LinearLayout container;
      private ImageView imgLogoHome;
      private ImageView imgLogoAway;

      private ImageView btnDecreaseHome;
      private ImageView btnIncreaseHome;
      private ImageView btnDecreaseAway;
      private ImageView btnIncreaseAway;
      private TextView txtHomeScore;
      private TextView txtAwayScore;

      private TextView textWarn;

      private View divider1;
      private FrameLayout headerBackground;
      private AppCompatButton button;

      /**
       * The no-argument constructor ties it to the looper of the thread that created the holder.
       * All countdown ticks for this row are posted here, so one removeCallbacksAndMessages(null)
       * stops them.
       */
      private Handler handler = new Handler();
      /**
       * Recomputed on every bind: true only when ttl is not positive and the user has no answer,
       * and it then selects the timed-out layout ahead of the status checks.
       */
      boolean time_out = false;

      public GameViewHolder(View itemView) {
         super(itemView);
         this.topBanner = itemView.findViewById(R.id.topBanner);
         this.txtTitle = itemView.findViewById(R.id.txtTitle);
         this.txtPoints = itemView.findViewById(R.id.txtPoints);
         this.txtTime = itemView.findViewById(R.id.txtTime);
         this.txtQuestion = itemView.findViewById(R.id.txtQuestion);
         this.container = itemView.findViewById(R.id.container);
         this.imgLogoHome = itemView.findViewById(R.id.imgLogoHome);
         this.imgLogoAway = itemView.findViewById(R.id.imgLogoAway);
         this.btnDecreaseHome = itemView.findViewById(R.id.btnDecreaseHome);
         this.btnIncreaseHome = itemView.findViewById(R.id.btnIncreaseHome);
         this.btnDecreaseAway = itemView.findViewById(R.id.btnDecreaseAway);
         this.btnIncreaseAway = itemView.findViewById(R.id.btnIncreaseAway);
         this.txtHomeScore = itemView.findViewById(R.id.txtHomeScore);
         this.txtAwayScore = itemView.findViewById(R.id.txtAwayScore);
         this.divider1 = itemView.findViewById(R.id.divider1);
         this.headerBackground = itemView.findViewById(R.id.headerBackground);
         this.button = itemView.findViewById(R.id.button);
         this.textWarn = itemView.findViewById(R.id.textWarn);
      }

      /**
       * Order matters: shared defaults come first, then the answer is parsed into the item, then
       * the state branches run, then the 0..999 bounds on the score controls, and the listeners
       * last. Each step sees the enabled flags and scores the earlier steps left.
       */
      public void populate(final Interactive item, final int position) {
         // The banner starts hidden and is shown again only at the end of the bind, when the item
         // has a non-empty background URL.
         this.topBanner.setVisibility(View.GONE);
         // Drops any countdown still posted for this holder's previous item before a new one may
         // be started below.
         this.handler.removeCallbacksAndMessages(null);
         this.txtPoints.setText(UtilsMethods.numFormat(item.getWin_points()));
         this.handler.removeCallbacksAndMessages(null);
         // Default title, points, time and button state for an open forecast; the state branches
         // below overwrite whichever of these their state changes.
         this.txtTitle.setText("Прогноз");
         txtPoints.setVisibility(View.VISIBLE);
         txtTime.setVisibility(View.VISIBLE);
         // Blank placeholder for the time text; when ttl is positive the first timer tick replaces
         // it about 100 ms later.
         txtTime.setText("        ");
         textWarn.setVisibility(View.GONE);
         button.setVisibility(View.VISIBLE);
         button.setEnabled(true);
         button.setText("Сделать прогноз");
         time_out = false;

         txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorLight));
         // ttl is taken in seconds: with ttl 65 the timer starts from 65000 ms, and its first
         // tick, 100 ms after the bind, shows 00:01:04.
         if (item.getTtl() > 0) {
            this.handler.postDelayed(new UpdateTimerThread(this, item.getTtl() * 1000, position), 100);
            this.headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            this.divider1.setVisibility(View.VISIBLE);
            time_out = false;

         } else {
            // An expired item with no answer is marked as timed out; one the user already answered
            // keeps time_out false and is handled by the status and answer branches below.
            this.headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_disable));
            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
            this.divider1.setVisibility(View.GONE);
            if (item.getUser_answer() == null) {
               time_out = true;
            } else {
               time_out = false;
            }
         }


         // parsing user_answer and setting score value
         if (item.getUser_answer() != null) {
            // The stored answer must look like home:away with integer parts; for example "2:1"
            // gives home 2 and away 1. Text without a second part throws
            // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
            String[] user_answer = item.getUser_answer().getAnswer().getText().split(":");
            String HomeScoreTemp = user_answer[0];
            String AwayScoreTemp = user_answer[1];
            txtHomeScore.setText(HomeScoreTemp);
            txtAwayScore.setText(AwayScoreTemp);
            // Copying the parsed values into the item makes the bounds checks and the plus and
            // minus handlers below start from the answered score.
            item.setAway_score(Integer.parseInt(AwayScoreTemp));
            item.setHome_score(Integer.parseInt(HomeScoreTemp));

         } else {
            // Only the shown text is reset to 0 here; the item's stored scores are left as they
            // are, and the bounds checks and click handlers read those stored values.
            txtHomeScore.setText("0");
            txtAwayScore.setText("0");

         }
         // All four score controls start enabled and opaque; the state branches and the bounds
         // checks below are the only steps that turn them off for this bind.
         btnDecreaseHome.setEnabled(true);
         btnIncreaseHome.setEnabled(true);
         btnDecreaseAway.setEnabled(true);
         btnIncreaseAway.setEnabled(true);
         btnDecreaseHome.setAlpha(1.0f);
         btnIncreaseHome.setAlpha(1.0f);
         btnDecreaseAway.setAlpha(1.0f);
         btnIncreaseAway.setAlpha(1.0f);
         // Resets the points colour to blue even after the expired branch above set it grey; the
         // state branches below set it again where their state needs another colour.
         txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.colorTextBlue));
         // Waiting disables the answer button but leaves the score controls enabled; a later
         // branch may still replace the title, header colour and controls.
         if (item.isWait()) {
            txtTitle.setText("Ожидание результата");
            txtPoints.setVisibility(View.VISIBLE);
            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.colorTextBlue));
            txtTime.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
            button.setEnabled(false);
            button.setVisibility(View.VISIBLE);
            Log.d(TAG, "1");
         }

         // Timed out wins over every status check. The score controls are dimmed to alpha 0.1 and
         // disabled, the answer button is hidden, and textWarn shows the points that could have
         // been won.
         if (time_out) {
            this.headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_timeout));
            txtPoints.setVisibility(View.VISIBLE);
            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
            txtTitle.setText("Время истекло");
            txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
            txtTime.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            textWarn.setVisibility(View.VISIBLE);
            textWarn.setText(textWarn.getContext().getString(R.string.game_score_warn_info, UtilsMethods.numFormat(item.getWin_points())));

            this.btnDecreaseHome.setEnabled(false);
            this.btnIncreaseHome.setEnabled(false);
            this.btnDecreaseAway.setEnabled(false);
            this.btnIncreaseAway.setEnabled(false);
            this.btnDecreaseHome.setAlpha(0.1f);
            this.btnIncreaseHome.setAlpha(0.1f);
            this.btnDecreaseAway.setAlpha(0.1f);
            this.btnIncreaseAway.setAlpha(0.1f);
            Log.d(TAG, "2");

         } else if ("end".equals(item.getStatus()) || "stop".equals(item.getStatus())) {
            this.btnDecreaseHome.setEnabled(false);
            this.btnIncreaseHome.setEnabled(false);
            this.btnDecreaseAway.setEnabled(false);
            this.btnIncreaseAway.setEnabled(false);
            this.btnDecreaseHome.setAlpha(0.1f);
            this.btnIncreaseHome.setAlpha(0.1f);
            this.btnDecreaseAway.setAlpha(0.1f);
            this.btnIncreaseAway.setAlpha(0.1f);

            if (item.getUser_answer() != null) {

               // equals is called on the answer's status, so it must be non-null here. A pending
               // answer shows the waiting look with the answer button disabled and relabelled.
               if (item.getUser_answer().getStatus().equals("pending")) {
                  headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                  txtTitle.setText("Ожидание результата");
                  textWarn.setVisibility(View.GONE);
                  txtPoints.setVisibility(View.VISIBLE);
                  txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.colorTextBlue));
                  txtTime.setVisibility(View.GONE);
                  divider1.setVisibility(View.GONE);
                  button.setEnabled(false);
                  button.setText("Прогноз принят");
                  btnDecreaseHome.setEnabled(false);
                  btnIncreaseHome.setEnabled(false);
                  btnDecreaseAway.setEnabled(false);
                  btnIncreaseAway.setEnabled(false);
                  btnDecreaseHome.setAlpha(0.1f);
                  btnIncreaseHome.setAlpha(0.1f);
                  btnDecreaseAway.setAlpha(0.1f);
                  btnIncreaseAway.setAlpha(0.1f);
                  Log.d(TAG, "8");

               } else if (item.getUser_answer().isTrue_answer()) {
                  headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_correct));
                  txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                  txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                  txtTitle.setText("Правильно");
                  txtPoints.setText("+" + UtilsMethods.numFormat(item.getWin_points()));
                  txtTime.setVisibility(View.GONE);
                  txtPoints.setVisibility(View.VISIBLE);
                  divider1.setVisibility(View.GONE);
                  button.setVisibility(View.GONE);
                  textWarn.setText(this.itemView.getContext().getString(R.string.game_score_win_info, UtilsMethods.numFormat(item.getWin_points())));
                  textWarn.setVisibility(View.VISIBLE);
                  button.setVisibility(View.GONE);
                  Log.d(TAG, "3");

               } else {

                  headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_warning));
                  txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                  txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_warning));
                  txtTitle.setText("Неправильно");
                  txtPoints.setText("+" + UtilsMethods.numFormat(item.getWin_points()));
                  txtTime.setVisibility(View.GONE);
                  txtPoints.setVisibility(View.VISIBLE);
                  divider1.setVisibility(View.GONE);
                  button.setVisibility(View.GONE);
                  textWarn.setVisibility(View.VISIBLE);
                  textWarn.setText(textWarn.getContext().getString(R.string.game_score_warn_info, UtilsMethods.numFormat(item.getWin_points())));
                  button.setVisibility(View.GONE);
                  Log.d(TAG, "4");
               }
            } else {
               headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_timeout));
               txtPoints.setVisibility(View.VISIBLE);
               txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
               txtTitle.setText("Время истекло");
               txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
               txtTime.setVisibility(View.GONE);
               divider1.setVisibility(View.GONE);
               button.setVisibility(View.GONE);
               textWarn.setVisibility(View.VISIBLE);
               textWarn.setText(textWarn.getContext().getString(R.string.game_score_warn_info, UtilsMethods.numFormat(item.getWin_points())));
               this.btnDecreaseHome.setEnabled(false);
               this.btnIncreaseHome.setEnabled(false);
               this.btnDecreaseAway.setEnabled(false);
               this.btnIncreaseAway.setEnabled(false);
               this.btnDecreaseHome.setAlpha(0.1f);
               this.btnIncreaseHome.setAlpha(0.1f);
               this.btnDecreaseAway.setAlpha(0.1f);
               this.btnIncreaseAway.setAlpha(0.1f);
               Log.d(TAG, "5");
            }
         } else {
            // For an item still open, an answer with status "done" or "pending" locks the score
            // controls. Any other status leaves them enabled, so the user can still change the
            // score.
            if (item.getUser_answer() != null) {

               // A done answer hides the answer button and shows correct or incorrect from
               // isTrue_answer; the controls are locked after either case.
               if (item.getUser_answer().getStatus().equals("done")) {
                  button.setVisibility(View.GONE);
                  if (item.getUser_answer().isTrue_answer()) {
                     headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_correct));
                     txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                     txtPoints.setVisibility(View.VISIBLE);
                     txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_correct));
                     txtTitle.setText("Правильно");
                     textWarn.setText(this.itemView.getContext().getString(R.string.game_score_win_info, UtilsMethods.numFormat(item.getWin_points())));
                     textWarn.setVisibility(View.VISIBLE);
                     button.setVisibility(View.GONE);
                     Log.d(TAG, "6");
                  } else {
                     headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_warning));
                     txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_disable));
                     txtPoints.setVisibility(View.VISIBLE);
                     txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.game_control_warning));
                     txtTitle.setText("Неправильно");
                     textWarn.setText(this.itemView.getContext().getString(R.string.game_score_warn_info, UtilsMethods.numFormat(item.getWin_points())));
                     textWarn.setVisibility(View.VISIBLE);
                     button.setVisibility(View.GONE);
                     Log.d(TAG, "7");
                  }
                  btnDecreaseHome.setEnabled(false);
                  btnIncreaseHome.setEnabled(false);
                  btnDecreaseAway.setEnabled(false);
                  btnIncreaseAway.setEnabled(false);
                  btnDecreaseHome.setAlpha(0.1f);
                  btnIncreaseHome.setAlpha(0.1f);
                  btnDecreaseAway.setAlpha(0.1f);
                  btnIncreaseAway.setAlpha(0.1f);

               } else if (item.getUser_answer().getStatus().equals("pending")) {
                  headerBackground.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.game_header_waiting));
                  txtTitle.setText("Ожидание результата");
                  textWarn.setVisibility(View.GONE);
                  txtPoints.setVisibility(View.VISIBLE);
                  txtPoints.setTextColor(itemView.getContext().getResources().getColor(R.color.colorTextBlue));
                  txtTime.setVisibility(View.GONE);
                  divider1.setVisibility(View.GONE);
                  button.setEnabled(false);
                  button.setText("Прогноз принят");
                  btnDecreaseHome.setEnabled(false);
                  btnIncreaseHome.setEnabled(false);
                  btnDecreaseAway.setEnabled(false);
                  btnIncreaseAway.setEnabled(false);
                  btnDecreaseHome.setAlpha(0.1f);
                  btnIncreaseHome.setAlpha(0.1f);
                  btnDecreaseAway.setAlpha(0.1f);
                  btnIncreaseAway.setAlpha(0.1f);
                  Log.d(TAG, "8");
               }
               // With any answer the divider is hidden. Without one it is shown only when the item
               // is not waiting, since the wait block above already hid it.
               divider1.setVisibility(View.GONE);
            } else if (!item.isWait()) {
               divider1.setVisibility(View.VISIBLE);
            }
         }
         this.txtQuestion.setText(item.getText());
         if (item.getGame() != null) {
            // Each logo falls back to the placeholder when the match, team or logo is missing. A
            // failed URL load also shows the placeholder through the error option. Logos are left
            // placeholder when the item has no game.
            if (item.getGame().getMatch() != null && item.getGame().getMatch().getHome_team() != null && item.getGame().getMatch().getHome_team().getLogo() != null) {
               Glide.with(itemView.getContext()).asBitmap().load(item.getGame().getMatch().getHome_team().getLogo().getUrl()).thumbnail(0.3f).apply(new RequestOptions().error(R.drawable.placeholder_flag)).into(imgLogoHome);
            } else {
               Glide.with(itemView.getContext()).asBitmap().load(R.drawable.placeholder_flag).thumbnail(0.3f).into(imgLogoHome);
            }

            if (item.getGame().getMatch() != null && item.getGame().getMatch().getAway_team() != null && item.getGame().getMatch().getAway_team().getLogo() != null) {
               Glide.with(itemView.getContext()).asBitmap().load(item.getGame().getMatch().getAway_team().getLogo().getUrl()).apply(new RequestOptions().error(R.drawable.placeholder_flag)).thumbnail(0.3f).into(imgLogoAway);

            } else {

               Glide.with(itemView.getContext()).asBitmap().load(R.drawable.placeholder_flag).thumbnail(0.3f).into(imgLogoAway);
            }
         } else {
            Glide.with(itemView.getContext()).asBitmap().load(R.drawable.placeholder_flag).thumbnail(0.3f).into(imgLogoHome);
            Glide.with(itemView.getContext()).asBitmap().load(R.drawable.placeholder_flag).thumbnail(0.3f).into(imgLogoAway);
         }

         // change color of buttons disable
         if (btnDecreaseHome.isEnabled()) {
            // Only checked for a control still enabled, so a lock set by the state branches stays
            // in place. Otherwise a stored score of 0 dims minus.
            if (item.getHome_score() <= 0) {
               btnDecreaseHome.setEnabled(false);
               btnDecreaseHome.setAlpha(0.1f);
            }
         }
         if (btnIncreaseHome.isEnabled()) {
            // 999 is the same upper bound the plus handlers use, so scores changed through these
            // controls stay within 0..999.
            if (item.getHome_score() >= 999) {
               btnIncreaseHome.setEnabled(false);
               btnIncreaseHome.setAlpha(0.1f);
            }
         }
         if (btnDecreaseAway.isEnabled()) {
            if (item.getAway_score() <= 0) {
               btnDecreaseAway.setEnabled(false);
               btnDecreaseAway.setAlpha(0.1f);
            }
         }
         if (btnIncreaseAway.isEnabled()) {
            if (item.getAway_score() >= 999) {
               btnIncreaseAway.setEnabled(false);
               btnIncreaseAway.setAlpha(0.1f);
            }
         }

         // Listeners are set on every bind so they close over this bind's item, replacing the
         // previous bind's. Each handler writes the new score into the item and updates both
         // controls for the 0..999 range.
         this.btnDecreaseHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Clamps at 0: a score of 1 becomes 0, minus is dimmed and plus is re-enabled.
               item.setHome_score(item.getHome_score() > 0 ? item.getHome_score() - 1 : 0);
               txtHomeScore.setText(String.valueOf(item.getHome_score()));
               if (item.getHome_score() <= 0) {
                  btnDecreaseHome.setEnabled(false);
                  btnDecreaseHome.setAlpha(0.1f);

               }
               if (item.getHome_score() < 999) {
                  btnIncreaseHome.setEnabled(true);
                  btnIncreaseHome.setAlpha(1.0f);
               }
            }
         });

         this.btnIncreaseHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // No upper clamp here; the handler relies on plus being disabled at 999. For
               // example 998 becomes 999, plus is dimmed, and minus is enabled because the score
               // is above 0.
               item.setHome_score(item.getHome_score() + 1);
               txtHomeScore.setText(String.valueOf(item.getHome_score()));
               if (item.getHome_score() > 0) {
                  btnDecreaseHome.setEnabled(true);
                  btnDecreaseHome.setAlpha(1.0f);
               }
               if (item.getHome_score() >= 999) {
                  btnIncreaseHome.setEnabled(false);
                  btnIncreaseHome.setAlpha(0.1f);
               }
            }
         });

         this.btnDecreaseAway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Same rules as the home minus handler, applied to the away score and its pair of
               // controls.
               item.setAway_score(item.getAway_score() > 0 ? item.getAway_score() - 1 : 0);
               txtAwayScore.setText(String.valueOf(item.getAway_score()));
               if (item.getAway_score() <= 0) {
                  btnDecreaseAway.setEnabled(false);
                  btnDecreaseAway.setAlpha(0.1f);
               }
               if (item.getAway_score() < 999) {
                  btnIncreaseAway.setEnabled(true);
                  btnIncreaseAway.setAlpha(1.0f);
               }
            }
         });

         this.btnIncreaseAway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Same rules as the home plus handler, applied to the away score and its pair of
               // controls.
               item.setAway_score(item.getAway_score() + 1);
               txtAwayScore.setText(String.valueOf(item.getAway_score()));
               if (item.getAway_score() > 0) {
                  btnDecreaseAway.setEnabled(true);
                  btnDecreaseAway.setAlpha(1.0f);

               }
               if (item.getAway_score() >= 999) {
                  btnIncreaseAway.setEnabled(false);
                  btnIncreaseAway.setAlpha(0.1f);
               }
            }

         });
         // Sends the item itself, whose home and away scores hold the current picks, with the
         // position captured at bind time.
         button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (itemsClick != null) {
                  itemsClick.onItemClick(item, ButtonsConst.ANSWER, position);
               }
            }
         });
         // Clears any earlier Glide request on the banner before starting this item's load; the
         // banner is shown only in this case.
         if ((item.getBg() != null) && (!TextUtils.isEmpty(item.getBg().getUrl()))) {
            Glide.with(itemView.getContext()).clear(topBanner);
            Glide.with(itemView.getContext()).asBitmap().load(item.getBg().getUrl()).thumbnail(0.3f).into(topBanner);
            topBanner.setVisibility(View.VISIBLE);
            // The banner is clickable only when the item also has a non-empty link URL; otherwise
            // the listener from a previous bind is removed and clicks are turned off.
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

      public void recycled() {
         // The countdown and the banner request are cleared when the row is recycled. The logo
         // images are replaced on the next bind.
         handler.removeCallbacksAndMessages(null);
         if ((this.itemView.getContext() != null) && (topBanner != null)) {
            Glide.with(this.itemView.getContext()).clear(topBanner);
         }
      }

      /**
       * Countdown tick posted on the holder's handler. It keeps its own remaining time and never
       * writes the item's ttl, so a rebind restarts from whatever ttl the item then holds.
       */
      public class UpdateTimerThread implements Runnable {
         GameViewHolder holder;
         /**
          * Milliseconds left; each run takes one second off before showing the value.
          */
         long remainingMillis = 0;
         /**
          * Adapter position from the bind that started this countdown, used for the final rebind
          * request.
          */
         private int position;

         public UpdateTimerThread(GameViewHolder holder, long remainingMillis, int position) {
            this.holder = holder;
            this.remainingMillis = remainingMillis;
            this.position = position;
         }

         public void run() {
            // The second is taken off before formatting, so the first tick already shows one
            // second less than the ttl; a negative result is clamped to 0.
            remainingMillis -= 1000;
            if (remainingMillis < 0) {
               remainingMillis = 0;
            }
            // Hours wrap at 24: 90061000 ms, that is 25 h 1 min 1 s, displays as 01:01:01.
            long seconds = remainingMillis / 1000 % 60;
            long minutes = remainingMillis / (60 * 1000) % 60;
            long hours = remainingMillis / (60 * 60 * 1000) % 24;

            holder.txtTime.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));

            // Reposts itself every second while time remains. At zero it stops, leaving 00:00:00,
            // and asks the adapter to rebind the stored position, which repopulates the row from
            // its item.
            if (remainingMillis > 0) {
               handler.postDelayed(this, 1000);
            } else {
               adapter.notifyItemChanged(position);
            }
         }
      }

   }

}
