/*
 * Maps drawable resource names to the integer IDs that Android resource APIs such as
 * Resources.getDrawable and ImageView.setImageResource accept. The class holds only public static
 * final int constants with literal values, so it has no mutable state, no methods and no required
 * call order: a caller reads a constant and passes it on. Each value packs a package byte, a type
 * byte and an entry index into one int, and every constant here shares the 0x7f08 high half.
 * Because these are compile-time constants, javac copies each value into every class that names it
 * instead of reading the field at runtime.
 */
package com.quavevia.gromoread;

/**
 * The class is declared final, so no subclass can add to or shadow this set of IDs. It has no
 * instance fields, so every member is read statically as R$drawable.name and no instance is ever
 * needed. Names are grouped by prefix, and the numeric values rise down the listing in the same
 * order. That lets you match an ID from a log or a stack trace back to its name by searching
 * either column.
 */
public final class R$drawable {
  /**
   * A worked decoding of one ID: 0x7f080007 splits into package byte 0x7f, type byte 0x08 and
   * entry index 0x0007. Every constant below keeps the same 0x7f08 prefix and changes only the low
   * 16 bits. Because the top byte is never zero, none of these IDs can equal 0. Code that treats 0
   * as "no drawable" therefore cannot mistake any of these constants for that case.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  /**
   * Each value is inlined into callers at compile time. If a value here changes, classes that were
   * compiled earlier keep the old number until they are recompiled. An inlined number that the
   * packaged resource table no longer holds makes Resources throw Resources.NotFoundException. If
   * that number now belongs to another entry, the lookup succeeds but returns a different image
   * with no error.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  /**
   * Each name is a constant expression, so it can serve as a case label when switching on a
   * resource ID. javac rejects duplicate case labels. The values here rise strictly down the
   * listing and so are all distinct, which means any mix of these names can share one switch.
   */
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * The _000 and _015 suffixes do not work as offsets. The two values are 0x7f08000c and
   * 0x7f08000d, which differ by 1, not by 15. Code that wants the second entry must name it
   * directly rather than add the suffix number to the first ID.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  /**
   * Same pattern as the check pair above. The radio entries _000 and _015 sit at 0x7f080012 and
   * 0x7f080013, right next to each other, whatever the suffixes say.
   */
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  /**
   * Here _00001 maps to 0x7f080014 and _00012 to 0x7f080015. The values are adjacent even though
   * the names differ by 11, so the suffix is only part of the name and cannot be used to compute
   * an ID.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  /**
   * The three full-star sizes take 0x7f080028, 0x7f080029 and 0x7f08002a, and the half-star sizes
   * follow at 0x7f08002b to 0x7f08002d. The 16, 36 and 48 in the names have no arithmetic link to
   * the IDs. Choosing a size at runtime means selecting among these names explicitly, for example
   * with a switch or a lookup keyed by size.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080028;
  
  public static final int abc_ic_star_black_36dp = 0x7f080029;
  
  public static final int abc_ic_star_black_48dp = 0x7f08002a;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;
  
  public static final int abc_item_background_holo_dark = 0x7f08002f;
  
  public static final int abc_item_background_holo_light = 0x7f080030;
  
  public static final int abc_list_divider_material = 0x7f080031;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
  
  public static final int abc_list_focused_holo = 0x7f080033;
  
  public static final int abc_list_longpressed_holo = 0x7f080034;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080035;
  
  public static final int abc_list_pressed_holo_light = 0x7f080036;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
  
  public static final int abc_list_selector_holo_dark = 0x7f08003b;
  
  public static final int abc_list_selector_holo_light = 0x7f08003c;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;
  
  public static final int abc_ratingbar_material = 0x7f080040;
  
  public static final int abc_ratingbar_small_material = 0x7f080041;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
  
  /**
   * The suffixes _000 and _005 again land on neighbouring values, 0x7f080043 and 0x7f080044. The
   * suffix is part of the name only and says nothing about how far apart the IDs are.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
  
  public static final int abc_seekbar_thumb_material = 0x7f080047;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080048;
  
  public static final int abc_seekbar_track_material = 0x7f080049;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
  
  public static final int abc_spinner_textfield_background_material = 0x7f08004b;
  
  public static final int abc_switch_thumb_material = 0x7f08004c;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_tab_indicator_material = 0x7f08004e;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
  
  public static final int abc_text_cursor_material = 0x7f080050;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
  
  public static final int abc_textfield_search_material = 0x7f08005b;
  
  public static final int abc_vector_test = 0x7f08005c;
  
  /**
   * ad_close and ad_logo take 0x7f08005d and 0x7f08005e. The next constant, avd_hide_password, is
   * 0x7f080060, so index 0x005f has no name in this class. IDs here are therefore not a dense
   * range from the first constant to the last. Code must not assume that every value between two
   * named IDs is a drawable this class names.
   */
  public static final int ad_close = 0x7f08005d;
  
  public static final int ad_logo = 0x7f08005e;
  
  public static final int avd_hide_password = 0x7f080060;
  
  public static final int avd_show_password = 0x7f080061;
  
  public static final int bd_bg_square_round_corner_blue = 0x7f080062;
  
  public static final int bd_progress_bar_horizontal_blue = 0x7f080063;
  
