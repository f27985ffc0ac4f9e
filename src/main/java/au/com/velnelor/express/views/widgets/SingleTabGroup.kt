/*
 * A LinearLayout that holds a TabLayout over a ViewPager, with the pages supplied as TabInfo
 * entries. setTabs installs a TabPagerAdapter and keeps every page offscreen. With two or more
 * tabs, it also shows the TabLayout, links it to the pager and posts populateTabs, which gives
 * each tab an inflated title view with colors, an accessibility label and an optional dot badge. A
 * tab-selected listener records selectedIndex and passes the tab's title view to the optional
 * TabBinder. selectedIndex is stored in a Bundle next to the superclass state across save and
 * restore.
 */
package au.com.velnelor.express.views.widgets

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding2.TabItemBinding
import app.binding2.TabPagerBinding
import core.AppContext
import res.Id2
import res.LayoutIds
import res.StyleableIds
import app.ui.tabs.TabPagerAdapter
import app.ui.tabs.ViewHelper
import com.google.android.material.tabs.TabLayout

class SingleTabGroup @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), ViewHelper {

    private val binding: TabPagerBinding
    private var selectedIndex: Int = 0
    /**
     * Holds the list from the latest setTabs call. It is null before that call, so getFragment and
     * getCurrentFragment return null and getTabCount returns 0.
     */
    private var tabInfos: ArrayList<TabInfo>? = null
    private var listener: TabBinder? = null
    /**
     * Stops a second setTabs call from adding the selected listener again.
     */
    private var tabListenerAdded = false

    /**
     * Color.TRANSPARENT is 0, so the default leaves the indicator color unchanged in setTabs.
     */
    @ColorInt private val backgroundColor: Int
    /**
     * A value of 0 means the attribute is unset. populateTabs then leaves the tab layout's
     * background alone.
     */
    @ColorRes private val backgroundColorRes: Int
    /**
     * A value of 0 makes populateTabs fall back to the TabLayout's own tabTextColors.
     */
    @ColorRes private val textColorRes: Int

    class TabInfo(
            val title: String,
            val accessLabel: String,
            val fragment: Fragment?,
            val noScrolling: Boolean
    ) {
        /**
         * An id of 0 gives an empty string with no resource lookup. An empty accessLabel means no
         * content description is set on the tab.
         */
        @JvmOverloads constructor(
                @StringRes titleId: Int,
                @StringRes accessLabelId: Int,
                fragment: Fragment?,
                noScrolling: Boolean = false
        ) : this(
                if (titleId == 0) "" else AppContext.context().getString(titleId),
                if (accessLabelId == 0) "" else AppContext.context().getString(accessLabelId),
                fragment,
                noScrolling
        )
    }

