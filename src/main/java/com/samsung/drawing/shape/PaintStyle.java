/*
 * Holds paint defaults: stroke width 1, line cap 4, scale 1, with smoothing, shadow and enabled
 * on. Only line cap, enabled and scale can be read back.
 */
package com.samsung.drawing.shape;

public final class PaintStyle {
	private boolean dither	= false;
	private boolean smooth	= true;
	
	private boolean filled		= false;
	private float strokeWidth	= 1.0f;
	private int lineCap			= 4;
	private boolean shadow		= true;
	
	private boolean enabled = true;
	private float scale     = 1.0f;
	public PaintStyle() {}
	public int getLineCap(){
		return lineCap;
	}
	public boolean isEnabled(){
		return enabled;
	}
	public float getScale(){
		return scale;
	}
}
