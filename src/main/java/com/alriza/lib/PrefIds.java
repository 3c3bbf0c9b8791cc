/*
 * Holds three int constants with the prefix 0x7f05, rising by one from 0x7f050000.
 */
package com.alriza.lib;

public final class PrefIds
{

	public static final int lib_prefs = 0x7f050000;

	public static final int preferences = 0x7f050001;

	public static final int prefs_account = 0x7f050002;
}
