/*
 * Wraps a dialog frame whose only looked-up view is a FrameLayout container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.selvovo.rapid.alpha.drill.lite.R;

/** Hand-written binding of base_permission_dialog (the frame of BasePermissionDialog). */
public class BasePermissionDialogBinding extends PlainBinding {
    public final FrameLayout container;

    public BasePermissionDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
    }

    public static BasePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the layout's own root becomes the
        // binding root and no parent layout params are applied. No binding component is passed.
        return new BasePermissionDialogBinding(null, inflater.inflate(R.layout.base_permission_dialog, null, false));
    }
}
