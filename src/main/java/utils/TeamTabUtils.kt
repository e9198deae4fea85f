package utils

import com.allatia.tviz2x45.data.model.TeamInfo
import com.allatia.tviz2x45.presentation.views.TabTeams
import com.google.android.material.tabs.TabLayout

/** A team's tab: its logo and title, on two lines when the title does not fit on one. */
object TeamTabUtils {

    fun bind(tab: TabLayout.Tab, team: TeamInfo, onMultiline: () -> Unit) {
        tab.customView = TabTeams(tab.view.context).apply {
            multilineCallback = onMultiline
            bindTeam(team)
        }
    }
}
