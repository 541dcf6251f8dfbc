/*
 * A generic RecyclerView holder that keeps its cell's data binding, so binders can reach the views
 * directly.
 */
package com.selvovo.rapid.drill.function.clean.video

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class VideoViewHolder<T : ViewDataBinding>(
    itemView: View,
    val binding: T
) : RecyclerView.ViewHolder(itemView)
