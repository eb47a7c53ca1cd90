/*
 * Maps string resource names to IDs of the form 0x7f07 followed by an index. Eleven fields are
 * blank finals that get their values once, in the static block, when the class initializes; the
 * others are constants written inline. A field's value is its only link to the string, so a wrong
 * number makes the name resolve to another string's entry.
 */
package com.lorroza.zyaolibrary;

public final class R$string {
    /**
     * The UM strings are not in index order: UMAppUpdate through UMUpdateTitle use 0x0d to 0x19,
     * but UMUpdateCheck sits apart at 0x5d.
     */
    public static final int UMAppUpdate = 0x7f07000d;
    public static final int UMBreak_Network = 0x7f07000e;
    public static final int UMDialog_InstallAPK = 0x7f07000f;
    public static final int UMGprsCondition = 0x7f070010;
    public static final int UMIgnore = 0x7f070011;
    public static final int UMNewVersion = 0x7f070012;
    public static final int UMNotNow = 0x7f070013;
    public static final int UMTargetSize = 0x7f070014;
    public static final int UMToast_IsUpdating = 0x7f070015;
    public static final int UMUpdateCheck = 0x7f07005d;
    public static final int UMUpdateContent = 0x7f070016;
    public static final int UMUpdateNow = 0x7f070017;
    public static final int UMUpdateSize = 0x7f070018;
    public static final int UMUpdateTitle = 0x7f070019;
    /**
     * The abc_ strings use 0x00 to 0x0c and then resume at 0x5e to 0x61, so IDs that share a
     * prefix need not be contiguous.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_home_description_format = 0x7f07005e;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f07005f;
    public static final int abc_action_bar_up_description = 0x7f070001;
    public static final int abc_action_menu_overflow_description = 0x7f070002;
    public static final int abc_action_mode_done = 0x7f070003;
    public static final int abc_activity_chooser_view_see_all = 0x7f070004;
    public static final int abc_activitychooserview_choose_application = 0x7f070005;
    public static final int abc_search_hint = 0x7f070060;
    public static final int abc_searchview_description_clear = 0x7f070006;
    public static final int abc_searchview_description_query = 0x7f070007;
    public static final int abc_searchview_description_search = 0x7f070008;
    public static final int abc_searchview_description_submit = 0x7f070009;
    public static final int abc_searchview_description_voice = 0x7f07000a;
    public static final int abc_shareactionprovider_share_with = 0x7f07000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
    public static final int abc_toolbar_collapse_description = 0x7f070061;
    public static final int app_name;
    public static final int tb_munion_tip_download_prefix = 0x7f070062;
    public static final int umeng_common_action_cancel = 0x7f070042;
    public static final int umeng_common_action_continue = 0x7f070043;
    public static final int umeng_common_action_info_exist = 0x7f070044;
    public static final int umeng_common_action_pause = 0x7f070045;
    public static final int umeng_common_download_failed = 0x7f070046;
    public static final int umeng_common_download_finish = 0x7f070047;
    public static final int umeng_common_download_notification_prefix = 0x7f070048;
    public static final int umeng_common_icon = 0x7f070064;
    public static final int umeng_common_info_interrupt = 0x7f070049;
    public static final int umeng_common_network_break_alert = 0x7f07004a;
    public static final int umeng_common_patch_finish = 0x7f07004b;
    public static final int umeng_common_pause_notification_prefix = 0x7f07004c;
    public static final int umeng_common_silent_download_finish = 0x7f07004d;
    public static final int umeng_common_start_download_notification = 0x7f07004e;
    public static final int umeng_common_start_patch_notification = 0x7f07004f;
    /** 新版本功能特性介绍
     */
    public static final int zyao_NewVersionFeatures;
    public static final int zyao_about_new_feature_update_info;
    /**
     * The check-update strings are inline constants at 0x52 to 0x55, between the two new-feature
     * strings and the disclaimer strings at 0x56 and 0x57.
     */
    public static final int zyao_check_update = 0x7f070052;
    public static final int zyao_check_update_final = 0x7f070053;
    public static final int zyao_check_update_no_wifi = 0x7f070054;
    public static final int zyao_check_update_timeout = 0x7f070055;
    public static final int zyao_disclaimer_commit_btn;
    public static final int zyao_disclaimer_title;
    public static final int zyao_exit_hint_dialog_cancel;
    public static final int zyao_exit_hint_dialog_commit;
    public static final int zyao_exit_hint_dialog_content;
    public static final int zyao_exit_hint_dialog_title;
    public static final int zyao_normal_hint_dialog_title;
    /**
     * Declared last, yet its value 0x7f07005c is lower than zyao_normal_hint_dialog_title at
     * 0x7f070065, so neither declaration order nor assignment order tracks the IDs.
     */
    public static final int zyao_please_call_me;
    static {
        // 2131165211 is index 27, or 0x7f07001b, which falls inside the range of the inline UM
        // strings rather than next to the other blank finals.
        app_name = 2131165211;
        zyao_NewVersionFeatures = 2131165264;
        zyao_about_new_feature_update_info = 2131165265;
        zyao_disclaimer_commit_btn = 2131165270;
        zyao_disclaimer_title = 2131165271;
        // The four exit-hint strings take consecutive indices 88 to 91, 0x58 to 0x5b, in the order
        // cancel, commit, content, title.
        zyao_exit_hint_dialog_cancel = 2131165272;
        zyao_exit_hint_dialog_commit = 2131165273;
        zyao_exit_hint_dialog_content = 2131165274;
        zyao_exit_hint_dialog_title = 2131165275;
        zyao_normal_hint_dialog_title = 2131165285;
        zyao_please_call_me = 2131165276;
    }
}
