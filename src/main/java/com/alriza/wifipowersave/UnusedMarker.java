/*
 * An empty public final class with no fields or methods.
 */
package com.alriza.wifipowersave;

public final class UnusedMarker {
}
