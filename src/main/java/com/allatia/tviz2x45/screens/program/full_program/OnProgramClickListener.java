/*
 * Callbacks for taps on a program row, its alarm icon, and a channel header row.
 */
package com.allatia.tviz2x45.screens.program.full_program;

import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.Program;

public interface OnProgramClickListener {

    void onProgramClick(Channel channel, Program program, boolean isCurrent);

    void onAlarmClick(Channel channel, Program program);

    void onChannelClick(int channelPosition);
}
