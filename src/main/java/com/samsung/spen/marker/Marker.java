/*
 * Declares an empty interface that asks nothing of the classes implementing it.
 */
package com.samsung.spen.marker;

public abstract interface Marker
{
}
