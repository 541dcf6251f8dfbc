/*
 * Shows and dismisses dialogs with guards. For an attached-dialog window type, it unwraps one
 * ContextWrapper level to find the Activity and skips the call when that Activity is finishing.
 * Any throwable is swallowed, so callers never see window errors. showDialog reports whether it
 * called show, and dismissDialog clears the dismiss, show, key and cancel listeners after
 * dismissing.
 */
package ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.view.WindowManager

object DialogUtil {
    const val TAG = "DialogUtil"

    @JvmStatic
    fun dismissDialog(dialog: Dialog?) {
        if (dialog == null) {
            return
        }
        try {
            // A dialog without a window throws here, and the catch below turns that into a silent
            // no-op.
            val window = dialog.window!!
            if (window.attributes.type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG) {
                var activityContext = dialog.context
                if (activityContext is ContextWrapper) {
                    activityContext = activityContext.baseContext
                }
                if (activityContext is Activity && activityContext.isFinishing) {
                    return
                }
            }
            if (dialog.isShowing) {
                dialog.dismiss()
                // Drops the listener references once the dialog is dismissed.
                clearListeners(dialog)
            }
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun showDialog(dialog: Dialog?): Boolean {
        if (dialog == null) {
            return false
        }
        var success = false
        try {
            if (dialog.window == null) {
                return false
            }
            val window = dialog.window!!
            if (window.attributes.type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG) {
                var activityContext = dialog.context
                if (activityContext is ContextWrapper) {
                    activityContext = activityContext.baseContext
                }
                // For attached dialogs, showing is refused unless the unwrapped context is an
                // Activity that is not finishing.
                if (activityContext !is Activity) {
                    return false
                }
                if (activityContext.isFinishing) {
                    return false
                }
            }
            // An already showing dialog, or one whose show throws, yields false.
            if (!dialog.isShowing) {
                dialog.show()
                success = true
            }
        } catch (e: Throwable) {
        }
        return success
    }

    fun clearListeners(dialog: Dialog?) {
        dialog?.setOnDismissListener(null)
        dialog?.setOnShowListener(null)
        dialog?.setOnKeyListener(null)
        dialog?.setOnCancelListener(null)
    }
}
