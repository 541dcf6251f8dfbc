package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import databinding.PlainBinding;

import com.selvovo.rapid.drill.R;

/** Binding of activity_clean_wx_video: the container the WeChat and video clean pages fill. */
public class WxCleanBinding extends PlainBinding {
    public final FrameLayout flContent;

    public WxCleanBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        flContent = root.findViewById(R.id.fl_content);
    }
}
