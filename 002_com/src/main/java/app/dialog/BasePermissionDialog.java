package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import databinding.BasePermissionDialogBinding;

/**
 * Plain (non-fragment) dialog wrapper: a full-window frame whose container holds the view that
 * createView() returns. createView() runs inside this constructor, before any subclass
 * initializer. performAction() is the action button's default: it closes the dialog.
 */
public abstract class BasePermissionDialog {
    private final Context mContext;
    private final BasePermissionDialogBinding baseBinding;
    private final AlertDialog dialog;

    public BasePermissionDialog(Context mContext) {
        this.mContext = mContext;
        dialog = new AlertDialog.Builder(mContext).create();
        baseBinding = BasePermissionDialogBinding.inflate(LayoutInflater.from(mContext));
        View content = createView(baseBinding.container);
        baseBinding.container.addView(content);
        dialog.setView(baseBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
    }

    public abstract View createView(ViewGroup parent);

    public Context getContext() {
        return mContext;
    }

    public BasePermissionDialogBinding getBaseBinding() {
        return baseBinding;
    }

    public void setupViews() {
    }

    public void performAction() {
        dismissSafely();
    }

    public void showDialog() {
        if (mContext instanceof Activity && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable());
            }
        }
    }

    /**
     * No-op when hidden; failures of a dismiss during teardown are swallowed.
     */
    public void dismissSafely() {
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalStateException | IllegalArgumentException ignored) {
            }
        }
    }
}
