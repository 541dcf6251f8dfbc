/*
 * Renders each VideoItem as a grid cell with a thumbnail and a check icon, and forwards taps to
 * the ItemClickListener, which the fragment supplies. The binder never flips isChecked itself;
 * after the listener returns, it redraws the icon from the item's new flag. isAllChecked lets the
 * listener work out the select-all state from the adapter's items.
 */
package com.selvovo.rapid.drill.function.clean.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.drakeet.multitype.ItemViewBinder
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.utils.DisplayUtils
import databinding.ItemVideoCleanBinding
import listener.ItemClickListener
import java.io.File

class VideoItemBinder(val context: Context, private val itemClickListener: ItemClickListener<VideoItem>) :
    ItemViewBinder<VideoItem, VideoViewHolder<ItemVideoCleanBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) : VideoViewHolder<ItemVideoCleanBinding>{
        val binding = DataBindingUtil.inflate<ItemVideoCleanBinding>(
            LayoutInflater.from(context), R.layout.item_video_clean, parent, false)
        return VideoViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder<ItemVideoCleanBinding>, item: VideoItem) {
        updateCheckIcon(holder.binding.ivChoose, item.isChecked)
        // Glide loads the thumbnail from the video's file path, center-cropped with 8 dp rounded
        // corners.
        Glide.with(context).load(File(item.path))
            .transform(
            CenterCrop(),
            RoundedCorners(DisplayUtils.dp2px(context, 8))
        )
            .into(holder.binding.thumbnail)
        // The click listener is set again on every bind, so a recycled cell always acts on the
        // item it now shows.
        holder.binding.root.setOnClickListener{
            onItemViewClick(item, holder, it)
        }

    }

    private fun onItemViewClick(item: VideoItem, holder: VideoViewHolder<ItemVideoCleanBinding>, view: View){
        // The listener toggles isChecked; the icon is refreshed afterwards from the new value.
        itemClickListener.onItemClick(item)
        updateCheckIcon(holder.binding.ivChoose,item.isChecked)
    }

    fun updateCheckIcon(view: ImageView, checked: Boolean){
        if(checked){
            view.setImageResource(R.drawable.video_ic_choose_orange)
        }else {
            view.setImageResource(R.drawable.video_ic_choose_grey)
        }
    }

    /**
     * True only when every adapter entry is a checked VideoItem, for example 6 entries with 6
     * checked; an empty list gives 0 >= 0, so it is also true.
     */
    fun isAllChecked() : Boolean{
        // Counted from the items, since a row is bound again each time it comes back into view.
        return adapter.items.count { it is VideoItem && it.isChecked } >= adapter.itemCount
    }

}
