package com.selvovo.rapid.drill.function.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

/**
 * DialogFragment base: the binding is inflated from [layoutId] (subclasses that need a view model
 * declare their own). Once the view exists, [initDialog] then [initViews] run.
 */
abstract class BaseDialogFragment<VM : ViewModel, B : ViewDataBinding> : DialogFragment() {
    abstract val layoutId: Int
    abstract val viewModelClass: Class<VM>

    lateinit var binding: B

    abstract fun initViews()

    open fun initDialog(dialog: Dialog) {
    }

    /**
     * True: a BACK key press is consumed by the dialog, so it neither closes nor reaches the host.
     */
    open fun shouldHandleBackKey(): Boolean = false

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        dialog?.let { dialog ->
            if (shouldHandleBackKey()) {
                dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
            }
            initDialog(dialog)
        }
        initViews()
    }

    /**
     * Shows unless the manager has already saved its state; then nothing is shown.
     */
    fun showSafely(manager: FragmentManager, tag: String) {
        if (!manager.isStateSaved && !manager.isDestroyed) {
            show(manager, tag)
        }
    }

    fun showDialog(activity: Activity, tag: String) {
        if (activity is FragmentActivity && !activity.isFinishing && !activity.isDestroyed) {
            showSafely(activity.supportFragmentManager, tag)
        }
    }
}
