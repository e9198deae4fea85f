/*
 * Holds an offer number and an optional scheduleEvent; the constructor sets both, and setters can
 * change them.
 */
package ru.zenrovik.android.models.billing;

public class TransactionInitRequest {

    private int offer;
    /**
     * Boxed, so unlike offer it can be null, and a caller may pass null to the constructor.
     */
    private Integer scheduleEvent;


    public TransactionInitRequest(int offer, Integer scheduleEvent) {
        this.offer = offer;
        this.scheduleEvent = scheduleEvent;
    }


    public int getOffer() {
        return offer;
    }

    public void setOffer(int offer) {
        this.offer = offer;
    }

    public Integer getScheduleEvent() {
        return scheduleEvent;
    }

    public void setScheduleEvent(Integer scheduleEvent) {
        this.scheduleEvent = scheduleEvent;
    }
}
