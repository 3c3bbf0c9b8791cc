/*
 * Declares an empty final class with no members.
 */
package com.alriza.lib;

public final class Placeholder
{
}