  /**
   * The index jumps here from 0x0063 (bd_progress_bar_horizontal_blue) to 0x008e, a step of 43. A
   * table built by offset from the first ID, 0x7f080007, would meet long unnamed stretches like
   * this one. Code that needs to go from an ID back to a name is better served by a lookup keyed
   * by the ID.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08008e;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008f;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080090;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080091;
  
  /**
   * The index skips again, from btn_checkbox_unchecked_to_checked_mtrl_animation at 0x7f080091 to
   * 0x7f080093. The four btn_radio_ constants then run without gaps to 0x7f080096.
   */
  public static final int btn_radio_off_mtrl = 0x7f080093;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080094;
  
  public static final int btn_radio_on_mtrl = 0x7f080095;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080096;
  
  /**
   * The design_ entries occupy 0x7f08009a through 0x7f08009f with no gaps, three index steps after
   * the last btn_radio_ value at 0x7f080096. design_ic_visibility and design_ic_visibility_off are
   * separate IDs, so switching between them means naming both rather than deriving one from the
   * other.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08009a;
  
  public static final int design_fab_background = 0x7f08009b;
  
  public static final int design_ic_visibility = 0x7f08009c;
  
  public static final int design_ic_visibility_off = 0x7f08009d;
  
  public static final int design_password_eye = 0x7f08009e;
  
  public static final int design_snackbar_background = 0x7f08009f;
  
  /**
   * The two download_confirm_ backgrounds take 0x7f0800a0 and 0x7f0800a1, right after
   * design_snackbar_background. Together the design_ and download_ constants form one unbroken run
   * from 0x7f08009a to 0x7f0800a1.
   */
  public static final int download_confirm_background_confirm = 0x7f0800a0;
  
  public static final int download_confirm_background_portrait = 0x7f0800a1;
  
  /**
   * The gdt_ group runs from 0x7f0800a6 to 0x7f0800c1 with no gaps. Since 0xc1 - 0xa6 = 27, that
   * is 28 consecutive values, one for each gdt_ constant listed. On/off pairs such as
   * gdt_ic_volume_on (0x7f0800c1) and gdt_ic_volume_off (0x7f0800c0) differ by exactly one. Even
   * so, code that toggles between them should name both constants, because the one-step spacing is
   * a property of these values only, not a rule the language enforces.
   */
  public static final int gdt_ic_back = 0x7f0800a6;
  
  public static final int gdt_ic_browse = 0x7f0800a7;
  
  public static final int gdt_ic_download = 0x7f0800a8;
  
  public static final int gdt_ic_enter_fullscreen = 0x7f0800a9;
  
  public static final int gdt_ic_exit_fullscreen = 0x7f0800aa;
  
  public static final int gdt_ic_express_back_to_port = 0x7f0800ab;
  
  public static final int gdt_ic_express_close = 0x7f0800ac;
  
  public static final int gdt_ic_express_enter_fullscreen = 0x7f0800ad;
  
  public static final int gdt_ic_express_pause = 0x7f0800ae;
  
  public static final int gdt_ic_express_play = 0x7f0800af;
  
  /**
   * Several icons appear in express_, native_ and plain forms, for example
   * gdt_ic_express_volume_off, gdt_ic_native_volume_off and gdt_ic_volume_off at 0x7f0800b0,
   * 0x7f0800b7 and 0x7f0800c0. These are three unrelated IDs. Picking the wrong prefix yields a
   * valid but different drawable rather than an error.
   */
  public static final int gdt_ic_express_volume_off = 0x7f0800b0;
  
  public static final int gdt_ic_express_volume_on = 0x7f0800b1;
  
  public static final int gdt_ic_gesture_arrow_down = 0x7f0800b2;
  
  public static final int gdt_ic_gesture_arrow_right = 0x7f0800b3;
  
  public static final int gdt_ic_gesture_hand = 0x7f0800b4;
  
  public static final int gdt_ic_native_back = 0x7f0800b5;
  
  public static final int gdt_ic_native_download = 0x7f0800b6;
  
  public static final int gdt_ic_native_volume_off = 0x7f0800b7;
  
  public static final int gdt_ic_native_volume_on = 0x7f0800b8;
  
  public static final int gdt_ic_pause = 0x7f0800b9;
  
  public static final int gdt_ic_play = 0x7f0800ba;
  
  public static final int gdt_ic_progress_thumb_normal = 0x7f0800bb;
  
  public static final int gdt_ic_replay = 0x7f0800bc;
  
  public static final int gdt_ic_seekbar_background = 0x7f0800bd;
  
  public static final int gdt_ic_seekbar_progress = 0x7f0800be;
  
  public static final int gdt_ic_video_detail_close = 0x7f0800bf;
  
  public static final int gdt_ic_volume_off = 0x7f0800c0;
  
  public static final int gdt_ic_volume_on = 0x7f0800c1;
  
  /**
   * Entries in the ic_ group are spaced irregularly: 0x7f0800c8, 0x7f0800cb, 0x7f0800d5,
   * 0x7f0800d7, 0x7f0800e5 and so on. No step between neighbours can be relied on, so each icon
   * has to be referenced by its own constant.
   */
  public static final int ic_calendar_black_24dp = 0x7f0800c8;
  
  public static final int ic_clear_black_24dp = 0x7f0800cb;
  
  public static final int ic_download_confirm_close = 0x7f0800d5;
  
  public static final int ic_edit_black_24dp = 0x7f0800d7;
  
  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0800e5;
  
  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0800e6;
  
  public static final int ic_menu_arrow_down_black_24dp = 0x7f0800ed;
  
  public static final int ic_menu_arrow_up_black_24dp = 0x7f0800ee;
  
