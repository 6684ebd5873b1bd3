/*
 * Gives the SObjectManager operations a second type name and adds no methods.
 */
package com.samsung.spen.objectlist;

public abstract interface SObjectListManager
  extends SObjectManager
{
}
