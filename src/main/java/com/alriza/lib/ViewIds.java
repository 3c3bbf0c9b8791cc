/*
 * Holds int constants that share the prefix 0x7f0d, running from 0x7f0d0000
 * (action_bar_activity_content) up to 0x7f0d009f (action_help), listed by name rather than by
 * value. They are static final with constant initializers, so they are inlined into callers at
 * compile time and can be used as case labels. Every constant shown across these id classes has a
 * different second byte, so a value from here never equals one from DimenIds, LayoutIds, MenuIds
 * or PrefIds.
 */
package com.alriza.lib;

public final class ViewIds
{

	/**
	 * Values do not follow file order: this one is 0x7f0d0075, while the next field, action0, is
	 * 0x7f0d008c, and the one after that is 0x7f0d0058.
	 */
	public static final int accentColor = 0x7f0d0075;

	public static final int action0 = 0x7f0d008c;

	public static final int action_bar = 0x7f0d0058;

	/**
	 * This is the lowest value in the class, 0x7f0d0000.
	 */
	public static final int action_bar_activity_content = 0x7f0d0000;

	public static final int action_bar_container = 0x7f0d0057;

	public static final int action_bar_root = 0x7f0d0053;

	public static final int action_bar_spinner = 0x7f0d0001;

	public static final int action_bar_subtitle = 0x7f0d003c;

	public static final int action_bar_title = 0x7f0d003b;

	public static final int action_context_bar = 0x7f0d0059;

	public static final int action_divider = 0x7f0d0090;

	/**
	 * This is the highest value in the class, 0x7f0d009f.
	 */
	public static final int action_help = 0x7f0d009f;

	public static final int action_menu_divider = 0x7f0d0002;

	public static final int action_menu_presenter = 0x7f0d0003;

	public static final int action_mode_bar = 0x7f0d0055;

	public static final int action_mode_bar_stub = 0x7f0d0054;

	public static final int action_mode_close_button = 0x7f0d003d;

	public static final int actions = 0x7f0d007c;

	public static final int activity_chooser_view_content = 0x7f0d003e;

	public static final int adjust_height = 0x7f0d0031;

	public static final int adjust_width = 0x7f0d0032;

	public static final int alertTitle = 0x7f0d0048;

	public static final int always = 0x7f0d0033;

	public static final int app_name = 0x7f0d0084;

	public static final int baseTheme = 0x7f0d0073;

	public static final int beginning = 0x7f0d002f;

	public static final int bottom = 0x7f0d001b;

	/**
	 * button1, button2 and button3 are 0x7f0d0067, 0x7f0d0069 and 0x7f0d006c, so numbered names do
	 * not imply consecutive values.
	 */
	public static final int button1 = 0x7f0d0067;

	public static final int button2 = 0x7f0d0069;

	public static final int button3 = 0x7f0d006c;

	public static final int buttonPanel = 0x7f0d004e;

	public static final int cancel_action = 0x7f0d008d;

	public static final int category = 0x7f0d0004;

	public static final int center = 0x7f0d001c;

	public static final int center_horizontal = 0x7f0d001d;

	public static final int center_vertical = 0x7f0d001e;

	public static final int checkbox = 0x7f0d0050;

	public static final int chronometer = 0x7f0d0093;

	public static final int clip_horizontal = 0x7f0d002a;

	public static final int clip_vertical = 0x7f0d002b;

	public static final int collapseActionView = 0x7f0d0034;

	public static final int contactUs = 0x7f0d008a;

	public static final int contentPanel = 0x7f0d0049;

	/**
	 * contentPanel sorts before this field because uppercase P (0x50) comes before underscore
	 * (0x5f) in ASCII, the order the whole class follows.
	 */
	public static final int content_frame = 0x7f0d006e;

	public static final int credits = 0x7f0d0085;

	public static final int custom = 0x7f0d004d;

	public static final int customPanel = 0x7f0d004c;

	public static final int decor_content_parent = 0x7f0d0056;

	public static final int default_activity_button = 0x7f0d0041;

	/**
	 * This has the same kind of name clash as help: LayoutIds.dialog is 0x7f030028, not this
	 * value.
	 */
	public static final int dialog = 0x7f0d007b;

	public static final int disableHome = 0x7f0d000e;

	public static final int donateButton = 0x7f0d008b;

	public static final int drawer_layout = 0x7f0d006d;

	public static final int edit_query = 0x7f0d005a;

	public static final int empty = 0x7f0d007d;

	public static final int end = 0x7f0d001f;

	public static final int end_padder = 0x7f0d0096;

	public static final int enterAlways = 0x7f0d0015;

	public static final int enterAlwaysCollapsed = 0x7f0d0016;

	public static final int exitUntilCollapsed = 0x7f0d0017;

	public static final int expand_activities_button = 0x7f0d003f;

	public static final int expanded_menu = 0x7f0d004f;

	public static final int fab = 0x7f0d0098;

	public static final int fill = 0x7f0d002c;

	public static final int fill_horizontal = 0x7f0d002d;

	public static final int fill_vertical = 0x7f0d0020;

	public static final int fixed = 0x7f0d0038;

	/**
	 * This differs from MenuIds.help (0x7f0e0002). A bare help hits the same clash when both
	 * classes are statically imported.
	 */
	public static final int help = 0x7f0d009e;

	public static final int helpText = 0x7f0d0083;

	public static final int helpUs = 0x7f0d0089;

	public static final int home = 0x7f0d0005;

	public static final int homeAsUp = 0x7f0d000f;

	public static final int icon = 0x7f0d0043;

