/*
 * Empty listener interface; Canvas2 stores any non-null instance passed to setListener.
 */
package com.samsung.canvas;

public interface CanvasListener {
	
}
