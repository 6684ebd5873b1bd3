/*
 * Declares setters through which a caller swaps the four listeners an animator reports to:
 * StrokeListener, PenInputListener, VibrationControl and SpenDrawListener.
 */
package com.samsung.spen.animation;

import com.samsung.spen.event.StrokeListener;
import com.samsung.spen.pentool.PenInputListener;
import com.samsung.spen.vibration.VibrationControl;
import com.samsung.spensdk.listeners.SpenDrawListener;

public interface AnimatorListeners {

	public void setPointListener(StrokeListener listener);
	
	public void setStepListener(PenInputListener listener);
	
	public void setEventListener(VibrationControl listener);
	
	public void setCallback(SpenDrawListener callback);

}
