/*
 * Inflates the binding in onCreateView, fills the version text once the view exists and drops the
 * binding in onDestroyView, so the fragment holds no view after it is gone.
 */
package com.selvovo.rapid.drill.function.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvovo.rapid.drill.R
import databinding.AppFragmentMineBinding

/**
 * The "mine" tab of both main screens (also 002's `lite.function.mine.MineFragment`): the app's
 * name and version.
 */
class MineFragment : Fragment() {
    private var binding: AppFragmentMineBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = AppFragmentMineBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // A failed lookup and a null versionName both give an empty string, so the label is still
        // set, with an empty version.
        val versionName = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
        binding?.tvVersion?.text = getString(R.string.mine_version, versionName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is no longer referenced; this is why the binding is
        // nullable and read with safe calls.
        binding = null
    }
}
