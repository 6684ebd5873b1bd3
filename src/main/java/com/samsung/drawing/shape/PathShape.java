/*
 * Freehand path shape holding arrays of points and pressures with a default black colour, size 10
 * and dpi 72. Both arrays are copied element by element on the way in and out, so callers never
 * hold the stored arrays, though the PointF objects themselves are shared. The first setPoints
 * call while bounds are null also derives padded bounds from the points.
 */
package com.samsung.drawing.shape;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

public final class PathShape extends Shape {
	private PointF[] points		= null;
	private float[] pressures	= null;
	private float dpi			= 72.0f;
	
	private int resolution		= 0;
	
	
	public PathShape() {
		this.type		= 0;
		this.color		= Color.BLACK;
		this.size		= 10.0f;
		this.dpi		= 72f;
		
		this.points		= null;
		this.pressures	= null;
	}
	
	
	/* For Stroke styles */
	public final boolean setStrokeStyle(int style) {
		// Only 0 through 6 and 100 are accepted; any other value returns false and leaves type
		// unchanged.
		if(style == 0 ||
		   style == 1 ||
		   style == 2 ||
		   style == 3 ||
		   style == 4 ||
		   style == 5 ||
		   style == 6 ||
		   style == 100) {

			this.type	= style;
			
		} else {
			return false;
		}
		
		return true;
	}
	
	
	/* For points array of the Path Shape */
	public final int getPointCount() {
		return (this.points != null) ? this.points.length : 0;
	}
	public final PointF[] getPoints() {
		// The returned array is new, but its PointF elements are the same objects stored here.
		if(this.points == null) return null;
		
		PointF[] points = new PointF[this.points.length];
		for(int i = 0; i < this.points.length; i++) {
			points[i] = this.points[i];			
		}
		
		return points;
	}
	public final void setPoints(PointF[] points) {
		// Null or empty input clears the points rather than storing an empty array.
		if(points == null || points.length <= 0) {
			this.points = null;
		} else {
			this.points = new PointF[points.length];
			for(int i = 0; i < points.length; i++) {
				this.points[i] = points[i];
			}
		}
		
		// Bounds are computed only while none exist, so once set here or through setBounds, later
		// point changes do not update them.
		if(this.bounds == null) {
			if(this.points == null || this.points.length <= 0) {
				// With no points the bounds become an empty rectangle at the origin.
				this.bounds = new RectF(0, 0, 0, 0);
			} else {
				float left = 0, right = 0, top = 0, bottom = 0;
				
				for(int i = 0; i < this.points.length; i++) {
					// The i == 0 checks seed all four extremes from the first point, so the origin
					// is not wrongly included.
					if(left > this.points[i].x || i == 0)		left = this.points[i].x;
					if(top > this.points[i].y || i == 0)		top = this.points[i].y;
					if(right < this.points[i].x || i == 0)		right = this.points[i].x;
					if(bottom < this.points[i].y || i == 0)		bottom = this.points[i].y;
				}
				
				// Padding is half the dpi, 36 by default; points (10,20) and (50,80) give bounds
				// (-26,-16,86,116).
				float padding = this.dpi / 2.0f;
				this.bounds = new RectF(left - padding,
									   	top - padding,
									   	right + padding,
									   	bottom + padding);
			}
		}
	}
	
	
	/* For pressures array of the Path Shape */
	public final float[] getPressures() {
		if(this.pressures == null) return null;
		
		float[] pressures = new float[this.pressures.length];
		for(int i = 0; i < this.pressures.length; i++) {
			pressures[i] = this.pressures[i];
		}
		
		return pressures;
	}
	public final void setPressures(float[] pressures) {
		// Null or empty input clears the pressures, and nothing ties their count to the number of
		// points.
		if(pressures == null || pressures.length <= 0) {
			this.pressures = null;
		} else {
			this.pressures = new float[pressures.length];
			for(int i = 0; i < pressures.length; i++) {
				this.pressures[i] = pressures[i];
			}
		}
	}
	
	
	public final int getResolution() {
		return resolution;
	}
	public final void setResolution(int resolution) {
		this.resolution	= resolution;
	}
}
