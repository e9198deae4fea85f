package com.allatia.tviz2x45.presentation.feed.myfeed

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll position of each nested matches list under its holder's key; [state] holds them
 * across view recreation.
 */
class MatchesFooterAdapter(savedState: Bundle?) : MatchesListener {

    val state: Bundle = savedState ?: Bundle()

    override fun onSetup(recyclerView: RecyclerView, keyed: MatchesListener.Keyed) = Unit

    override fun onBind(recyclerView: RecyclerView, keyed: MatchesListener.Keyed) {
        val key = keyed.getKey() ?: return
        @Suppress("DEPRECATION")
        state.getParcelable<Parcelable>(key)?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
    }

    override fun onUnbind(recyclerView: RecyclerView, keyed: MatchesListener.Keyed) {
        val key = keyed.getKey() ?: return
        state.putParcelable(key, recyclerView.layoutManager?.onSaveInstanceState())
    }
}
