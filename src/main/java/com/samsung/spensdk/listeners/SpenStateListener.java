/*
 * Empty interface with no methods, so implementing it adds nothing.
 */
package com.samsung.spensdk.listeners;

public abstract interface SpenStateListener
{

}
