/*
 * Base for a two-level list in which each group is a channel and its children are program rows,
 * together with the state that subclasses share: a selected channel id, four alarm-related id
 * arrays, and the click and delay listeners. Changes reach the list through a single
 * ProgramDataSetObserver. With no observer registered, the notify calls do nothing and isScrolling
 * returns false. setAlarms and setSelectedChanal store their input and then call
 * notifyDataSetChanged, so a subclass override of that method also runs for them.
 */
package com.allatia.tviz2x45.screens.program.full_program;

import android.view.ViewGroup;

import java.util.Arrays;

public abstract class Adapter<VH extends ViewHolder> {

    public static final int VIEW_TYPE_GROUP = 0;

    public static final int VIEW_TYPE_CHILD = 1;

    public static final int VIEW_TYPE_BANNER = 2;

    protected int idSelectedChannel;

    /**
     * Holds a single observer. Registering another one replaces the previous one, and
     * unregistering clears whichever one is set.
     */
    private ProgramDataSetObserver mDataSetObserver;

    protected long[] alarms;

    protected long[] ppids;

    protected long[] excluded;

    protected long[] eids;

    protected OnProgramClickListener mOnProgramClickListener;

    protected OnDelayChangedListener mOnDelayChangedListener;

    public abstract int getGroupCount();

    public abstract int getChildCount(int position);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int groupPosition, int childPosition, boolean listScrolled);

    public void notifyDataSetChanged() {
        if (mDataSetObserver != null) {
            mDataSetObserver.onChanged();
        }
    }

    public void notifyChannelChanged(int channelPosition) {
        if (mDataSetObserver != null) {
            mDataSetObserver.onChannelChanged(channelPosition);
        }
    }

    public void registerDataSetObserver(ProgramDataSetObserver observer) {
        mDataSetObserver = observer;
    }

    public void unregisterDataSetObserver() {
        mDataSetObserver = null;
    }

    public void setOnDelayChangedListener(OnDelayChangedListener onDelayChangedListener) {
        mOnDelayChangedListener = onDelayChangedListener;
    }

    public void setOnProgramClickListener(OnProgramClickListener onProgramClickListener) {
        mOnProgramClickListener = onProgramClickListener;
    }

    /**
     * Each non-null array is sorted ascending in place, so the caller's own arrays are reordered
     * too. A null array stays null.
     */
    public void setAlarms(long[] alarms, long[] ppids, long[] excluded, long[] eids) {
        this.alarms = alarms;
        this.ppids = ppids;
        this.excluded = excluded;
        this.eids = eids;
        if (this.alarms != null) {
            Arrays.sort(this.alarms);
        }
        if (this.ppids != null) {
            Arrays.sort(this.ppids);
        }
        if (this.excluded != null) {
            Arrays.sort(this.excluded);
        }
        if (this.eids != null) {
            Arrays.sort(this.eids);
        }
        notifyDataSetChanged();
    }

    public void setSelectedChanal(int selectedChanal) {
        idSelectedChannel = selectedChanal;
        notifyDataSetChanged();
    }

    /**
     * Any scroll state above zero counts as scrolling.
     */
    public boolean isScrolling() {
        return mDataSetObserver != null && mDataSetObserver.getScrollState() > 0;
    }

    public abstract long getMinTime();
}
