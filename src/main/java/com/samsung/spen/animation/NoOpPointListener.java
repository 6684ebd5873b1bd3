/*
 * Default StrokeListener for StrokeAnimator: it ignores every object and point and returns false,
 * so the animator can play with no real receiver set.
 */
package com.samsung.spen.animation;

import com.samsung.drawing.shape.Shape;
import com.samsung.spen.event.StrokeListener;

final class NoOpPointListener implements StrokeListener {

	private StrokeAnimator owner;

	NoOpPointListener(StrokeAnimator owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onObject(Shape object) {
		return false;
	}

	@Override
	public final boolean onStroke(int event, float x, float y, float pressure, int resolution, long startTime, long nextTime) {
		return false;
	}
}
