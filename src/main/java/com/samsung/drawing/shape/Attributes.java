/*
 * Bundles a new PaintStyle and Spec, each created with its default values.
 */
package com.samsung.drawing.shape;

public final class Attributes {
	private PaintStyle paint = null;
	private Spec spec = null;
	
	public Attributes() {
		this.paint	= new PaintStyle();
		this.spec	= new Spec();
	}
}
