/*
 * Tells the data-binding runtime which binding class to build for each layout of this package. A
 * static table, filled once when the class loads, maps each layout id to its expected root tag and
 * binding constructor, and maps each tag back to its id. getDataBinder looks up the id, compares
 * the root view's tag with the expected one, and only then calls the constructor. getLayoutId
 * answers the reverse lookup.
 */
package com.selvovo.rapid.alpha.drill.lite;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Resolves the layouts of this package (ids 0x7c...) to their binding classes, in the form of
 * com.selvovo.rapid.drill.DataBinderMapperImpl: layout id to binding, with the root view's tag
 * "layout/<name>_0" checked at the last step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Builds the binding of one layout; the binding's (DataBindingComponent, View) constructor. */
    interface Factory {
        /**
         * Constructor references such as ActivityAntiVirusBinding::new fit this shape.
         */
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * One table row: the tag the layout's root must carry, and the constructor to call once it
     * does.
     */
    private static final class Entry {
        final String tag;
        final Factory factory;

        Entry(String tag, Factory factory) {
            this.tag = tag;
            this.factory = factory;
        }
    }

    private static final SparseArray<Entry> LAYOUTS = new SparseArray<>();
    private static final HashMap<String, Integer> TAGS = new HashMap<>();

    /**
     * For the name "app_item" the tag is "layout/app_item_0". Both maps use put, so a repeated id
     * or tag silently replaces the earlier row.
     */
    private static void add(int layoutId, String name, Factory factory) {
        String tag = "layout/" + name + "_0";
        LAYOUTS.put(layoutId, new Entry(tag, factory));
        TAGS.put(tag, layoutId);
    }

    // One line per layout: its id, its name (the root view carries android:tag="layout/<name>_0"),
    // the binding constructor.
    static {
        add(R.layout.activity_anti_virus, "activity_anti_virus", databinding.ActivityAntiVirusBinding::new);
        add(R.layout.fragment_anti_virus, "fragment_anti_virus", databinding.FragmentAntiVirusBinding::new);
        add(R.layout.anti_virus_list_fragment, "anti_virus_list_fragment", databinding.AntiVirusListFragmentBinding::new);
        add(R.layout.anti_virus_fragment2, "anti_virus_fragment2", databinding.AntiVirusFragment2Binding::new);
        add(R.layout.app_item, "app_item", databinding.AppItemBinding::new);
        add(R.layout.anti_virus, "anti_virus", databinding.AntiVirusBinding::new);
        add(R.layout.activity_velocity, "activity_velocity", databinding.ActivityVelocityBinding::new);
        // The tag follows the layout name, not the binding class name: activity_splash is checked
        // as "layout/activity_splash_0" but built as ActivityBinding.
        add(R.layout.activity_splash, "activity_splash", databinding.ActivityBinding::new);
        add(R.layout.activity_main, "activity_main", databinding.MainBinding::new);
        add(R.layout.privacy_dialog, "privacy_dialog", databinding.PrivacyDialogBinding::new);
        add(R.layout.dialog_permission, "dialog_permission", databinding.PermissionDialogBinding::new);
        add(R.layout.dialog_subscribe, "dialog_subscribe", databinding.DialogBinding::new);
        add(R.layout.activity_wifi_info, "activity_wifi_info", databinding.ActivityWifiInfoBinding::new);
        add(R.layout.activity_wifi_connect, "activity_wifi_connect", databinding.FreeWifiConnectBinding::new);
        add(R.layout.activity_result, "activity_result", databinding.ResultBinding::new);
        add(R.layout.activity_security, "activity_security", databinding.SecurityBinding::new);
        add(R.layout.action_dialog, "action_dialog", databinding.ActionDialogBinding::new);
        add(R.layout.blocking_dialog, "blocking_dialog", databinding.BlockingDialogBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // A layout id absent from the table returns null, meaning this mapper does not handle it;
        // only known layouts reach the tag checks.
        Entry entry = LAYOUTS.get(layoutId);
        if (entry == null) return null;
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag is compared with String.equals, so it must be a String with exactly this text.
        // Any other value, including a non-String object, ends in the exception below.
        if (entry.tag.equals(tag)) {
            return entry.factory.create(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for " + entry.tag + " is invalid. Received: " + tag);
    }

    /**
     * No layout of this package is bound from several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0; a known tag gives the id that add() stored for it.
        if (tag == null) return 0;
        Integer layoutId = TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name here, "_all"; every other id gives null.
        return id == 0 ? "_all" : null;
    }
}
