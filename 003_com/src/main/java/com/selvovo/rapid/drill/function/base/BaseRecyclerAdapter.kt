/*
 * Keeps its own copy of the rows and hands each row and its binding to the subclass's bindItem at
 * bind time, so a subclass only supplies the row layout and the binding code.
 */
package com.selvovo.rapid.drill.function.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over one row layout: each row's binding is inflated from [layoutId] and filled by
 * [bindItem]. setData replaces all rows.
 */
abstract class BaseRecyclerAdapter<T, B : ViewDataBinding>(private val layoutId: Int) :
    RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder<B>>() {

    /**
     * setData copies into this list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val items = mutableListOf<T>()

    abstract fun bindItem(binding: B, item: T)

    /**
     * Returns a read-only view of the live rows, not a copy, so it changes when setData runs next.
     */
    fun getData(): List<T> = items

    fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<B> {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        bindItem(holder.binding, items[position])
        // Applies the values bindItem set right away, so the row is measured and drawn with them
        // rather than a frame later.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class BindingHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
