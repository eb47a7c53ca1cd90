/*
 * Maps drawable resource names to fixed integer IDs that callers pass to Android resource lookups.
 * Each field is a public static final int, so Java inlines the value into every class that uses
 * it, and a changed value only reaches callers that are recompiled. The 26 values run
 * consecutively in declaration order, from 2130837630 up to 2130837655.
 */
package com.lorroza.umengsdk;

public final class R$drawable {
   /**
    * First of the consecutive run: 2130837655 minus 2130837630 plus one gives 26, exactly one ID
    * per field below.
    */
   public static final int tb_munion_icon = 2130837630;

   public static final int tb_munion_item_selector = 2130837631;

   public static final int umeng_common_gradient_green = 2130837632;

   public static final int umeng_common_gradient_orange = 2130837633;

   public static final int umeng_common_gradient_red = 2130837634;

   public static final int umeng_update_btn_check_off_focused_holo_light = 2130837635;

   public static final int umeng_update_btn_check_off_holo_light = 2130837636;

   public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837637;

   public static final int umeng_update_btn_check_on_focused_holo_light = 2130837638;

   public static final int umeng_update_btn_check_on_holo_light = 2130837639;

   public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837640;

   public static final int umeng_update_button_cancel_bg_focused = 2130837641;

   public static final int umeng_update_button_cancel_bg_normal = 2130837642;

   /**
    * The selector entries sit in name order among their plain state drawables, not in a separate
    * block, so their values interleave with them.
    */
   public static final int umeng_update_button_cancel_bg_selector = 2130837643;

   public static final int umeng_update_button_cancel_bg_tap = 2130837644;

   public static final int umeng_update_button_check_selector = 2130837645;

   public static final int umeng_update_button_close_bg_selector = 2130837646;

   public static final int umeng_update_button_ok_bg_focused = 2130837647;

   public static final int umeng_update_button_ok_bg_normal = 2130837648;

   public static final int umeng_update_button_ok_bg_selector = 2130837649;

   public static final int umeng_update_button_ok_bg_tap = 2130837650;

   public static final int umeng_update_close_bg_normal = 2130837651;

   public static final int umeng_update_close_bg_tap = 2130837652;

   public static final int umeng_update_dialog_bg = 2130837653;

   public static final int umeng_update_title_bg = 2130837654;

   public static final int umeng_update_wifi_disable = 2130837655;
}
