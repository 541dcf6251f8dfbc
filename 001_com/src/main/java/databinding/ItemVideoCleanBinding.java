/*
 * Holds the two views of one video grid cell, found by id at construction: the check-mark image
 * and the thumbnail.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvovo.rapid.drill.R;

/** Binding of item_video_clean (one video in the grid). */
public class ItemVideoCleanBinding extends PlainBinding {
    public final ImageView ivChoose;
    public final ImageView thumbnail;

    /**
     * Both fields stay null if the cell layout lacks those ids.
     */
    public ItemVideoCleanBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        ivChoose = root.findViewById(R.id.iv_choose);
        thumbnail = root.findViewById(R.id.thumbnail);
    }
}
