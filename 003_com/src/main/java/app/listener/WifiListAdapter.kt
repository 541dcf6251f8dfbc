/*
 * Feeds nearby Wi-Fi entries into a RecyclerView. submitList replaces the whole backing list, and
 * each bind fills the name and a status line. A row click reports its current index, view and
 * entry to the listener.
 */
package app.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import config.AppConfig
import databinding.WifiHomepageItemBinding
import wifi.WifiHelper

/**
 * Rows of the home page's nearby Wi-Fi list.
 */
class WifiListAdapter : RecyclerView.Adapter<WifiListAdapter.WifiViewHolder>() {

    private val items = ArrayList<AppConfig>()
    private var listener: ItemClickListener? = null

    fun submitList(list: List<AppConfig>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound, because no per-item change is computed.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        return WifiViewHolder(WifiHomepageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvWifiName.text = item.name()
        holder.binding.tvWifiDesc.text = describe(item)
        holder.binding.root.setOnClickListener {
            // The position is read at click time, since rows can move after binding. NO_POSITION
            // means the row is no longer in the adapter, so the click is dropped.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                listener?.onItemClick(index, it, items[index])
            }
        }
    }

    private fun describe(item: AppConfig): String {
        if (item is FreeConnectItem) return "免费连接"
        // The first match wins: an entry that is connected and also saved and secured shows only
        // the connected text.
        val state = when {
            item.isConnected() -> "已连接"
            item.isSaved() -> "已保存"
            item.isSecured() -> "加密"
            else -> "开放"
        }
        // When the helper gives no label for the level, only the state text is returned. Otherwise
        // the state and the signal label are joined with a middle dot.
        val signal = WifiHelper.getSignalLabel(item.level()) ?: return state
        return "$state · 信号$signal"
    }

    class WifiViewHolder(val binding: WifiHomepageItemBinding) : RecyclerView.ViewHolder(binding.root)
}
