/*
 * Holds int identifiers for array resources as static final fields. Three are set at their
 * declaration and are compile-time constants. The rest are assigned in the static block, so other
 * classes read them when this class is initialized instead of compiling in their values.
 */
package com.alriza.lib;

public final class ArrayResources
{
    public static final int accentThemes;
    public static final int help_items;
    public static final int helpUsItems;
    public static final int help_texts;
    public static final int help_spinner;
    public static final int langCodes = 2131165191;
    public static final int langNames = 2131165192;
    public static final int primaryThemes;
    public static final int themeNames;
    public static final int themes;
    public static final int themeValues = 2131165195;

    static
    {
        accentThemes = 2131165189;
        helpUsItems = 2131165184;
        help_items = 2131165190;
        help_spinner = 2131165188;
        help_texts = 2131165185;
        primaryThemes = 2131165193;
        themeNames = 2131165187;
        themes = 2131165196;
    }
}
