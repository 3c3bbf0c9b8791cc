/*
 * Holds three int constants with the prefix 0x7f0e, rising by one from 0x7f0e0000.
 */
package com.alriza.lib;

public final class MenuIds
{

	public static final int drawer = 0x7f0e0000;

	public static final int drawer_lib = 0x7f0e0001;

	public static final int help = 0x7f0e0002;

}
