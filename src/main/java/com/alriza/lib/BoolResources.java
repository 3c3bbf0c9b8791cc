/*
 * Holds int identifiers for boolean resources. The eight values cover 2131361792 to 2131361799
 * with no repeats, but not in declaration order. playServicesRequired alone is assigned in the
 * static block, so it is not a compile-time constant and cannot be a switch case label.
 */
package com.alriza.lib;

public final class BoolResources
{
    public static final int abc_action_bar_embed_tabs = 2131361794;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131361792;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131361795;
    public static final int abc_config_actionMenuItemAllCaps = 2131361796;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131361793;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131361797;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361798;
    public static final int playServicesRequired;

    static
    {
        playServicesRequired = 2131361799;
    }
}
