package databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovo.rapid.drill.R;

/**
 * Mapper for the cleaners' layouts that the app's mapper table does not list: the video clean
 * page and its grid item, and the garbage clean page. Same rule as the table: the root's tag
 * must be "layout/<name>_0".
 */
public class CleanBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_video_clean) {
            checkTag(view, "layout/fragment_video_clean_0");
            return new FragmentVideoCleanBinding(component, view);
        }
        if (layoutId == R.layout.item_video_clean) {
            checkTag(view, "layout/item_video_clean_0");
            return new ItemVideoCleanBinding(component, view);
        }
        if (layoutId == R.layout.activity_garbage_clean) {
            checkTag(view, "layout/activity_garbage_clean_0");
            return new GarbageCleanBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_video_clean_0".equals(tag)) return R.layout.fragment_video_clean;
        if ("layout/item_video_clean_0".equals(tag)) return R.layout.item_video_clean;
        if ("layout/activity_garbage_clean_0".equals(tag)) return R.layout.activity_garbage_clean;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    private static void checkTag(View view, String tag) {
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
    }
}
