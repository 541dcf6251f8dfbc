/*
 * Shows a dialog that lists the device permissions still missing and requests all of them when the
 * user confirms. Each onResume rebuilds that list with getMissingPermissions, hands it to the
 * adapter, and closes the dialog once nothing is missing. The confirm button reads the adapter's
 * data back to build the request array. Every show path uses one fixed tag, so findOrCreate can
 * reuse an instance already held by the fragment manager.
 */
package com.selvovo.rapid.drill.function.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import analytics.counting
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseDialogFragment
import com.selvovo.rapid.drill.function.base.BaseRecyclerAdapter
import com.selvovo.rapid.drill.function.main.MainViewModel
import com.selvovo.rapid.drill.function.utils.DevicePermissionUtils
import com.selvovo.rapid.drill.function.utils.LocationUtils
import com.selvovo.rapid.drill.function.utils.PermissionHelper
import com.selvovo.rapid.drill.function.utils.PermissionRequester
import databinding.PermissionDialogBinding
import databinding.PermissionItemBinding

/**
 * 权限申请弹窗
 */
class PermissionDialog : BaseDialogFragment<MainViewModel, PermissionDialogBinding>() {
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        counting("authority_dialog_show")
        // Without a context, everything after the analytics event is skipped, so the text, adapter
        // and confirm listener are never set.
        val context = this.context ?: return
        PermissionHelper.onDialogShown(context)
        binding.tvContent.text = resources.getString(R.string.authority_tips, resources.getString(R.string.app_name))
        binding.rvPermission.adapter = adapter
        binding.btnConfirm.setOnClickListener {
            dismiss()
            // The view model is only told when the fragment is still attached to an activity.
            this.activity?.let {
                viewModel.postTrue()
            }
            val permissionList = mutableListOf<String>()
            adapter.getData().forEach {
                permissionList.add(it.permission)
            }
            // Here `it` is the clicked button, so the request uses the view's context rather than
            // the fragment's.
            PermissionRequester.requestPermissions(it.context, permissionList.toTypedArray())
        }
    }

    val viewModel by activityViewModels<MainViewModel>()

    val adapter = PermissionAdapter()

    override fun onResume() {
        super.onResume()
        val context = this.context ?: return
        val data = getMissingPermissions(context)
        adapter.setData(data)

        // An empty list means all three checks passed, for example after the user grants
        // everything in settings, so the dialog closes itself.
        if (data.isEmpty()) {
            dismissSafely()
        }
    }

    /**
     * Entries come in a fixed order: phone state, storage, location. Each is added only when its
     * check fails, so with phone and location granted the result holds just the storage entry.
     */
    fun getMissingPermissions(context: Context): MutableList<PermissionBean> {
        val result = mutableListOf<PermissionBean>()

        if (!DevicePermissionUtils.hasPhoneStatePermission(context)) {
            result.add(
                PermissionBean(
                    R.drawable.app_ic_phone_permission,
                    "手机信息",
                    "用于查看网络安全情况",
                    Manifest.permission.READ_PHONE_STATE
                )
            )
        }

        if (!DevicePermissionUtils.hasStoragePermission(context)) {
            result.add(
                PermissionBean(
                    R.drawable.app_ic_storage_permission,
                    "手机存储",
                    "用于清理手机垃圾",
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }

        if (!LocationUtils.hasLocationPermission(context)) {
            result.add(
                PermissionBean(
                    R.drawable.app_ic_location_permission,
                    "地理位置",
                    "用于连接Wi-Fi，获取列表等",
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }

        return result
    }

    override val viewModelClass: Class<MainViewModel> = MainViewModel::class.java

    override val layoutId: Int = R.layout.dialog_permission

    /**
     * `permission` holds the Manifest string that the confirm button collects for the request.
     */
    data class PermissionBean(val iconResId: Int, val title: String, val des: String, val permission: String)

    class PermissionAdapter : BaseRecyclerAdapter<PermissionBean, PermissionItemBinding>(R.layout.adapter_permission_dialog) {

        override fun bindItem(binding: PermissionItemBinding, item: PermissionBean) {
            binding.ivIcon.setImageResource(item.iconResId)
            binding.tvTitle.text = item.title
            binding.tvDes.text = item.des
        }
    }

    /**
     * Back key handling is enabled, and initDialog blocks outside touches from cancelling the
     * dialog.
     */
    override fun shouldHandleBackKey(): Boolean = true

    override fun initDialog(dialog: Dialog) {
        dialog.setCanceledOnTouchOutside(false)
    }

    // 始终使用固定 tag，便于 findOrCreate 查找
    override fun show(manager: FragmentManager, tag: String?) {
        // The caller's tag is ignored so that findOrCreate always finds the dialog under the same
        // tag.
        super.show(manager, "permission_dialog")
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, "permission_dialog")
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, "permission_dialog")
    }

    fun dismissSafely() {
        // Uses the state-loss variant so it can run after state is saved; any exception is printed
        // instead of escaping onResume.
        runCatching {
            dismissAllowingStateLoss()
        }.onFailure {
            it.printStackTrace()
        }
    }

    companion object {
        fun findOrCreate(manager: FragmentManager): PermissionDialog {
            // `as?` gives null when the tag is missing or belongs to another type, and then a new,
            // not yet shown instance is returned.
            val fragment = manager.findFragmentByTag("permission_dialog") as? PermissionDialog
            return fragment ?: PermissionDialog()
        }
    }
}