  /**
   * The four ic_mtrl_ constants are contiguous, 0x7f0800f0 to 0x7f0800f3.
   * ic_stat_bd_notif_download and ic_tkm follow at 0x7f080101 and 0x7f080104, after further
   * unnamed indices.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0800f0;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0800f1;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800f2;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0800f3;
  
  public static final int ic_stat_bd_notif_download = 0x7f080101;
  
  public static final int ic_tkm = 0x7f080104;
  
  /**
   * The ksad_ block starts at 0x7f080114 and ends at ksad_web_tip_bar_close_button, 0x7f080269.
   * Since 0x269 - 0x114 = 0x155 = 341, it spans 342 values, which matches the number of ksad_
   * constants listed, so the block has no gaps. A value v lies in this block exactly when
   * 0x7f080114 <= v <= 0x7f080269.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080114;
  
  public static final int ksad_ad_dislike_gray = 0x7f080115;
  
  public static final int ksad_ad_dislike_white = 0x7f080116;
  
  public static final int ksad_ad_hand = 0x7f080117;
  
  public static final int ksad_app_score_gray = 0x7f080118;
  
  public static final int ksad_app_score_half = 0x7f080119;
  
  public static final int ksad_app_score_yellow = 0x7f08011a;
  
  public static final int ksad_arrow_left = 0x7f08011b;
  
  public static final int ksad_author_icon_bg = 0x7f08011c;
  
  public static final int ksad_click_wave_bg = 0x7f08011d;
  
  public static final int ksad_compliance_view_bg = 0x7f08011e;
  
  public static final int ksad_compliance_white_bg = 0x7f08011f;
  
  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080120;
  
  public static final int ksad_coupon_dialog_bg = 0x7f080121;
  
  public static final int ksad_default_app_icon = 0x7f080122;
  
  public static final int ksad_download_progress_mask_bg = 0x7f080123;
  
  public static final int ksad_draw_bottom_bg = 0x7f080124;
  
  public static final int ksad_draw_card_close = 0x7f080125;
  
  public static final int ksad_draw_card_white_bg = 0x7f080126;
  
  public static final int ksad_draw_concert_light_bg = 0x7f080127;
  
  public static final int ksad_draw_convert_light_press = 0x7f080128;
  
  public static final int ksad_draw_convert_light_unpress = 0x7f080129;
  
  public static final int ksad_draw_convert_normal_bg = 0x7f08012a;
  
  public static final int ksad_draw_download_progress = 0x7f08012b;
  
  public static final int ksad_feed_app_download_before_bg = 0x7f08012c;
  
  public static final int ksad_feed_download_progress = 0x7f08012d;
  
  public static final int ksad_feed_immerse_image_bg = 0x7f08012e;
  
  public static final int ksad_ic_arrow_right = 0x7f08012f;
  
  public static final int ksad_ic_fire = 0x7f080130;
  
  public static final int ksad_ic_reflux_recommend = 0x7f080131;
  
  public static final int ksad_ic_rotate_line = 0x7f080132;
  
  public static final int ksad_ic_rotate_phone = 0x7f080133;
  
  public static final int ksad_ic_shake_hand = 0x7f080134;
  
  public static final int ksad_ic_shake_phone = 0x7f080135;
  
  public static final int ksad_icon_auto_close = 0x7f080136;
  
  public static final int ksad_install_tips_bg = 0x7f080137;
  
  public static final int ksad_install_tips_btn_install_bg = 0x7f080138;
  
  public static final int ksad_install_tips_ic_close = 0x7f080139;
  
  public static final int ksad_interstitial_actionbar_app_progress = 0x7f08013a;
  
  public static final int ksad_interstitial_btn_bg = 0x7f08013b;
  
  public static final int ksad_interstitial_btn_voice = 0x7f08013c;
  
  public static final int ksad_interstitial_close = 0x7f08013d;
  
  public static final int ksad_interstitial_mute = 0x7f08013e;
  
  public static final int ksad_interstitial_playable_timer_bg = 0x7f08013f;
  
  public static final int ksad_interstitial_toast_bg = 0x7f080140;
  
  public static final int ksad_interstitial_toast_logo = 0x7f080141;
  
  public static final int ksad_interstitial_unmute = 0x7f080142;
  
  public static final int ksad_interstitial_video_play = 0x7f080143;
  
  public static final int ksad_jinniu_light_sweep = 0x7f080144;
  
  /**
   * The doubled ksad_ksad_ prefix is part of these names as written. Code must spell it that way,
   * or the reference will not compile.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080145;
  
  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080146;
  
  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080147;
  
  public static final int ksad_kwai_loading_view_gradient = 0x7f080148;
  
  public static final int ksad_kwai_loading_view_gray = 0x7f080149;
  
  public static final int ksad_kwai_loading_view_live = 0x7f08014a;
  
  public static final int ksad_kwai_loading_view_white = 0x7f08014b;
  
  public static final int ksad_live_top_back = 0x7f08014c;
  
  public static final int ksad_loading_entry = 0x7f08014d;
  
  public static final int ksad_logo_gray = 0x7f08014e;
  
  public static final int ksad_logo_white = 0x7f08014f;
  
  public static final int ksad_message_toast_2_bg = 0x7f080150;
  
  public static final int ksad_message_toast_bg = 0x7f080151;
  
  public static final int ksad_native_video_duration_bg = 0x7f080152;
  
  public static final int ksad_navi_back_selector = 0x7f080153;
  
  public static final int ksad_navi_close_selector = 0x7f080154;
  
  public static final int ksad_navigation_back = 0x7f080155;
  
  public static final int ksad_navigation_back_pressed = 0x7f080156;
  
  public static final int ksad_navigation_close = 0x7f080157;
  
  public static final int ksad_navigation_close_pressed = 0x7f080158;
  
  public static final int ksad_notification_control_btn_bg_checked = 0x7f080159;
  
  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f08015a;
  
  public static final int ksad_notification_default_icon = 0x7f08015b;
  
  public static final int ksad_notification_install_bg = 0x7f08015c;
  
  public static final int ksad_notification_progress = 0x7f08015d;
  
  public static final int ksad_notification_small_icon = 0x7f08015e;
  
  public static final int ksad_page_close = 0x7f08015f;
  
  public static final int ksad_photo_default_author_icon = 0x7f080160;
  
  public static final int ksad_photo_video_play_icon_2 = 0x7f080161;
  
  public static final int ksad_play_again_dialog_img = 0x7f080162;
  
  public static final int ksad_play_again_dialog_img_bg = 0x7f080163;
  
  public static final int ksad_playable_pre_tips_bg = 0x7f080164;
  
  public static final int ksad_reflux_actionbar_bg = 0x7f080165;
  
  public static final int ksad_reflux_card_cover = 0x7f080166;
  
  public static final int ksad_reflux_card_divider = 0x7f080167;
  
  public static final int ksad_reflux_left_app_download_before_bg = 0x7f080168;
  
  public static final int ksad_reflux_left_download_progress = 0x7f080169;
  
  public static final int ksad_reflux_title_bg = 0x7f08016a;
  
  public static final int ksad_reflux_top_app_download_before_bg = 0x7f08016b;
  
  public static final int ksad_reflux_top_download_progress = 0x7f08016c;
  
  /**
   * Forty gradient frames, _000 to _039, sit at 0x7f08016d through 0x7f080194. Since 0x194 - 0x16d
   * = 0x27 = 39, frame n has the value 0x7f08016d + n; for example n = 10 gives 0x7f080177,
   * matching ksad_refresh_gradient_010. A loop that builds frame IDs this way depends on these
   * exact consecutive values. Naming each frame constant keeps working even if the values are
   * renumbered.
   */
  public static final int ksad_refresh_gradient_000 = 0x7f08016d;
  
