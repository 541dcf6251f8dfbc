/*
 * Holds one inflated app row and fills its icon and label from an AntiVirusAppItem each time the
 * adapter binds a position.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import androidx.recyclerview.widget.RecyclerView
import databinding.AppItemBinding
import com.torsavio.library.function.antivirus.AntiVirusAppItem

internal class AppItemViewHolder(
    private val binding: AppItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(info: AntiVirusAppItem) {
        binding.icon.setImageResource(info.iconRes)
        binding.label.text = info.label
    }
}