	public static final int ifRoom = 0x7f0d0035;

	public static final int image = 0x7f0d0040;

	public static final int info = 0x7f0d0095;

	public static final int layout = 0x7f0d006b;

	public static final int left = 0x7f0d0021;

	public static final int left_drawer = 0x7f0d006f;

	public static final int legalNotices = 0x7f0d0088;

	public static final int legalNoticesTitle = 0x7f0d0087;

	public static final int line1 = 0x7f0d0091;

	/**
	 * line3 is 0x7f0d0094, three above line1's 0x7f0d0091; chronometer (0x7f0d0093) and time
	 * (0x7f0d0092) lie between them.
	 */
	public static final int line3 = 0x7f0d0094;

	public static final int list = 0x7f0d007e;

	public static final int listMode = 0x7f0d000b;

	public static final int list_item = 0x7f0d0042;

	public static final int media_actions = 0x7f0d008f;

	public static final int middle = 0x7f0d0030;

	public static final int mini = 0x7f0d002e;

	public static final int multiply = 0x7f0d0025;

	/**
	 * always, collapseActionView, ifRoom, never and withText take the consecutive values
	 * 0x7f0d0033 through 0x7f0d0037, in that order.
	 */
	public static final int never = 0x7f0d0036;

	public static final int none = 0x7f0d0010;

	public static final int normal = 0x7f0d000c;

	public static final int parallax = 0x7f0d0019;

	public static final int parentPanel = 0x7f0d0045;

	public static final int pin = 0x7f0d001a;

	/**
	 * primaryColor (0x7f0d0074) sits between baseTheme (0x7f0d0073) and accentColor (0x7f0d0075)
	 * in value, though not in name order.
	 */
	public static final int primaryColor = 0x7f0d0074;

	public static final int progressBar1 = 0x7f0d0081;

	public static final int progress_circular = 0x7f0d0006;

	public static final int progress_horizontal = 0x7f0d0007;

	public static final int prompt = 0x7f0d0082;

	public static final int radio = 0x7f0d0052;

	public static final int right = 0x7f0d0022;

	public static final int screen = 0x7f0d0026;

	public static final int scroll = 0x7f0d0018;

	/**
	 * This sorts before scrollable because uppercase V comes before lowercase a in ASCII; a
	 * case-insensitive sort would swap them.
	 */
	public static final int scrollView = 0x7f0d004a;

	public static final int scrollable = 0x7f0d0039;

	/**
	 * The search_ fields, together with edit_query and submit_area, hold the twelve values
	 * 0x7f0d005a through 0x7f0d0065, one each. Name order scatters them: search_badge is
	 * 0x7f0d005c, but search_bar is 0x7f0d005b.
	 */
	public static final int search_badge = 0x7f0d005c;

	public static final int search_bar = 0x7f0d005b;

	public static final int search_button = 0x7f0d005d;

	public static final int search_close_btn = 0x7f0d0062;

	public static final int search_edit_frame = 0x7f0d005e;

	public static final int search_go_btn = 0x7f0d0064;

	public static final int search_mag_icon = 0x7f0d005f;

	public static final int search_plate = 0x7f0d0060;

	public static final int search_src_text = 0x7f0d0061;

	public static final int search_voice_btn = 0x7f0d0065;

	public static final int select_dialog_listview = 0x7f0d0066;

	/**
	 * settings (0x7f0d009d), help (0x7f0d009e) and action_help (0x7f0d009f) hold the three highest
	 * values in the class.
	 */
	public static final int settings = 0x7f0d009d;

	public static final int shortcut = 0x7f0d0051;

	public static final int showCustom = 0x7f0d0011;

	public static final int showHome = 0x7f0d0012;

	public static final int showTitle = 0x7f0d0013;

	/**
	 * snackbar_action is 0x7f0d007a and snackbar_text is 0x7f0d0079, so their name order is the
	 * reverse of their value order.
	 */
	public static final int snackbar_action = 0x7f0d007a;

	public static final int snackbar_text = 0x7f0d0079;

	public static final int split_action_bar = 0x7f0d0008;

	public static final int src_atop = 0x7f0d0027;

	public static final int src_in = 0x7f0d0028;

	public static final int src_over = 0x7f0d0029;

	public static final int start = 0x7f0d0023;

	public static final int status_bar_latest_event_content = 0x7f0d008e;

	public static final int submit_area = 0x7f0d0063;

	public static final int tabMode = 0x7f0d000d;

	/**
	 * text is 0x7f0d0078, while text1 and text2 below are 0x7f0d0068 and 0x7f0d006a, so the bare
	 * name is a distinct constant, not an alias of text1.
	 */
	public static final int text = 0x7f0d0078;

	public static final int text1 = 0x7f0d0068;

	public static final int text2 = 0x7f0d006a;

	public static final int textSpacerNoButtons = 0x7f0d004b;

	public static final int time = 0x7f0d0092;

	public static final int title = 0x7f0d0044;

	public static final int title_template = 0x7f0d0047;

	public static final int toolbar = 0x7f0d0070;

	public static final int top = 0x7f0d0024;

	public static final int topPanel = 0x7f0d0046;

	public static final int translatorView = 0x7f0d0086;

	public static final int up = 0x7f0d0009;

	public static final int useLogo = 0x7f0d0014;

	public static final int view_offset_helper = 0x7f0d000a;

	public static final int withText = 0x7f0d0037;

	/**
	 * This field is last by name but not by value: 0x7f0d003a is well below the 0x7f0d009f
	 * maximum.
	 */
	public static final int wrap_content = 0x7f0d003a;
}