  public static final int ksad_refresh_gradient_001 = 0x7f08016e;
  
  public static final int ksad_refresh_gradient_002 = 0x7f08016f;
  
  public static final int ksad_refresh_gradient_003 = 0x7f080170;
  
  public static final int ksad_refresh_gradient_004 = 0x7f080171;
  
  public static final int ksad_refresh_gradient_005 = 0x7f080172;
  
  public static final int ksad_refresh_gradient_006 = 0x7f080173;
  
  public static final int ksad_refresh_gradient_007 = 0x7f080174;
  
  public static final int ksad_refresh_gradient_008 = 0x7f080175;
  
  public static final int ksad_refresh_gradient_009 = 0x7f080176;
  
  public static final int ksad_refresh_gradient_010 = 0x7f080177;
  
  public static final int ksad_refresh_gradient_011 = 0x7f080178;
  
  public static final int ksad_refresh_gradient_012 = 0x7f080179;
  
  public static final int ksad_refresh_gradient_013 = 0x7f08017a;
  
  public static final int ksad_refresh_gradient_014 = 0x7f08017b;
  
  public static final int ksad_refresh_gradient_015 = 0x7f08017c;
  
  public static final int ksad_refresh_gradient_016 = 0x7f08017d;
  
  public static final int ksad_refresh_gradient_017 = 0x7f08017e;
  
  public static final int ksad_refresh_gradient_018 = 0x7f08017f;
  
  public static final int ksad_refresh_gradient_019 = 0x7f080180;
  
  public static final int ksad_refresh_gradient_020 = 0x7f080181;
  
  public static final int ksad_refresh_gradient_021 = 0x7f080182;
  
  public static final int ksad_refresh_gradient_022 = 0x7f080183;
  
  public static final int ksad_refresh_gradient_023 = 0x7f080184;
  
  public static final int ksad_refresh_gradient_024 = 0x7f080185;
  
  public static final int ksad_refresh_gradient_025 = 0x7f080186;
  
  public static final int ksad_refresh_gradient_026 = 0x7f080187;
  
  public static final int ksad_refresh_gradient_027 = 0x7f080188;
  
  public static final int ksad_refresh_gradient_028 = 0x7f080189;
  
  public static final int ksad_refresh_gradient_029 = 0x7f08018a;
  
  public static final int ksad_refresh_gradient_030 = 0x7f08018b;
  
  public static final int ksad_refresh_gradient_031 = 0x7f08018c;
  
  public static final int ksad_refresh_gradient_032 = 0x7f08018d;
  
  public static final int ksad_refresh_gradient_033 = 0x7f08018e;
  
  public static final int ksad_refresh_gradient_034 = 0x7f08018f;
  
  public static final int ksad_refresh_gradient_035 = 0x7f080190;
  
  public static final int ksad_refresh_gradient_036 = 0x7f080191;
  
  public static final int ksad_refresh_gradient_037 = 0x7f080192;
  
  public static final int ksad_refresh_gradient_038 = 0x7f080193;
  
  public static final int ksad_refresh_gradient_039 = 0x7f080194;
  
  /**
   * The second 40-frame run, grey, covers 0x7f080195 to 0x7f0801bc and starts one past
   * gradient_039 (0x7f080194). Because the runs sit back to back, a frame loop that steps one past
   * _039 in the gradient run lands on grey_000. That ID is still a valid drawable, so the mistake
   * shows up as a wrong frame rather than as an exception.
   */
  public static final int ksad_refresh_grey_000 = 0x7f080195;
  
