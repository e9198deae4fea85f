/*
 * Shows a snapping horizontal carousel of matches for one selected date inside the feed, with a
 * date button, a loading state and a title that follows the centred match. The inner list is set
 * up once at construction; bindMatches then swaps its contents for each feed item and registers
 * with the optional MatchesListener, and unbindMatches deregisters. boundPosition ties these
 * together: bind sets it, unbind clears it, and getKey exposes it. alignToSnap lets outside code
 * finish a snap while the list is still moving.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.MatchInfo
import com.allatia.tviz2x45.data.model.TournamentKind
import com.allatia.tviz2x45.databinding.ItemMatchesInfoBinding
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.disallowParentInterceptOnHorizontalScroll
import com.allatia.tviz2x45.extensions.getCenterItemPosition
import com.allatia.tviz2x45.presentation.feed.myfeed.match.MatchAdapter
import com.allatia.tviz2x45.util.DateFormatter
import androidx.recyclerview.widget.LinearSnapHelper
import com.allatia.tviz2x45.extensions.getDrawableCompat
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDateTime

class FeedMatchesViewHolder(
    parent: ViewGroup,
    private val matchesListener: MatchesListener?,
    private val dateFormatter: DateFormatter,
    private val onBetClick: (String) -> Unit,
    private val onMatchInfoDateClick: (List<MatchInfo>, Int, LocalDateTime) -> Unit,
    private val onMatchClick: (String) -> Unit,
    private val onOlympiadMatchClick: (Int) -> Unit,
    private val onMatchPlayClick: (Int) -> Unit,
    private val onMatchRemindClick: (ListPpv) -> Unit,
    private val getRemindState: (Int) -> Boolean,
    private val onLeadershipMatchClick: (Int) -> Unit,
    private val onMatchesScrolled: () -> Unit,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_matches_info)), MatchesListener.Keyed {

    private val binding: ItemMatchesInfoBinding by viewBinding(ItemMatchesInfoBinding::bind)

    /**
     * A single adapter per holder is reused across binds; setupRecyclerView assigns its callbacks.
     */
    private val matchAdapter = MatchAdapter(dateFormatter)

    private val snapHelper = LinearSnapHelper()

    /**
     * This is null while the holder is unbound, and getKey then returns null.
     */
    private var boundPosition: Int? = null

    /**
     * Properties initialise in declaration order, so matchAdapter and snapHelper already exist
     * when setupRecyclerView uses them here.
     */
    init {
        setupRecyclerView()
    }

    fun bindMatches(item: Feed.Matches, position: Int) = with(binding) {
        boundPosition = position

        // isInvisible keeps the content's layout space while it loads, so the row height does not
        // jump when the progress bar hides.
        groupContent.isInvisible = item.isLoading
        progressBar.isGone = !item.isLoading

        // When no date is selected, the button keeps whatever text it had before.
        item.selectedMatchesDate?.toLocalDate()?.let { selectedMatchesDate ->
            buttonDate.text = dateFormatter.formatDate(selectedMatchesDate)
        }
        val matchesInfo = item.matchesInfo
        // A date choice is offered only when there are at least two dates. Because the old
        // listener is not removed, disabling the button is what stops taps.
        if (matchesInfo.size > 1) {
            buttonDate.icon = itemView.context.getDrawableCompat(R.drawable.ic_arrow_down)
            buttonDate.isEnabled = true
            buttonDate.setOnClickListener {
                onMatchInfoDateClick(matchesInfo, position, item.selectedMatchesDate ?: LocalDateTime.now())
            }
        } else {
            buttonDate.icon = null
            buttonDate.isEnabled = false
        }
        // Dates match by calendar day only, so entries with different times on the same day are
        // treated as equal. With no selected date or no matching entry, the carousel is empty.
        matchAdapter.submitList(matchesInfo.find { it.date.toLocalDate() == item.selectedMatchesDate?.toLocalDate() }?.matches?.toList() ?: emptyList())
        // This sets the title for the current centre position; after that, the scroll listener
        // keeps it in sync.
        updateTitle()

        // This is a one-shot flag that is cleared on the item itself, so binding the same item
        // again does not jump back to the start.
        if (item.shouldScrollMatches) {
            item.shouldScrollMatches = false
            recyclerViewMatch.scrollToPosition(0)
        }
        matchesListener?.onBind(recyclerViewMatch, this@FeedMatchesViewHolder)
    }

    // While the list is still moving, scrolls it the remaining distance to the snap position
    fun alignToSnap() = with(binding) {
        // An idle list has already snapped, so the method returns without doing anything.
        if (recyclerViewMatch.scrollState == RecyclerView.SCROLL_STATE_IDLE) return@with

        recyclerViewMatch.layoutManager?.let { layoutManager ->
            val outSnapView = snapHelper.findSnapView(layoutManager)
            if (outSnapView != null) {
                // The result is an x and y distance; for example, [40, 0] scrolls 40 pixels
                // horizontally. A null result ends the alignment.
                val snapDistance: IntArray = snapHelper.calculateDistanceToFinalSnap(
                    layoutManager,
                    outSnapView
                ) ?: return@let
                if (snapDistance[0] != 0 || snapDistance[1] != 0)
                    recyclerViewMatch.scrollBy(snapDistance[0], snapDistance[1])
            }
        }
    }

    fun unbindMatches() = with(binding) {
        matchesListener?.onUnbind(recyclerViewMatch, this@FeedMatchesViewHolder)
        boundPosition = null
    }

    /**
     * The key is the bound position as text, so position 3 becomes "3".
     */
    override fun getKey(): String? = boundPosition?.toString()

    private fun setupRecyclerView() = with(binding.recyclerViewMatch) {
        matchAdapter.apply {
            onBetClick = this@FeedMatchesViewHolder.onBetClick
            onMatchClick = this@FeedMatchesViewHolder.onMatchClick
            onOlympiadMatchClick = this@FeedMatchesViewHolder.onOlympiadMatchClick
            onPlayClick = this@FeedMatchesViewHolder.onMatchPlayClick
            onRemindClick = this@FeedMatchesViewHolder.onMatchRemindClick
            getRemindState = this@FeedMatchesViewHolder.getRemindState
            onLeadershipMatchClick = this@FeedMatchesViewHolder.onLeadershipMatchClick
        }
        adapter = matchAdapter

        addLinearSpaceItemDecoration(R.dimen.match_preview_recycler_spacing)

        // Every scroll event refreshes the title, but only horizontal movement (dx not zero) calls
        // onMatchesScrolled.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateTitle()
                if (dx != 0) onMatchesScrolled()
            }
        })

        disallowParentInterceptOnHorizontalScroll()

        // The snap helper is attached after the adapter and listeners are set, and alignToSnap
        // depends on it.
        snapHelper.attachToRecyclerView(this)

        // onSetup runs once per holder, while onBind and onUnbind run on every bind cycle.
        matchesListener?.onSetup(this, this@FeedMatchesViewHolder)
    }

    private fun updateTitle() = with(binding) {
        val position = recyclerViewMatch.getCenterItemPosition()
        // The range check skips out-of-range results such as -1 or positions in an empty list, so
        // the previous title stays.
        if (position in 0 until matchAdapter.itemCount) {
            val match = matchAdapter.getItem(position)
            val mainTournament = match.tournament.parentTournament
            // Under an olympiad parent, the parent's name replaces the match's own tournament
            // name.
            val tournamentName = if (mainTournament?.kind == TournamentKind.OLYMPIAD) mainTournament.name
                else match.tournament.name
            // A null or empty group is dropped, so joinToString's default separator gives
            // "Tournament, Group" or just "Tournament".
            val matchGroup = match.groupTitle.takeUnless { it.isNullOrEmpty() }
            textTitle.text = listOfNotNull(tournamentName, matchGroup).joinToString()
        }
    }

}
