/*
 * Holds drawing defaults: quality 1, opacity 100, antialias off and step 1.
 */
package com.samsung.drawing.shape;

public final class Spec {
	private int quality		= 1;
	
	private int opacity		= 100;
	
	private boolean antialias = false;
	
	private int step		= 1;
	

}
