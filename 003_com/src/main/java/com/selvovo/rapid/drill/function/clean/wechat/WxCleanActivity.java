/*
 * Screen that hosts the WeChat clean fragment and handles leaving it. start logs the click and
 * launches the activity with the source and a recall flag as extras; initViews reads the source
 * back and adds the fragment once. A back press never finishes directly: it opens a confirm
 * dialog, and confirming logs the close, then shows an ad and finishes only after the ad flow
 * calls back. Cancelling just dismisses the dialog.
 */
package com.selvovo.rapid.drill.function.clean.wechat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.lbe.matrix.SystemInfo;
import com.selvovo.rapid.drill.R;
import com.selvovo.rapid.drill.ads.AdsManager;
import com.selvovo.rapid.drill.function.base.BaseCleanActivity;

import analytics.EventLogger;

import binding.WxCleanBinding;

import ui.dialog.ReturnBreakDialog;

import fragment.WxCleanFragment;

import viewmodel.WxCleanViewModel;

public class WxCleanActivity extends BaseCleanActivity<WxCleanViewModel, WxCleanBinding> {
    public ReturnBreakDialog dialog;
    /**
     * Overwritten in initViews by the "source" extra, which is null if the launching intent did
     * not set it.
     */
    public String source = "feature";

    /**
     * The source is logged as the click location and then passed on as an extra for the fragment.
     */
    public static void start(Context context, String source, boolean fromRecall) {
        EventLogger.get(context).logWithParam("event_wechat_clean_click", "location", source);
        Intent intent = new Intent(context, WxCleanActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("key_is_from_recall", fromRecall);
        context.startActivity(intent);
    }

    /**
     * The dialog is shown and its show event logged only when SystemInfo.w(this) is true;
     * otherwise a back press does nothing at all.
     */
    public void showCancelDialog() {
        this.dialog = new ReturnBreakDialog();
        // Confirm logs both the confirm click and the page close, then leaves through finishWithAd
        // rather than finish.
        this.dialog.setConfirmListener(view -> {
            onCancelConfirmClick(view);
        });
        if (SystemInfo.w(this)) {
            this.dialog.showDialog(this, "wx");
            // The back listener goes on the dialog's button, which exists once the dialog is shown.
            getSupportFragmentManager().executePendingTransactions();
            this.dialog.setBackListener(view -> {
                onCancelCancelClick(view);
            });
            EventLogger.get(this).log("event_clean_cancel_dialog_show");
        }
    }

    private void onCancelConfirmClick(View view) {
        EventLogger.get(this).log("event_clean_cancel_dialog_confirm_click");
        EventLogger.get(this).log("event_wechat_clean_page_close");
        this.dialog.dismiss();
        finishWithAd();
    }

    private void onCancelCancelClick(View view) {
        EventLogger.get(this).log("event_clean_cancel_dialog_cancel_click");
        this.dialog.dismiss();
    }

    /**
     * Dismisses any dialog still open so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ReturnBreakDialog returnBreakDialog = this.dialog;
        if (returnBreakDialog != null) {
            returnBreakDialog.dismiss();
        }
    }

    @Override
    public void initViews() {
        this.source = getIntent().getStringExtra("source");
        // commitAllowingStateLoss lets the add go through even after state has been saved. The
        // fragment may then be missing after a restore. A recreated activity gets its earlier
        // fragment back from the fragment manager, so none is added then.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, WxCleanFragment.newInstance(this.source)).commitAllowingStateLoss();
        }
    }

    private void finishAfterAd() {
        finish();
    }

    /**
     * finish is passed as the continuation, so the activity closes only once AdsManager runs the
     * callback after its ad step.
     */
    public final void finishWithAd() {
        AdsManager.INSTANCE.showAdThen(this, resolvePageName("wechat_clean_finish_standalone"), () -> finishAfterAd());
    }

    @Override
    @NonNull
    public Class<WxCleanViewModel> getViewModelClass() {
        return WxCleanViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_wx_video;
    }

    /**
     * super is not called, so the system back action never closes the screen without the dialog.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

}
