/*
 * Exposes the size, unit and description text views of the cleaners' result header, each found by
 * id once when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvovo.rapid.drill.R;

/** Binding of clean_result_header (freed size and text on the result page of the cleaners). */
public class CleanResultHeaderBinding extends PlainBinding {
    public final TextView tvSize;
    public final TextView tvUnit;
    public final TextView tvDesc;

    public CleanResultHeaderBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        tvSize = root.findViewById(R.id.tv_size);
        tvUnit = root.findViewById(R.id.tv_unit);
        tvDesc = root.findViewById(R.id.tv_desc);
    }

    public static CleanResultHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The attach flag goes straight to the inflater; when it is true and parent is non-null,
        // the inflater returns parent instead of the new layout, so the three lookups then search
        // all of parent.
        return new CleanResultHeaderBinding(null, inflater.inflate(R.layout.clean_result_header, parent, attach));
    }
}
