package com.allatia.tviz2x45.presentation.feed.myfeed

import androidx.recyclerview.widget.RecyclerView

/** Told when a nested matches list is set up, bound and unbound, so it can keep its scroll position. */
interface MatchesListener {
    fun onSetup(recyclerView: RecyclerView, keyed: Keyed)
    fun onBind(recyclerView: RecyclerView, keyed: Keyed)
    fun onUnbind(recyclerView: RecyclerView, keyed: Keyed)

    /** A holder whose list position is stored under its key. */
    interface Keyed {
        fun getKey(): String?
    }
}
