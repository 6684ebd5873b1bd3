/*
 * Empty interface that CanvasControl extends; it declares no methods of its own.
 */
package com.samsung.canvas;

public interface CanvasBase {
	
}
