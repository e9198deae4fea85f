/*
 * Notified with the schedule window's new minimum and maximum times.
 */
package com.allatia.tviz2x45.screens.program.full_program;

public interface OnDelayChangedListener {

    void onDelayChanged(long minTime, long maxTime);
}
