/*
 * Inflates and binds one match row. The row shows the match, then either a category title
 * (olympiad matches) or betting quotes (all others), then pay-per-view info. Taps on the card, the
 * bet block and the pay-per-view view are forwarded to the constructor callbacks, which the
 * adapter supplies. When built for a leadership board, the row is stretched to full width once at
 * inflation, before any bind.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed.match

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.BetSettings
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.TournamentKind
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.ItemMatchBinding
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.util.DateFormatter
import by.kirich1409.viewbindingdelegate.viewBinding

class MatchViewHolder(
    parent: ViewGroup,
    isLeadershipBoard: Boolean,
    private val dateFormatter: DateFormatter,
    private val onBetClick: (String) -> Unit,
    private val onMatchClick: (String) -> Unit,
    private val onOlympiadMatchClick: (Int) -> Unit,
    private val onPlayClick: (Int) -> Unit,
    private val onRemindClick: (ListPpv) -> Unit,
    private val getReminderState: (Int) -> Boolean,
    private val onLeadershipMatchClick: (Int) -> Unit = {}
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_match).apply {
    // Runs inside the constructor's apply on the freshly inflated view, so the width change is
    // made once per holder and is not redone on each bind.
    if (isLeadershipBoard) {
        val backgroundLayout = findViewById<View>(R.id.constraintLayoutMatchBackground)
        backgroundLayout.layoutParams = backgroundLayout.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val cardView = findViewById<View>(R.id.cardView)
        cardView.layoutParams = cardView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}) {

    // The binding is resolved lazily from itemView by the delegate, so it is first touched inside
    // bind.
    private val binding by viewBinding(ItemMatchBinding::bind)

    companion object

    // Branch order matters: an olympiad tournament opens itself by its own id, a child of an
    // olympiad opens the parent by the parent's id, and a TEAM tournament opens the match by its
    // string id. Any other kind does nothing on tap.
    private fun onItemClick(item: Match, holder: MatchViewHolder, view: View) {
        when {
            item.tournament.kind == TournamentKind.OLYMPIAD -> {
                holder.onOlympiadMatchClick(item.tournament.id)
            }
            item.tournament.parentTournament?.kind == TournamentKind.OLYMPIAD -> {
                // The preceding condition only matches when parentTournament is non-null.
                holder.onOlympiadMatchClick(item.tournament.parentTournament!!.id)
            }
            item.tournament.kind == TournamentKind.TEAM -> {
                holder.onMatchClick(item.id)
            }
        }
    }

    private fun bindBetSettings(match: Match) {
        binding.apply {
            with(viewBetSettings) {
                // The bet block is shown only when the match has bet settings, and the category
                // only when it has none and the category is non-empty. Both are set on every bind
                // so a recycled row does not keep the previous match's state.
                constraintLayoutBetSettings.visibility = if (match.betSettings != null) View.VISIBLE else View.GONE
                textViewCategory.visibility = if (match.betSettings == null && !match.category.isNullOrEmpty()) View.VISIBLE else View.GONE
                textViewCategory.maxLines = 1

                match.betSettings?.let { betSettings ->
                    imageViewBetLogo.visibility = if (betSettings.logo != null) View.VISIBLE else View.GONE
                    // Int.MIN_VALUE is Glide's original-size marker, so the logo is loaded at its
                    // native size.
                    betSettings.logo?.let { imageViewBetLogo.load(it, requestOptions = RequestOptions().override(Int.MIN_VALUE)) }

                    // Color.parseColor accepts strings such as "#FF0000" and throws on a malformed
                    // one. A null colour falls back to the theme's colorSecondary.
                    val backgroundColor = betSettings.backgroundColor?.let { Color.parseColor(it) } ?: itemView.context.getColorFromAttr(R.attr.colorSecondary)
                    val backgroundColorList = ColorStateList.valueOf(backgroundColor)

                    textViewBetQuoteHome.backgroundTintList = backgroundColorList
                    textViewBetQuoteAway.backgroundTintList = backgroundColorList
                    textViewBetQuoteDraw.backgroundTintList = backgroundColorList

                    // A missing quote hides its view, and buildQuoteText then returns null for it.
                    textViewBetQuoteHome.visibility = if (betSettings.quotes.home != null) View.VISIBLE else View.GONE
                    textViewBetQuoteAway.visibility = if (betSettings.quotes.away != null) View.VISIBLE else View.GONE
                    textViewBetQuoteDraw.visibility = if (betSettings.quotes.draw != null) View.VISIBLE else View.GONE

                    textViewBetQuoteHome.text = buildQuoteText(betSettings, R.string.match_bet_quote_home, betSettings.quotes.home)
                    textViewBetQuoteAway.text = buildQuoteText(betSettings, R.string.match_bet_quote_away, betSettings.quotes.away)
                    textViewBetQuoteDraw.text = buildQuoteText(betSettings, R.string.match_bet_quote_draw, betSettings.quotes.draw)

                    // Tapping the bet block passes the bet link to onBetClick.
                    constraintLayoutBetSettings.setOnClickListener { onBetSettingsClick(this@MatchViewHolder, betSettings, it) }
                } ?: run {
                    textViewCategory.text = match.category
                }
            }
        }
    }

    private fun onBetSettingsClick(holder: MatchViewHolder, betSettings: BetSettings, view: View) {
        holder.onBetClick(betSettings.link)
    }

    // For olympiad matches the title, not the category, goes in the category view, allowed two
    // lines, and the bet block is hidden.
    private fun bindCategory(match: Match) {
        binding.apply {
            textViewCategory.visibility = View.VISIBLE
            textViewCategory.text = match.title
            textViewCategory.maxLines = 2
            viewBetSettings.root.visibility = View.GONE
        }
    }

    private fun bindPpvInfo(match: Match) {
        binding.apply {
            // Nulls are dropped before joining, so a match without a pay-per-view channel title
            // shows only the formatted date, with no separator.
            val startTime = listOfNotNull(dateFormatter.format(match.date), match.ppv?.channel?.title)
                    .joinToString(itemView.context.getString(R.string.my_feed_separator))

            val ppvState = match.ppv?.state
            // With no ppv the state is null and all three flags are false.
            ppvView.bind(match.ppv, startTime, ppvState == ListPpv.State.ANNOUNCE, ppvState == ListPpv.State.LIVE, ppvState == ListPpv.State.ARCHIVE, onPlayClick, onRemindClick, getReminderState)
        }
    }

    // Builds the coloured prefix from the string resource, then the value, each with its own span.
    // For example, a 2-character prefix and the value 1.85 give spans 0–2 and 2–6. Null settings
    // colours fall back to the theme's secondary and primary text colours.
    private fun buildQuoteText(betSettings: BetSettings, @StringRes stringRes: Int, value: String?): SpannedString? {
        if (value == null) return null
        val context = itemView.context

        val prefixColor = betSettings.prefixColor?.let { Color.parseColor(it) } ?: context.getColorFromAttr(android.R.attr.textColorSecondary)
        val textColor = betSettings.textColor?.let { Color.parseColor(it) } ?: context.getColorFromAttr(android.R.attr.textColorPrimary)

        val sp = SpannableStringBuilder()
        sp.run {
            val prefixStart = length
            append(context.getString(stringRes))
            setSpan(ForegroundColorSpan(prefixColor), prefixStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val valueStart = length
            append(value)
            setSpan(ForegroundColorSpan(textColor), valueStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Copied into an immutable SpannedString so the result cannot be changed after it is set
        // on the view.
        return SpannedString(sp)
    }

    fun bind(item: Match) {
        binding.apply {
            // Same olympiad test as the first two branches of onItemClick, so the olympiad layout
            // and olympiad navigation always coincide.
            val isOlympiad = item.tournament.kind == TournamentKind.OLYMPIAD || item.tournament.parentTournament?.kind == TournamentKind.OLYMPIAD
            matchView.bind(item, !isOlympiad)

            // Exactly one of the category or bet branches runs, and pay-per-view info is bound in
            // both cases.
            if (isOlympiad) bindCategory(item) else bindBetSettings(item)
            bindPpvInfo(item)

            // The listener is reattached on each bind so it captures the current item, not the one
            // a recycled holder showed before.
            cardView.setOnClickListener { onItemClick(item, this@MatchViewHolder, it) }
        }
    }
}
