/*
 * Default VibrationControl for StrokeAnimator: each of its eight effect calls does nothing and
 * returns false. StrokeAnimator ignores the results of these calls, so playback moves through the
 * shapes exactly as it would with a real control, only without effects.
 */
package com.samsung.spen.animation;

import com.samsung.spen.vibration.VibrationControl;

final class NoOpStrokeListener implements VibrationControl {

	private StrokeAnimator owner;

	NoOpStrokeListener(StrokeAnimator owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean stopLevelEffect(float level) {
		return false;
	}

	@Override
	public final boolean startDefaultEffect() {
		return false;
	}

	@Override
	public final boolean stopEffect(int type, float scale) {
		return false;
	}

	@Override
	public final boolean endEffect(int type) {
		return false;
	}

	@Override
	public final boolean startEffect(int type, float scale) {
		return false;
	}

	@Override
	public final boolean startLevelEffect(float level) {
		return false;
	}

	@Override
	public final boolean stopDefaultEffect() {
		return false;
	}

	@Override
	public final boolean stopSecondaryEffect(int type, float scale) {
		return false;
	}
	
}
