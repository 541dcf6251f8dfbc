/*
 * Caches the main screen's ViewPager and its tab indicator, each found once by id from the root
 * passed to the base binding. This class does not connect the indicator to the pager.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of activity_main (002 MainActivity). */
public class MainBinding extends PlainBinding {
    public final ViewPager viewPager;
    public final MagicIndicator indicator;

    public MainBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        viewPager = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.viewPager);
        indicator = root.findViewById(com.selvovo.rapid.alpha.drill.lite.R.id.indicator);
    }
}
