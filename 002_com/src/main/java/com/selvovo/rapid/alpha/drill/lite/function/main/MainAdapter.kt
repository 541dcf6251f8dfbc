/*
 * Supplies the main pager's three pages, Home, Discover and Mine in that order, each paired with a
 * title resource at the same index in titleResIds. The fragments are built once and held in a
 * list, so getItem returns the same instance each time and the index helpers find pages by
 * identity.
 */
package com.selvovo.rapid.alpha.drill.lite.function.main

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.drill.function.mine.MineFragment
import discover.DiscoverAdFragment
import discover.DiscoverFragment
import app.listener.HomeFragment
import app.antivirus.AntiVirusFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
class MainAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    val titleResIds: MutableList<Int> = ArrayList()
    private val homeFragment by lazy { HomeFragment() }
    private val toolBoxFragment by lazy { AntiVirusFragment() }
    private val discoverFragment by lazy { DiscoverFragment() }
    private val discoverAdFragment by lazy { DiscoverAdFragment() }
    private val mineFragment by lazy { MineFragment() }

    init {
        initFragments()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initFragments() {
        // Clearing first keeps both lists the same length and free of duplicates if this runs
        // again.
        fragments.clear()
        titleResIds.clear()

        fragments.add(homeFragment)
        titleResIds.add(R.string.drk_rainbow_hot_apps)

        fragments.add(discoverFragment)
        titleResIds.add(R.string.drk_rainbow_discover)

        fragments.add(mineFragment)
        titleResIds.add(R.string.drk_rainbow_mine)

        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun getDiscoverIndex() = fragments.indexOf(discoverFragment)

    fun getMineIndex() = fragments.indexOf(mineFragment)

    /**
     * indexOf returns -1 for a fragment that is not in the list.
     */
    fun getToolBoxIndex() = fragments.indexOf(toolBoxFragment)

}
