/*
 * Backs the flagged-app list. It keeps its own copy of the items, inflates rows through data
 * binding and hands each item to an AppItemViewHolder. setItems replaces the whole list and
 * redraws everything; release empties the list and drops the inflater.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.AppItemBinding
import com.torsavio.library.function.antivirus.AntiVirusAppItem
import com.selvovo.rapid.alpha.drill.lite.R

internal class AppListAdapter(context: Context) : RecyclerView.Adapter<AppItemViewHolder>() {

    /**
     * Nullable so that release can drop it; rows must not be created after release, because
     * inflation asserts it is non-null.
     */
    private var inflater: LayoutInflater? = LayoutInflater.from(context)
    private val items: MutableList<AntiVirusAppItem> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppItemViewHolder {
        val binding: AppItemBinding = DataBindingUtil.inflate(
            inflater!!, R.layout.app_item, parent, false
        )
        return AppItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppItemViewHolder, position: Int) {
        // Positions at or beyond the current size are skipped instead of indexed.
        if (position >= itemCount) {
            return
        }
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun release() {
        items.clear()
        inflater = null
    }

    fun setItems(dataList: List<AntiVirusAppItem>) {
        items.clear()
        items.addAll(dataList)
        // Uses a full refresh because the whole list is replaced.
        notifyDataSetChanged()
    }

}
