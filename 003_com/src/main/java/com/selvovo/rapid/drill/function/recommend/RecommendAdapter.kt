/*
 * Keeps one mixed list of cards and ad slots that RecyclerView reads by position. setItems
 * replaces everything, ad slots already added included, and addAd inserts one slot at a time.
 * getItemViewType reads each row's own type to choose between a bare FrameLayout holder and an
 * inflated card holder, and at bind time an ad's ready-made view is moved into its row's
 * container.
 */
package com.selvovo.rapid.drill.function.recommend

import adapter.MultiTypeItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.FunctionRecommendAdapterBinding
import recommend.ResultBean

/**
 * Recommendation cards (ResultBean, row kind 2) with ad slots between them. A slot is added only
 * once its ad has loaded, so with no fill the list holds the cards alone.
 */
class RecommendAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: ResultBean)
    }

    private val items = mutableListOf<MultiTypeItem>()

    fun setItems(list: List<ResultBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Puts an ad at [position]; a negative or too large position puts it last. */
    fun addAd(view: View, position: Int) {
        // E.g. with 3 items, position 1 puts the ad before the second card, while 3, 5 and -1 all
        // append it at index 3.
        val at = if (position < 0 || position > items.size) items.size else position
        items.add(at, AdSlot(view))
        notifyItemInserted(at)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getItemType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only TYPE_AD gets an ad container; any other type is built as a card.
        if (viewType == TYPE_AD) {
            val container = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(container) {}
        }
        val binding = FunctionRecommendAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is AdSlot) {
            val container = holder.itemView as FrameLayout
            // Clears a view left from an earlier bind of this recycled holder; the ad view is also
            // detached from its previous parent, since a view can have only one parent and addView
            // would otherwise throw.
            container.removeAllViews()
            (item.view.parent as? ViewGroup)?.removeView(item.view)
            container.addView(item.view)
        } else if (item is ResultBean && holder is CardHolder) {
            holder.binding.ivIcon.setImageResource(item.leftIconResId)
            holder.binding.tvTitle.text = item.title
            holder.binding.tvDesc.text = item.desStr
            // The listener is set again on each bind and captures this row's bean, so a tap on a
            // reused row reports what it shows now.
            holder.binding.root.setOnClickListener { listener.onItemClick(item) }
        }
    }

    private class CardHolder(val binding: FunctionRecommendAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    private class AdSlot(val view: View) : MultiTypeItem {
        override fun getItemType(): Int = TYPE_AD
    }

    companion object {
        /**
         * onCreateViewHolder treats only this value as an ad row, so card rows must report another
         * type.
         */
        private const val TYPE_AD = 1
    }
}
