package com.samsung.spen.objectlist;

import com.samsung.drawing.shape.Shape;

/**
 * Operations for adding, finding, selecting and hiding shapes.
 */
public abstract interface SObjectManager
{
  public abstract Shape getObjectById(int paramInt);

  /**
   * Returns the assigned id, or -1 when the shape was not added.
   */
  public abstract int addObject(Shape paramSObject);

  public abstract boolean removeObject(Shape paramSObject);

  public abstract int getId(Shape paramSObject);

  public abstract Shape selectObject(Shape paramRegionedSObject, boolean paramBoolean);

  public abstract void setVisible(Shape paramSObject, boolean paramBoolean);
}
