/*
 * Wraps one row of the junk group list: the name text, the size text and the check-mark image.
 * They are looked up once from the row root, so the adapter's bind step sets them without
 * searching the row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvovo.rapid.drill.R;

/** Binding of wx_clean_item_layout (one WeChat junk group). */
public class WxCleanItemBinding extends PlainBinding {
    public final TextView tvName;
    public final TextView tvSize;
    public final ImageView ivCheck;

    public WxCleanItemBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        tvName = root.findViewById(R.id.tv_name);
        tvSize = root.findViewById(R.id.tv_size);
        ivCheck = root.findViewById(R.id.iv_check);
    }

    /**
     * With attach false the parent only lends layout params, and RecyclerView adds the row itself.
     */
    public static WxCleanItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return new WxCleanItemBinding(null, inflater.inflate(R.layout.wx_clean_item_layout, parent, attach));
    }
}
