package com.torsavio.library;

/**
 * Holds one integer handle per drawable resource and nothing else. The '$' is Java's binary name
 * for a nested type, so source code refers to this class as R.drawable. It is final, has no
 * methods and holds only constants.
 */
public final class R$drawable {
    /**
     * Every field is a compile-time constant, so javac copies the number into each class that
     * reads it. Editing a value here changes nothing in callers that are already built until they
     * are recompiled. A stale number then either shows another drawable or makes the resource
     * lookup throw Resources.NotFoundException. The values rise strictly in the sorted order of
     * the names and no two repeat. A repeated value would make two names show the same image.
     */
    public static final int actionmenu_background = 2114453504;
    public static final int bg_dialog_base = 2114453524;
    public static final int black_dialog_background = 2114453554;
    public static final int bottom_sheet_bg = 2114453555;
    public static final int button_background = 2114453565;
    public static final int button_background_rounded = 2114453566;
    public static final int button_background_stroke = 2114453567;
    public static final int circle_background = 2114453568;
    public static final int color_picker_circle = 2114453569;
    public static final int custom_bg_primary = 2114453570;
    public static final int dialog_bg = 2114453571;
    public static final int divider = 2114453572;
    public static final int fingerprint_dialog_error = 2114453573;
    public static final int fingerprint_dialog_fp_icon = 2114453574;
    public static final int gradient_background = 2114453575;
    public static final int gradient_background_flipped = 2114453576;
    public static final int ic_ad = 2114453577;
    public static final int ic_add_person_vector = 2114453578;
    public static final int ic_arrow_left_vector = 2114453580;
    public static final int ic_arrow_right_vector = 2114453581;
    public static final int ic_article_vector = 2114453582;
    public static final int ic_attach_file_vector = 2114453583;
    public static final int ic_bell_vector = 2114453585;
    public static final int ic_block_vector = 2114453586;
    public static final int ic_bluetooth = 2114453587;
    public static final int ic_business_vector = 2114453593;
    public static final int ic_camera_vector = 2114453594;
    public static final int ic_change_view_vector = 2114453598;
    public static final int ic_check_vector = 2114453599;
    public static final int ic_checked = 2114453600;
    public static final int ic_chevron_left_vector = 2114453601;
    public static final int ic_chevron_right_unpadded_vector = 2114453602;
    public static final int ic_chevron_right_vector = 2114453603;
    public static final int ic_clear_vector = 2114453608;
    public static final int ic_clock_vector = 2114453609;
    public static final int ic_code_vector = 2114453610;
    public static final int ic_copy_vector = 2114453611;
    public static final int ic_cross_vector = 2114453612;
    public static final int ic_delete_vector = 2114453614;
    public static final int ic_dialpad_vector = 2114453615;
    public static final int ic_dollar_vector = 2114453616;
    public static final int ic_drag_handle_vector = 2114453617;
    public static final int ic_edit_vector = 2114453618;
    public static final int ic_face_vector = 2114453622;
    public static final int ic_facebook_vector = 2114453623;
    /**
     * Here ic_file is 2114453625 and ic_file_generic is 2114453637. They are separate drawables,
     * so swapping one name for the other changes what is shown.
     */
    public static final int ic_file = 2114453625;
    /**
     * The ic_file_ entries from aep to zip run from 2114453626 to 2114453665 with no gap:
     * 2114453665 − 2114453626 + 1 = 40 values for 40 names. Select one by its field rather than by
     * an offset from a neighbour, because nothing here fixes the spacing between values.
     */
    public static final int ic_file_aep = 2114453626;
    public static final int ic_file_ai = 2114453627;
    public static final int ic_file_avi = 2114453628;
    public static final int ic_file_css = 2114453629;
    public static final int ic_file_csv = 2114453630;
    public static final int ic_file_dbf = 2114453631;
    public static final int ic_file_doc = 2114453632;
    public static final int ic_file_dwg = 2114453633;
    public static final int ic_file_exe = 2114453634;
    public static final int ic_file_fla = 2114453635;
    public static final int ic_file_flv = 2114453636;
    public static final int ic_file_generic = 2114453637;
    public static final int ic_file_html = 2114453638;
    public static final int ic_file_ics = 2114453639;
    public static final int ic_file_indd = 2114453640;
    public static final int ic_file_iso = 2114453641;
    public static final int ic_file_jpg = 2114453642;
    public static final int ic_file_js = 2114453643;
    public static final int ic_file_json = 2114453644;
    public static final int ic_file_m4a = 2114453645;
    public static final int ic_file_mp3 = 2114453646;
    public static final int ic_file_mp4 = 2114453647;
    public static final int ic_file_ogg = 2114453648;
    public static final int ic_file_pdf = 2114453649;
    public static final int ic_file_plproj = 2114453650;
    public static final int ic_file_png = 2114453651;
    public static final int ic_file_ppt = 2114453652;
    public static final int ic_file_prproj = 2114453653;
    public static final int ic_file_psd = 2114453654;
    public static final int ic_file_rtf = 2114453655;
    public static final int ic_file_sesx = 2114453656;
    public static final int ic_file_sql = 2114453657;
    public static final int ic_file_svg = 2114453658;
    public static final int ic_file_txt = 2114453659;
    public static final int ic_file_vcf = 2114453660;
    public static final int ic_file_wav = 2114453661;
    public static final int ic_file_wmv = 2114453662;
    public static final int ic_file_xls = 2114453663;
    public static final int ic_file_xml = 2114453664;
    public static final int ic_file_zip = 2114453665;
    public static final int ic_filter_vector = 2114453666;
    public static final int ic_fingerprint_vector = 2114453667;
    /**
     * The ic_flag_ entries run from 2114453670 to 2114453709: 2114453709 − 2114453670 + 1 = 40
     * consecutive values for 40 names. Pick each one by name, since the numbers are not tied to
     * their neighbours.
     */
    public static final int ic_flag_arabic_vector = 2114453670;
    public static final int ic_flag_azerbaijani_vector = 2114453671;
    public static final int ic_flag_basque_vector = 2114453672;
    public static final int ic_flag_bengali_vector = 2114453673;
    public static final int ic_flag_catalan_vector = 2114453674;
    public static final int ic_flag_chinese_cn_vector = 2114453675;
    public static final int ic_flag_chinese_hk_vector = 2114453676;
    public static final int ic_flag_chinese_tw_vector = 2114453677;
    public static final int ic_flag_croatian_vector = 2114453678;
    public static final int ic_flag_czech_vector = 2114453679;
    public static final int ic_flag_danish_vector = 2114453680;
    public static final int ic_flag_dutch_vector = 2114453681;
    public static final int ic_flag_finnish_vector = 2114453682;
    public static final int ic_flag_french_vector = 2114453683;
    public static final int ic_flag_galician_vector = 2114453684;
    public static final int ic_flag_german_vector = 2114453685;
    public static final int ic_flag_greek_vector = 2114453686;
    public static final int ic_flag_hebrew_vector = 2114453687;
    public static final int ic_flag_hindi_vector = 2114453688;
    public static final int ic_flag_hungarian_vector = 2114453689;
    public static final int ic_flag_indonesian_vector = 2114453690;
    public static final int ic_flag_italian_vector = 2114453691;
    public static final int ic_flag_japanese_vector = 2114453692;
    public static final int ic_flag_korean_vector = 2114453693;
    public static final int ic_flag_lithuanian_vector = 2114453694;
    public static final int ic_flag_nepali_vector = 2114453695;
    public static final int ic_flag_norwegian_vector = 2114453696;
    public static final int ic_flag_persian_vector = 2114453697;
    public static final int ic_flag_polish_vector = 2114453698;
    public static final int ic_flag_portuguese_vector = 2114453699;
    public static final int ic_flag_romanian_vector = 2114453700;
    public static final int ic_flag_russian_vector = 2114453701;
    public static final int ic_flag_slovak_vector = 2114453702;
    public static final int ic_flag_slovenian_vector = 2114453703;
    public static final int ic_flag_spanish_vector = 2114453704;
    public static final int ic_flag_swedish_vector = 2114453705;
    public static final int ic_flag_tamil_vector = 2114453706;
    public static final int ic_flag_turkish_vector = 2114453707;
    public static final int ic_flag_ukrainian_vector = 2114453708;
    public static final int ic_flag_welsh_vector = 2114453709;
    public static final int ic_folder_open_vector = 2114453710;
    public static final int ic_folder_vector = 2114453711;
    public static final int ic_group_circle_bg = 2114453712;
    public static final int ic_heart_vector = 2114453715;
    public static final int ic_hide_vector = 2114453716;
    public static final int ic_info_vector = 2114453719;
    public static final int ic_label_vector = 2114453723;
    public static final int ic_light = 2114453724;
    public static final int ic_link_vector = 2114453725;
    public static final int ic_local = 2114453729;
    public static final int ic_lock_vector = 2114453730;
    public static final int ic_mail_vector = 2114453733;
    public static final int ic_microphone_vector = 2114453735;
    public static final int ic_minus_circle_vector = 2114453736;
    public static final int ic_minus_vector = 2114453737;
    public static final int ic_move_to_bottom_vector = 2114453741;
    public static final int ic_move_to_top_vector = 2114453742;
    public static final int ic_move_vector = 2114453743;
    public static final int ic_next_outline_vector = 2114453744;
    /**
     * The outline variants (ic_next_outline_vector, ic_play_outline_vector,
     * ic_pause_outline_vector, ic_prev_outline_vector) each have their own value. They are
     * separate drawables from the plain ones, not a tinted form of the same resource.
     */
    public static final int ic_next_vector = 2114453745;
    public static final int ic_orientation_auto_vector = 2114453747;
    public static final int ic_orientation_landscape_vector = 2114453748;
    public static final int ic_orientation_portrait_vector = 2114453749;
    public static final int ic_pause_outline_vector = 2114453750;
    public static final int ic_pause_vector = 2114453751;
    public static final int ic_people_vector = 2114453752;
    public static final int ic_person_vector = 2114453756;
    public static final int ic_phone_one_vector = 2114453757;
    public static final int ic_phone_two_vector = 2114453758;
    public static final int ic_phone_vector = 2114453759;
    /**
     * ic_pin, ic_pin_filled and ic_unpin hold three distinct values (2114453760, 2114453761 and
     * 2114453823). Each names its own image.
     */
    public static final int ic_pin = 2114453760;
    public static final int ic_pin_filled = 2114453761;
    public static final int ic_place_vector = 2114453762;
    public static final int ic_play_outline_vector = 2114453763;
    public static final int ic_play_vector = 2114453764;
    public static final int ic_plus_vector = 2114453765;
    public static final int ic_prev_outline_vector = 2114453768;
    public static final int ic_previous_vector = 2114453769;
    public static final int ic_question_mark_vector = 2114453772;
    public static final int ic_reddit_vector = 2114453794;
    public static final int ic_redo_vector = 2114453795;
    public static final int ic_rename_vector = 2114453796;
    public static final int ic_reset_vector = 2114453797;
    public static final int ic_save_vector = 2114453800;
    public static final int ic_sd_card_vector = 2114453801;
    public static final int ic_search_vector = 2114453802;
    public static final int ic_select_all_vector = 2114453803;
    public static final int ic_send_vector = 2114453804;
    public static final int ic_set_as_vector = 2114453805;
    public static final int ic_settings_cog_vector = 2114453806;
    public static final int ic_share_vector = 2114453807;
    public static final int ic_sim_vector = 2114453808;
    public static final int ic_sms_vector = 2114453809;
    public static final int ic_snooze_vector = 2114453810;
    public static final int ic_sort_vector = 2114453811;
    public static final int ic_star_outline_vector = 2114453813;
    public static final int ic_star_vector = 2114453814;
    public static final int ic_stop_vector = 2114453815;
    public static final int ic_three_dots_vector = 2114453817;
    public static final int ic_undo_vector = 2114453821;
    public static final int ic_unhide_vector = 2114453822;
    public static final int ic_unpin = 2114453823;
    public static final int ic_usb_vector = 2114453825;
    public static final int ic_vibrate_vector = 2114453827;
    public static final int ic_view_contact_details_vector = 2114453829;
    public static final int ic_wifi = 2114453834;
    public static final int img_color_picker_hue = 2114453844;
    public static final int img_moneybag = 2114453845;
    /**
     * The five img_write_storage entries hold distinct values from 2114453848 to 2114453852. Each
     * suffix names its own drawable, so the choice between them must be made by field name.
     */
    public static final int img_write_storage = 2114453848;
    public static final int img_write_storage_create_doc_sdk_30 = 2114453849;
    public static final int img_write_storage_otg = 2114453850;
    public static final int img_write_storage_sd = 2114453851;
    public static final int img_write_storage_sdk_30 = 2114453852;
    /**
     * The four ripple entries are separate resources with consecutive values from 2114453866 to
     * 2114453869. Using one in place of another swaps the whole drawable.
     */
    public static final int ripple_all_corners = 2114453866;
    public static final int ripple_background = 2114453867;
    public static final int ripple_bottom_corners = 2114453868;
    public static final int ripple_top_corners = 2114453869;
    public static final int section_holder_stroke = 2114453870;
    public static final int selector = 2114453871;
    public static final int shortcut_plus = 2114453874;
    public static final int top_popup_menu_bg_dark = 2114453877;
    public static final int top_popup_menu_bg_light = 2114453878;
    public static final int transparent_button = 2114453879;
    public static final int transparent_button_pressed = 2114453880;
    public static final int widget_round_background = 2114453884;
}