    /**
     * Receives the title view and the position of each newly selected tab, but only for tabs that
     * have a custom view.
     */
    class TabBinder(val binder: (targetView: TextView, index: Int) -> Unit)

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.SingleTabGroup)

        backgroundColor = a.getColor(StyleableIds.SingleTabGroup_tabColor, Color.TRANSPARENT)
        backgroundColorRes = a.getResourceId(StyleableIds.SingleTabGroup_tabBackground, 0)
        textColorRes = a.getResourceId(StyleableIds.SingleTabGroup_tabTextColor, 0)
        /**
         * Passing true attaches the inflated layout as a child of this view.
         */
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.single_tab_group, this, true)

        a.recycle()
    }

    private fun populateTabs(
            tabLayout: TabLayout,
            binding: TabPagerBinding,
            titleFragments: ArrayList<TabInfo>,
            dotBadges: ArrayList<Int>?
    ) {
        if (backgroundColorRes != 0) {
            tabLayout.setBackgroundColor(
                    ContextCompat.getColor(tabLayout.context, backgroundColorRes))
        }

        // Falls back to selectedIndex when the selected tab position is not positive.
        val selected = if (binding.tabLayout.selectedTabPosition > 0) binding.tabLayout.selectedTabPosition else selectedIndex
        // Passes true because selectTab does nothing when that flag is false. For example, a
        // reported position of 0 with a selectedIndex of 2 selects tab 2.
        selectTab(selected, true)

        // titleFragments[i] is read for every i below tabLayout.tabCount, so the list needs at least
        // that many entries or an IndexOutOfBoundsException is thrown.
        val count = tabLayout.tabCount
        for (i in 0 until count) {
            val tabItem: TabItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(tabLayout.context),
                    LayoutIds.tab_item,
                    null,
                    false
            )

            tabItem.setTitle(titleFragments[i].title)

            if (textColorRes != 0) {
                tabItem.titleView.setTextColor(
                        ContextCompat.getColor(tabLayout.context, textColorRes))
            } else {
                tabItem.titleView.setTextColor(tabLayout.tabTextColors)
            }

            if (titleFragments[i].accessLabel.isNotEmpty()) {
                tabItem.titleView.contentDescription = titleFragments[i].accessLabel
            }

            // The inflated tabItem is attached only when the tab has no custom view; otherwise it is dropped.
            tabLayout.getTabAt(i)?.run {
                if (customView == null) {
                    setCustomView(tabItem.root)
                }
            }

            // This call can only show a badge. For example, dotBadges of [1] reveals the badge on
            // the second tab, and setBadgeVisible hides it later.
            if (dotBadges?.contains(i) == true) {
                tabItem.badgeView.visibility = View.VISIBLE
            }
        }
    }

    fun getFragment(index: Int): Fragment? {
        val infos = tabInfos
        // Returns null for an index at or beyond the list size, or when setTabs has not run yet.
        return if (infos != null && index < infos.size) infos[index].fragment else null
    }

    fun getCurrentFragment(): Fragment? {
        return tabInfos?.run {
            // Uses the pager's current page rather than selectedIndex.
            binding.viewPager?.let {
                val index = it.currentItem
                if (index < size) this[index].fragment else null
            }
        }
    }

    fun getTabCount(): Int = tabInfos?.size ?: 0

    /**
     * When this is called after setTabs, the post is queued behind populateTabs, so the custom tab
     * views exist by the time it runs.
     */
    fun setBadgeVisible(position: Int, show: Boolean) {
        binding.run {
            tabLayout?.let { tabLayout ->
                viewPager.post {
                    setDotVisible(tabLayout, position, show)
                }
            }
        }
    }

    private fun setDotVisible(tabLayout: TabLayout, position: Int, visible: Boolean) {
        // Does nothing if the tab, its custom view or the badge view is missing.
        tabLayout.getTabAt(position)?.customView?.findViewById<TextView>(Id2.badge)?.apply {
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setTabs(
            manager: FragmentManager?,
            titleFragments: ArrayList<TabInfo>,
            dotBadges: ArrayList<Int>? = null
    ) {
        // Hide tab control
        val noScroll = ArrayList<Boolean>()

        tabInfos = titleFragments
        // Stays hidden unless at least two tabs are given.
        binding.tabLayout?.visibility = View.GONE

        titleFragments.forEach {
            noScroll.add(it.noScrolling)
        }

        binding.run {
            viewPager.apply {
                adapter = TabPagerAdapter(manager, titleFragments).also {
                    it.setSkipFlags(noScroll.toBooleanArray())
                }
                // Keeps every page alive; for example, 3 tabs give a limit of 2. ViewPager raises
                // values below 1 to 1, so a single tab (limit 0) ends up with 1.
                offscreenPageLimit = titleFragments.size - 1
            }

            // With zero or one tab, no tab views are built and the TabLayout stays hidden.
            if (titleFragments.size > 1) {
                tabLayout.apply {
                    visibility = View.VISIBLE
                    addTabSelectedListener(this)

                    if (backgroundColor != 0) {
                        setSelectedTabIndicatorColor(backgroundColor)
                    }
                    // Builds one tab per adapter page. populateTabs later gives these tabs their
                    // custom views.
                    setupWithViewPager(viewPager)
                }
                // Posted so the tabs created by setupWithViewPager exist when populateTabs reads
                // tabCount.
                viewPager.post {
                    populateTabs(
                            binding.tabLayout,
                            binding,
                            titleFragments,
                            dotBadges
                    )
                }
            }
        }
    }

    /**
     * Copies the varargs into a list and passes no badges.
     */
    fun setTabs(manager: FragmentManager?, vararg titleFragments: TabInfo) {
        setTabs(manager, arrayListOf(*titleFragments))
    }

    fun selectTab(position: Int, noSmoothScroll: Boolean) {
        // Does nothing unless noSmoothScroll is true. A position past the last tab finds no tab
        // and is ignored.
        if (noSmoothScroll && position >= 0) {
            val tabLayout = binding?.tabLayout
            tabLayout?.getTabAt(position)?.run {
                binding.tabLayout.getTabAt(position)!!.select()
            }
        }
    }

    private fun addTabSelectedListener(tabLayout: TabLayout) {
        if (tabListenerAdded) return
        tabListenerAdded = true
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    selectedIndex = position
                    customView?.run {
                        // Custom tab views must contain a TextView with Id2.title, or the !!
                        // throws as soon as a listener is set.
                        listener?.binder?.invoke(findViewById<TextView>(Id2.title)!!, tab.position)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // not used
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // not used
            }
        })
    }

    /**
     * Only affects selections made after this call; the tab that is already selected is not
     * reported.
     */
    fun setListener(listener: TabBinder?) {
        this.listener = listener
    }

    override fun onRestoreInstanceState(storedState: Parcelable) {
        var newState: Parcelable? = storedState

        if (newState is Bundle) {
            // Reselects at once, which has an effect only if the tabs already exist. Otherwise
            // populateTabs reselects later from selectedIndex.
            selectedIndex = newState.getInt(K_SAVED_TAB)
            // Unwraps the superclass state that onSaveInstanceState stored before passing it up.
            newState = newState.getParcelable(K_SAVED_STATE)
            selectTab(selectedIndex, true)
        }

        super.onRestoreInstanceState(newState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Always wraps the superclass state in a Bundle, which is the form onRestoreInstanceState
        // unpacks.
        return Bundle().apply {
            putParcelable(K_SAVED_STATE, super.onSaveInstanceState())
            putInt(K_SAVED_TAB, selectedIndex)
        }
    }

    fun setSwipeEnabled(allow: Boolean) {
        // Only forwards the flag to the pager's setMeasureAllChildren. Nothing here changes swipe
        // handling.
        binding.viewPager?.setMeasureAllChildren(allow)
    }

    override fun removeAllViews() {
        // Clears only the pager's children; the tab layout and this view's own children stay in
        // place.
        binding.viewPager.removeAllViews()
    }

    companion object {
        private const val K_SAVED_TAB = "selected_index"
        private const val K_SAVED_STATE = "saved_state"
    }

}
