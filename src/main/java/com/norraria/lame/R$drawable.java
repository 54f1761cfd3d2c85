/*
 * Holds integer identifiers for drawable resources as compile-time constants, with one public
 * static final int per resource name, so other code can refer to a drawable by a named field
 * instead of a raw number. Every value shares the upper half 0x7f08 and differs only in its low 16
 * bits. The names are sorted alphabetically, and the values rise strictly in that same order. The
 * class has no state or behaviour beyond these constants and cannot be instantiated.
 */
package com.norraria.lame;

/**
 * Declared final and given only a private constructor, so the type can neither be subclassed nor
 * created; callers only read its static fields.
 */
public final class R$drawable {
    
    /**
     * Each field is static final with a constant initializer, so javac inlines its value into
     * every class that reads it. A changed number here takes effect elsewhere only after those
     * classes are recompiled. The same property lets these fields serve as switch case labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080045;
    
    public static final int abc_action_bar_item_background_material = 0x7f080046;
    
    public static final int abc_btn_borderless_material = 0x7f080047;
    
    public static final int abc_btn_check_material = 0x7f080048;
    
    public static final int abc_btn_check_material_anim = 0x7f080049;
    
    /**
     * The _000 and _015 entries hold adjacent values, 0x7f08004a and 0x7f08004b, because nothing
     * in this list falls between them alphabetically within this unbroken run.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08004a;
    
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004b;
    
    public static final int abc_btn_colored_material = 0x7f08004c;
    
    public static final int abc_btn_default_mtrl_shape = 0x7f08004d;
    
    public static final int abc_btn_radio_material = 0x7f08004e;
    
    public static final int abc_btn_radio_material_anim = 0x7f08004f;
    
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080050;
    
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080051;
    
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080052;
    
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080053;
    
    public static final int abc_cab_background_internal_bg = 0x7f080054;
    
    public static final int abc_cab_background_top_material = 0x7f080055;
    
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080056;
    
    public static final int abc_control_background_material = 0x7f080057;
    
    public static final int abc_dialog_material_background = 0x7f080058;
    
    public static final int abc_edit_text_material = 0x7f080059;
    
    public static final int abc_ic_ab_back_material = 0x7f08005a;
    
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005b;
    
    public static final int abc_ic_clear_material = 0x7f08005c;
    
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005d;
    
    public static final int abc_ic_go_search_api_material = 0x7f08005e;
    
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08005f;
    
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080060;
    
    public static final int abc_ic_menu_overflow_material = 0x7f080061;
    
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080062;
    
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080063;
    
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080064;
    
    public static final int abc_ic_search_api_material = 0x7f080065;
    
    public static final int abc_ic_voice_search_api_material = 0x7f080066;
    
    public static final int abc_item_background_holo_dark = 0x7f080067;
    
    public static final int abc_item_background_holo_light = 0x7f080068;
    
    public static final int abc_list_divider_material = 0x7f080069;
    
    public static final int abc_list_divider_mtrl_alpha = 0x7f08006a;
    
    public static final int abc_list_focused_holo = 0x7f08006b;
    
    public static final int abc_list_longpressed_holo = 0x7f08006c;
    
    public static final int abc_list_pressed_holo_dark = 0x7f08006d;
    
    public static final int abc_list_pressed_holo_light = 0x7f08006e;
    
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08006f;
    
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080070;
    
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080071;
    
    public static final int abc_list_selector_disabled_holo_light = 0x7f080072;
    
    public static final int abc_list_selector_holo_dark = 0x7f080073;
    
    public static final int abc_list_selector_holo_light = 0x7f080074;
    
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080075;
    
    public static final int abc_popup_background_mtrl_mult = 0x7f080076;
    
    public static final int abc_ratingbar_indicator_material = 0x7f080077;
    
    public static final int abc_ratingbar_material = 0x7f080078;
    
    public static final int abc_ratingbar_small_material = 0x7f080079;
    
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08007a;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007b;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007c;
    
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08007d;
    
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08007e;
    
    public static final int abc_seekbar_thumb_material = 0x7f08007f;
    
    public static final int abc_seekbar_tick_mark_material = 0x7f080080;
    
    public static final int abc_seekbar_track_material = 0x7f080081;
    
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080082;
    
    public static final int abc_spinner_textfield_background_material = 0x7f080083;
    
    public static final int abc_star_black_48dp = 0x7f080084;
    
    public static final int abc_star_half_black_48dp = 0x7f080085;
    
    public static final int abc_switch_thumb_material = 0x7f080086;
    
    public static final int abc_switch_track_mtrl_alpha = 0x7f080087;
    
    public static final int abc_tab_indicator_material = 0x7f080088;
    
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080089;
    
    public static final int abc_text_cursor_material = 0x7f08008a;
    
    public static final int abc_text_select_handle_left_mtrl = 0x7f08008b;
    
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08008c;
    
    public static final int abc_text_select_handle_right_mtrl = 0x7f08008d;
    
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008e;
    
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08008f;
    
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080090;
    
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080091;
    
    public static final int abc_textfield_search_material = 0x7f080092;
    
    /**
     * The abc_ run ends here at 0x7f080093 and has no gaps from 0x7f080045, covering 0x93 - 0x45 +
     * 1 = 147 - 69 + 1 = 79 values, one for each of the 79 fields above.
     */
    public static final int abc_vector_test = 0x7f080093;
    
