/*
 * Hosts a runtime permission request in its own activity. A caller starts it through one of the
 * static launchers, which pack the permission list and flags into the intent. onCreate reads them
 * and either goes straight to the app's system settings page or asks for whatever
 * PermissionUtils.filterDeniedPermissions returns. onRequestPermissionsResult closes on a full
 * grant; on a denial it either finishes or shows a dialog offering the settings page. The
 * startType flag, set only by the for-result launchers, decides whether result codes are posted
 * back to the caller.
 */
package com.selvovo.rapid.alpha.drill.lite.function.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selvovo.rapid.alpha.drill.lite.R;
import com.selvovo.rapid.drill.function.utils.PermissionUtils;

/**
 * PermissionsActivity
 *
 */
public class PermissionsActivity extends AppCompatActivity {
    public final String tag = "PermissionsActivity";
    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 0;

    /**
     * Posted when the user cancels the settings dialog in for-result mode. Its value 1 equals
     * Activity.RESULT_FIRST_USER, so it does not clash with RESULT_OK (-1) or RESULT_CANCELED (0).
     */
    private static final int RESULT_NOT_ACCEPTABLE = 1;

    /**
     * Posted whenever the settings page is opened, by the jump flag or the dialog's positive
     * button; it reports that settings were opened, not that a permission was granted.
     */
    private static final int RESULT_SETTING_SUCCESS = 2;

    //权限常量的key
    private static final String PERMISSIONS_CODE = "com.apowersoft.extra.permission";

    /**
     * Extra key for startType; only the two for-result launchers set it to true.
     */
    private static final String PERMISSIONS_TYPE_CODE = "com.apowersoft.extra.start_type";

    /**
     * Extra key that makes onCreate open settings at once, without any permission request.
     */
    private static final String IS_JUMP_SETTING = "is.jump.setting";

    //第二次弹框提示key
    private static final String PERMISSIONS_SECOND_CODE = "com.apowersoft.extra.show_second_dialog";

    /**
     * True when launched for a result. It gates every setResult call except the missing-extras
     * cancel in onCreate.
     */
    public boolean startType = false;

    /**
     * When true, a denial shows the settings dialog; when false, the activity just finishes.
     */
    public boolean showSecondDialog = false;

    /**
     * Launches without a result: no type flag is stored, so startType stays false and no result
     * codes are set. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void startActivity(Context context, boolean showSecondDialog, final String... permissions) {
        Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putExtra(PERMISSIONS_CODE, permissions);
        intent.putExtra(PERMISSIONS_SECOND_CODE, showSecondDialog);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * For-result launcher that never sets the jump flag, so onCreate always goes on to the
     * permission request.
     */
    public static void startActivityForResult(final Activity context, boolean showSecondDialog, int requestCode, final String... permissions) {
        Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putExtra(PERMISSIONS_CODE, permissions);
        intent.putExtra(PERMISSIONS_TYPE_CODE, true);
        intent.putExtra(PERMISSIONS_SECOND_CODE, showSecondDialog);
        ActivityCompat.startActivityForResult(context, intent, requestCode, null);
    }

