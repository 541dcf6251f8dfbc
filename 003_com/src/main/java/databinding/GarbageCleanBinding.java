/*
 * Exposes the back icon, size and unit texts, state text and clean button of the garbage clean
 * page, found by id in the root that the clean mapper hands in after checking its tag.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvovo.rapid.drill.R;

/** Binding of activity_garbage_clean (the garbage clean page). */
public class GarbageCleanBinding extends PlainBinding {
    public final ImageView ivBack;
    public final TextView tvSize;
    public final TextView tvUnit;
    public final TextView tvState;
    public final TextView btnClean;

    public GarbageCleanBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvSize = root.findViewById(R.id.tv_size);
        tvUnit = root.findViewById(R.id.tv_unit);
        tvState = root.findViewById(R.id.tv_state);
        // The clean button is typed TextView, so its id must name a TextView or subclass in the
        // layout.
        btnClean = root.findViewById(R.id.btn_clean);
    }
}