  public static final int ksad_refresh_grey_001 = 0x7f080196;
  
  public static final int ksad_refresh_grey_002 = 0x7f080197;
  
  public static final int ksad_refresh_grey_003 = 0x7f080198;
  
  public static final int ksad_refresh_grey_004 = 0x7f080199;
  
  public static final int ksad_refresh_grey_005 = 0x7f08019a;
  
  public static final int ksad_refresh_grey_006 = 0x7f08019b;
  
  public static final int ksad_refresh_grey_007 = 0x7f08019c;
  
  public static final int ksad_refresh_grey_008 = 0x7f08019d;
  
  public static final int ksad_refresh_grey_009 = 0x7f08019e;
  
  public static final int ksad_refresh_grey_010 = 0x7f08019f;
  
  public static final int ksad_refresh_grey_011 = 0x7f0801a0;
  
  public static final int ksad_refresh_grey_012 = 0x7f0801a1;
  
  public static final int ksad_refresh_grey_013 = 0x7f0801a2;
  
  public static final int ksad_refresh_grey_014 = 0x7f0801a3;
  
  public static final int ksad_refresh_grey_015 = 0x7f0801a4;
  
  public static final int ksad_refresh_grey_016 = 0x7f0801a5;
  
  public static final int ksad_refresh_grey_017 = 0x7f0801a6;
  
  public static final int ksad_refresh_grey_018 = 0x7f0801a7;
  
  public static final int ksad_refresh_grey_019 = 0x7f0801a8;
  
  public static final int ksad_refresh_grey_020 = 0x7f0801a9;
  
  public static final int ksad_refresh_grey_021 = 0x7f0801aa;
  
  public static final int ksad_refresh_grey_022 = 0x7f0801ab;
  
  public static final int ksad_refresh_grey_023 = 0x7f0801ac;
  
  public static final int ksad_refresh_grey_024 = 0x7f0801ad;
  
  public static final int ksad_refresh_grey_025 = 0x7f0801ae;
  
  public static final int ksad_refresh_grey_026 = 0x7f0801af;
  
  public static final int ksad_refresh_grey_027 = 0x7f0801b0;
  
  public static final int ksad_refresh_grey_028 = 0x7f0801b1;
  
  public static final int ksad_refresh_grey_029 = 0x7f0801b2;
  
  public static final int ksad_refresh_grey_030 = 0x7f0801b3;
  
  public static final int ksad_refresh_grey_031 = 0x7f0801b4;
  
  public static final int ksad_refresh_grey_032 = 0x7f0801b5;
  
  public static final int ksad_refresh_grey_033 = 0x7f0801b6;
  
  public static final int ksad_refresh_grey_034 = 0x7f0801b7;
  
  public static final int ksad_refresh_grey_035 = 0x7f0801b8;
  
  public static final int ksad_refresh_grey_036 = 0x7f0801b9;
  
  public static final int ksad_refresh_grey_037 = 0x7f0801ba;
  
  public static final int ksad_refresh_grey_038 = 0x7f0801bb;
  
  public static final int ksad_refresh_grey_039 = 0x7f0801bc;
  
  /**
   * The live frames cover 0x7f0801bd to 0x7f0801e4, again 40 values with no gaps. Frame n is
   * 0x7f0801bd + n; for example n = 39 gives 0x7f0801bd + 0x27 = 0x7f0801e4, which is
   * ksad_refresh_live_039.
   */
  public static final int ksad_refresh_live_000 = 0x7f0801bd;
  
  public static final int ksad_refresh_live_001 = 0x7f0801be;
  
  public static final int ksad_refresh_live_002 = 0x7f0801bf;
  
  public static final int ksad_refresh_live_003 = 0x7f0801c0;
  
  public static final int ksad_refresh_live_004 = 0x7f0801c1;
  
  public static final int ksad_refresh_live_005 = 0x7f0801c2;
  
  public static final int ksad_refresh_live_006 = 0x7f0801c3;
  
  public static final int ksad_refresh_live_007 = 0x7f0801c4;
  
  public static final int ksad_refresh_live_008 = 0x7f0801c5;
  
  public static final int ksad_refresh_live_009 = 0x7f0801c6;
  
  public static final int ksad_refresh_live_010 = 0x7f0801c7;
  
  public static final int ksad_refresh_live_011 = 0x7f0801c8;
  
  public static final int ksad_refresh_live_012 = 0x7f0801c9;
  
  public static final int ksad_refresh_live_013 = 0x7f0801ca;
  
  public static final int ksad_refresh_live_014 = 0x7f0801cb;
  
  public static final int ksad_refresh_live_015 = 0x7f0801cc;
  
  public static final int ksad_refresh_live_016 = 0x7f0801cd;
  
  public static final int ksad_refresh_live_017 = 0x7f0801ce;
  
  public static final int ksad_refresh_live_018 = 0x7f0801cf;
  
  public static final int ksad_refresh_live_019 = 0x7f0801d0;
  
  public static final int ksad_refresh_live_020 = 0x7f0801d1;
  
  public static final int ksad_refresh_live_021 = 0x7f0801d2;
  
  public static final int ksad_refresh_live_022 = 0x7f0801d3;
  
  public static final int ksad_refresh_live_023 = 0x7f0801d4;
  
  public static final int ksad_refresh_live_024 = 0x7f0801d5;
  