    /**
     * 通用的启动页面的方法
     *
     * @param activity        上下文
     * @param showSecondDialog 是否需要显示第二次弹框
     * @param requestCode     requestCode
     * @param jumpToSetting   是否直接跳转到设置页
     * @param permissions     权限列表
     */
    public static void startActivityForResult(final Activity activity, boolean showSecondDialog, int requestCode, boolean jumpToSetting, final String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(PERMISSIONS_CODE, permissions);
        intent.putExtra(PERMISSIONS_TYPE_CODE, true);
        // With jumpToSetting true, no permission dialog appears and the caller receives
        // RESULT_SETTING_SUCCESS, because startType is also true here.
        intent.putExtra(IS_JUMP_SETTING, jumpToSetting);
        intent.putExtra(PERMISSIONS_SECOND_CODE, showSecondDialog);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    /**
     * Also used on success, so a for-result caller receives RESULT_CANCELED even when every
     * permission was granted.
     */
    public final void finishActivity() {
        if (startType) {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusColor = ContextCompat.getColor(this, R.color.pd_status_bar);
        this.getWindow().setStatusBarColor(statusColor);
        // Without the permission list there is nothing to request; this cancel is posted whatever
        // startType would have been.
        if (getIntent() == null || !getIntent().hasExtra(PERMISSIONS_CODE)) {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
            return;
        }
        startType = getIntent().getBooleanExtra(PERMISSIONS_TYPE_CODE, false);
        showSecondDialog = getIntent().getBooleanExtra(PERMISSIONS_SECOND_CODE, false);
        // Jump mode skips the request entirely, and the result is set before finish so it reaches
        // the caller.
        if (getIntent().getBooleanExtra(IS_JUMP_SETTING, false)) {
            if (startType) {
                setResult(RESULT_SETTING_SUCCESS);
            }
            openAppSettings();
            finish();
            return;
        }
        requestPermissionsIfNeeded();

    }

    /**
     * 开始请求权限
     */
    public final void requestPermissionsIfNeeded() {
        String[] permissions = getRequestedPermissions();
        // A null return finishes the activity without showing any system permission dialog.
        String[] permissionRequests = PermissionUtils.filterDeniedPermissions(getApplicationContext(), permissions);
        if (permissionRequests != null) {
            requestPermissions(permissionRequests);
        }else{
            finishActivity();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls, such as getRequestedPermissions, see the new
        // extras. This method does not re-read the flags or request again by itself.
        setIntent(intent);
        super.onNewIntent(intent);
    }


    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
    }

    public final String[] getRequestedPermissions() {
        // onCreate returns before any request when this extra is missing, so by the time a request
        // runs the extra is present.
        return getIntent().getStringArrayExtra(PERMISSIONS_CODE);
    }

    /**
     * 如果权限被申请成功，则直接关闭界面
     * 若被拒绝，则根据设置弹出前往设置页的提示框，或直接关闭界面
     *
     * @param requestCode  the passed request code
     * @param permissions  the requested permissions. Never null.
     * @param grantResults the grant results for the corresponding permissions
     *                     which is either {#PERMISSION_GRANTED} or {PERMISSION_DENIED}. Never null.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Both the request code and every grant result must pass. For example, grantResults
        // {GRANTED, DENIED} goes to the denial branch, and so does a different request code.
        if (requestCode == PERMISSION_REQUEST && PermissionUtils.allGranted(grantResults)) {
            finishActivity();
        } else {
            if (showSecondDialog) {
                showSettingsDialog();
            } else {
                // No result is set here, so a for-result caller receives the default
                // RESULT_CANCELED.
                finish();
            }
        }
    }

    /**
     * Modal prompt after a denial. Both buttons finish the activity, and in for-result mode they
     * set RESULT_NOT_ACCEPTABLE or RESULT_SETTING_SUCCESS.
     */
    public final void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//建立对话框
        builder.setTitle(R.string.pd_permission_title);
        builder.setMessage(R.string.pd_permission_message);
        builder.setNegativeButton(R.string.pd_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (startType) {
                    setResult(RESULT_NOT_ACCEPTABLE);
                }
                finish();
            }
        });
        builder.setPositiveButton(R.string.pd_action_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (startType) {
                    setResult(RESULT_SETTING_SUCCESS);
                }
                openAppSettings();
                // Finishing right after starting settings means the permissions are not checked
                // again when the user returns.
                finish();
            }
        });
        // setCancelable(false) also blocks the back key, so the user must press one of the two
        // buttons.
        builder.setCancelable(false);//点击空白部分不能消掉
        builder.show();
    }

    /**
     * 打开 APP的详情设置
     */
    public final void openAppSettings() {
        // Opens the system details page for this app, where the user can grant permissions by
        // hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI scheme selects which app's details page is shown.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
