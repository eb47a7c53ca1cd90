/*
 * Maps mipmap names to IDs of type 0x03; the static block sets its two blank finals to 0x7f030030
 * and 0x7f030031.
 */
package com.lorroza.zyaolibrary;

public final class R$mipmap {
    public static final int circle_num = 0x7f030005;
    public static final int zyao_clear_edittext_delete;
    public static final int zyao_contact_edittext_add;
    static {
        zyao_clear_edittext_delete = 2130903088;
        zyao_contact_edittext_add = 2130903089;
    }
}
