/*
 * Turns a layout resource id and its inflated root view into the matching Android data binding
 * class. INTERNAL_LAYOUT_ID_LOOKUP first maps the resource id to a small internal index from 1 to
 * 47. getDataBinder then switches on that index and checks the root view's tag against the
 * expected "layout/<name>_0" string before constructing the binding. getLayoutId works the other
 * way, from tag string to resource id, through InnerLayoutIdLookup, so both tables must list the
 * same layouts with the same ids. collectDependencies adds the library module's mapper, which the
 * data binding framework consults alongside this one.
 */
package com.selvovo.rapid.drill;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.DialogBaseBinding;
import databinding.AntiVirusActivityBinding;
import databinding.AntiVirusFragmentBinding;
import databinding.AntiVirusResultItemBinding;
import databinding.AntivirusResultHeaderBinding;
import databinding.NonCancelableDialogBinding;
import databinding.AppFragmentFoundBinding;
import databinding.HomeBinding;
import databinding.AppFragmentMineBinding;
import databinding.AppFragmentRecommendBinding;
import binding.FragmentCleanerBinding;
import binding.WxCleanBinding;
import databinding.CommonTitleBarBinding;
import databinding.DepthBinding;
import databinding.ReturnBreakDialogBinding;
import databinding.DiscoverFragmentBinding;
import databinding.FeedbackActivityBinding;
import databinding.UsageDialogBinding;
import binding.FreeWifiConnectBinding;
import databinding.FreeConnectResultHeaderBinding;
import databinding.FreeWifiDialogBinding;
import databinding.FunctionRecommendAdapterBinding;
import databinding.LsFunAdapterBinding;
import databinding.CleanerActivityMainBinding;
import databinding.PermissionItemBinding;
import databinding.PermissionDialogBinding;
import databinding.PolicyDialogBinding;
import databinding.RequestOpenWifiDialogBinding;
import databinding.ActivityResultBinding;
import databinding.ResultBottomBtnBinding;
import databinding.ResultTitleBarRightTvBinding;
import databinding.SecurityBinding;
import databinding.SecurityCheckHeaderBinding;
import databinding.ActivityBinding;
import databinding.UnsubscribeDialogBinding;
import databinding.UsePermissionDialogBinding;
import databinding.ActivityVelocityBinding;
import databinding.ItemVelocityDetailBinding;
import databinding.VelocityResultProviderBinding;
import databinding.VirusCleanFragmentBinding;
import databinding.VirusResultFragmentBinding;
import databinding.WebLayoutActivityBinding;
import databinding.WifiConnectDialogBinding;
import databinding.WifiHomepageItemBinding;
import databinding.WifiInfoBinding;
import databinding.WxCleanFragmentBinding;
import databinding.WxCleanItemBinding;

/**
 * Its only state is the static tables, which are filled once at class load and then only read, so
 * all instances share them.
 */
