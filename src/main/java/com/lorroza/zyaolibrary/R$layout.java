/*
 * Maps layout resource names to IDs of the form 0x7f04 followed by a 16-bit index. Six fields are
 * blank finals assigned once in the static block and read at run time; the rest are inline
 * constants.
 */
package com.lorroza.zyaolibrary;

public final class R$layout {
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int abc_dialog_title_material = 0x7f04000a;
    public static final int abc_expanded_menu_layout = 0x7f04000b;
    public static final int abc_list_menu_item_checkbox = 0x7f04000c;
    public static final int abc_list_menu_item_icon = 0x7f04000d;
    public static final int abc_list_menu_item_layout = 0x7f04000e;
    public static final int abc_list_menu_item_radio = 0x7f04000f;
    public static final int abc_popup_menu_item_layout = 0x7f040010;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_screen_simple = 0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
    public static final int abc_screen_toolbar = 0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
    public static final int abc_search_view = 0x7f040016;
    public static final int abc_select_dialog_material = 0x7f040017;
    public static final int abc_simple_dropdown_hint = 0x7f040018;
    /**
     * This field and the other five without an initializer must each receive exactly one
     * assignment in the static block, or the class does not compile.
     */
    public static final int disclaimer_info_dialog;
    public static final int exit_hint_dialog;
    /** 通用加载等待dialog
     */
    public static final int loading_dialog = 0x7f04002c;
    public static final int new_feature_info_dialog;
    public static final int normal_hint_dialog;
    public static final int select_dialog_item_material = 0x7f040030;
    public static final int select_dialog_multichoice_material = 0x7f040031;
    public static final int select_dialog_singlechoice_material = 0x7f040032;
    /** ListView 样式的Dialog
     */
    public static final int simple_listview_dialog = 0x7f040033;
    /**
     * Adjacent to simple_listview_dialog: 0x34 follows 0x33.
     */
    public static final int simple_listview_dialog_item = 0x7f040034;
    public static final int support_simple_spinner_dropdown_item = 0x7f040035;
    public static final int tb_munion_aditem = 0x7f040036;
    public static final int tb_munion_adview = 0x7f040037;
    /** 时间选择控件
     */
    public static final int time_picker = 0x7f040038;
    public static final int umeng_common_download_notification = 0x7f04003b;
    public static final int umeng_update_dialog = 0x7f04003c;
    public static final int wait_dialog;
    public static final int zyao_cardview_grid_item;
    public static final int zyao_title_toolbar = 0x7f04003f;
    static {
        // The base 0x7f040000 equals 2130968576, so 2130968614 is index 38, or 0x26, and
        // exit_hint_dialog follows at 0x27.
        disclaimer_info_dialog = 2130968614;
        exit_hint_dialog = 2130968615;
        new_feature_info_dialog = 2130968621;
        normal_hint_dialog = 2130968622;
        // 2130968637 is index 61, or 0x3d, and zyao_cardview_grid_item at 0x3e sits directly
        // before zyao_title_toolbar at 0x3f.
        wait_dialog = 2130968637;
        zyao_cardview_grid_item = 2130968638;
    }
}
