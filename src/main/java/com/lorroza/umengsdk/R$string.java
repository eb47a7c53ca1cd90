/*
 * Maps string resource names to integer IDs that callers hand to Android APIs that resolve text,
 * such as Toast.makeText. As static final ints they are inlined at each use, so a changed value
 * only takes effect in callers that are recompiled. Fields are ordered by name, not by value.
 */
package com.lorroza.umengsdk;

public final class R$string {
   public static final int UMAppUpdate = 2131165197;

   public static final int UMBreak_Network = 2131165198;

   public static final int UMDialog_InstallAPK = 2131165199;

   public static final int UMGprsCondition = 2131165200;

   public static final int UMIgnore = 2131165201;

   public static final int UMNewVersion = 2131165202;

   public static final int UMNotNow = 2131165203;

   public static final int UMTargetSize = 2131165204;

   public static final int UMToast_IsUpdating = 2131165205;

   /**
    * Declared between 2131165205 and 2131165206 yet valued 2131165277, so nothing should rely on
    * declaration order matching ID order.
    */
   public static final int UMUpdateCheck = 2131165277;

   public static final int UMUpdateContent = 2131165206;

   public static final int UMUpdateNow = 2131165207;

   public static final int UMUpdateSize = 2131165208;

   public static final int UMUpdateTitle = 2131165209;

   public static final int app_name = 2131165211;

   public static final int tb_munion_tip_download_prefix = 2131165282;

   public static final int umeng_common_action_cancel = 2131165250;

   public static final int umeng_common_action_continue = 2131165251;

   public static final int umeng_common_action_info_exist = 2131165252;

   public static final int umeng_common_action_pause = 2131165253;

   public static final int umeng_common_download_failed = 2131165254;

   public static final int umeng_common_download_finish = 2131165255;

   public static final int umeng_common_download_notification_prefix = 2131165256;

   public static final int umeng_common_icon = 2131165284;

   public static final int umeng_common_info_interrupt = 2131165257;

   public static final int umeng_common_network_break_alert = 2131165258;

   public static final int umeng_common_patch_finish = 2131165259;

   public static final int umeng_common_pause_notification_prefix = 2131165260;

   public static final int umeng_common_silent_download_finish = 2131165261;

   public static final int umeng_common_start_download_notification = 2131165262;

   public static final int umeng_common_start_patch_notification = 2131165263;

   /**
    * UpdateReturnListener shows this as a short toast in CHECK mode when the check reports status
    * 1, no update.
    */
   public static final int zyao_check_update_final = 2131165267;

   /**
    * Shown as a toast in CHECK mode for status 2, the no-Wi-Fi result.
    */
   public static final int zyao_check_update_no_wifi = 2131165268;

   /**
    * Shown as a toast in CHECK mode for status 3, a timeout; AUTO mode reports elapsed time to the
    * callback instead.
    */
   public static final int zyao_check_update_timeout = 2131165269;
}
