/*
 * Looks up every view the video clean page uses once, by id, when the binding is built. The views
 * are kept in final fields for the page code to read and update.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvovo.rapid.drill.R;

/** Binding of fragment_video_clean (the video clean page). */
public class FragmentVideoCleanBinding extends PlainBinding {
    public final View topBar;
    public final View resultCard;
    public final LottieAnimationView lottieView;
    /**
     * Declared as TextView, so the layout's clean button must be a TextView or a subclass of it.
     */
    public final TextView cleanButton;
    public final RecyclerView recyclerView;
    public final View backButton;
    public final TextView selectAllView;
    public final TextView sizeText;
    public final TextView unitText;
    public final TextView tvState;
    public final View scanBg;
    public final ViewGroup clContent;

    /**
     * Each assignment casts to the field's type, so a view of another class at that id fails here
     * with ClassCastException. A missing id leaves the field null, and the failure comes only when
     * the field is used.
     */
    public FragmentVideoCleanBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        topBar = root.findViewById(R.id.top_bar);
        resultCard = root.findViewById(R.id.result_card);
        lottieView = root.findViewById(R.id.lottie_view);
        cleanButton = root.findViewById(R.id.clean_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        backButton = root.findViewById(R.id.back_button);
        selectAllView = root.findViewById(R.id.select_all_view);
        sizeText = root.findViewById(R.id.size_text);
        unitText = root.findViewById(R.id.unit_text);
        tvState = root.findViewById(R.id.tv_state);
        scanBg = root.findViewById(R.id.scan_bg);
        clContent = root.findViewById(R.id.cl_content);
    }
}
