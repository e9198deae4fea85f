/*
 * Holds one scheduled reminder, either for a match (built from a FullCard with a lead-time id as
 * eventType) or for a TV program (eventType fixed to AlarmController.PROGRAM_ID). timeStart is
 * stored shifted forward by the device zone's raw offset, and getTimeString and AlarmController
 * subtract that offset again. Cards go to and from JSON through Gson for storage and for alarm
 * intents. equals and hashCode use idCard and eventType, so one match can have several cards with
 * different lead times.
 */
package ru.zenrovik.android.alarm;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.Calendar;

import ru.zenrovik.android.models.FullCard;
import ru.zenrovik.android.models.Program;
import ru.zenrovik.android.utils.DateUtilsEx;

public class AlarmCard implements Comparable<AlarmCard> {

    public int idCard; //это id матча или id программы и тогда eventType = AlarmController.PROGRAM_ID
    public int eventType; //offset id from Settings or AlarmController.PROGRAM_ID
    public String title;
    public String image;
    public int channelId;
    public String channelTitle;
    public long timeStart;
    public long timeEnd;


    public AlarmCard(int idCard, int eventType) {
        this.idCard = idCard;
        this.eventType = eventType;
    }

    public AlarmCard(FullCard fc, int eventType) {
        this.idCard = fc.getId();
        // Formula 1 cards are titled with stage plus location, and "supermatch" cards get a fixed
        // Russian label instead of the card title.
        if(fc.sport.alias.equals("formula1")){
            this.title = fc.stage + " " + fc.location;
        } else {
            this.title = "supermatch".equals(fc.sport.alias) ? "Суперматч" : fc.getTitle();
        }
        // Adds the raw zone offset, which excludes daylight saving. For example, in UTC+3 a 09:00
        // UTC start is stored as the millis of 12:00.
        this.timeStart = fc.getStartMillis() + Calendar.getInstance().getTimeZone().getRawOffset();
        this.eventType = eventType;
    }

    public AlarmCard(Program program, String channelTitle, int channelId) {
        // The program id is narrowed to int.
        this.idCard = (int) program.getId();
        this.title = program.title;
        // The image is kept only when it is non-empty and contains "http". Otherwise the field
        // stays null.
        if (!TextUtils.isEmpty(program.getImage()))
            if (program.getImage().contains("http"))
                this.image = program.getImage();

        this.timeStart = program.getTimeStart() + Calendar.getInstance().getTimeZone().getRawOffset();
        // Unlike timeStart, timeEnd is stored without the zone offset.
        this.timeEnd = program.getTimeEnd();
        this.eventType = AlarmController.PROGRAM_ID;
        this.channelTitle = channelTitle;
        this.channelId = channelId;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public Program getProgram() {
        return Program.getProgramFromAlarmCard(this);
    }

    public String getTimeString() {
        // Removes the stored offset again before formatting with the HH:mm pattern.
        return DateUtilsEx.getDate("HH:mm", timeStart - Calendar.getInstance().getTimeZone().getRawOffset());
    }

    public boolean isProgram() {
        return eventType == AlarmController.PROGRAM_ID;
    }

    @Override
    public int compareTo(AlarmCard alarmCard) {

        // Ordering uses idCard alone, so two cards with the same id and different eventType
        // compare as 0 even though equals treats them as different.
        if (this.idCard == alarmCard.idCard) return 0;
        else return this.idCard > alarmCard.idCard ? 1 : -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AlarmCard item = (AlarmCard) obj;
        return this.idCard == item.idCard && this.eventType == item.eventType;
    }

    @NonNull
    @Override
    public String toString() {
        return "AlarmCard{" +
                "idCard=" + idCard +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal cards hash alike.
        int result = idCard;
        result = 31 * result + eventType;
        return result;
    }
}
