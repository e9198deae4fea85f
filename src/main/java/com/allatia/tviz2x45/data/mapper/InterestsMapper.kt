/*
 * Turns settings categories into flat display rows and turns those rows back into grouped request
 * payloads. buildInterests emits, for one block, an optional TITLE row, one INTEREST row per
 * setting and an optional MORE row. Settings are sorted selected-first, so the index-based
 * visibility limit favours selected ones. fromInterestsToSettingsParam reads such rows back,
 * keeping only INTEREST rows with their id and selection state.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.data.model.InterestType
import com.allatia.tviz2x45.data.model.Setting
import com.allatia.tviz2x45.data.model.SettingsCategory
import com.allatia.tviz2x45.data.remote.request.InterestGroup
import com.allatia.tviz2x45.data.remote.request.InterestLabel
import com.allatia.tviz2x45.domain.repository.ResourcesRepository

class InterestsMapper(private val resourcesRepository: ResourcesRepository) {

    /**
     * TITLE and MORE rows are dropped. groupBy keeps categories in first-seen order, so INTEREST
     * rows of one category from several blocks merge into one group.
     */
    fun fromInterestsToSettingsParam(interests: List<Interest>): List<InterestGroup> =
        interests
            .asSequence()
            .filter { it.type == InterestType.INTEREST }
            .groupBy { it.categoryId }
            .map {
                InterestGroup(
                    categoryId = it.key,
                    interests = it.value
                        .filter { interest -> interest.categoryId == it.key }
                        .map { interest -> InterestLabel(id = interest.id, selected = interest.isSelected) }
                )
            }
            .filter { it.interests.isNotEmpty() }

    /**
     * A setting is visible if it is selected while selectedExpanded is true, or if its sorted
     * position is within numberExpanded. Example: 10 settings, 2 selected, numberExpanded 6: the
     * selected ones sort to indices 0 and 1, indices 0 to 5 are visible, and 4 stay hidden. TITLE
     * and MORE rows use id 0 and categoryId 0.
     */
    fun buildInterests(
        blockNumber: Int,
        settingsCategory: SettingsCategory,
        numberExpanded: Int = 6,
        withTitle: Boolean = true,
        selectedExpanded: Boolean = true,
    ): List<Interest> =
        mutableListOf<Interest>()
            .apply {
                if (withTitle) add(
                    Interest(
                        id = 0,
                        categoryId = 0,
                        title = settingsCategory.title,
                        isSelected = false,
                        type = InterestType.TITLE,
                        blockNumber = blockNumber
                    )
                )
                // index comes from the sorted list, not the original one, so visibility depends on
                // the selected-first order.
                settingsCategory.items.sortedWith(SettingComparator()).mapIndexed { index, setting ->
                    Interest(
                        id = setting.id,
                        categoryId = settingsCategory.id,
                        title = setting.title,
                        isSelected = setting.isSelected,
                        type = InterestType.INTEREST,
                        blockNumber = blockNumber,
                        isVisible = (selectedExpanded && setting.isSelected) || (index + 1 <= numberExpanded),
                        logo = setting.logo
                    )
                }.also { addAll(it) }
                // Only added when some interest is hidden. The count shown is the number of hidden
                // interests: 10 settings with 6 visible gives 4.
                if (any { it.type == InterestType.INTEREST && !it.isVisible }) {
                    add(
                        Interest(
                            id = 0,
                            categoryId = 0,
                            title = resourcesRepository.getString(R.string.onboarding_interests_more, count { it.type == InterestType.INTEREST && !it.isVisible }),
                            isSelected = false,
                            type = InterestType.MORE,
                            blockNumber = blockNumber
                        )
                    )
                }
            }

    // Selected settings come first.
    private class SettingComparator : Comparator<Setting> {
        /**
         * Reversed operands put true before false. Equal flags return 0, and the stable sort keeps
         * their input order.
         */
        override fun compare(o1: Setting, o2: Setting): Int = o2.isSelected.compareTo(o1.isSelected)
    }
}
