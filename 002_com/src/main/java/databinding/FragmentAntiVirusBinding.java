package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvovo.rapid.alpha.drill.lite.R;

/** Binding of fragment_anti_virus (function.antivirus.AntiVirusFragment). */
public class FragmentAntiVirusBinding extends ViewDataBinding {
    public final com.selvovo.rapid.alpha.drill.lite.function.antivirus.CircleProgressView progressView;
    public final TextView progressText;
    public final TextView virusNameText;
    public final TextView scanCountText;

    public FragmentAntiVirusBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        progressView = root.findViewById(R.id.progressView);
        progressText = root.findViewById(R.id.progressText);
        virusNameText = root.findViewById(R.id.virusNameText);
        scanCountText = root.findViewById(R.id.scanCountText);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
