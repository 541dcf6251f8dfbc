// Stands in for MagicIndicator's ColorTransitionPagerTitleView (renamed x8.a in the code): a
// centred one-line title whose text colour moves between the normal and the selected colour as
// its page comes in (b) and goes out (d).
package x8;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class a extends TextView implements u8.d {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int normalColor;
    private int selectedColor;

    public a(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void a(int index, int totalCount) {
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, normalColor, selectedColor));
    }

    @Override
    public void c(int index, int totalCount) {
    }

    @Override
    public void d(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, selectedColor, normalColor));
    }
}
