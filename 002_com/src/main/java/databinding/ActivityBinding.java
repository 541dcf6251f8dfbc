/*
 * Finds the progress bar, the exit view and the ad container by id in the inflated root, once, at
 * construction. An id the layout lacks leaves its field null, and a view of another class under
 * one of these ids throws ClassCastException when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_splash (002): SplashActivity and ExitActivity; 003's mapper names it SplashActivityBinding. */
public class ActivityBinding extends PlainBinding {
    public final ProgressBar progressBar;
    public final View exitView;
    public final FrameLayout adContainer;

    public ActivityBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        progressBar = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.progressBar);
        exitView = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.exitView);
        adContainer = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.adContainer);
    }
}
