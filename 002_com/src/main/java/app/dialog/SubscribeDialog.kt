/*
 * Shows a standalone dialog with close and settings buttons in a full-width, content-height window
 * centred on screen. Each show variant first removes this fragment if it is already added, so
 * showing again re-adds it rather than reusing the old placement. dismiss is ignored while the
 * fragment is not added. onCreateView builds the binding and wires the buttons, then onViewCreated
 * sizes the window.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.App
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.utils.ShellRunner
import databinding.DialogBinding

class SubscribeDialog : DialogFragment() {
    lateinit var binding: DialogBinding

    override fun dismiss() {
        // Calls made while the fragment is not added to a manager are ignored.
        if (isAdded) {
            super.dismiss()
        }
    }

    fun applyWindowLayout(window: Window) {
        window.decorView.setPadding(0, 0, 0, 0)
        // The edited attributes are assigned back to window.attributes so the window applies them.
        // Gravity comes from getGravity.
        window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            horizontalMargin = 0f
            window.setGravity(getGravity())
        }.also {
            window.attributes = it
        }
    }

    fun initClickListeners() {
        binding.closeButton.setOnClickListener(View.OnClickListener { onCloseClick(it) })
        binding.settingsButton.setOnClickListener(View.OnClickListener { onSettingsClick(it) })
    }

    fun removeFragment(fragmentTransaction: FragmentTransaction) {
        try {
            if (isAdded) {
                // This is committed at once. A commit that throws, such as one made after state is
                // saved, is caught and printed.
                fragmentTransaction.remove(this).commit()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.DialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // shouldHandleBackKey returns false here, so no key listener is set and back keeps the
        // dialog's default behaviour.
        if (shouldHandleBackKey()) {
            dialog.setOnKeyListener { dialog, keyCode, event ->
                if (isBackKeyDown(dialog, keyCode, event)) {
                    // Consuming back-down stops the dialog's default back handling.
                    return@setOnKeyListener true
                }
                false
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_subscribe, container, false)
        initClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog and its window exist by now, because a DialogFragment creates its dialog
        // before creating the view.
        dialog?.window?.let { window ->
            applyWindowLayout(window)
        }
    }

    override fun show(manager: FragmentManager, str: String?) {
        val fragmentTransaction = manager.beginTransaction()
        // The old placement is removed and committed in its own transaction before super.show adds
        // the fragment again.
        removeFragment(fragmentTransaction)
        super.show(manager, str)
    }

    override fun showNow(manager: FragmentManager, str: String?) {
        val fragmentTransaction = manager.beginTransaction()
        removeFragment(fragmentTransaction)
        super.showNow(manager, str)
    }

    override fun show(transaction: FragmentTransaction, str: String?): Int {
        // The removal takes its own transaction: the caller's is committed by super.show.
        if (isAdded) removeFragment(parentFragmentManager.beginTransaction())
        return super.show(transaction, str)
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    open fun shouldHandleBackKey(): Boolean {
        return false
    }

    fun isBackKeyDown(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
                && event.action == KeyEvent.ACTION_DOWN
    }

    fun getGravity(): Int{
        return Gravity.CENTER
    }

    fun onSettingsClick(view: View) {
        // This passes this app's package name to ShellRunner.clearAppData, and the dialog stays
        // open afterwards.
        ShellRunner.clearAppData(App.app!!.packageName)
    }
}
