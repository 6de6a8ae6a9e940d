/*
 * Maps drawable resource names to fixed int identifiers, which other code reads and passes to APIs
 * that take a drawable ID. The class has only static int fields and no methods, so the names are
 * the contract and the numbers come from the resource build. Most fields are compile-time
 * constants that the compiler copies into each class that reads them. ic_tm and icon are set in a
 * static initializer instead and are read from this class at run time. Sorted by name, the values
 * rise with the alphabetical order of the names, and no two are equal.
 */
package com.lannevo.forever;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold no state because every field is static.
 */
public final class R$drawable {
    /**
     * Each initializer in this run is a literal, which makes the field a constant variable. javac
     * writes the number itself into any class that reads it, so editing a number here does not
     * reach those classes until they are recompiled. Such fields can also serve as switch case
     * labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * The identifiers are not dense: this one is 2131230812 and the next is 2131230816. Code must
     * not derive one identifier from another by adding an offset.
     */
    public static final int abc_vector_test = 2131230812;
    public static final int avd_hide_password = 2131230816;
    public static final int avd_show_password = 2131230817;
    /**
     * Another gap, from 2131230817 to 2131230862, so stepping through every number between the
     * lowest and highest values would hit many numbers that no field here names.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230862;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230863;
    public static final int btn_checkbox_unchecked_mtrl = 2131230864;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230865;
    public static final int btn_radio_off_mtrl = 2131230867;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230868;
    public static final int btn_radio_on_mtrl = 2131230869;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230870;
    public static final int design_bottom_navigation_item_background = 2131230874;
    public static final int design_fab_background = 2131230875;
    public static final int design_ic_visibility = 2131230876;
    public static final int design_ic_visibility_off = 2131230877;
    public static final int design_password_eye = 2131230878;
    public static final int design_snackbar_background = 2131230879;
    public static final int fragmentation_help = 2131230882;
    public static final int fragmentation_ic_expandable = 2131230883;
    public static final int fragmentation_ic_right = 2131230884;
    public static final int fragmentation_ic_stack = 2131230885;
    public static final int ic_calendar_black_24dp = 2131230920;
    public static final int ic_clear_black_24dp = 2131230923;
    public static final int ic_edit_black_24dp = 2131230935;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131230949;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131230950;
    public static final int ic_menu_arrow_down_black_24dp = 2131230957;
    public static final int ic_menu_arrow_up_black_24dp = 2131230958;
    public static final int ic_mtrl_checked_circle = 2131230960;
    public static final int ic_mtrl_chip_checked_black = 2131230961;
    public static final int ic_mtrl_chip_checked_circle = 2131230962;
    public static final int ic_mtrl_chip_close_circle = 2131230963;
    /**
     * ic_tm_logo is 2131230982, one above ic_tm (2131230981), which is declared further down. That
     * matches the name order, since ic_tm sorts before ic_tm_logo.
     */
    public static final int ic_tm_logo = 2131230982;
    /**
     * icon is a blank final: with no initializer here, it must be assigned exactly once in the
     * static block. It is not a constant variable, so it cannot be a switch case label, and
     * readers fetch it from this class instead of holding a copied literal. During circular class
     * initialization, a read from another class could see the default 0.
     */
    public static final int icon;
    /**
     * This value, 2131231341, follows icon's 2131230995, a jump of 346 and the largest gap between
     * neighbouring values in the class. This is further proof that the values cannot be used as a
     * contiguous index.
     */
    public static final int mtrl_dialog_background = 2131231341;
    public static final int mtrl_dropdown_arrow = 2131231342;
    public static final int mtrl_ic_arrow_drop_down = 2131231343;
    public static final int mtrl_ic_arrow_drop_up = 2131231344;
    public static final int mtrl_ic_cancel = 2131231345;
    public static final int mtrl_ic_error = 2131231346;
    public static final int mtrl_popupmenu_background = 2131231347;
    public static final int mtrl_popupmenu_background_dark = 2131231348;
    public static final int mtrl_tabs_default_indicator = 2131231349;
    public static final int navigation_empty_icon = 2131231350;
    public static final int notification_action_background = 2131231351;
    public static final int notification_bg = 2131231352;
    public static final int notification_bg_low = 2131231353;
    public static final int notification_bg_low_normal = 2131231354;
    public static final int notification_bg_low_pressed = 2131231355;
    public static final int notification_bg_normal = 2131231356;
    public static final int notification_bg_normal_pressed = 2131231357;
    public static final int notification_icon_background = 2131231358;
    public static final int notification_template_icon_bg = 2131231359;
    public static final int notification_template_icon_low_bg = 2131231360;
    public static final int notification_tile_bg = 2131231361;
    public static final int notify_panel_notification_icon_bg = 2131231362;
    /**
     * The three selector_button_ entries differ only by suffix and hold the consecutive values
     * 2131231373 to 2131231375. Choosing among them happens in whatever code reads these fields,
     * not in this class.
     */
    public static final int selector_button_kitkat = 2131231373;
    public static final int selector_button_lollipop = 2131231374;
    public static final int selector_button_standard = 2131231375;
    public static final int shadow_bottom = 2131231376;
    public static final int shadow_left = 2131231377;
    public static final int shadow_right = 2131231378;
    /**
     * Callers must use these field names exactly as written. Renaming a field here breaks every
     * reference to it at compile time.
     */
    public static final int spiner_view_bottom_corner_selector = 2131231389;
    public static final int spiner_view_selector = 2131231390;
    public static final int spiner_view_top_coner_selector = 2131231391;
    public static final int spinner_form_bottom_content_corner = 2131231392;
    public static final int test_custom_background = 2131231397;
    /**
     * At 2131231399, this is the highest value in the class; icon and ic_tm fall inside the range,
     * not above it.
     */
    public static final int tooltip_frame_dark = 2131231398;
    public static final int tooltip_frame_light = 2131231399;
    /**
     * ic_tm is the second blank final. Like icon, it gets its value only in the static block, so
     * it is not inlined into callers and cannot appear as a case label.
     */
    public static final int ic_tm;

    // Assigned at class initialization rather than as compile-time constants
    static {
        // Neither assignment reads the other field, so their order does not change the result.
        // Each blank final must be assigned exactly once here or compilation fails.
        ic_tm = 2131230981;
        // 2131230995 lies between ic_tm_logo (2131230982) and mtrl_dialog_background (2131231341),
        // which keeps the value order in step with the alphabetical name order.
        icon = 2131230995;
    }
}
