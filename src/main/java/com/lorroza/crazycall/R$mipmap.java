/*
 * Maps each mipmap image resource name to its integer resource ID, so code can pass a name such as
 * logo to Android calls that take a resource ID. The values follow Android's resource ID layout:
 * top byte is the package (0x7F), the next byte the resource type, and the low 16 bits the entry
 * within that type. Every constant here has type byte 0x03, and entries rise by one per line. As
 * static final int compile-time constants, their values are copied into every class that reads
 * them, so a change only reaches callers after they are recompiled.
 */
package com.lorroza.crazycall;

public final class R$mipmap {
    /**
     * about_icon is 2130903040, which is 0x7F030000: package 0x7F, type 0x03, entry 0, the first
     * mipmap entry.
     */
    public static final int about_icon = 2130903040;
    public static final int about_shadow_bg = 2130903041;
    public static final int app_info = 2130903042;
    public static final int back01 = 2130903043;
    public static final int back02 = 2130903044;
    public static final int circle_num = 2130903045;
    public static final int configure_list_about = 2130903046;
    public static final int configure_list_help = 2130903047;
    public static final int configure_list_password = 2130903048;
    public static final int configure_list_statistics = 2130903049;
    public static final int configure_list_wifi = 2130903050;
    public static final int device_delete_sel = 2130903051;
    public static final int doc = 2130903052;
    public static final int folder = 2130903053;
    public static final int g13 = 2130903054;
    public static final int g14 = 2130903055;
    public static final int g16 = 2130903056;
    public static final int g24 = 2130903057;
    public static final int ic_launcher = 2130903058;
    public static final int image_cancel = 2130903059;
    public static final int image_cancel_sel = 2130903060;
    public static final int image_down_btn_sel = 2130903061;
    public static final int image_up_btn_sel = 2130903062;
    public static final int list_add_btn_sel = 2130903063;
    public static final int list_checkbox_btn_sel = 2130903064;
    public static final int list_rabiobox_btn_sel = 2130903065;
    public static final int loading_bg = 2130903066;
    public static final int logo = 2130903067;
    public static final int zyao01 = 2130903068;
    public static final int zyao02 = 2130903069;
    public static final int zyao03 = 2130903070;
    public static final int zyao04 = 2130903071;
    public static final int zyao05 = 2130903072;
    public static final int zyao06 = 2130903073;
    public static final int zyao07 = 2130903074;
    public static final int zyao08 = 2130903075;
    public static final int zyao09 = 2130903076;
    public static final int zyao10 = 2130903077;
    public static final int zyao11 = 2130903078;
    public static final int zyao12 = 2130903079;
    public static final int zyao13 = 2130903080;
    public static final int zyao14 = 2130903081;
    public static final int zyao15 = 2130903082;
    public static final int zyao16 = 2130903083;
    public static final int zyao17 = 2130903084;
    public static final int zyao18 = 2130903085;
    public static final int zyao19 = 2130903086;
    public static final int zyao20 = 2130903087;
    public static final int zyao_clear_edittext_delete = 2130903088;
    public static final int zyao_contact_edittext_add = 2130903089;
    /**
     * zyao_item_line is 2130903090, or 0x7F030032, entry 50, so the 51 constants here use entries
     * 0 through 50 with no gaps or repeats.
     */
    public static final int zyao_item_line = 2130903090;
}