    /**
     * The next value jumps from 0x7f080093 to 0x7f08009a, so the six numbers 0x94 through 0x99
     * belong to no field in this class. Code must not assume the identifiers are dense or compute
     * one from another by adding an offset.
     */
    public static final int avd_hide_password = 0x7f08009a;
    
    public static final int avd_show_password = 0x7f08009b;
    
    /**
     * The btn_ entries start at 0x15b, after 0x9b, which leaves 347 - 155 - 1 = 191 low values
     * unused here. The eight entries then run contiguously to 0x162.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08015b;
    
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08015c;
    
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08015d;
    
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08015e;
    
    public static final int btn_radio_off_mtrl = 0x7f08015f;
    
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080160;
    
    public static final int btn_radio_on_mtrl = 0x7f080161;
    
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080162;
    
    /**
     * The five design_ entries occupy 0x187 through 0x18b without a gap.
     */
    public static final int design_fab_background = 0x7f080187;
    
    public static final int design_ic_visibility = 0x7f080188;
    
    public static final int design_ic_visibility_off = 0x7f080189;
    
    public static final int design_password_eye = 0x7f08018a;
    
    public static final int design_snackbar_background = 0x7f08018b;
    
    /**
     * These two are neighbours in this list but not in value: 0x2db and 0x324 are 804 - 731 = 73
     * apart, so position in the class says nothing about numeric distance.
     */
    public static final int ic_clock_black_24dp = 0x7f0802db;
    
    public static final int ic_keyboard_black_24dp = 0x7f080324;
    
    /**
     * The four ic_mtrl_ entries are contiguous, 0x35e through 0x361.
     */
    public static final int ic_mtrl_checked_circle = 0x7f08035e;
    
    public static final int ic_mtrl_chip_checked_black = 0x7f08035f;
    
    public static final int ic_mtrl_chip_checked_circle = 0x7f080360;
    
    public static final int ic_mtrl_chip_close_circle = 0x7f080361;
    
    /**
     * The material_ run covers 0x3ff through 0x408, which is 0x408 - 0x3ff + 1 = 10 consecutive
     * values for the ten fields that follow.
     */
    public static final int material_cursor_drawable = 0x7f0803ff;
    
    public static final int material_ic_calendar_black_24dp = 0x7f080400;
    
    public static final int material_ic_clear_black_24dp = 0x7f080401;
    
    public static final int material_ic_edit_black_24dp = 0x7f080402;
    
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080403;
    
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080404;
    
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080405;
    
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080406;
    
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080407;
    
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080408;
    
    /**
     * The mtrl_ entries begin at 0x414 and stay consecutive through mtrl_ic_cancel at 0x418.
     */
    public static final int mtrl_dialog_background = 0x7f080414;
    
    public static final int mtrl_dropdown_arrow = 0x7f080415;
    
    public static final int mtrl_ic_arrow_drop_down = 0x7f080416;
    
    public static final int mtrl_ic_arrow_drop_up = 0x7f080417;
    
    public static final int mtrl_ic_cancel = 0x7f080418;
    
    /**
     * After 0x418 the sequence skips 0x419 to 0x41b, then places mtrl_ic_error at 0x41c and skips
     * 0x41d before the navigation bar entry at 0x41e.
     */
    public static final int mtrl_ic_error = 0x7f08041c;
    
    public static final int mtrl_navigation_bar_item_background = 0x7f08041e;
    
    public static final int mtrl_popupmenu_background = 0x7f08041f;
    
    /**
     * mtrl_tabs_default_indicator at 0x42d follows 0x41f, leaving 13 values unused in between.
     */
    public static final int mtrl_tabs_default_indicator = 0x7f08042d;
    
    public static final int navigation_empty_icon = 0x7f08042e;
    
    /**
     * The notification_ and notify_ entries form one unbroken run from 0x430 through 0x43b, that
     * is 0x43b - 0x430 + 1 = 12 values for 12 fields. The run starts after 0x42f, which no field
     * here uses.
     */
    public static final int notification_action_background = 0x7f080430;
    
    public static final int notification_bg = 0x7f080431;
    
    public static final int notification_bg_low = 0x7f080432;
    
    public static final int notification_bg_low_normal = 0x7f080433;
    
    public static final int notification_bg_low_pressed = 0x7f080434;
    
    public static final int notification_bg_normal = 0x7f080435;
    
    public static final int notification_bg_normal_pressed = 0x7f080436;
    
    public static final int notification_icon_background = 0x7f080437;
    
    public static final int notification_template_icon_bg = 0x7f080438;
    
    public static final int notification_template_icon_low_bg = 0x7f080439;
    
    public static final int notification_tile_bg = 0x7f08043a;
    
    public static final int notify_panel_notification_icon_bg = 0x7f08043b;
    
    /**
     * The last two constants, 0x4ff and 0x500, are the largest in the class. The carry from 0x4ff
     * to 0x500 is an ordinary increment, so these two remain consecutive.
     */
    public static final int tooltip_frame_dark = 0x7f0804ff;
    
    public static final int tooltip_frame_light = 0x7f080500;
    
    /**
     * This private constructor with an empty body only blocks instantiation, including from
     * subclasses. No instance is ever needed, since every member is static and read through the
     * class name.
     */
    private R$drawable() {
    }
}
