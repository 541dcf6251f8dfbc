/*
 * Caches the views of the antivirus tab: four card containers, a status line, and two percent
 * texts each paired with a progress bar. The constructor hands the root to the base binding and
 * finds each view once by id. Any id missing from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvovo.rapid.alpha.drill.lite.R;

/** Binding of anti_virus (the tool-box tab app.antivirus.AntiVirusFragment). */
public class AntiVirusBinding extends PlainBinding {
    public final View firstCard;
    public final View scanCard;
    public final View thirdCard;
    public final View fourthCard;
    public final TextView statusView;
    public final TextView upperPercent;
    public final TextView lowerPercent;
    /**
     * The lookup result is cast to ProgressBar at assignment, so the layout must hold a
     * ProgressBar under these ids or construction throws ClassCastException.
     */
    public final ProgressBar upperProgress;
    public final ProgressBar lowerProgress;

    public AntiVirusBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        firstCard = root.findViewById(R.id.firstCard);
        scanCard = root.findViewById(R.id.scanCard);
        thirdCard = root.findViewById(R.id.thirdCard);
        fourthCard = root.findViewById(R.id.fourthCard);
        statusView = root.findViewById(R.id.statusView);
        upperPercent = root.findViewById(R.id.upperPercent);
        lowerPercent = root.findViewById(R.id.lowerPercent);
        upperProgress = root.findViewById(R.id.upperProgress);
        lowerProgress = root.findViewById(R.id.lowerProgress);
    }
}
