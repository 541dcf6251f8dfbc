/*
 * Exposes the tool box tab's four entry views, a summary text and two percent labels each paired
 * with a progress bar, all found by id in a root the caller has already inflated.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvovo.rapid.drill.R;

/** Binding of app_fragment_toolbox (the tool box tab). */
public class FragmentCleanerBinding extends PlainBinding {
    public final View layoutTrashClean;
    public final View layoutAntivirus;
    public final View layoutWechatClean;
    public final View layoutVideoClean;
    public final TextView tvSummary;
    public final TextView tvPrimaryPercent;
    public final TextView tvSecondaryPercent;
    public final ProgressBar progressPrimary;
    public final ProgressBar progressSecondary;

    public FragmentCleanerBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        // The four entries are plain View fields, so only View methods such as click listeners are
        // reachable without a cast.
        layoutTrashClean = root.findViewById(R.id.layout_trash_clean);
        layoutAntivirus = root.findViewById(R.id.layout_antivirus);
        layoutWechatClean = root.findViewById(R.id.layout_wechat_clean);
        layoutVideoClean = root.findViewById(R.id.layout_video_clean);
        tvSummary = root.findViewById(R.id.tv_summary);
        // Any field is null when its id is missing from the inflated layout; the percent texts and
        // progress bars are not linked here, so callers keep each pair in step themselves.
        tvPrimaryPercent = root.findViewById(R.id.tv_primary_percent);
        tvSecondaryPercent = root.findViewById(R.id.tv_secondary_percent);
        progressPrimary = root.findViewById(R.id.progress_primary);
        progressSecondary = root.findViewById(R.id.progress_secondary);
    }
}
