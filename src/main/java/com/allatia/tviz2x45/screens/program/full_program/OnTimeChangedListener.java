/*
 * Single callback that receives a new time value.
 */
package com.allatia.tviz2x45.screens.program.full_program;

public interface OnTimeChangedListener {

    void onTimeChanged(long time);
}
