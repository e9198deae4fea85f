/*
 * DataSetObserver that also reports the list's scroll state and receives channel changes from
 * Adapter.
 */
package com.allatia.tviz2x45.screens.program.full_program;

import android.database.DataSetObserver;

public abstract class ProgramDataSetObserver extends DataSetObserver {

    public abstract int getScrollState();

    public abstract void onChannelChanged(int channelPosition);

}
