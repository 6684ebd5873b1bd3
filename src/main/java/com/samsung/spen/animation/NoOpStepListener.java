/*
 * Default PenInputListener for StrokeAnimator; because handleTouch returns false, the first step
 * of any path shape stops playback until a real listener is set.
 */
package com.samsung.spen.animation;

import com.samsung.spen.pentool.PenInputListener;

final class NoOpStepListener implements PenInputListener {

	private StrokeAnimator owner;

	NoOpStepListener(StrokeAnimator owner) {
		this.owner = owner;
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}

	@Override
	public final boolean handleTouch(int type, float width, int color) {
		return false;
	}
}
