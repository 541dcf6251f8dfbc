/*
 * Gives the cleaner-page binding a second set of field names. Each public field below holds the
 * same view reference as a field inherited from the superclass, so code written against either
 * naming works on the same widgets.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of app_fragment_toolbox under the names app.clean.CleanerFragment reads: the same
 * views as databinding.FragmentCleanerBinding, so the one class the mapper makes serves both tabs.
 */
public class FragmentCleanerBinding extends databinding.FragmentCleanerBinding {
    public final View garbageCleanEntry;
    public final View antiVirusEntry;
    public final View wxCleanEntry;
    public final View videoCleanEntry;
    public final TextView summaryText;
    public final TextView garbagePercentText;
    public final TextView antiVirusPercentText;
    public final ProgressBar garbageProgress;
    public final ProgressBar antiVirusProgress;

    /**
     * The copies run after super() returns, so they take what the superclass constructor stored.
     * Being final, they would not follow a later change to an inherited field.
     */
    public FragmentCleanerBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        garbageCleanEntry = layoutTrashClean;
        antiVirusEntry = layoutAntivirus;
        wxCleanEntry = layoutWechatClean;
        videoCleanEntry = layoutVideoClean;
        summaryText = tvSummary;
        // The primary percent and progress views carry the garbage figures, and the secondary ones
        // carry the antivirus figures.
        garbagePercentText = tvPrimaryPercent;
        antiVirusPercentText = tvSecondaryPercent;
        garbageProgress = progressPrimary;
        antiVirusProgress = progressSecondary;
    }
}
