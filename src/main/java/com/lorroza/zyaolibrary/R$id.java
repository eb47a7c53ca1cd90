/*
 * Holds the Android resource IDs for the id type, each 0x7f0d followed by a 16-bit entry index.
 * Most are constants written inline; fifteen are blank finals whose values are set by the static
 * block, which runs once when the class is first initialized. Inline constants can be substituted
 * into referencing code, whereas the blank finals are always read from this class, so a changed
 * inline value reaches callers only once they are rebuilt.
 */
package com.lorroza.zyaolibrary;

/**
 * Fields are listed by name, not by ID: action_bar is 0x7f0d0040 while the next field is entry 0,
 * so nothing about a value can be inferred from declaration order.
 */
public final class R$id {
    public static final int action_bar = 0x7f0d0040;
    public static final int action_bar_activity_content = 0x7f0d0000;
    public static final int action_bar_container = 0x7f0d003f;
    public static final int action_bar_root = 0x7f0d003b;
    public static final int action_bar_spinner = 0x7f0d0001;
    public static final int action_bar_subtitle = 0x7f0d0024;
    public static final int action_bar_title = 0x7f0d0023;
    public static final int action_context_bar = 0x7f0d0041;
    public static final int action_menu_divider = 0x7f0d0002;
    public static final int action_menu_presenter = 0x7f0d0003;
    public static final int action_mode_bar = 0x7f0d003d;
    public static final int action_mode_bar_stub = 0x7f0d003c;
    public static final int action_mode_close_button = 0x7f0d0025;
    public static final int activity_chooser_view_content = 0x7f0d0026;
    public static final int ad_image = 0x7f0d00b3;
    public static final int alertTitle = 0x7f0d0030;
    public static final int always = 0x7f0d0016;
    public static final int beginning = 0x7f0d0013;
    public static final int buttonPanel = 0x7f0d0036;
    /**
     * cancel_button has no value until the static block assigns it, and, like every blank final,
     * it cannot be used as a switch case label.
     */
    public static final int cancel_button;
    public static final int checkbox = 0x7f0d0038;
    public static final int collapseActionView = 0x7f0d0017;
    public static final int commit_button;
    public static final int contentPanel = 0x7f0d0031;
    public static final int content_lv = 0x7f0d00b1;
    public static final int content_tv;
    public static final int custom = 0x7f0d0035;
    public static final int customPanel = 0x7f0d0034;
    /**
     * The date and time wheels take consecutive entries: yearwheel 0xb8, monthwheel 0xb9, daywheel
     * 0xba, hourwheel 0xbb, minutewheel 0xbc and secondwheel 0xbd.
     */
    public static final int daywheel = 0x7f0d00ba;
    public static final int decor_content_parent = 0x7f0d003e;
    public static final int default_activity_button = 0x7f0d0029;
    public static final int dialog = 0x7f0d001b;
    public static final int disableHome = 0x7f0d000c;
    public static final int dropdown = 0x7f0d001c;
    public static final int edit_query = 0x7f0d0042;
    public static final int end = 0x7f0d0014;
    public static final int expand_activities_button = 0x7f0d0027;
    public static final int expanded_menu = 0x7f0d0037;
    public static final int home = 0x7f0d0004;
    public static final int homeAsUp = 0x7f0d000d;
    public static final int hourwheel = 0x7f0d00bb;
    public static final int icon = 0x7f0d002b;
    public static final int id_tv_loadingmsg = 0x7f0d00ab;
    public static final int ifRoom = 0x7f0d0018;
    public static final int image = 0x7f0d0028;
    public static final int listMode = 0x7f0d0009;
    public static final int list_item = 0x7f0d002a;
    public static final int loading = 0x7f0d00b7;
    public static final int middle = 0x7f0d0015;
    public static final int minutewheel = 0x7f0d00bc;
    public static final int monthwheel = 0x7f0d00b9;
    public static final int multiply = 0x7f0d001e;
    /**
     * name is set in the static block to 2131558550, which is 0x7f0d0096, the lowest value that
     * block assigns.
     */
    public static final int name;
    public static final int never = 0x7f0d0019;
    public static final int none = 0x7f0d000e;
    public static final int normal = 0x7f0d000a;
    public static final int ok_button;
    public static final int parentPanel = 0x7f0d002d;
    public static final int pic;
    public static final int progress_circular = 0x7f0d0005;
    public static final int progress_frame = 0x7f0d00b5;
    public static final int progress_horizontal = 0x7f0d0006;
    public static final int promoter_frame = 0x7f0d00b4;
    public static final int radio = 0x7f0d003a;
    public static final int screen = 0x7f0d001f;
    public static final int scrollView = 0x7f0d0032;
    public static final int search_badge = 0x7f0d0044;
    public static final int search_bar = 0x7f0d0043;
    public static final int search_button = 0x7f0d0045;
    public static final int search_close_btn = 0x7f0d004a;
    public static final int search_edit_frame = 0x7f0d0046;
    public static final int search_go_btn = 0x7f0d004c;
    public static final int search_mag_icon = 0x7f0d0047;
    public static final int search_plate = 0x7f0d0048;
    public static final int search_src_text = 0x7f0d0049;
    public static final int search_voice_btn = 0x7f0d004d;
    public static final int secondwheel = 0x7f0d00bd;
    public static final int select_dialog_listview = 0x7f0d004e;
    public static final int shortcut = 0x7f0d0039;
    public static final int showCustom = 0x7f0d000f;
    public static final int showHome = 0x7f0d0010;
    public static final int showTitle = 0x7f0d0011;
    public static final int space;
    public static final int split_action_bar = 0x7f0d0007;
    public static final int src_atop = 0x7f0d0020;
    public static final int src_in = 0x7f0d0021;
    public static final int src_over = 0x7f0d0022;
    public static final int status_msg = 0x7f0d00b6;
    public static final int submit_area = 0x7f0d004b;
    public static final int tabMode = 0x7f0d000b;
    public static final int text1 = 0x7f0d00b2;
    public static final int textSpacerNoButtons = 0x7f0d0033;
    public static final int title = 0x7f0d002c;
    public static final int title_right_iv;
    public static final int title_template = 0x7f0d002f;
    public static final int title_tv;
    public static final int toolbar;
    public static final int toolbar_bottom_tv;
    public static final int toolbar_logo;
    public static final int toolbar_subtitle;
    public static final int toolbar_subtitle2;
    public static final int toolbar_title;
    public static final int topPanel = 0x7f0d002e;
    /**
     * The umeng_ IDs cover 0x7f0d00c2 to 0x7f0d00d1 with no gap and no repeat, sixteen fields in
     * sixteen slots.
     */
    public static final int umeng_common_icon_view = 0x7f0d00c2;
    public static final int umeng_common_notification = 0x7f0d00c6;
    public static final int umeng_common_notification_controller = 0x7f0d00c3;
    public static final int umeng_common_progress_bar = 0x7f0d00c9;
    public static final int umeng_common_progress_text = 0x7f0d00c8;
    public static final int umeng_common_rich_notification_cancel = 0x7f0d00c5;
    public static final int umeng_common_rich_notification_continue = 0x7f0d00c4;
    public static final int umeng_common_title = 0x7f0d00c7;
    public static final int umeng_update_content = 0x7f0d00cd;
    public static final int umeng_update_frame = 0x7f0d00ca;
    public static final int umeng_update_id_cancel = 0x7f0d00d0;
    public static final int umeng_update_id_check = 0x7f0d00ce;
    public static final int umeng_update_id_close = 0x7f0d00cc;
    public static final int umeng_update_id_ignore = 0x7f0d00d1;
    public static final int umeng_update_id_ok = 0x7f0d00cf;
    public static final int umeng_update_wifi_indicator = 0x7f0d00cb;
    public static final int up = 0x7f0d0008;
    public static final int useLogo = 0x7f0d0012;
    public static final int withText = 0x7f0d001a;
    public static final int wrap_content = 0x7f0d001d;
    public static final int yearwheel = 0x7f0d00b8;
    static {
        // The base 0x7f0d0000 equals 2131558400, so 2131558564 is index 164, giving cancel_button
        // the ID 0x7f0d00a4.
        cancel_button = 2131558564;
        // commit_button, content_tv and ok_button sit at 0xa2, 0xa1 and 0xa3, so together with
        // title_tv at 0xa0 and cancel_button at 0xa4 they form a run of five adjacent entries.
        commit_button = 2131558562;
        content_tv = 2131558561;
        name = 2131558550;
        ok_button = 2131558563;
        pic = 2131558610;
        space = 2131558572;
        title_right_iv = 2131558592;
        title_tv = 2131558560;
        // The toolbar group fills 0xd3 to 0xd8 in the order toolbar, toolbar_logo, toolbar_title,
        // toolbar_subtitle, toolbar_subtitle2 and toolbar_bottom_tv, with pic just before at 0xd2.
        toolbar = 2131558611;
        toolbar_bottom_tv = 2131558616;
        toolbar_logo = 2131558612;
        toolbar_subtitle = 2131558614;
        toolbar_subtitle2 = 2131558615;
        toolbar_title = 2131558613;
    }
}
