/*
 * Holds one match event (type string, text, time and an optional running score) and turns it into
 * display data. getHTMLText builds an HTML fragment that puts the score before the text and bolds
 * the side named by the score's update field. getResByState maps the event type to a drawable
 * resource id. No method changes state; both read only the fields set through the setters.
 */
package ru.zenrovik.android.models.game;

import android.text.TextUtils;

import ru.zenrovik.android.R;

public class GameEvent {

    private String type;
    private String text;
    private String time;
    private Score score;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Score getScore() {
        return score;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    /**
     * Builds the fragment in two steps: a grey score prefix when score is set, then the text in
     * black. With home 2, away 1 and update "home", the 2 is bold and ": 1 | " stays grey. With
     * update "away", "2 :" stays grey and the 1 is bold. An empty, null or unrecognised update
     * gives the all-grey "2 : 1 | ". A null text is appended as the word null by string
     * concatenation.
     */
    public String getHTMLText() {

        String ftext = "";

        if (score != null) {

            if (TextUtils.isEmpty(score.update)) {
                ftext += "<font color='#9A9A9A'>" + score.home + " : " + score.away + " | </font>";
            } else if ("home".equals(score.update)) {
                ftext += "<b>" + score.home + "</b> <font color='#9A9A9A'>: " + score.away + " | </font>";
            } else if ("away".equals(score.update)) {
                ftext += "<font color='#9A9A9A'>" + score.home + " :</font> <b>" + score.away + "</b> <font color='#9A9A9A'>| </font>";
            } else {
                ftext += "<font color='#9A9A9A'>" + score.home + " : " + score.away + " | </font>";
            }
        }

        ftext += "<font color='black'>" + text + "</font>";

        return ftext;
    }


    /**
     * Recognises the same goal, penalty, replace and card type strings as
     * GameStatEvent.getFootballTypes, folding pairs such as "goal"/"goals" onto one icon. Any
     * other type returns 0. A null type throws NullPointerException from the String switch.
     */
    public int getResByState() {

        switch (type) {
            case "goal":
            case "goals":
                return R.drawable.ic_event_goal;
            case "own_goal":
                return R.drawable.ic_event_own_goal;
            case "penalty_fail":
            case "missed_penalty_goal":
                return R.drawable.ic_event_penalty_fail;
            case "replace":
                return R.drawable.ic_event_replace;
            case "yellow_card":
                return R.drawable.ic_event_yellow_card;
            case "red_card":
                return R.drawable.ic_event_red_card;
            case "yellow_red_card":
            case "second_yellow_card":
                return R.drawable.ic_event_two_yellow_card;
            case "penalty_goal":
                return R.drawable.ic_event_penalty;
        }

        return 0;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing GameEvent. getHTMLText
     * compares update only against "home" and "away".
     */
    public class Score {

        int home;
        int away;
        String update;

        public int getHome() {
            return home;
        }

        public void setHome(int home) {
            this.home = home;
        }

        public int getAway() {
            return away;
        }

        public void setAway(int away) {
            this.away = away;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }


    }
}
