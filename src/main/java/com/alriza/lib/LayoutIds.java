/*
 * Holds sixty-three int constants that share the prefix 0x7f03. Unlike DimenIds and ViewIds, the
 * values rise strictly in file order from 0x7f030000 to 0x7f030044, which also keeps them
 * distinct. As static final constants, they are inlined into callers at compile time and can be
 * used as switch case labels.
 */
package com.alriza.lib;

public final class LayoutIds
{

	/**
	 * This first field is 0x7f030000, and each field down to actionbar_buttons at 0x7f030018 is
	 * exactly one more than the one before.
	 */
	public static final int abc_action_bar_title_item = 0x7f030000;

	public static final int abc_action_bar_up_container = 0x7f030001;

	public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;

	public static final int abc_action_menu_item_layout = 0x7f030003;

	public static final int abc_action_menu_layout = 0x7f030004;

	public static final int abc_action_mode_bar = 0x7f030005;

	public static final int abc_action_mode_close_item_material = 0x7f030006;

	public static final int abc_activity_chooser_view = 0x7f030007;

	public static final int abc_activity_chooser_view_list_item = 0x7f030008;

	public static final int abc_alert_dialog_material = 0x7f030009;

	public static final int abc_dialog_title_material = 0x7f03000a;

	public static final int abc_expanded_menu_layout = 0x7f03000b;

	public static final int abc_list_menu_item_checkbox = 0x7f03000c;

	public static final int abc_list_menu_item_icon = 0x7f03000d;

	public static final int abc_list_menu_item_layout = 0x7f03000e;

	public static final int abc_list_menu_item_radio = 0x7f03000f;

	public static final int abc_popup_menu_item_layout = 0x7f030010;

	public static final int abc_screen_content_include = 0x7f030011;

	public static final int abc_screen_simple = 0x7f030012;

	public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;

	public static final int abc_screen_toolbar = 0x7f030014;

	public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;

	public static final int abc_search_view = 0x7f030016;

	public static final int abc_select_dialog_material = 0x7f030017;

	public static final int actionbar_buttons = 0x7f030018;

	public static final int activity_donate = 0x7f030019;

	public static final int activity_main = 0x7f03001a;

	public static final int activity_main_toolbar = 0x7f03001b;

	/**
	 * The value steps by two from activity_main_toolbar's 0x7f03001b, so no field uses 0x7f03001c;
	 * likewise, design_layout_snackbar below skips 0x7f03001e.
	 */
	public static final int activity_theme = 0x7f03001d;

	public static final int design_layout_snackbar = 0x7f03001f;

	public static final int design_layout_snackbar_include = 0x7f030020;

	public static final int design_layout_tab_icon = 0x7f030021;

	public static final int design_layout_tab_text = 0x7f030022;

	public static final int design_navigation_item = 0x7f030023;

	public static final int design_navigation_item_header = 0x7f030024;

	public static final int design_navigation_item_separator = 0x7f030025;

	public static final int design_navigation_item_subheader = 0x7f030026;

	public static final int design_navigation_menu = 0x7f030027;

	/**
	 * LayoutIds.dialog (0x7f030028) and ViewIds.dialog (0x7f0d007b) share a simple name but not a
	 * value, so when both classes are statically imported, a bare dialog is ambiguous and must be
	 * qualified.
	 */
	public static final int dialog = 0x7f030028;

	public static final int dialog_choice = 0x7f030029;

	public static final int dialog_choice_item = 0x7f03002a;

	/**
	 * There is a gap before this field: dialog_choice_item is 0x7f03002a and this one is
	 * 0x7f03002c, so no field here uses 0x7f03002b.
	 */
	public static final int dialog_progress = 0x7f03002c;

	public static final int dialog_prompt = 0x7f03002d;

	public static final int fragment_help = 0x7f03002e;

	public static final int fragment_info = 0x7f03002f;

	public static final int notification_media_action = 0x7f030030;

	public static final int notification_media_cancel_action = 0x7f030031;

	public static final int notification_template_big_media = 0x7f030032;

	public static final int notification_template_big_media_narrow = 0x7f030033;

	public static final int notification_template_lines = 0x7f030034;

	public static final int notification_template_media = 0x7f030035;

	public static final int notification_template_part_chronometer = 0x7f030036;

	public static final int notification_template_part_time = 0x7f030037;

	/**
	 * This value skips 0x7f030038 after notification_template_part_time at 0x7f030037.
	 */
	public static final int select_dialog_item_material = 0x7f030039;

	public static final int select_dialog_multichoice_material = 0x7f03003a;

	public static final int select_dialog_singlechoice_material = 0x7f03003b;

	/**
	 * This is the widest gap in the class, from 0x7f03003b to 0x7f03003e, so no field here uses
	 * 0x7f03003c or 0x7f03003d.
	 */
	public static final int simple_list = 0x7f03003e;

	public static final int simple_list_fab = 0x7f03003f;

	public static final int simple_list_item = 0x7f030040;

	public static final int simple_spinner_item = 0x7f030041;

	public static final int simple_text = 0x7f030042;

	public static final int spinner_time_picker = 0x7f030043;

	/**
	 * This is the last and largest value, 0x7f030044, or 68 above the base. The 69 slots from 0 to
	 * 68, minus the six skipped values, give the sixty-three fields.
	 */
	public static final int support_simple_spinner_dropdown_item = 0x7f030044;
}
