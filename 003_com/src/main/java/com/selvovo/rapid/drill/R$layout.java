package com.selvovo.rapid.drill;

/**
 * Layout resource ids, one constant per layout file. The values are consecutive and follow the
 * alphabetical order of the names, each one more than the entry above. Adding, removing or
 * renaming a layout therefore shifts every later value. Change these only together with the
 * resource set they index, or views will inflate the wrong layout.
 */
public final class R$layout {
    /**
     * This is the first and lowest id. Every other entry equals this value plus its position in
     * the list. For example, activity_about is 2114715648 + 1 = 2114715649.
     */
    public static final int actionbar_title = 2114715648;
    public static final int activity_about = 2114715649;
    public static final int activity_anti_virus = 2114715650;
    /**
     * WxCleanActivity returns this id from getLayoutId, so that screen breaks if this value stops
     * matching its layout file.
     */
    public static final int activity_clean_wx_video = 2114715651;
    public static final int activity_contributors = 2114715652;
    public static final int activity_customization = 2114715653;
    public static final int activity_faq = 2114715654;
    public static final int activity_feedback = 2114715655;
    public static final int activity_free_connect = 2114715656;
    public static final int activity_license = 2114715657;
    public static final int activity_main = 2114715658;
    public static final int activity_manage_blocked_numbers = 2114715659;
    public static final int activity_result = 2114715660;
    public static final int activity_security = 2114715661;
    public static final int activity_splash = 2114715662;
    public static final int activity_velocity = 2114715663;
    public static final int activity_web_layout = 2114715664;
    public static final int activity_wifi_info = 2114715665;
    public static final int adapter_function_recommend = 2114715666;
    public static final int adapter_permission_dialog = 2114715667;
    public static final int alert_dialog_base = 2114715668;
    public static final int antivirus_result_header = 2114715669;
    public static final int app_adapter_ad_group = 2114715670;
    public static final int app_adapter_ls_fun = 2114715671;
    public static final int app_dialog_progress = 2114715672;
    public static final int app_fragment_found = 2114715673;
    public static final int app_fragment_home = 2114715674;
    public static final int app_fragment_mine = 2114715675;
    public static final int app_fragment_recommend = 2114715676;
    public static final int app_fragment_toolbox = 2114715677;
    public static final int app_layout_common_title_bar = 2114715678;
    public static final int app_view_result_bottom_btn = 2114715679;
    public static final int app_view_result_title_bar_right_tv = 2114715680;
    /**
     * Names are compared character by character, so c_dialog_base sorts after all app_ names and
     * before every dialog_ name.
     */
    public static final int c_dialog_base = 2114715681;
    public static final int dialog_add_blocked_number = 2114715682;
    public static final int dialog_call_confirmation = 2114715683;
    public static final int dialog_change_date_time_format = 2114715684;
    public static final int dialog_color_picker = 2114715685;
    public static final int dialog_confirm_stop = 2114715686;
    public static final int dialog_create_new_folder = 2114715687;
    public static final int dialog_custom_interval_picker = 2114715688;
    public static final int dialog_export_blocked_numbers = 2114715689;
    public static final int dialog_export_settings = 2114715690;
    public static final int dialog_file_conflict = 2114715691;
    public static final int dialog_filepicker = 2114715692;
    public static final int dialog_flow_usage = 2114715693;
    public static final int dialog_free_wifi = 2114715694;
    public static final int dialog_line_color_picker = 2114715695;
    public static final int dialog_message = 2114715696;
    public static final int dialog_new_apps_icons = 2114715697;
    public static final int dialog_permission = 2114715698;
    public static final int dialog_private_layout = 2114715699;
    public static final int dialog_properties = 2114715700;
    public static final int dialog_purchase_thank_you = 2114715701;
    public static final int dialog_radio_group = 2114715702;
    public static final int dialog_rate_stars = 2114715703;
    public static final int dialog_rename = 2114715704;
    public static final int dialog_rename_item = 2114715705;
    public static final int dialog_rename_items = 2114715706;
    public static final int dialog_rename_items_pattern = 2114715707;
    public static final int dialog_request_openwifi = 2114715708;
    public static final int dialog_security = 2114715709;
    public static final int dialog_select_alarm_sound = 2114715710;
    public static final int dialog_textview = 2114715711;
    public static final int dialog_title = 2114715712;
    public static final int dialog_unsubscribe = 2114715713;
    public static final int dialog_upgrade_to_pro = 2114715714;
    public static final int dialog_use_permission = 2114715715;
    public static final int dialog_whats_new = 2114715716;
    public static final int dialog_wifi_connect = 2114715717;
    public static final int dialog_write_permission = 2114715718;
    public static final int dialog_write_permission_otg = 2114715719;
    /**
     * divider comes after all dialog_ entries because "dia" sorts before "div".
     */
    public static final int divider = 2114715720;
    public static final int empty_image_view = 2114715721;
    public static final int fastscroller_popup = 2114715722;
    public static final int fastscroller_track_thumb = 2114715723;
    public static final int filepicker_favorite = 2114715724;
    public static final int fingerprint_dialog_layout = 2114715725;
    public static final int fragment_anti_virus_layout = 2114715726;
    public static final int fragment_discover = 2114715727;
    public static final int fragment_virus_clean_layout = 2114715728;
    public static final int fragment_virus_result_layout = 2114715729;
    public static final int fragment_wx_clean_layout = 2114715730;
    public static final int free_connect_result_header = 2114715731;
    public static final int item_action_mode = 2114715732;
    public static final int item_action_mode_popup = 2114715733;
    public static final int item_anti_virus_result = 2114715734;
    public static final int item_breadcrumb = 2114715735;
    public static final int item_breadcrumb_first = 2114715736;
    public static final int item_complete_deep_clean = 2114715737;
    public static final int item_contact_with_number = 2114715738;
    public static final int item_contact_without_number = 2114715739;
    public static final int item_faq = 2114715740;
    public static final int item_filepicker_list = 2114715741;
    public static final int item_license = 2114715742;
    public static final int item_manage_blocked_number = 2114715743;
    public static final int item_property = 2114715744;
    public static final int item_select_alarm_sound = 2114715745;
    public static final int item_wifi_homepage = 2114715746;
    public static final int layout_no_net = 2114715747;
    public static final int provider_velocity_result = 2114715748;
    public static final int radio_button = 2114715749;
    public static final int search_bar = 2114715750;
    public static final int security_result_header = 2114715751;
    public static final int tab_biometric_id = 2114715752;
    public static final int tab_fingerprint = 2114715753;
    public static final int tab_pattern = 2114715754;
    public static final int tab_pin = 2114715755;
    public static final int tab_rename_pattern = 2114715756;
    public static final int tab_rename_simple = 2114715757;
    public static final int view_velocity_detail_item = 2114715758;
    public static final int wifi_edit_password = 2114715759;
    /**
     * Last and highest id, 112 above actionbar_title, which gives 113 layout entries in all.
     * Lookups by value depend on that count matching the packaged resources.
     */
    public static final int wx_clean_item_layout = 2114715760;
}
