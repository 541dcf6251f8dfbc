/*
 * Binds a merge layout, whose top-level views are added straight into a parent instead of sitting
 * under one root. inflate records which children the merge added, and the constructor searches all
 * of them for each id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvovo.rapid.alpha.drill.lite.R;

/**
 * Binding of item_velocity_detail, a merge layout (002 VelocityDetailItemView; the 003 mapper's
 * VelocityDetailItemBinding): its views are the roots added to the parent.
 */
public class ItemVelocityDetailBinding extends PlainBinding {
    public final TextView tvData;
    public final ImageView ivProgress;
    public final TextView tvLabel;

    public ItemVelocityDetailBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        // The first added view serves as the base binding's root. An empty array here throws
        // ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0);
        tvData = find(roots, R.id.tvData);
        ivProgress = find(roots, R.id.ivProgress);
        tvLabel = find(roots, R.id.tvLabel);
    }

    /** A merge layout needs the parent it is added to, so attachToParent must be true. */
    public static ItemVelocityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        if (!attachToParent || parent == null) {
            throw new IllegalArgumentException("item_velocity_detail is a merge layout: it needs a parent to attach to");
        }
        // Children before this index existed already. Example: the parent had 2 children and the
        // merge adds 3, so start is 2, the array length is 3, and it takes children 2, 3 and 4.
        int start = parent.getChildCount();
        inflater.inflate(R.layout.item_velocity_detail, parent, true);
        View[] roots = new View[parent.getChildCount() - start];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        return new ItemVelocityDetailBinding(null, roots);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View[] roots, int id) {
        // Roots are searched in order and the first match wins, so a duplicate id in a later root
        // is never returned. If no root matches, the result is null.
        for (View root : roots) {
            View view = root.findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
