/*
 * Exposes bandwidth, delay, download and upload texts of the speed test result header; inflate
 * creates the header and the constructor finds the four texts by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of provider_velocity_result (speed test result header, 002 VelocityResultConfig). */
public class VelocityResultProviderBinding extends PlainBinding {
    public final TextView tvBandwidth;
    public final TextView tvDelay;
    public final TextView tvDownload;
    public final TextView tvUpload;

    public VelocityResultProviderBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each text is found once here; a missing id leaves its field null rather than failing.
        tvBandwidth = root.findViewById(com.selvovo.rapid.drill.R.id.tvBandwidth);
        tvDelay = root.findViewById(com.selvovo.rapid.drill.R.id.tvDelay);
        tvDownload = root.findViewById(com.selvovo.rapid.drill.R.id.tvDownload);
        tvUpload = root.findViewById(com.selvovo.rapid.drill.R.id.tvUpload);
    }

    public static VelocityResultProviderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only gives the root its layout params; attaching is left to the check below, so
        // the root passed on is always the header's own.
        View root = inflater.inflate(com.selvovo.rapid.drill.R.layout.provider_velocity_result, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new VelocityResultProviderBinding(null, root);
    }
}
