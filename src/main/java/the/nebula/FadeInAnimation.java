/*
 * Drives the colour ball's fade-in. Each frame passes the interpolated progress to
 * ballView.animateIn, and ballView.mode becomes 2 once the fade is complete.
 */
package the.nebula;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class FadeInAnimation extends Animation implements Animation.AnimationListener {
	private Nebula activity;
	FadeInAnimation (Nebula activity) {
		super ();
		this.activity = activity;
	}

	@Override
	protected final void applyTransformation (float interpolatedTime, Transformation t) {
		super.applyTransformation (interpolatedTime, t);
		activity.ballView.animateIn (activity, interpolatedTime);
		// This exact float comparison may not match on the last frame, so onAnimationEnd also sets
		// mode 2 and the ball always ends in the shown state.
		if (interpolatedTime == 1f) {
			activity.ballView.mode = 2;
		}
	}

	public final void onAnimationStart (Animation animation) {
		
	}

	public final void onAnimationEnd (Animation animation) {
		activity.ballView.mode = 2;
	}

	public final void onAnimationRepeat (Animation animation) {
		
	}
}
