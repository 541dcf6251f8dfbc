/*
 * Wraps the progress dialog's root without reading any child view, so it serves only to hold that
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of app_dialog_progress (NonCancelableDialog); no view is read. */
public class NonCancelableDialogBinding extends PlainBinding {

    public NonCancelableDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
