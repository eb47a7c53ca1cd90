/*
 * Maps each string resource name to its integer resource ID, which Android calls such as getString
 * take in place of the text. All 102 constants have package byte 0x7F and type byte 0x07, and
 * their low 16 bits cover entries 0 through 101 once each. Declaration order does not follow
 * numeric order: the block starting at about_activity_title comes first, then two lower blocks. So
 * a neighbour's value says nothing about a constant's own value. As compile-time constants, their
 * values are copied into every class that reads them.
 */
package com.lorroza.crazycall;

public final class R$string {
    /**
     * about_activity_title is 2131165210, or 0x7F07001A, entry 26. Entries rise by one per line
     * from here down to zyao_normal_hint_dialog_title at entry 101 (0x65), the highest string ID.
     */
    public static final int about_activity_title = 2131165210;
    public static final int app_name = 2131165211;
    public static final int app_sub_title = 2131165212;
    public static final int auto_call_activity_title = 2131165213;
    public static final int auto_call_checkbox = 2131165214;
    public static final int auto_call_service_already_stop = 2131165215;
    public static final int call_count = 2131165216;
    public static final int call_last_count = 2131165217;
    public static final int call_number = 2131165218;
    public static final int call_time = 2131165219;
    public static final int called_count = 2131165220;
    public static final int calling = 2131165221;
    public static final int contact_activity_title = 2131165222;
    public static final int contact_list_favorite_title = 2131165223;
    public static final int contact_quickly_search = 2131165224;
    public static final int contact_user_name = 2131165225;
    public static final int count_down = 2131165226;
    public static final int enter_phone_name_notify = 2131165227;
    public static final int enter_phone_num_notify = 2131165228;
    public static final int error_auto_call = 2131165229;
    public static final int error_count_empty = 2131165230;
    public static final int error_count_zero = 2131165231;
    public static final int error_max_length = 2131165232;
    public static final int error_normal = 2131165233;
    public static final int error_number_empty = 2131165234;
    public static final int my_contact_activity_title = 2131165235;
    public static final int others_activity_title = 2131165236;
    public static final int pay_attention_to_me = 2131165237;
    public static final int phone_number = 2131165238;
    public static final int please_call_me = 2131165239;
    public static final int query_number_address_activity_title = 2131165240;
    public static final int quickly_call = 2131165241;
    public static final int save_config = 2131165242;
    public static final int setting_timing_dial = 2131165243;
    public static final int sim_card_1 = 2131165244;
    public static final int sim_card_2 = 2131165245;
    public static final int startcall = 2131165246;
    public static final int timing_dial_activity_title = 2131165247;
    public static final int title_activity_car = 2131165248;
    public static final int title_activity_one_click_dialing = 2131165249;
    /**
     * The umeng_common_ constants hold entries 66 through 79 in one stretch only because the
     * sorted run puts names with a shared prefix side by side. Their IDs carry no grouping of
     * their own.
     */
    public static final int umeng_common_action_cancel = 2131165250;
    public static final int umeng_common_action_continue = 2131165251;
    public static final int umeng_common_action_info_exist = 2131165252;
    public static final int umeng_common_action_pause = 2131165253;
    public static final int umeng_common_download_failed = 2131165254;
    public static final int umeng_common_download_finish = 2131165255;
    public static final int umeng_common_download_notification_prefix = 2131165256;
    public static final int umeng_common_info_interrupt = 2131165257;
    public static final int umeng_common_network_break_alert = 2131165258;
    public static final int umeng_common_patch_finish = 2131165259;
    public static final int umeng_common_pause_notification_prefix = 2131165260;
    public static final int umeng_common_silent_download_finish = 2131165261;
    public static final int umeng_common_start_download_notification = 2131165262;
    public static final int umeng_common_start_patch_notification = 2131165263;
    public static final int zyao_NewVersionFeatures = 2131165264;
    public static final int zyao_about_new_feature_update_info = 2131165265;
    public static final int zyao_check_update = 2131165266;
    public static final int zyao_check_update_final = 2131165267;
    public static final int zyao_check_update_no_wifi = 2131165268;
    public static final int zyao_check_update_timeout = 2131165269;
    public static final int zyao_disclaimer_commit_btn = 2131165270;
    public static final int zyao_disclaimer_title = 2131165271;
    public static final int zyao_exit_hint_dialog_cancel = 2131165272;
    public static final int zyao_exit_hint_dialog_commit = 2131165273;
    public static final int zyao_exit_hint_dialog_content = 2131165274;
    public static final int zyao_exit_hint_dialog_title = 2131165275;
    public static final int zyao_please_call_me = 2131165276;
    /**
     * UMUpdateCheck is 2131165277, or 0x7F07005D, entry 93. It continues the sequence right after
     * zyao_please_call_me at 92, even though its name starts a new alphabetical run. Position in
     * this list follows the ID, not the name.
     */
    public static final int UMUpdateCheck = 2131165277;
    public static final int abc_action_bar_home_description_format = 2131165278;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165279;
    public static final int abc_search_hint = 2131165280;
    public static final int abc_toolbar_collapse_description = 2131165281;
    public static final int tb_munion_tip_download_prefix = 2131165282;
    public static final int title_activity_others = 2131165283;
    public static final int umeng_common_icon = 2131165284;
    public static final int zyao_normal_hint_dialog_title = 2131165285;
    /**
     * UMAppUpdate is 2131165197, or 0x7F07000D, entry 13. This block covers entries 13 through 25,
     * filling the range just below about_activity_title at 26.
     */
    public static final int UMAppUpdate = 2131165197;
    public static final int UMBreak_Network = 2131165198;
    public static final int UMDialog_InstallAPK = 2131165199;
    public static final int UMGprsCondition = 2131165200;
    public static final int UMIgnore = 2131165201;
    public static final int UMNewVersion = 2131165202;
    public static final int UMNotNow = 2131165203;
    public static final int UMTargetSize = 2131165204;
    public static final int UMToast_IsUpdating = 2131165205;
    public static final int UMUpdateContent = 2131165206;
    public static final int UMUpdateNow = 2131165207;
    public static final int UMUpdateSize = 2131165208;
    public static final int UMUpdateTitle = 2131165209;
    /**
     * abc_action_bar_home_description is 2131165184, or 0x7F070000, entry 0, the lowest string ID.
     * This block covers entries 0 through 12.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_up_description = 2131165185;
    public static final int abc_action_menu_overflow_description = 2131165186;
    public static final int abc_action_mode_done = 2131165187;
    public static final int abc_activity_chooser_view_see_all = 2131165188;
    public static final int abc_activitychooserview_choose_application = 2131165189;
    public static final int abc_searchview_description_clear = 2131165190;
    public static final int abc_searchview_description_query = 2131165191;
    public static final int abc_searchview_description_search = 2131165192;
    public static final int abc_searchview_description_submit = 2131165193;
    public static final int abc_searchview_description_voice = 2131165194;
    public static final int abc_shareactionprovider_share_with = 2131165195;
    /**
     * abc_shareactionprovider_share_with_application is 2131165196, entry 12 (0x0C), which meets
     * UMAppUpdate at 13. Together the three blocks leave no unused or repeated entry from 0 to
     * 101.
     */
    public static final int abc_shareactionprovider_share_with_application = 2131165196;
}
