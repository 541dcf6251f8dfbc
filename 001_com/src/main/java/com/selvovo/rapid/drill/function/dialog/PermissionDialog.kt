package com.selvovo.rapid.drill.function.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import analytics.EventTracker
import binding.DialogPermissionBinding
import binding.ItemPermissionBinding
import com.selvovo.rapid.drill.function.base.BaseBindingAdapter
import com.selvovo.rapid.drill.function.base.BaseDialogFragment
import com.selvovo.rapid.drill.function.main.PermissionViewModel
import com.selvovo.rapid.drill.function.utils.LocationUtils
import com.selvovo.rapid.drill.function.utils.PermissionHelper
import com.selvovo.rapid.drill.function.utils.PermissionPrefs
import com.selvovo.rapid.drill.function.utils.SplashPrefs
import com.selvovo.rapid.drill.function.widget.applyClickEffect

class PermissionDialog : BaseDialogFragment<PermissionViewModel, DialogPermissionBinding>() {

	/**
	 * findOrCreate returns the instance registered under "permission_dialog"; the show overrides
	 * below always use that tag, so the lookup can find a dialog that is already shown.
	 */
	companion object Finder {
		fun findOrCreate(manager: FragmentManager): PermissionDialog {
			val fragment = manager.findFragmentByTag("permission_dialog")
			return if (fragment is PermissionDialog) fragment
			else PermissionDialog()
		}
	}

	val viewModel by activityViewModels<PermissionViewModel>()

	override fun getLayoutId() = R.layout.dialog_permission

	override fun getViewModelClass() = PermissionViewModel::class.java

	override fun isFullScreen() = true

	override fun setDialog(dialog: Dialog) {
		// A touch outside never closes the dialog, so it stays up until the button is pressed or
		// it dismisses itself.
		dialog.setCanceledOnTouchOutside(false)
	}

	@SuppressLint("SetTextI18n")
	override fun setupViews() {
		EventTracker.track("authority_dialog_show")
		val ctx = context ?: return

		SplashPrefs.markPermissionDesShown(ctx)

		binding.tvTitle.setText(
			getString(R.string.permission_dialog_title, getString(R.string.app_name))
		)

		binding.recyclerView.adapter = adapter


		binding.tvUse.applyClickEffect()
		binding.tvUse.setOnClickListener {

			dismiss()

			// viewModel is scoped to the host activity, and reading it while the fragment is
			// detached would throw.
			if (activity != null) {
				viewModel.onPermissionConfirmed()
			}

			// 标记已请求
			val list = mutableListOf<String>()
			// Every permission listed in the adapter is recorded as requested, whether or not the
			// user then grants it.
			for (permissionBean in adapter.B()) {
				list.add(permissionBean.permission)
			}
			PermissionPrefs.markPermissionsRequested(it.context, list.toTypedArray())
		}
	}

	/**
	 * This is initialized when the fragment is constructed, so it already exists when setupViews
	 * reads it, even though it is declared later.
	 */
	private val adapter = PermissionAdapter()

	class PermissionAdapter : BaseBindingAdapter<PermissionBean, ItemPermissionBinding>(R.layout.item_permission) {
		override fun bindItem(binding: ItemPermissionBinding, item: PermissionBean) {

			binding.ivIcon.setImageResource(item.iconResId)
			binding.tvTitle.setText(item.title)
			binding.tvDes.setText(item.des)

		}
	}

	override fun onResume() {
		super.onResume()

		val ctx = context ?: return

		// 如果在等待期间授权完成，刷新列表并自动关闭
		val list = buildMissingPermissions(ctx)
		// The list is rebuilt on every resume, so permissions granted elsewhere drop out of it.
		adapter.e0(list)

		if (list.isEmpty()) {
			dismissSafely()
		}
	}

	/**
	 * Items are added in a fixed order: phone, storage, location. Each item's permission string is
	 * what gets recorded when the button is pressed.
	 */
	private fun buildMissingPermissions(ctx: Context): List<PermissionBean> {

		val list = mutableListOf<PermissionBean>()

		if (!PermissionHelper.isPhoneStateGranted(ctx)) {
			list.add(
				PermissionBean(
					R.drawable.ic_permission_phone,
					"手机信息",
					"用于查看网络安全情况",
					Manifest.permission.READ_PHONE_STATE
				)
			)
		}

		if (!PermissionHelper.hasStoragePermission(ctx)) {
			list.add(
				PermissionBean(
					R.drawable.ic_permission_storage,
					"手机存储",
					"用于清理手机垃圾",
					Manifest.permission.WRITE_EXTERNAL_STORAGE
				)
			)
		}

		if (!LocationUtils.hasLocationPermission(ctx)) {
			list.add(
				PermissionBean(
					R.drawable.ic_permission_position,
					"地理位置",
					"用于连接Wi-Fi，获取列表等",
					Manifest.permission.ACCESS_FINE_LOCATION
				)
			)
		}

		return list
	}


	/**
	 * Closing from onResume may happen after state is saved. The state-loss variant plus the catch
	 * keep that from crashing; a failed dismiss only leaves the dialog open.
	 */
	private fun dismissSafely() {
		try {
			dismissAllowingStateLoss()
		} catch (t: Throwable) {
			t.printStackTrace()
		}
	}

	data class PermissionBean(val iconResId: Int, val title: String, val des: String, val permission: String)

	/**
	 * The caller's tag is ignored so that findOrCreate can always locate this instance.
	 */
	override fun show(manager: FragmentManager, tag: String?) {
		super.show(manager, "permission_dialog")
	}

	override fun show(transaction: FragmentTransaction, tag: String?): Int {
		return super.show(transaction, "permission_dialog")
	}

	override fun showNow(manager: FragmentManager, tag: String?) {
		super.showNow(manager, "permission_dialog")
	}

}
