// Stands in for the ads SDK's fragment-based ad content (adloader.AdContent): a feed ad shown as a
// fragment.
package adloader;

import androidx.fragment.app.Fragment;

public interface AdContent {
    Fragment getFragment();
}
