package com.alriza.wifipowersave;

/**
 * Attribute arrays for obtainStyledAttributes; ids are pinned in res/values/public.xml and must
 * stay in ascending order.
 */
public final class Styleables {
    /**
     * min, max, label1, label2.
     */
    public static final int[] numberpicker = {0x7f010113, 0x7f010114, 0x7f010115, 0x7f010116};
}