  public static final int ksad_refresh_live_025 = 0x7f0801d6;
  
  public static final int ksad_refresh_live_026 = 0x7f0801d7;
  
  public static final int ksad_refresh_live_027 = 0x7f0801d8;
  
  public static final int ksad_refresh_live_028 = 0x7f0801d9;
  
  public static final int ksad_refresh_live_029 = 0x7f0801da;
  
  public static final int ksad_refresh_live_030 = 0x7f0801db;
  
  public static final int ksad_refresh_live_031 = 0x7f0801dc;
  
  public static final int ksad_refresh_live_032 = 0x7f0801dd;
  
  public static final int ksad_refresh_live_033 = 0x7f0801de;
  
  public static final int ksad_refresh_live_034 = 0x7f0801df;
  
  public static final int ksad_refresh_live_035 = 0x7f0801e0;
  
  public static final int ksad_refresh_live_036 = 0x7f0801e1;
  
  public static final int ksad_refresh_live_037 = 0x7f0801e2;
  
  public static final int ksad_refresh_live_038 = 0x7f0801e3;
  
  public static final int ksad_refresh_live_039 = 0x7f0801e4;
  
  /**
   * The white frames cover 0x7f0801e5 to 0x7f08020c. Across the four runs, gradient, grey, live
   * and white, the refresh frames form 160 consecutive values from 0x7f08016d. Frame n of run r
   * (counting gradient as 0) is 0x7f08016d + 40 * r + n; for example r = 3, n = 0 gives 0x7f08016d
   * + 0x78 = 0x7f0801e5, matching ksad_refresh_white_000.
   */
  public static final int ksad_refresh_white_000 = 0x7f0801e5;
  
  public static final int ksad_refresh_white_001 = 0x7f0801e6;
  
  public static final int ksad_refresh_white_002 = 0x7f0801e7;
  
  public static final int ksad_refresh_white_003 = 0x7f0801e8;
  
  public static final int ksad_refresh_white_004 = 0x7f0801e9;
  
  public static final int ksad_refresh_white_005 = 0x7f0801ea;
  
  public static final int ksad_refresh_white_006 = 0x7f0801eb;
  
  public static final int ksad_refresh_white_007 = 0x7f0801ec;
  
  public static final int ksad_refresh_white_008 = 0x7f0801ed;
  
  public static final int ksad_refresh_white_009 = 0x7f0801ee;
  
  public static final int ksad_refresh_white_010 = 0x7f0801ef;
  
  public static final int ksad_refresh_white_011 = 0x7f0801f0;
  
  public static final int ksad_refresh_white_012 = 0x7f0801f1;
  
  public static final int ksad_refresh_white_013 = 0x7f0801f2;
  
  public static final int ksad_refresh_white_014 = 0x7f0801f3;
  
  public static final int ksad_refresh_white_015 = 0x7f0801f4;
  
  public static final int ksad_refresh_white_016 = 0x7f0801f5;
  
  public static final int ksad_refresh_white_017 = 0x7f0801f6;
  
  public static final int ksad_refresh_white_018 = 0x7f0801f7;
  
  public static final int ksad_refresh_white_019 = 0x7f0801f8;
  
  public static final int ksad_refresh_white_020 = 0x7f0801f9;
  
  public static final int ksad_refresh_white_021 = 0x7f0801fa;
  
  public static final int ksad_refresh_white_022 = 0x7f0801fb;
  
  public static final int ksad_refresh_white_023 = 0x7f0801fc;
  
  public static final int ksad_refresh_white_024 = 0x7f0801fd;
  
  public static final int ksad_refresh_white_025 = 0x7f0801fe;
  
  public static final int ksad_refresh_white_026 = 0x7f0801ff;
  
  public static final int ksad_refresh_white_027 = 0x7f080200;
  
  public static final int ksad_refresh_white_028 = 0x7f080201;
  
  public static final int ksad_refresh_white_029 = 0x7f080202;
  
  public static final int ksad_refresh_white_030 = 0x7f080203;
  
  public static final int ksad_refresh_white_031 = 0x7f080204;
  
  public static final int ksad_refresh_white_032 = 0x7f080205;
  
  public static final int ksad_refresh_white_033 = 0x7f080206;
  
  public static final int ksad_refresh_white_034 = 0x7f080207;
  
  public static final int ksad_refresh_white_035 = 0x7f080208;
  
  public static final int ksad_refresh_white_036 = 0x7f080209;
  
  public static final int ksad_refresh_white_037 = 0x7f08020a;
  
  public static final int ksad_refresh_white_038 = 0x7f08020b;
  
  public static final int ksad_refresh_white_039 = 0x7f08020c;
  
  /**
   * This entry comes directly after ksad_refresh_white_039 (0x7f08020c). Stepping one past the
   * last white frame therefore yields the rating-bar drawable, not an error. Any frame arithmetic
   * has to stop at index 39.
   */
  public static final int ksad_reward_apk_rating_bar = 0x7f08020d;
  
  public static final int ksad_reward_apk_stars_divider = 0x7f08020e;
  
  public static final int ksad_reward_apk_tags_divider = 0x7f08020f;
  
  public static final int ksad_reward_btn_for_live_bg = 0x7f080210;
  
  public static final int ksad_reward_call_bg = 0x7f080211;
  
  public static final int ksad_reward_card_bg = 0x7f080212;
  
  public static final int ksad_reward_card_close = 0x7f080213;
  
  public static final int ksad_reward_card_tag_bg = 0x7f080214;
  
