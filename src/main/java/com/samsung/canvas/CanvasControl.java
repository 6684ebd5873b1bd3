/*
 * Declares the listener setter, readiness check and density setter that Canvas2 implements.
 */
package com.samsung.canvas;

public interface CanvasControl extends CanvasBase {
	
	public void setListener(CanvasListener listener);

	public boolean isReady();
	
	public boolean setDensity(int dpi);
}
