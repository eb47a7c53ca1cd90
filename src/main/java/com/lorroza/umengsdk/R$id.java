/*
 * Holds view ID constants listed by name rather than by value. For example, ad_image is 2131558579
 * while loading, declared second, is 2131558583. The 21 values fill 2131558579 to 2131558583 and
 * 2131558594 to 2131558609 with no repeats, so each name resolves to a distinct ID.
 */
package com.lorroza.umengsdk;

public final class R$id {
   public static final int ad_image = 2131558579;

   public static final int loading = 2131558583;

   public static final int progress_frame = 2131558581;

   public static final int promoter_frame = 2131558580;

   public static final int status_msg = 2131558582;

   public static final int umeng_common_icon_view = 2131558594;

   public static final int umeng_common_notification = 2131558598;

   public static final int umeng_common_notification_controller = 2131558595;

   public static final int umeng_common_progress_bar = 2131558601;

   public static final int umeng_common_progress_text = 2131558600;

   public static final int umeng_common_rich_notification_cancel = 2131558597;

   public static final int umeng_common_rich_notification_continue = 2131558596;

   public static final int umeng_common_title = 2131558599;

   /**
    * Sorts before umeng_update_frame but has a higher value, 2131558605 against 2131558602.
    */
   public static final int umeng_update_content = 2131558605;

   public static final int umeng_update_frame = 2131558602;

   public static final int umeng_update_id_cancel = 2131558608;

   public static final int umeng_update_id_check = 2131558606;

   public static final int umeng_update_id_close = 2131558604;

   public static final int umeng_update_id_ignore = 2131558609;

   public static final int umeng_update_id_ok = 2131558607;

   public static final int umeng_update_wifi_indicator = 2131558603;
}
