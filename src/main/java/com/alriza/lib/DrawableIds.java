package com.alriza.lib;

/**
 * Drawable resource ids compiled into the code; res/values/public.xml pins each value.
 */
public final class DrawableIds
{

	public static final int drawer_shadow = 0x7f020000;
}
