/*
 * Holds the clean page's controls: the back button, the size number and unit texts, the status
 * text, the list and the clean button. Each is looked up once by id from the inflated root, so the
 * fragment sets them directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovo.rapid.drill.R;

/** Binding of fragment_wx_clean_layout (the WeChat clean page). */
public class WxCleanFragmentBinding extends PlainBinding {
    public final ImageView ivBack;
    public final TextView tvSize;
    public final TextView tvUnit;
    public final TextView tvState;
    /**
     * The list of junk groups; WxCleanFragment sets its layout manager and adapter, not this
     * class.
     */
    public final RecyclerView recyclerView;
    public final TextView btnClean;

    public WxCleanFragmentBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvSize = root.findViewById(R.id.tv_size);
        tvUnit = root.findViewById(R.id.tv_unit);
        tvState = root.findViewById(R.id.tv_state);
        recyclerView = root.findViewById(R.id.recycler_view);
        btnClean = root.findViewById(R.id.btn_clean);
    }
}
