package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import databinding.PlainBinding;

/** Binding of activity_clean_wx_video: the container the WeChat and video clean pages fill. */
public class WxCleanBinding extends PlainBinding {
    public WxCleanBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
