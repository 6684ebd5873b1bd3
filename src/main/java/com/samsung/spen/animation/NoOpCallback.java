/*
 * Empty SpenDrawListener that StrokeAnimator holds until setCallback supplies another one.
 */
package com.samsung.spen.animation;

import com.samsung.spensdk.listeners.SpenDrawListener;

final class NoOpCallback implements SpenDrawListener {

	private StrokeAnimator owner;

	NoOpCallback(StrokeAnimator owner) {
		this.owner = owner;
	}
}
