package com.allatia.tviz2x45.presentation.broadcast

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the broadcast card's list. */
open class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