  public static final int ksad_reward_card_tag_white_bg = 0x7f080215;
  
  public static final int ksad_reward_deep_task_icon_bg = 0x7f080216;
  
  public static final int ksad_reward_deep_task_view_bg = 0x7f080217;
  
  public static final int ksad_reward_end_replay = 0x7f080218;
  
  public static final int ksad_reward_follow_add = 0x7f080219;
  
  public static final int ksad_reward_follow_arrow_down = 0x7f08021a;
  
  public static final int ksad_reward_follow_arrow_down_orange = 0x7f08021b;
  
  public static final int ksad_reward_icon_detail = 0x7f08021c;
  
  public static final int ksad_reward_install_btn_bg = 0x7f08021d;
  
  public static final int ksad_reward_jinniu_close = 0x7f08021e;
  
  public static final int ksad_reward_live_app_download_bg = 0x7f08021f;
  
  public static final int ksad_reward_live_download_progress = 0x7f080220;
  
  public static final int ksad_reward_open_land_page_time_bg = 0x7f080221;
  
  public static final int ksad_reward_order_card_coupon_divider = 0x7f080222;
  
  public static final int ksad_reward_reflux_recommand = 0x7f080223;
  
  public static final int ksad_reward_reflux_title_close = 0x7f080224;
  
  /**
   * Step-icon entries keep their spelling exactly as written, including forground, and callers
   * must use the same spelling. The three step constants sit at 0x7f080225 to 0x7f080227.
   */
  public static final int ksad_reward_step_big_icon_forground = 0x7f080225;
  
  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080226;
  
  public static final int ksad_reward_step_icon_checked = 0x7f080227;
  
  public static final int ksad_reward_task_dialog_bg = 0x7f080228;
  
  public static final int ksad_rotate_layout_bg = 0x7f080229;
  
  public static final int ksad_sdk_logo = 0x7f08022a;
  
  public static final int ksad_seekbar_btn_slider = 0x7f08022b;
  
  public static final int ksad_seekbar_btn_slider_gray = 0x7f08022c;
  
  public static final int ksad_shake_bg = 0x7f08022d;
  
  public static final int ksad_shake_layout_bg = 0x7f08022e;
  
  public static final int ksad_skip_view_bg = 0x7f08022f;
  
  public static final int ksad_splash_actionbar_bg = 0x7f080230;
  
  public static final int ksad_splash_bg_slide = 0x7f080231;
  
  public static final int ksad_splash_float_white_bg = 0x7f080232;
  
  public static final int ksad_splash_hand = 0x7f080233;
  
  public static final int ksad_splash_hand_lb = 0x7f080234;
  
  public static final int ksad_splash_hand_lt = 0x7f080235;
  
  public static final int ksad_splash_hand_rb = 0x7f080236;
  
  public static final int ksad_splash_hand_rt = 0x7f080237;
  
  public static final int ksad_splash_logo = 0x7f080238;
  
  public static final int ksad_splash_logo_bg = 0x7f080239;
  
  public static final int ksad_splash_mute = 0x7f08023a;
  
  public static final int ksad_splash_mute_pressed = 0x7f08023b;
  
  public static final int ksad_splash_preload = 0x7f08023c;
  
  public static final int ksad_splash_side_bg = 0x7f08023d;
  
  public static final int ksad_splash_sound_selector = 0x7f08023e;
  
  public static final int ksad_splash_unmute = 0x7f08023f;
  
  public static final int ksad_splash_unmute_pressed = 0x7f080240;
  
  public static final int ksad_splash_vplus_close = 0x7f080241;
  
  /**
   * ksad_star_checked and ksad_star_unchecked take 0x7f080242 and 0x7f080243. A rating display
   * that needs a checked or unchecked star chooses between the two names by condition. It should
   * not add a boolean to the first ID.
   */
  public static final int ksad_star_checked = 0x7f080242;
  
  public static final int ksad_star_unchecked = 0x7f080243;
  
  public static final int ksad_toast_corner_bg = 0x7f080244;
  
  public static final int ksad_toast_text = 0x7f080245;
  
  public static final int ksad_trend_panel_item_cover_bg = 0x7f080246;
  
  public static final int ksad_tube_cover_bg = 0x7f080247;
  
  public static final int ksad_tube_episode_cover_bg = 0x7f080248;
  
  public static final int ksad_video_actionbar_app_progress = 0x7f080249;
  
  public static final int ksad_video_actionbar_app_progress_new = 0x7f08024a;
  
  public static final int ksad_video_actionbar_cover_bg = 0x7f08024b;
  
  public static final int ksad_video_actionbar_cover_normal = 0x7f08024c;
  
  public static final int ksad_video_actionbar_cover_pressed = 0x7f08024d;
  
  public static final int ksad_video_actionbar_h5_bg = 0x7f08024e;
  
  /**
   * The 12, 16 and 20 in these names are not offsets the code can compute with. The IDs are the
   * consecutive values 0x7f08024f, 0x7f080250 and 0x7f080251, so choosing one from a number means
   * mapping that number to a constant explicitly.
   */
  public static final int ksad_video_app_12_bg = 0x7f08024f;
  
  public static final int ksad_video_app_16_bg = 0x7f080250;
  
  public static final int ksad_video_app_20_bg = 0x7f080251;
  
  public static final int ksad_video_btn_bg = 0x7f080252;
  
  public static final int ksad_video_closedialog_bg = 0x7f080253;
  
  public static final int ksad_video_install_bg = 0x7f080254;
  
