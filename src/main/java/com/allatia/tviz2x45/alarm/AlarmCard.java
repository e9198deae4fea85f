/*
 * Holds one reminder, either for a match-style FullCard event or for a TV Program, in a flat form
 * that Gson writes into preferences and alarm intents. A card's identity is its id together with
 * its event type, so one item can carry several reminders. timeStart is stored shifted by the
 * device's raw time-zone offset, and getTimeString and AlarmController.addAlarmReceiver subtract
 * that offset again before use.
 */
package com.allatia.tviz2x45.alarm;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.Program;
import com.allatia.tviz2x45.utils.DateUtils;

import java.util.Calendar;

public class AlarmCard implements Comparable<AlarmCard> {
    public int idCard;
    public String title;
    public String image;
    public long timeStart;
    public long timeEnd;
    public String channelTitle;
    public int channelId;
    public int eventType;

    /**
     * Builds a lookup key only: equals and hashCode read just these two fields, so this is enough
     * to find or remove a stored card.
     */
    public AlarmCard(int id, int idEvent) {
        idCard = id;
        eventType = idEvent;
    }

    /**
     * Formula 1 cards take their title from stage and location, supermatch cards get a fixed
     * title, and all others use the card's own title; no image or channel data is set here.
     */
    public AlarmCard(FullCard card, int idEvent) {
        idCard = card.getId();
        if (card.sport.alias.equals("formula1")) {
            title = card.stage + " " + card.location;
        } else {
            title = "supermatch".equals(card.sport.alias) ? "Суперматч" : card.getTitle();
        }
        // Example: a start of 1,000,000,000 ms with a +3 h raw offset (10,800,000 ms) is stored as
        // 1,010,800,000.
        timeStart = card.getStartMillis() + Calendar.getInstance().getTimeZone().getRawOffset();
        eventType = idEvent;
    }

    public AlarmCard(Program program, String chanelTitle, int idChannel) {
        // The long id is narrowed to int, so ids beyond the int range wrap.
        idCard = (int) program.getId();
        title = program.title;
        if (!TextUtils.isEmpty(program.getImage())) {
            if (program.getImage().contains("http")) {
                image = program.getImage();
            } else {
                image = Model.get.getImagePath() + program.getImage();
            }
        }
        // Only timeStart gets the offset; timeEnd is stored as given.
        timeStart = program.getTimeStart() + Calendar.getInstance().getTimeZone().getRawOffset();
        timeEnd = program.getTimeEnd();
        eventType = AlarmController.PROGRAM_ID;
        channelTitle = chanelTitle;
        channelId = idChannel;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public Program getProgram() {
        return Program.getProgramFromAlarmCard(this);
    }

    public String getTimeString() {
        // Removes the offset added in the constructors, giving back the plain epoch millis to
        // format.
        return DateUtils.getDate("HH:mm", timeStart - Calendar.getInstance().getTimeZone().getRawOffset());
    }

    public boolean isProgram() {
        return eventType == AlarmController.PROGRAM_ID;
    }


    @Override
    public int compareTo(@NonNull AlarmCard another) {
        // Orders by idCard alone, so two cards with the same id but different event types compare
        // as 0 even though equals reports them as different.
        return this.idCard == another.idCard ? 0 : this.idCard > another.idCard ? 1 : -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlarmCard alarmCard = (AlarmCard) o;

        return idCard == alarmCard.idCard && eventType == alarmCard.eventType;

    }

    @Override
    public String toString() {
        return "AlarmCard{" +
                "idCard=" + idCard +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        int result = idCard;
        result = 31 * result + eventType;
        return result;
    }
}
