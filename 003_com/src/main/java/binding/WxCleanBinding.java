package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovo.rapid.drill.R;

/** Binding of activity_clean_wx_video: the container the WeChat and video clean pages fill. */
public class WxCleanBinding extends ViewDataBinding {
    public final FrameLayout flContent;

    public WxCleanBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        flContent = root.findViewById(R.id.fl_content);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