  public static final int ksad_video_play = 0x7f080255;
  
  public static final int ksad_video_player_back_btn = 0x7f080256;
  
  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080257;
  
  public static final int ksad_video_player_fullscreen_btn = 0x7f080258;
  
  /**
   * Play and pause exist both as _btn and as _center entries (0x7f080259, 0x7f08025a, 0x7f08025b
   * and 0x7f08025c). The pause and play values interleave by name order rather than sitting in
   * pairs, so each state must be referenced by its own constant.
   */
  public static final int ksad_video_player_pause_btn = 0x7f080259;
  
  public static final int ksad_video_player_pause_center = 0x7f08025a;
  
  public static final int ksad_video_player_play_btn = 0x7f08025b;
  
  public static final int ksad_video_player_play_center = 0x7f08025c;
  
  public static final int ksad_video_progress = 0x7f08025d;
  
  public static final int ksad_video_progress_normal = 0x7f08025e;
  
  public static final int ksad_video_reward_deep_task_icon = 0x7f08025f;
  
  public static final int ksad_video_reward_icon = 0x7f080260;
  
  public static final int ksad_video_skip_icon = 0x7f080261;
  
  public static final int ksad_video_sound_close = 0x7f080262;
  
  public static final int ksad_video_sound_open = 0x7f080263;
  
  public static final int ksad_video_sound_selector = 0x7f080264;
  
  public static final int ksad_wallpaper_icon = 0x7f080265;
  
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080266;
  
  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080267;
  
  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080268;
  
  public static final int ksad_web_tip_bar_close_button = 0x7f080269;
  
  /**
   * The mtrl_ constants start at 0x7f08026d, three indices after the end of the ksad_ block. They,
   * navigation_empty_icon, the notification_ entries and notify_panel_notification_icon_bg form
   * one unbroken run to 0x7f080282. Since 0x282 - 0x26d = 21, that is 22 constants.
   */
  public static final int mtrl_dialog_background = 0x7f08026d;
  
  public static final int mtrl_dropdown_arrow = 0x7f08026e;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f08026f;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f080270;
  
  public static final int mtrl_ic_cancel = 0x7f080271;
  
  public static final int mtrl_ic_error = 0x7f080272;
  
  public static final int mtrl_popupmenu_background = 0x7f080273;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f080274;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080275;
  
  public static final int navigation_empty_icon = 0x7f080276;
  
  /**
   * The notification_ backgrounds run from 0x7f080277 to 0x7f080281 with normal, low and pressed
   * variants as separate IDs. Picking a variant by state means naming the matching constant for
   * each state.
   */
  public static final int notification_action_background = 0x7f080277;
  
  public static final int notification_bg = 0x7f080278;
  
  public static final int notification_bg_low = 0x7f080279;
  
  public static final int notification_bg_low_normal = 0x7f08027a;
  
  public static final int notification_bg_low_pressed = 0x7f08027b;
  
  public static final int notification_bg_normal = 0x7f08027c;
  
  public static final int notification_bg_normal_pressed = 0x7f08027d;
  
  public static final int notification_icon_background = 0x7f08027e;
  
  public static final int notification_template_icon_bg = 0x7f08027f;
  
  public static final int notification_template_icon_low_bg = 0x7f080280;
  
  public static final int notification_tile_bg = 0x7f080281;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080282;
  
  /**
   * The index jumps from 0x7f080282 to 0x7f0802a5 here, a step of 0x23 = 35. From this point to
   * the end, the values are contiguous again.
   */
  public static final int test_custom_background = 0x7f0802a5;
  
  public static final int tooltip_frame_dark = 0x7f0802a6;
  
  public static final int tooltip_frame_light = 0x7f0802a7;
  
  /**
   * The eight tt_ constants occupy 0x7f0802a8 to 0x7f0802af. The three progress-bar variants,
   * plain, _new and _night, are neighbouring but independent IDs; selecting the night one, for
   * example, means naming it directly.
   */
  public static final int tt_ad_cover_btn_begin_bg = 0x7f0802a8;
  
  public static final int tt_appdownloader_action_bg = 0x7f0802a9;
  
  public static final int tt_appdownloader_action_new_bg = 0x7f0802aa;
  
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0802ab;
  
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0802ac;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0802ad;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0802ae;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0802af;
  
  /**
   * The eleven ttdownloader_ constants run from 0x7f0802b0 to 0x7f0802ba. Since 0x2ba - 0x2b0 =
   * 10, that is eleven values with no gaps. The names sort after the tt_ group because an
   * underscore orders before the letter d.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0802b0;
  
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0802b1;
  
  public static final int ttdownloader_bg_button_blue_corner = 0x7f0802b2;
  
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0802b3;
  
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0802b4;
  
  public static final int ttdownloader_bg_transparent = 0x7f0802b5;
  
  public static final int ttdownloader_bg_white_corner = 0x7f0802b6;
  
  public static final int ttdownloader_dash_line = 0x7f0802b7;
  
  public static final int ttdownloader_icon_back_arrow = 0x7f0802b8;
  
  public static final int ttdownloader_icon_download = 0x7f0802b9;
  
  /**
   * This is the highest value in the class, 0x7f0802ba. Counting from the lowest, 0x7f080007, the
   * span covers 0x2b4 = 692 index slots. The class names 536 constants, so 156 slots in the span
   * have no name here. Code that validates a drawable ID by range alone would accept those unnamed
   * values too.
   */
  public static final int ttdownloader_icon_yes = 0x7f0802ba;
}
