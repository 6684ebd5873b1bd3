/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself): an object
 * on the canvas, with an id that is -1 while the object is new.
 */
package com.samsung.sdraw;

public class CanvasObject {
  private int id = -1;

  public final int getId() {
    return id;
  }

  public final void setId(int id) {
    this.id = id;
  }
}
