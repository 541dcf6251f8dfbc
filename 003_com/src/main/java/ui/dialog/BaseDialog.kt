/*
 * Base for dialogs built on an AlertDialog whose view is a shared frame. The frame has an outside
 * area that dismisses on tap and a content container that the subclass fills through
 * createContentView during construction. Callers then use showDialog, which shows through
 * DialogUtil and afterwards stretches the window to full size with a transparent background and
 * the configured animation. Dismissal goes through dismissSafely, which also reaches DialogUtil.
 */
package ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.selvovo.rapid.drill.R
import databinding.DialogBaseBinding

abstract class BaseDialog(val mContext: Context) {
    val baseBinding: DialogBaseBinding

    var dialog: AlertDialog? = null

    val dimAmount: Float
        get() = 0.85f
    val animationStyle: Int
        get() = R.style.WifiDialogAnimation

    abstract fun createContentView(parent: ViewGroup?): View

    /**
     * Runs inside the base constructor, so createContentView and the open checks run before any
     * subclass field initializer or init block. Subclasses must set up their own state inside
     * createContentView.
     */
    init {
        dialog = AlertDialog.Builder(mContext)
            .create().apply {
                window?.let {
                    it.setDimAmount(dimAmount)
                    if (isFullScreen()) {
                        it.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )
                    }
                }
                setOnShowListener {
                    onShow(it)
                }
                setCanceledOnTouchOutside(isCanceledOnTouchOutside())
            }

        baseBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.alert_dialog_base, null, false)

        // Taps on the frame around the content dismiss the dialog only when the subclass allows
        // cancelling on outside touches.
        baseBinding.outsideArea.setOnClickListener {
            if (isCanceledOnTouchOutside()) {
                dismissSafely()
            }
        }

        // consumes clicks so they do not reach the outside area
        baseBinding.contentContainer.setOnClickListener {

        }

        val view = createContentView(baseBinding.contentContainer)
        baseBinding.contentContainer.addView(view)

        dialog!!.setView(baseBinding.root)

        // Window-level outside cancelling is turned off after the view is set. Outside taps are
        // handled by outsideArea instead, because adjustWindow makes the window fill the screen.
        dialog!!.setCanceledOnTouchOutside(false)

    }

    fun isFullScreen(): Boolean {
        return false
    }

    open fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    open fun onShow(dialog: DialogInterface) {

    }

    /**
     * Only a showing dialog is dismissed, and state or argument exceptions raised while dismissing
     * are swallowed.
     */
    open fun dismissSafely() {
        dialog?.let { dialog ->
            if (dialog.isShowing) {
                try {
                    DialogUtil.dismissDialog(dialog)
                } catch (e: java.lang.IllegalStateException) {
                } catch (e: java.lang.IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * Skipped when the context is a finishing Activity or the dialog has no window. It copies the
     * current attributes so that only width and height change to MATCH_PARENT, clears decor
     * padding, and sets a default ColorDrawable, which is transparent. The animation is applied
     * only when the style is nonzero.
     */
    fun adjustWindow() {
        if (dialog != null) {
            if (!(mContext is Activity && mContext.isFinishing)) {
                var window = dialog?.window ?: return
                val lp = WindowManager.LayoutParams()
                lp.copyFrom(window.attributes)
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = lp
                val decorView: View = window.getDecorView()
                decorView.setPadding(0, 0, 0, 0)
                window.setBackgroundDrawable(ColorDrawable())
                if (animationStyle != 0) {
                    dialog?.window?.setWindowAnimations(animationStyle)
                }
            }
        }
    }

    /**
     * The window is adjusted after the show call, whether or not DialogUtil actually showed the
     * dialog.
     */
    fun showDialog() {
        dialog?.let {
            DialogUtil.showDialog(it)
            adjustWindow()
        }
    }

    /**
     * Returns true for both down and up back-key events, so back never cancels the dialog; other
     * keys are not consumed.
     */
    fun bindKeyListener() {
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

}
