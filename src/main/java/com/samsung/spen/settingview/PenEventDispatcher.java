/*
 * Declares how raw pen input and ready-made shapes are fed into a drawing canvas.
 */
package com.samsung.spen.settingview;

import com.samsung.drawing.shape.Shape;

public interface PenEventDispatcher {

	public boolean dispatchPenEvent(int action, float x, float y, float pressure, int tool, long pen, long time);

	public boolean insertObject(Shape shape);

}
