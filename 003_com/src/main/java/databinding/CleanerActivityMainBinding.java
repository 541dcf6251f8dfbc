/*
 * Gives the main screen its pager and tab indicator, both looked up by id in the wrapped root;
 * callers inflate that root themselves since no inflate helper exists.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of activity_main (003 MainActivity); 003's mapper names it MainActivityBinding. */
public class CleanerActivityMainBinding extends PlainBinding {
    public final ViewPager viewPager;
    public final MagicIndicator magicIndicator;

    public CleanerActivityMainBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each field is null when the root holds no view with its id.
        viewPager = root.findViewById(com.selvovo.rapid.drill.R.id.viewPager);
        magicIndicator = root.findViewById(com.selvovo.rapid.drill.R.id.magicIndicator);
    }
}
