/*
 * Advances a StrokeAnimator one step for each message with code 1, until a step reports that
 * playback has ended.
 */
package com.samsung.spen.animation;

import android.os.Handler;
import android.os.Message;

final class AnimationHandler extends Handler {

	private StrokeAnimator owner;

	AnimationHandler(StrokeAnimator owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!this.owner.completed) {
				if (!this.owner.step()) {
					this.owner.completed = true;
					// On the final step, taskNum takes the count of steps that succeeded before
					// it.
					this.owner.taskNum = this.owner.maxTaskNum;
					break;
				}
				this.owner.maxTaskNum += 1;
			}
			break;
		}
		super.handleMessage(msg);
	}
}
