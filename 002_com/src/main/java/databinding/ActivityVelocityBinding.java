/*
 * Finds eleven views of the speed test page by id in the inflated root, once, in the constructor.
 * They are the title bar with its back button and title, the animation, the label, unit and
 * subtitle texts, the three measurement item views and the hint text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.selvovo.rapid.alpha.drill.lite.R;
import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityDetailItemView;

/** Binding of activity_velocity (002 VelocityActivity; the 003 mapper's VelocityActivityBinding). */
public class ActivityVelocityBinding extends PlainBinding {
    public final View clTitle;
    public final View btnBack;
    public final TextView titleText;
    public final LottieAnimationView lottie;
    public final TextView labelText;
    public final TextView unitText;
    public final TextView subtitleText;
    /**
     * Each assignment casts to the field's type, so the layout must use VelocityDetailItemView
     * under these three ids. Another view class there throws ClassCastException when the binding
     * is built, while a missing id leaves the field null.
     */
    public final VelocityDetailItemView viewDelay;
    public final VelocityDetailItemView viewDownload;
    public final VelocityDetailItemView viewUpload;
    public final TextView hintText;

    public ActivityVelocityBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        clTitle = root.findViewById(R.id.clTitle);
        btnBack = root.findViewById(R.id.btnBack);
        titleText = root.findViewById(R.id.titleText);
        lottie = root.findViewById(R.id.lottie);
        labelText = root.findViewById(R.id.labelText);
        unitText = root.findViewById(R.id.unitText);
        subtitleText = root.findViewById(R.id.subtitleText);
        viewDelay = root.findViewById(R.id.viewDelay);
        viewDownload = root.findViewById(R.id.viewDownload);
        viewUpload = root.findViewById(R.id.viewUpload);
        hintText = root.findViewById(R.id.hintText);
    }
}
