/*
 * Base for drawable shapes, holding type, colour, size, bounds, rotation and keyed integer
 * properties stored in an EntryIndex. Subclasses write type, colour, size and bounds directly
 * through the protected fields, while the public setters check their input and silently ignore
 * values out of range. The constructor creates both index objects, so property calls never see a
 * null index.
 */
package com.samsung.drawing.shape;

import android.graphics.RectF;

import com.samsung.ams.storage.EntryIndex;

public abstract class Shape {

	/* Basic attributes of shape objects */
	private EntryIndex attributes = null;

	private EntryIndex properties = null;

	// Type and Size.
	protected int type = 0;
	protected int color = 0;
	protected float size = 0;

	// Position and Bounds.
	protected RectF bounds = null;
	private int layer = 0;
	private float rotation = 0;

	private String text = null;
	private String name = null;

	private int offsetX;
	private int offsetY;

	private boolean visible;

	private int leftMargin;
	private int topMargin;
	private int rightMargin;
	private int bottomMargin;

	private int padding;

	private int borderWidth;

	
	public Shape() {
		this.attributes	= new EntryIndex();
		this.properties	= new EntryIndex();
		
		this.offsetX	= 0;
		this.offsetY	= 0;
		
		this.visible	= true;
		
		this.leftMargin		= 0;
		this.topMargin		= 0;
		this.rightMargin	= 0;
		this.bottomMargin	= 0;
		
		this.padding		= 0;
		
		this.borderWidth	= 0;
	}
	
	/*
	 * Type and Size.
	 */
	public final int getType() {
		return type;
	}
	public final int getColor() {
		return color;
	}
	public final float getSize() {
		return size;
	}
	public final RectF getBounds() {
		return bounds;
	}
	public final float getRotation() {
		return rotation;
	}

	public final void setColor(int color) {
		this.color = color;
	}
	public final void setSize(float size) {
		// Sizes outside 0 to 255 are ignored and the old size is kept.
		if(size < 0 || size > 255) return;
		this.size = size;
	}
	public final void setBounds(RectF bounds) {
		if(bounds == null) return;
		
		// Any edge outside the signed 16-bit range -32768 to 32767 rejects the whole rectangle.
		if(bounds.left < -32768 || bounds.left > 32767 || bounds.top < -32768 || bounds.top > 32767 || 
		   bounds.right < -32768 || bounds.right > 32767 || bounds.bottom < -32768 || bounds.bottom > 32767) {
			return;
		} else {
			// The rectangle is copied, so later changes to the caller's RectF do not move this
			// shape.
			this.bounds = new RectF(bounds);
		}
	}
	public final void setRotation(float rotation) {
		// Wraps the angle into 0 to 360: -90 becomes 270 and 730 becomes 10, while exactly 360
		// stays 360.
		if(rotation < 0) {
			while(rotation < 0) rotation += 360;
		} else if(rotation > 0) {
			while(rotation > 360) rotation -= 360;
		}
		this.rotation = rotation;
	}

	/**
	 * Properties go to the index created in the constructor, and the result is whatever put
	 * returns.
	 */
	public final boolean setProperty(String key, int value) {
		return this.properties.put(key, value);
	}
	public final int getProperty(String key) {
		return this.properties.getIndex(key);
	}
}
