/*
 * Shows a permission prompt built on BasePermissionDialog. createView inflates the content and
 * wires the action button to performAction. showPermission picks a permission name by type and
 * writes the coloured text that buildMessage returns. The binding exists only after createView, so
 * updateStatus, showPermission and the listener setters need it to have run first. requested,
 * permissionName and the emphasis markers are shared state read by buildMessage.
 */
package app.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.selvovo.rapid.alpha.drill.lite.R
import databinding.PermissionDialogBinding

class PermissionDialog2(mContext: Context) : BasePermissionDialog(mContext) {
    companion object {
    }
    lateinit var binding: PermissionDialogBinding
    var requested = false
    var permissionName = ""
    /**
     * emphasisEnd is both a format argument and the text buildMessage searches for to place the
     * second highlight, so its first occurrence anywhere in the message is the one coloured.
     */
    var emphasisStart = " "
    var emphasisEnd = " "

    init {
        getBaseBinding().container.background = null
    }

    /**
     * true puts the okay label on the positive button and false the settings label.
     */
    fun updateStatus(enabled: Boolean) {
        if (enabled) {
            binding.positiveButton.text = context.resources.getString(R.string.pd_action_okay)
        } else {
            binding.positiveButton.text = context.resources.getString(R.string.pd_action_settings)
        }
    }

    override fun createView(parent: ViewGroup?): View {
        // Initialize binding for the content view
        val inflater = LayoutInflater.from(parent!!.context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_permission, parent, false)
        setupViews()

        // Set click listener for the main action button
        binding.actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onActionClick(view)
            }
        })

        return binding.root
    }

    fun buildMessage(type: Int): SpannableStringBuilder {
        val brandName = context.resources.getString(R.string.app_name)
        var message = ""

        // Generate the message based on the permission type
        when (type) {
            // Types 1 and 2 each choose a format string. Any other type leaves message empty, so
            // the result is an empty builder with no spans.
            1 -> message = context.resources.getString(R.string.pd_input_ua_message, brandName, permissionName, emphasisStart, emphasisEnd)
            2 -> message = context.resources.getString(R.string.pd_input_acc_message, brandName, permissionName, emphasisStart, emphasisEnd)
            else -> {
            }
        }

        // Create a spannable string to apply color changes
        val styledMessage = SpannableStringBuilder(message)
        if (message.length > 0) {
            try {
                // Highlight the permission name and, unless requested, the end emphasis
                val color = ForegroundColorSpan(context.resources.getColor(R.color.sd_highlight))
                // If permissionName does not occur in the message, indexOf gives -1 and setSpan
                // throws. The catch swallows this and the text stays unstyled.
                var i = message.indexOf(permissionName)
                styledMessage.setSpan(
                    color,
                    i,
                    i + permissionName.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // showPermission sets requested to true before calling this, so the second span
                // appears only when buildMessage is called directly beforehand.
                if (!requested) {
                    val highlightColor =
                        ForegroundColorSpan(context.resources.getColor(R.color.sd_highlight))
                    i = message.indexOf(emphasisEnd)
                    styledMessage.setSpan(
                        highlightColor,
                        i,
                        i + emphasisEnd.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } catch (ignored: java.lang.Exception) {
            }
        }

        return styledMessage
    }

    fun showPermission(type: Int) {
        // This is set before buildMessage runs, so every message from here lacks the emphasisEnd
        // span.
        requested = true

        // Set permission name based on type
        when (type) {
            1 -> permissionName =
                context.resources.getString(R.string.location_perm)

            2 -> permissionName =
                context.resources.getString(R.string.storage_permission)

            else -> {}
        }
        binding.messageText.text = buildMessage(type)
    }

    fun onActionClick(view: View) {
        performAction() // Call the action performed when the user clicks the button
    }

    fun setPositiveClickListener(listener: View.OnClickListener) {
        binding.positiveButton.setOnClickListener(listener)
    }

    fun setNegativeClickListener(listener: View.OnClickListener) {
        binding.negativeButton.setOnClickListener(listener)
    }
}
