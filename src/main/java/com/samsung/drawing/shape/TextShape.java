/*
 * Text shape that uses the inherited type field as a style bit mask. It also keeps the font name,
 * typeface, spacing and a horizontal and vertical alignment, defaulting to black, size 10 and
 * alignment 1 on both axes.
 */
package com.samsung.drawing.shape;

import android.graphics.Color;

public final class TextShape extends Shape {

	private String fontName = null;
	private String typeface = null;
	private int spacing		= 0;

	private int horizontalAlign	= 1;
	private int verticalAlign	= 1;
	
		
	public TextShape() {
		this.color		= Color.BLACK;
		this.size		= 10.0f;
		
		this.fontName	= null;
		this.typeface	= null;
		this.spacing	= 0;
		
		this.horizontalAlign	= 1;
		this.verticalAlign		= 1;
	}
	
	
	/* For Text Shape styles: only the three lowest bits may be set. */
	public final boolean setTextStyle(int style) {
		// Any bit above the lowest three fails: 5 passes, but 8 fails because 8 & ~7 is 8, leaving
		// type unchanged.
		if(style != 0 && (style & ~7) != 0) {
			return false;
			
		} else {
			this.type		= style;
		}
		
		return true;
	}
	
	public final String getFontName() {
		return fontName;
	}
	public final void setFontName(String fontName) {
		this.fontName = fontName;
	}
	public final String getTypeface() {
		return typeface;
	}
	public final void setTypeface(String typeface) {
		this.typeface = typeface;
	}
	
	public final int getHorizontalAlign() {
		return horizontalAlign;
	}
	public final boolean setAlignment(int horizontal, int vertical) {
		// Each axis must be 1, 2 or 4, and if either is invalid neither changes, so both values
		// are set together or not at all.
		if( (horizontal == 1 || horizontal == 2 || horizontal == 4) &&
			(vertical == 1 || vertical == 2 || vertical == 4) ) {
			
			this.horizontalAlign	= horizontal;
			this.verticalAlign		= vertical;
			
		} else {
			return false;
		}
		
		return true;
	}
}
