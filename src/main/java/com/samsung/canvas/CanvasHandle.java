/*
 * Default listener that Canvas2 creates for itself, holding a reference back to that canvas.
 */
package com.samsung.canvas;

final class CanvasHandle implements CanvasListener {
	
	private Canvas2 canvas = null;
	
	CanvasHandle(Canvas2 canvas) {
		this.canvas		= canvas;
	}
}
