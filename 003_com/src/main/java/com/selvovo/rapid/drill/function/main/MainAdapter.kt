/*
 * Supplies the main pager's pages and the string ids of their tab titles. It picks the page set
 * from BaseAppHolder's authorization state: three pages when authorized and four otherwise.
 * Fragments come from lazy holders, so refreshFragments rebuilds the lists from the same
 * instances. Index properties look up positions in the current list on every read. fragments and
 * menuTitleIds are filled in step, so position n in one matches position n in the other.
 */
package com.selvovo.rapid.drill.function.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.clean.CleanerFragment
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.mine.MineFragment
import core.BaseAppHolder
import discover.DiscoverAdFragment
import discover.DiscoverFragment
import app.listener.HomeFragment

class MainAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Each lazy creates its fragment once per adapter, so refreshes and index lookups all see the
     * same instance.
     */
    private val homeFragmentLazy = lazy { HomeFragment() }
    private val toolBoxFragmentLazy = lazy { CleanerFragment() }
    private val discoverFragmentLazy = lazy { DiscoverFragment() }
    private val discoverAdFragmentLazy = lazy { DiscoverAdFragment() }
    private val mineFragmentLazy = lazy { MineFragment() }

    private val fragments = mutableListOf<Fragment>()

    var menuTitleIds: MutableList<Int> = mutableListOf()
        private set

    /**
     * The fields above are initialized before this block runs, so refreshFragments finds the lists
     * and lazies ready.
     */
    init {
        refreshFragments()
    }

    /**
     * The authorization state is read at call time. For example, the unauthorized list home, tool
     * box, discover ad, mine gives 2, and the authorized list gives 1. If the state changes
     * without a refresh, indexOf can return -1.
     */
    val discoverIndex: Int
        get() = if (BaseAppHolder.isAuthorized(BaseAppHolder.context())) {
            fragments.indexOf(discoverFragment)
        } else {
            fragments.indexOf(discoverAdFragment)
        }

    /**
     * Clears both lists before refilling them, so a repeated call never duplicates pages or
     * titles.
     */
    fun refreshFragments() {
        fragments.clear()
        menuTitleIds.clear()

        if (BaseAppHolder.isAuthorized(BaseAppHolder.context())) {
            fragments.add(homeFragment); menuTitleIds.add(R.string.menu_home)
            fragments.add(discoverFragment); menuTitleIds.add(R.string.menu_discover)
            fragments.add(mineFragment); menuTitleIds.add(R.string.menu_mine)
        } else {
            fragments.add(homeFragment); menuTitleIds.add(R.string.menu_home)
            fragments.add(toolBoxFragment); menuTitleIds.add(R.string.menu_tool_box)
            fragments.add(discoverAdFragment); menuTitleIds.add(R.string.menu_discover)
            fragments.add(mineFragment); menuTitleIds.add(R.string.menu_mine)
        }

        // Because getItemPosition returns POSITION_NONE, this call makes the pager rebuild every
        // page from the new list.
        notifyDataSetChanged()
    }

    /**
     * Every page is rebuilt after notifyDataSetChanged, since refreshFragments may change which
     * fragment stands at each position.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the shared instance at that position. The position must be below getCount().
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    val homeFragment: HomeFragment
        get() = homeFragmentLazy.value
    val toolBoxFragment: CleanerFragment
        get() = toolBoxFragmentLazy.value
    val discoverFragment: DiscoverFragment
        get() = discoverFragmentLazy.value
    val discoverAdFragment: DiscoverAdFragment
        get() = discoverAdFragmentLazy.value
    val mineFragment: com.selvovo.rapid.drill.function.mine.MineFragment
        get() = mineFragmentLazy.value
    /**
     * indexOf gives -1 when the fragment is absent, as the tool box is when authorized. Even then,
     * reading this property creates CleanerFragment through its lazy.
     */
    val toolBoxIndex: Int
        get() = fragments.indexOf(toolBoxFragment)
    val mineIndex: Int
        get() = fragments.indexOf(mineFragment)
}