public class DataBinderMapperImpl
extends DataBinderMapper {
    // Maps layout resource ids to the internal indices used by getDataBinder.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);
    /**
     * Internal indices follow the alphabetical order of layout names. The switch in getDataBinder
     * uses the literal numbers rather than these constants, so renumbering an index means editing
     * the switch label as well.
     */
    private static final int LAYOUT_ACTIVITYANTIVIRUS = 1;
    private static final int LAYOUT_ACTIVITYCLEANWXVIDEO = 2;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 3;
    private static final int LAYOUT_ACTIVITYFREECONNECT = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_ACTIVITYRESULT = 6;
    private static final int LAYOUT_ACTIVITYSECURITY = 7;
    private static final int LAYOUT_ACTIVITYSPLASH = 8;
    private static final int LAYOUT_ACTIVITYVELOCITY = 9;
    private static final int LAYOUT_ACTIVITYWEBLAYOUT = 10;
    private static final int LAYOUT_ACTIVITYWIFIINFO = 11;
    private static final int LAYOUT_ADAPTERFUNCTIONRECOMMEND = 12;
    private static final int LAYOUT_ADAPTERPERMISSIONDIALOG = 13;
    private static final int LAYOUT_ALERTDIALOGBASE = 14;
    private static final int LAYOUT_ANTIVIRUSRESULTHEADER = 15;
    private static final int LAYOUT_APPADAPTERLSFUN = 16;
    private static final int LAYOUT_APPDIALOGPROGRESS = 17;
    private static final int LAYOUT_APPFRAGMENTFOUND = 18;
    private static final int LAYOUT_APPFRAGMENTHOME = 19;
    private static final int LAYOUT_APPFRAGMENTMINE = 20;
    private static final int LAYOUT_APPFRAGMENTRECOMMEND = 21;
    private static final int LAYOUT_APPFRAGMENTTOOLBOX = 22;
    private static final int LAYOUT_APPLAYOUTCOMMONTITLEBAR = 23;
    private static final int LAYOUT_APPVIEWRESULTBOTTOMBTN = 24;
    private static final int LAYOUT_APPVIEWRESULTTITLEBARRIGHTTV = 25;
    private static final int LAYOUT_DIALOGCONFIRMSTOP = 26;
    private static final int LAYOUT_DIALOGFLOWUSAGE = 27;
    private static final int LAYOUT_DIALOGFREEWIFI = 28;
    private static final int LAYOUT_DIALOGPERMISSION = 29;
    private static final int LAYOUT_DIALOGPRIVATELAYOUT = 30;
    private static final int LAYOUT_DIALOGREQUESTOPENWIFI = 31;
    private static final int LAYOUT_DIALOGUNSUBSCRIBE = 32;
    private static final int LAYOUT_DIALOGUSEPERMISSION = 33;
    private static final int LAYOUT_DIALOGWIFICONNECT = 34;
    private static final int LAYOUT_FRAGMENTANTIVIRUSLAYOUT = 35;
    private static final int LAYOUT_FRAGMENTDISCOVER = 36;
    private static final int LAYOUT_FRAGMENTVIRUSCLEANLAYOUT = 37;
    private static final int LAYOUT_FRAGMENTVIRUSRESULTLAYOUT = 38;
    private static final int LAYOUT_FRAGMENTWXCLEANLAYOUT = 39;
    private static final int LAYOUT_FREECONNECTRESULTHEADER = 40;
    private static final int LAYOUT_ITEMANTIVIRUSRESULT = 41;
    private static final int LAYOUT_ITEMCOMPLETEDEEPCLEAN = 42;
    private static final int LAYOUT_ITEMWIFIHOMEPAGE = 43;
    private static final int LAYOUT_PROVIDERVELOCITYRESULT = 44;
    private static final int LAYOUT_SECURITYRESULTHEADER = 45;
    private static final int LAYOUT_VIEWVELOCITYDETAILITEM = 46;
    /**
     * This is the highest index, and it matches the 47 entries put into INTERNAL_LAYOUT_ID_LOOKUP
     * below.
     */
    private static final int LAYOUT_WXCLEANITEMLAYOUT = 47;
    static {
        // The ids have gaps (2114715651 is followed by 2114715655), so the index cannot be derived
        // from the id by subtraction. Each layout needs its own entry, and an id missing here
        // makes getDataBinder return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715650, LAYOUT_ACTIVITYANTIVIRUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715651, LAYOUT_ACTIVITYCLEANWXVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715655, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715656, LAYOUT_ACTIVITYFREECONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715658, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715660, LAYOUT_ACTIVITYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715661, LAYOUT_ACTIVITYSECURITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715662, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715663, LAYOUT_ACTIVITYVELOCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715664, LAYOUT_ACTIVITYWEBLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715665, LAYOUT_ACTIVITYWIFIINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715666, LAYOUT_ADAPTERFUNCTIONRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715667, LAYOUT_ADAPTERPERMISSIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715668, LAYOUT_ALERTDIALOGBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715669, LAYOUT_ANTIVIRUSRESULTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715671, LAYOUT_APPADAPTERLSFUN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715672, LAYOUT_APPDIALOGPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715673, LAYOUT_APPFRAGMENTFOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715674, LAYOUT_APPFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715675, LAYOUT_APPFRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715676, LAYOUT_APPFRAGMENTRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715677, LAYOUT_APPFRAGMENTTOOLBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715678, LAYOUT_APPLAYOUTCOMMONTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715679, LAYOUT_APPVIEWRESULTBOTTOMBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715680, LAYOUT_APPVIEWRESULTTITLEBARRIGHTTV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715686, LAYOUT_DIALOGCONFIRMSTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715693, LAYOUT_DIALOGFLOWUSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715694, LAYOUT_DIALOGFREEWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715698, LAYOUT_DIALOGPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715699, LAYOUT_DIALOGPRIVATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715708, LAYOUT_DIALOGREQUESTOPENWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715713, LAYOUT_DIALOGUNSUBSCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715715, LAYOUT_DIALOGUSEPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715717, LAYOUT_DIALOGWIFICONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715726, LAYOUT_FRAGMENTANTIVIRUSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715727, LAYOUT_FRAGMENTDISCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715728, LAYOUT_FRAGMENTVIRUSCLEANLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715729, LAYOUT_FRAGMENTVIRUSRESULTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715730, LAYOUT_FRAGMENTWXCLEANLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715731, LAYOUT_FREECONNECTRESULTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715734, LAYOUT_ITEMANTIVIRUSRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715737, LAYOUT_ITEMCOMPLETEDEEPCLEAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715746, LAYOUT_ITEMWIFIHOMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715748, LAYOUT_PROVIDERVELOCITYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715751, LAYOUT_SECURITYRESULTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715758, LAYOUT_VIEWVELOCITYDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2114715760, LAYOUT_WXCLEANITEMLAYOUT);
    }

    /**
     * Returns a new one-element list on each call, holding the library module's mapper. Layouts
     * known only to that mapper are resolved there, not by this class.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList(1);
        arrayList.add(new com.torsavio.library.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Binds a single root view. For example, layoutId 2114715663 maps to index 9, and a view
     * tagged "layout/activity_velocity_0" yields an ActivityVelocityBinding. The same id with any
     * other tag throws IllegalArgumentException, while an id absent from the table returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so 0 or less means the id is not one of
        // this module's layouts.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) return null;
        // The unknown-id check comes before the tag is read, so a view from another module's
        // layout returns null even when it has no tag.
        Object tag = view.getTag();
        // For any known layout, a view without a tag fails here before the index is examined.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            default: {
                return null;
            }
            // Cases run from the highest index down; index 47 comes from id 2114715760. Each tag
            // is compared with equals on a string literal, so a tag that is not a String never
            // matches and throws.
            case 47: {
                if ("layout/wx_clean_item_layout_0".equals(tag)) {
                    return new WxCleanItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for wx_clean_item_layout is invalid. Received: " + tag);
            }
            // Index 46 (id 2114715758) is the only binding here built from a View array. The
            // single view is wrapped in a one-element array to use the same constructor as the
            // multi-view overload.
            case 46: {
                if ("layout/view_velocity_detail_item_0".equals(tag)) {
                    return new ItemVelocityDetailBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_velocity_detail_item is invalid. Received: " + tag);
            }
            // Index 45 (id 2114715751): a security_result_header tag produces
            // SecurityCheckHeaderBinding. Class names here often differ from layout names, so the
            // tag strings, not the class names, identify the layout.
            case 45: {
                if ("layout/security_result_header_0".equals(tag)) {
                    return new SecurityCheckHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for security_result_header is invalid. Received: " + tag);
            }
            // Index 44 comes from id 2114715748; provider_velocity_result is bound by
            // VelocityResultProviderBinding.
            case 44: {
                if ("layout/provider_velocity_result_0".equals(tag)) {
                    return new VelocityResultProviderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for provider_velocity_result is invalid. Received: " + tag);
            }
            // Index 43 (id 2114715746). The mismatch message names the expected layout and echoes
            // the received tag, which shows which layout the view was actually inflated from.
            case 43: {
                if ("layout/item_wifi_homepage_0".equals(tag)) {
                    return new WifiHomepageItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_wifi_homepage is invalid. Received: " + tag);
            }
            // Index 42 (id 2114715737): the item_complete_deep_clean layout is bound by
            // DepthBinding.
            case 42: {
                if ("layout/item_complete_deep_clean_0".equals(tag)) {
                    return new DepthBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_complete_deep_clean is invalid. Received: " + tag);
            }
            // Index 41 (id 2114715734): item_anti_virus_result yields AntiVirusResultItemBinding.
            // Do not confuse it with index 15, where antivirus_result_header yields
            // AntivirusResultHeaderBinding.
            case 41: {
                if ("layout/item_anti_virus_result_0".equals(tag)) {
                    return new AntiVirusResultItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_anti_virus_result is invalid. Received: " + tag);
            }
            // Index 40 comes from id 2114715731, the free_connect_result_header layout.
            case 40: {
                if ("layout/free_connect_result_header_0".equals(tag)) {
                    return new FreeConnectResultHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for free_connect_result_header is invalid. Received: " + tag);
            }
            // Index 39 (id 2114715730): fragment_wx_clean_layout yields WxCleanFragmentBinding.
            // Index 2 uses WxCleanBinding and index 47 uses WxCleanItemBinding, so these three are
            // easy to mix up.
            case 39: {
                if ("layout/fragment_wx_clean_layout_0".equals(tag)) {
                    return new WxCleanFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wx_clean_layout is invalid. Received: " + tag);
            }
            // Index 38 comes from id 2114715729 and index 37 from 2114715728, the virus result and
            // virus clean fragment layouts.
            case 38: {
                if ("layout/fragment_virus_result_layout_0".equals(tag)) {
                    return new VirusResultFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_virus_result_layout is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/fragment_virus_clean_layout_0".equals(tag)) {
                    return new VirusCleanFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_virus_clean_layout is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/fragment_discover_0".equals(tag)) {
                    return new DiscoverFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
            }
            // Index 35 (id 2114715726): fragment_anti_virus_layout yields
            // AntiVirusFragmentBinding.
            case 35: {
                if ("layout/fragment_anti_virus_layout_0".equals(tag)) {
                    return new AntiVirusFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_anti_virus_layout is invalid. Received: " + tag);
            }
            // Indices 34 down to 26 are the dialog layouts, in the same alphabetical order as
            // their constants.
            case 34: {
                if ("layout/dialog_wifi_connect_0".equals(tag)) {
                    return new WifiConnectDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_wifi_connect is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/dialog_use_permission_0".equals(tag)) {
                    return new UsePermissionDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_use_permission is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/dialog_unsubscribe_0".equals(tag)) {
                    return new UnsubscribeDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_unsubscribe is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/dialog_request_openwifi_0".equals(tag)) {
                    return new RequestOpenWifiDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_request_openwifi is invalid. Received: " + tag);
            }
            // Index 30 (id 2114715699): dialog_private_layout is bound by PolicyDialogBinding.
            case 30: {
                if ("layout/dialog_private_layout_0".equals(tag)) {
                    return new PolicyDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_private_layout is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/dialog_permission_0".equals(tag)) {
                    return new PermissionDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/dialog_free_wifi_0".equals(tag)) {
                    return new FreeWifiDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_free_wifi is invalid. Received: " + tag);
            }
            // Index 27 (id 2114715693): dialog_flow_usage is bound by UsageDialogBinding.
            case 27: {
                if ("layout/dialog_flow_usage_0".equals(tag)) {
                    return new UsageDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_flow_usage is invalid. Received: " + tag);
            }
            // Index 26 (id 2114715686): dialog_confirm_stop is bound by ReturnBreakDialogBinding.
            case 26: {
                if ("layout/dialog_confirm_stop_0".equals(tag)) {
                    return new ReturnBreakDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_stop is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/app_view_result_title_bar_right_tv_0".equals(tag)) {
                    return new ResultTitleBarRightTvBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_view_result_title_bar_right_tv is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/app_view_result_bottom_btn_0".equals(tag)) {
                    return new ResultBottomBtnBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_view_result_bottom_btn is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/app_layout_common_title_bar_0".equals(tag)) {
                    return new CommonTitleBarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_layout_common_title_bar is invalid. Received: " + tag);
            }
            // Index 22 (id 2114715677): app_fragment_toolbox is bound by FragmentCleanerBinding.
            // Like the bindings at indices 2 and 4, it is imported from the binding package rather
            // than databinding.
            case 22: {
                if ("layout/app_fragment_toolbox_0".equals(tag)) {
                    return new FragmentCleanerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_fragment_toolbox is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/app_fragment_recommend_0".equals(tag)) {
                    return new AppFragmentRecommendBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_fragment_recommend is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/app_fragment_mine_0".equals(tag)) {
                    return new AppFragmentMineBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_fragment_mine is invalid. Received: " + tag);
            }
            // Index 19 (id 2114715674): app_fragment_home yields HomeBinding.
            case 19: {
                if ("layout/app_fragment_home_0".equals(tag)) {
                    return new HomeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_fragment_home is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/app_fragment_found_0".equals(tag)) {
                    return new AppFragmentFoundBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_fragment_found is invalid. Received: " + tag);
            }
            // Index 17 (id 2114715672): app_dialog_progress yields NonCancelableDialogBinding.
            case 17: {
                if ("layout/app_dialog_progress_0".equals(tag)) {
                    return new NonCancelableDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_dialog_progress is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/app_adapter_ls_fun_0".equals(tag)) {
                    return new LsFunAdapterBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_adapter_ls_fun is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/antivirus_result_header_0".equals(tag)) {
                    return new AntivirusResultHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for antivirus_result_header is invalid. Received: " + tag);
            }
            // Index 14 (id 2114715668): alert_dialog_base yields DialogBaseBinding.
            case 14: {
                if ("layout/alert_dialog_base_0".equals(tag)) {
                    return new DialogBaseBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for alert_dialog_base is invalid. Received: " + tag);
            }
            // Index 13 (id 2114715667): adapter_permission_dialog yields PermissionItemBinding,
            // while dialog_permission at index 29 yields PermissionDialogBinding.
            case 13: {
                if ("layout/adapter_permission_dialog_0".equals(tag)) {
                    return new PermissionItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_permission_dialog is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/adapter_function_recommend_0".equals(tag)) {
                    return new FunctionRecommendAdapterBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_function_recommend is invalid. Received: " + tag);
            }
            // Index 11 (id 2114715665): activity_wifi_info yields WifiInfoBinding.
            case 11: {
                if ("layout/activity_wifi_info_0".equals(tag)) {
                    return new WifiInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_wifi_info is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_web_layout_0".equals(tag)) {
                    return new WebLayoutActivityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_layout is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_velocity_0".equals(tag)) {
                    return new ActivityVelocityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_velocity is invalid. Received: " + tag);
            }
            // Index 8 (id 2114715662): activity_splash yields ActivityBinding.
            case 8: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_security_0".equals(tag)) {
                    return new SecurityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_result_0".equals(tag)) {
                    return new ActivityResultBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
            }
            // Index 5 (id 2114715658): activity_main yields CleanerActivityMainBinding.
            case 5: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new CleanerActivityMainBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            // Index 4 (id 2114715656): activity_free_connect yields FreeWifiConnectBinding.
            case 4: {
                if ("layout/activity_free_connect_0".equals(tag)) {
                    return new FreeWifiConnectBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_free_connect is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_feedback_0".equals(tag)) {
                    return new FeedbackActivityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
            }
            // Index 2 (id 2114715651): activity_clean_wx_video yields WxCleanBinding.
            case 2: {
                if ("layout/activity_clean_wx_video_0".equals(tag)) {
                    return new WxCleanBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_clean_wx_video is invalid. Received: " + tag);
            }
            // Index 1 has no statements of its own. Control leaves the switch and reaches the
            // activity_anti_virus check below.
            case 1: 
        }
        // Only index 1 reaches this point, because every other label returns or throws inside the
        // switch.
        if ("layout/activity_anti_virus_0".equals(tag)) {
            return new AntiVirusActivityBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_anti_virus is invalid. Received: " + tag);
    }

    /**
     * Multi-root variant. A null or empty array returns null before any lookup, and the tag is
     * read from the first view only.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        Object tag;
        if (views != null) {
            if (views.length == 0) {
                return null;
            }
            // The parameter is reused for the internal index, so from here on layoutId no longer
            // holds the resource id.
            layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (layoutId <= 0) return null;
            tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only index 46 accepts several root views; any other known layout returns null after
            // passing the tag check. For example, id 2114715758 gives 46, and a view array whose
            // first view has that layout's tag yields ItemVelocityDetailBinding.
            if (layoutId != 46) {
                return null;
            }
            if ("layout/view_velocity_detail_item_0".equals(tag)) {
                return new ItemVelocityDetailBinding(dataBindingComponent, views);
            }
            throw new IllegalArgumentException("The tag for view_velocity_detail_item is invalid. Received: " + tag);
        }
        return null;
    }

    /**
     * Reverse of the index table. For example, "layout/activity_velocity_0" returns 2114715663,
     * while a null or unknown tag returns 0, the same value that means missing in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
        if (layoutId == null) return 0;
        return layoutId;
    }

    /**
     * Only id 0 is registered and returns "_all"; SparseArray.get returns null for any other id.
     */
    public String convertBrIdToString(int id) {
        return DataBinderMapperImpl.InnerBrLookup.sKeys.get(id);
    }

    public static class InnerBrLookup {
        /**
         * Sized for its single entry. Any further BR id would need its name added here for
         * convertBrIdToString to find it.
         */
        public static final SparseArray<String> sKeys = new SparseArray(1);
        static {
            sKeys.put(0, "_all");
        }
    }
    public static class InnerLayoutIdLookup {
        /**
         * Keys are the root view tags checked in getDataBinder, and values are the same resource
         * ids as in INTERNAL_LAYOUT_ID_LOOKUP. A new layout must go into both tables and get a
         * switch case, or the tag-to-id and id-to-binding lookups disagree.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap(47);
        static {
            sKeys.put("layout/activity_anti_virus_0", 2114715650);
            sKeys.put("layout/activity_clean_wx_video_0", 2114715651);
            sKeys.put("layout/activity_feedback_0", 2114715655);
            sKeys.put("layout/activity_free_connect_0", 2114715656);
            sKeys.put("layout/activity_main_0", 2114715658);
            sKeys.put("layout/activity_result_0", 2114715660);
            sKeys.put("layout/activity_security_0", 2114715661);
            sKeys.put("layout/activity_splash_0", 2114715662);
            sKeys.put("layout/activity_velocity_0", 2114715663);
            sKeys.put("layout/activity_web_layout_0", 2114715664);
            sKeys.put("layout/activity_wifi_info_0", 2114715665);
            sKeys.put("layout/adapter_function_recommend_0", 2114715666);
            sKeys.put("layout/adapter_permission_dialog_0", 2114715667);
            sKeys.put("layout/alert_dialog_base_0", 2114715668);
            sKeys.put("layout/antivirus_result_header_0", 2114715669);
            sKeys.put("layout/app_adapter_ls_fun_0", 2114715671);
            sKeys.put("layout/app_dialog_progress_0", 2114715672);
            sKeys.put("layout/app_fragment_found_0", 2114715673);
            sKeys.put("layout/app_fragment_home_0", 2114715674);
            sKeys.put("layout/app_fragment_mine_0", 2114715675);
            sKeys.put("layout/app_fragment_recommend_0", 2114715676);
            sKeys.put("layout/app_fragment_toolbox_0", 2114715677);
            sKeys.put("layout/app_layout_common_title_bar_0", 2114715678);
            sKeys.put("layout/app_view_result_bottom_btn_0", 2114715679);
            sKeys.put("layout/app_view_result_title_bar_right_tv_0", 2114715680);
            sKeys.put("layout/dialog_confirm_stop_0", 2114715686);
            sKeys.put("layout/dialog_flow_usage_0", 2114715693);
            sKeys.put("layout/dialog_free_wifi_0", 2114715694);
            sKeys.put("layout/dialog_permission_0", 2114715698);
            sKeys.put("layout/dialog_private_layout_0", 2114715699);
            sKeys.put("layout/dialog_request_openwifi_0", 2114715708);
            sKeys.put("layout/dialog_unsubscribe_0", 2114715713);
            sKeys.put("layout/dialog_use_permission_0", 2114715715);
            sKeys.put("layout/dialog_wifi_connect_0", 2114715717);
            sKeys.put("layout/fragment_anti_virus_layout_0", 2114715726);
            sKeys.put("layout/fragment_discover_0", 2114715727);
            sKeys.put("layout/fragment_virus_clean_layout_0", 2114715728);
            sKeys.put("layout/fragment_virus_result_layout_0", 2114715729);
            sKeys.put("layout/fragment_wx_clean_layout_0", 2114715730);
            sKeys.put("layout/free_connect_result_header_0", 2114715731);
            sKeys.put("layout/item_anti_virus_result_0", 2114715734);
            sKeys.put("layout/item_complete_deep_clean_0", 2114715737);
            sKeys.put("layout/item_wifi_homepage_0", 2114715746);
            sKeys.put("layout/provider_velocity_result_0", 2114715748);
            sKeys.put("layout/security_result_header_0", 2114715751);
            sKeys.put("layout/view_velocity_detail_item_0", 2114715758);
            sKeys.put("layout/wx_clean_item_layout_0", 2114715760);
        }
    }
}
