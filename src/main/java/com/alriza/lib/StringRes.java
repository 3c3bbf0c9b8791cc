/*
 * Integer ids for the library's string resources, one per named string, so code can load the text
 * with getString or hand it to a Toast. Each id is 0x7f06 in the upper 16 bits, and the low bits
 * count up by one per entry in name order. There are thirty entries, from 0x7f060000 to
 * 0x7f06001d.
 */
package com.alriza.lib;

/**
 * String resource ids compiled into the code; res/values/public.xml pins each value.
 */
public final class StringRes
{

	public static final int action_help = 0x7f060000;

	public static final int adsAsk = 0x7f060001;

	public static final int alreadyDonated = 0x7f060002;

	/**
	 * NotificationUtils.show uses this string as the visible name of the "default" notification
	 * channel.
	 */
	public static final int app_name = 0x7f060003;

	public static final int connectionError = 0x7f060004;

	public static final int cookieDialog = 0x7f060005;

	public static final int database = 0x7f060006;

	public static final int dialogCancel = 0x7f060007;

	public static final int dialogNever = 0x7f060008;

	public static final int dialogNo = 0x7f060009;

	public static final int dialogNotNow = 0x7f06000a;

	public static final int dialogOK = 0x7f06000b;

	public static final int dialogSave = 0x7f06000c;

	public static final int dialogYes = 0x7f06000d;

	public static final int donate1 = 0x7f06000e;

	public static final int donate2 = 0x7f06000f;

	public static final int donate3 = 0x7f060010;

	public static final int donateThankYou = 0x7f060011;

	public static final int drawer_close = 0x7f060012;

	public static final int drawer_open = 0x7f060013;

	/**
	 * HelpChoiceListener parses this string as a URI for choice 0, so the string must hold a full
	 * link.
	 */
	public static final int fbPage = 0x7f060014;

	public static final int helpNav = 0x7f060015;

	public static final int helpUs = 0x7f060016;

	public static final int helpUsMessage = 0x7f060017;

	public static final int helpUsTitle = 0x7f060018;

	public static final int libLegalNotices = 0x7f060019;

	public static final int noBrowserApp = 0x7f06001a;

	public static final int noMailApp = 0x7f06001b;

	public static final int publicKey = 0x7f06001c;

	public static final int translator = 0x7f06001d;
}
