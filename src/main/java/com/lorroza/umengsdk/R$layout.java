/*
 * Four layout IDs; values jump from 2130968631 to 2130968635 between the second and third.
 */
package com.lorroza.umengsdk;

public final class R$layout {
   public static final int tb_munion_aditem = 2130968630;

   public static final int tb_munion_adview = 2130968631;

   public static final int umeng_common_download_notification = 2130968635;

   public static final int umeng_update_dialog = 2130968636;
}
