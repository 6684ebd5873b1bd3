/*
 * Contract for a shape store: add and remove shapes, map shapes to integer ids and back, track
 * selection and set visibility.
 */
package com.samsung.spen.objectlist;

import com.samsung.drawing.shape.Shape;

public abstract interface SObjectManager
{
  public abstract Shape getObjectById(int id);

  public abstract int addObject(Shape shape);

  public abstract boolean removeObject(Shape shape);

  public abstract int getId(Shape shape);

  public abstract Shape selectObject(Shape shape, boolean selected);

  public abstract void setVisible(Shape shape, boolean visible);
}
