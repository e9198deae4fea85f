/*
 * Wraps a Material TabLayout and a divider in a FrameLayout, colours both from the contrastTheme
 * attribute, and keeps its own record of the selected tab index. That record lets the selection be
 * restored after the tabs are rebuilt and after a saved-state round trip. An internal listener,
 * added in init, copies every selection into selectedPosition. setTabs clears and re-adds the
 * tabs, then reselectTab selects the remembered index, or the first tab if none is remembered.
 * onSaveInstanceState writes the index into a SavedState parcel, and onRestoreInstanceState reads
 * it back and selects that tab.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.withStyledAttributes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.CustomTabLayoutBinding
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.resolveAttribute

class CustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent places binding.tabLayout and binding.divider directly
     * inside this FrameLayout.
     */
    private val binding = CustomTabLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Chooses between the contrast and the regular divider and text colour attributes. It is read
     * from XML only when attrs is given, so a view built in code keeps true.
     */
    private var contrastTheme: Boolean = true
    /**
     * Read from the Material TabLayout_tabMode attribute, so the tabMode attribute written on this
     * view in XML is applied to the inner TabLayout.
     */
    private var tabMode = TabLayout.MODE_AUTO

    /**
     * NO_POSITION (-1) until a tab is selected, and reselectTab treats that value as 0.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Keeps selectedPosition in step with every selection, whether it comes from a touch or from
     * selectTab.
     */
    private val internalTabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            selectedTabPosition = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    init {
        clipChildren = false
        if (attrs != null) {
            context.withStyledAttributes(attrs, R.styleable.CustomTabLayout, defStyleAttr) {
                // If the attribute is missing, this gives false.
                contrastTheme = getBoolean(R.styleable.CustomTabLayout_contrastTheme, false)
            }
            context.withStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr) {
                // If the attribute is missing, tabMode stays MODE_AUTO.
                tabMode = getInt(R.styleable.TabLayout_tabMode, tabMode)
            }
        }

        binding.tabLayout.tabMode = tabMode
        binding.divider.setBackgroundResource(
            context.resolveAttribute(if (contrastTheme) R.attr.dividerColorOnContrast else R.attr.dividerColor)
        )
        // Unselected tabs use the contrast or the additional text colour, and the selected tab
        // uses the theme's colorPrimary.
        binding.tabLayout.setTabTextColors(
            context.getColorFromAttr(
                if (contrastTheme) R.attr.textColorOnContrast else R.attr.textColorAdditional
            ),
            context.getColorFromAttr(R.attr.colorPrimary)
        )

        binding.tabLayout.addOnTabSelectedListener(internalTabListener)
    }

    val tabLayout: TabLayout
        get() = binding.tabLayout

    val selectedTab: TabLayout.Tab?
        get() {
            // getTabAt returns null for an index out of range, including -1 before any selection.
            val tab = tabLayout.getTabAt(selectedTabPosition)
            // A tab whose position is negative is reported as no tab.
            return if (tab == null || tab.position < 0) null else tab
        }

    var selectedTabPosition: Int
        get() = selectedPosition
        set(value) {
            this.selectedPosition = value
        }

    /** Detaches both the internal and the user tab listeners. */
    fun attachInternalListener() {
        tabLayout.removeOnTabSelectedListener(internalTabListener)
        detachUserListener()
    }

    fun detachUserListener() {
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
    }

    fun reselectTab() {
        // For example, -1 selects tab 0. An index past the current tabs selects nothing, because
        // selectTab ignores a null tab.
        selectTab(if (selectedTabPosition >= 0) selectedTabPosition else 0)
    }

    fun selectTab(position: Int) {
        // An out-of-range position does nothing and leaves selectedTabPosition unchanged.
        tabLayout.getTabAt(position)?.let { tab ->
            tab.select()
            // Also set here because select() on a tab that is already selected fires
            // onTabReselected, which the internal listener ignores.
            selectedTabPosition = position
        }
    }

    @JvmOverloads
    fun setTabs(
        tabs: List<TabInfo>,
        select: Boolean = true,
        compareToSelectedTab: Boolean = false
    ) {
        tabLayout.run {
            // selectedPosition is not cleared here, so reselectTab restores the old index when the
            // new list is long enough.
            removeAllTabs()
            tabs.forEach {
                // Tabs are added unselected, so adding the tabs does not by itself change the
                // selection.
                addTab(newTab().setTab(it), false)
            }
            // With select false, no tab is selected until the caller selects one.
            if (select) reselectTab()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state not written by onSaveInstanceState is passed to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Set before selectTab so the index is kept even when the tabs are not added yet and
        // selectTab finds nothing. A later setTabs then reselects it.
        selectedTabPosition = state.selectedPosition
        selectTab(state.selectedPosition)
    }

    override fun onSaveInstanceState(): Parcelable? = SavedState(super.onSaveInstanceState()).apply {
        selectedPosition = this@CustomTabLayout.selectedTabPosition
    }

    /**
     * The parcel holds the View base state followed by one int for the selected index. The parcel
     * constructor and writeToParcel must keep that order.
     */
    private class SavedState : BaseSavedState {

        var selectedPosition: Int = 0

        constructor(parcel: Parcel?) : super(parcel) {
            // A null parcel gives index 0.
            selectedPosition = parcel?.readInt() ?: 0
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(parcel: Parcel?, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel?.writeInt(selectedPosition)
        }

        /**
         * Named CREATOR so that Android's Parcelable handling finds it as the static CREATOR field
         * when it recreates the state.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel?): SavedState = SavedState(parcel)

            override fun newArray(size: Int): Array<SavedState?> = Array(size) {
                null
            }
        }
    }

    /**
     * Passing null only removes the previous caller listener.
     */
    fun setOnTabSelectedListener(listener: ((tab: TabLayout.Tab) -> Unit)?) {
        detachUserListener()
        listener?.let {
            tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // With only one tab the callback is never called, so a single-tab strip
                    // reports no selections.
                    if (binding.tabLayout.tabCount > 1) it.invoke(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        }
    }

    /**
     * imageUrl, when not null, makes an image tab that falls back to title as its text. extra is
     * stored as the tab's tag.
     */
    data class TabInfo @JvmOverloads constructor(
        val title: String,
        val imageUrl: String?,
        val extra: Any? = null
    )
}
