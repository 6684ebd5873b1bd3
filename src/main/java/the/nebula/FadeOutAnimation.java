/*
 * Drives the colour ball's fade-out by feeding animateIn the progress backwards. ballView.mode is
 * set to 0 both at full progress and when the animation ends.
 */
package the.nebula;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class FadeOutAnimation extends Animation implements Animation.AnimationListener {
	private Nebula activity;
	FadeOutAnimation (Nebula activity) {
		super ();
		this.activity = activity;
	}

	@Override
	protected final void applyTransformation (float interpolatedTime, Transformation t) {
		super.applyTransformation (interpolatedTime, t);
		// Progress is reversed, so the ball goes from fully drawn at 1 down to 0 as the animation
		// runs from 0 to 1.
		activity.ballView.animateIn (activity, 1f - interpolatedTime);
		if (interpolatedTime == 1f) {
			activity.ballView.mode = 0;
		}
	}

	public final void onAnimationStart (Animation animation) {
		
	}

	public final void onAnimationEnd (Animation animation) {
		activity.ballView.mode = 0;
	}

	public final void onAnimationRepeat (Animation animation) {
		
	}
}
