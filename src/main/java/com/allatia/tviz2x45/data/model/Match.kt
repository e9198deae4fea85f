/*
 * Describes one match with optional home and away teams, score, status, tournament and an optional
 * pay-per-view listing, and carries it across a Parcel. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order. Nullable teams, goals, bet settings and the medal-game flag each
 * go behind an int presence flag, while ppv relies on Parcel's own writeParcelable/readParcelable
 * encoding. equals, hashCode and toString cover all fifteen constructor properties; hasSameContent
 * delegates to equals, while isSameItem compares only id.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.time.LocalDateTime

class Match(
    val id: String,
    val title: String,
    val homeTeam: TeamInfo?,
    val awayTeam: TeamInfo?,
    val homeGoals: Int?,
    val awayGoals: Int?,
    val date: LocalDateTime,
    val status: MatchStatus,
    val betSettings: BetSettings?,
    val category: String?,
    val groupTitle: String?,
    val penaltyComment: String?,
    val tournament: Tournament,
    val ppv: ListPpv?,
    val isMedalGame: Boolean?,
) : Parcelable, Similarable<Match>, TournamentMatchItem {
    companion object CREATOR : Parcelable.Creator<Match> {
        override fun createFromParcel(parcel: Parcel): Match {
            // Arguments are read in the same order writeToParcel writes them, and each "readInt()
            // == 0" check consumes the presence flag before the value it guards.
            return Match(
                parcel.readString() as String,
                parcel.readString() as String,
                if (parcel.readInt() == 0) null else TeamInfo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TeamInfo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as LocalDateTime,
                MatchStatus.valueOf(parcel.readString() as String),
                if (parcel.readInt() == 0) null else parcelableCreator<BetSettings>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                Tournament.createFromParcel(parcel),
                parcel.readParcelable(Match::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Match?> = arrayOfNulls(size)
    }

    /**
     * Identity is the id alone, so a score or status change still counts as the same item.
     */
    override fun isSameItem(other: Match): Boolean = other.id == id

    override fun hasSameContent(other: Match): Boolean = other == this

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        homeTeam.also {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        awayTeam.also {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // Writing a flag before the value keeps a score of 0 distinct from no score: 3 goals are
        // written as 1 then 3, and a null as a single 0.
        homeGoals.also {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        awayGoals.also {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeSerializable(date)
        out.writeString(status.name)
        betSettings.also {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(category)
        out.writeString(groupTitle)
        out.writeString(penaltyComment)
        // tournament is non-null, so it is written with no flag and read straight back by
        // Tournament.createFromParcel.
        tournament.writeToParcel(out, flags)
        // writeParcelable records null itself, so ppv needs no explicit flag; the reader rebuilds
        // it with readParcelable and this class's loader.
        out.writeParcelable(ppv, flags)
        // A nullable Boolean takes two ints, the flag and then 1 or 0: null is written as 0, false
        // as 1,0 and true as 1,1.
        isMedalGame.also {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
    }

    /**
     * True for any of these five statuses; the list is rebuilt on every read of the property.
     */
    val isFinished: Boolean
        get() = status in listOf(
            MatchStatus.END,
            MatchStatus.CANCEL,
            MatchStatus.STOP,
            MatchStatus.TRANSFER,
            MatchStatus.FAILURE_TO_APPEAR,
        )

    /**
     * None of these statuses is in isFinished's list, so the two properties are never both true; a
     * status in neither list leaves both false.
     */
    val isInProgress: Boolean
        get() = status in listOf(
            MatchStatus.FIRST_PERIOD,
            MatchStatus.BREAK,
            MatchStatus.SECOND_PERIOD,
            MatchStatus.THIRD_PERIOD,
            MatchStatus.FORTH_PERIOD,
            MatchStatus.OVERTIME,
            MatchStatus.BULLETS,
            MatchStatus.FIRST_EXTRA_TIME,
            MatchStatus.SECOND_EXTRA_TIME,
            MatchStatus.PENALTY,
            MatchStatus.LIVE,
        )

    /**
     * Checks every field in constructor order and returns at the first difference; hashCode must
     * fold the same fields so that equal matches hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Match) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (homeTeam != other.homeTeam) return false
        if (awayTeam != other.awayTeam) return false
        if (homeGoals != other.homeGoals) return false
        if (awayGoals != other.awayGoals) return false
        if (date != other.date) return false
        if (status != other.status) return false
        if (betSettings != other.betSettings) return false
        if (category != other.category) return false
        if (groupTitle != other.groupTitle) return false
        if (penaltyComment != other.penaltyComment) return false
        if (tournament != other.tournament) return false
        if (ppv != other.ppv) return false
        if (isMedalGame != other.isMedalGame) return false

        return true
    }

    /**
     * Folds the same fields that equals checks, multiplying by 31 at each step and using 0 for
     * nulls; Int overflow wraps silently, which is acceptable for a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (homeTeam?.hashCode() ?: 0)
        result = 31 * result + (awayTeam?.hashCode() ?: 0)
        result = 31 * result + (homeGoals?.hashCode() ?: 0)
        result = 31 * result + (awayGoals?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (betSettings?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (groupTitle?.hashCode() ?: 0)
        result = 31 * result + (penaltyComment?.hashCode() ?: 0)
        result = 31 * result + tournament.hashCode()
        result = 31 * result + (ppv?.hashCode() ?: 0)
        result = 31 * result + (isMedalGame?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Match(id=$id, title=$title, homeTeam=$homeTeam, awayTeam=$awayTeam, homeGoals=$homeGoals, awayGoals=$awayGoals, date=$date, status=$status, betSettings=$betSettings, category=$category, groupTitle=$groupTitle, penaltyComment=$penaltyComment, tournament=$tournament, ppv=$ppv, isMedalGame=$isMedalGame)"
    }
}
