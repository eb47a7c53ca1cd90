/*
 * Holds one color resource ID as a compile-time integer constant.
 */
package com.lorroza.umengsdk;

public final class R$color {
   public static final int tb_munion_item_force = 2131492943;
}
