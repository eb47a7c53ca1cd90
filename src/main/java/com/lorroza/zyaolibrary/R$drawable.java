/*
 * Maps each drawable resource name to an Android resource ID, an int laid out as 0xPPTTEEEE:
 * package byte 0x7f, type byte 0x02 for every field here, and a 16-bit entry index. Most fields
 * are constants set inline, but three are blank finals that the static block fills in, so they
 * follow the same numbering without being compile-time constants. Each value must agree with the
 * app's resource table, because a changed number makes the name resolve to another drawable's
 * entry.
 */
package com.lorroza.zyaolibrary;

/**
 * The class is final and holds only static ints, so it acts as a namespace of IDs and is never
 * subclassed or instantiated for state.
 */
public final class R$drawable {
    /**
     * Within the abc_ group the entry indices count up from 0x0000, so this field is entry 0 and
     * abc_textfield_search_material at 0x7f02003a is entry 58.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    /**
     * The numbering is not contiguous across groups: generate_btn is 0x7f02004a while the field
     * before it is 0x7f02003a, so an index is fixed by the resource table and not by its place in
     * this list; generate_btn, its normal and its pressed variants then take 0x4a, 0x4b and 0x4c.
     */
    public static final int generate_btn = 0x7f02004a;
    public static final int generate_btn_normal = 0x7f02004b;
    public static final int generate_btn_pressed = 0x7f02004c;
    /**
     * The twelve loading frames take consecutive entries 0x4d to 0x58, so frame n has ID
     * 0x7f02004c + n; for n = 12 that gives 0x7f020058, matching ic_loading_white_12.
     */
    public static final int ic_loading_white_01 = 0x7f02004d;
    public static final int ic_loading_white_02 = 0x7f02004e;
    public static final int ic_loading_white_03 = 0x7f02004f;
    public static final int ic_loading_white_04 = 0x7f020050;
    public static final int ic_loading_white_05 = 0x7f020051;
    public static final int ic_loading_white_06 = 0x7f020052;
    public static final int ic_loading_white_07 = 0x7f020053;
    public static final int ic_loading_white_08 = 0x7f020054;
    public static final int ic_loading_white_09 = 0x7f020055;
    public static final int ic_loading_white_10 = 0x7f020056;
    public static final int ic_loading_white_11 = 0x7f020057;
    public static final int ic_loading_white_12 = 0x7f020058;
    /**
     * my_progress_drawable and progress_drawable_white are adjacent at 0x72 and 0x73, as are
     * tb_munion_icon and tb_munion_item_selector at 0x7e and 0x7f.
     */
    public static final int my_progress_drawable = 0x7f020072;
    public static final int progress_drawable_white = 0x7f020073;
    public static final int tb_munion_icon = 0x7f02007e;
    public static final int tb_munion_item_selector = 0x7f02007f;
    /**
     * The umeng_ drawables run without a break from 0x7f020080 to 0x7f020097, twenty-four
     * consecutive indices.
     */
    public static final int umeng_common_gradient_green = 0x7f020080;
    public static final int umeng_common_gradient_orange = 0x7f020081;
    public static final int umeng_common_gradient_red = 0x7f020082;
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020083;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f020084;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020085;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020086;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f020087;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020088;
    public static final int umeng_update_button_cancel_bg_focused = 0x7f020089;
    public static final int umeng_update_button_cancel_bg_normal = 0x7f02008a;
    public static final int umeng_update_button_cancel_bg_selector = 0x7f02008b;
    public static final int umeng_update_button_cancel_bg_tap = 0x7f02008c;
    public static final int umeng_update_button_check_selector = 0x7f02008d;
    public static final int umeng_update_button_close_bg_selector = 0x7f02008e;
    public static final int umeng_update_button_ok_bg_focused = 0x7f02008f;
    public static final int umeng_update_button_ok_bg_normal = 0x7f020090;
    public static final int umeng_update_button_ok_bg_selector = 0x7f020091;
    public static final int umeng_update_button_ok_bg_tap = 0x7f020092;
    public static final int umeng_update_close_bg_normal = 0x7f020093;
    public static final int umeng_update_close_bg_tap = 0x7f020094;
    public static final int umeng_update_dialog_bg = 0x7f020095;
    public static final int umeng_update_title_bg = 0x7f020096;
    public static final int umeng_update_wifi_disable = 0x7f020097;
    public static final int waiting_bg = 0x7f020098;
    /**
     * These three fields are final with no initializer, so Java requires each to be assigned
     * exactly once in the static block before class initialization completes; since they are not
     * constant expressions, they cannot be used as switch case labels and are read from this class
     * at run time rather than being substituted into referencing code.
     */
    public static final int wheel_bg;
    public static final int wheel_val;
    public static final int zyao_edittext_selector;
    public static final int zyao_focus_edittext_bg = 0x7f02009c;
    public static final int zyao_infocus_edittext_bg = 0x7f02009d;
    public static final int zyao_progress_loading = 0x7f02009e;
    public static final int zyao_shape_circle = 0x7f02009f;
    public static final int zyao_textview_selector = 0x7f0200a0;
    static {
        // Runs once when the class initializes. 2130837657 is 0x7f020099, so the three values are
        // 0x7f020099, 0x7f02009a and 0x7f02009b, filling the slots between waiting_bg at
        // 0x7f020098 and zyao_focus_edittext_bg at 0x7f02009c.
        wheel_bg = 2130837657;
        wheel_val = 2130837658;
        zyao_edittext_selector = 2130837659;
    }
}
