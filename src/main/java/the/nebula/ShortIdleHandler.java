/*
 * Keeps at most one delayed message with id 0 pending. restartTimer drops any queued one and posts
 * a fresh one 40 seconds out, and handleMessage only clears the queue.
 */
package the.nebula;

import android.os.Handler;
import android.os.Message;

final class ShortIdleHandler extends Handler {
	private static final int IDLE_TIME_MS = 40000;
	private static final int MSG_ID = 0;
	private Nebula activity;

	ShortIdleHandler (Nebula activity) {
		super ();
		this.activity = activity;
	}

	public final void handleMessage (Message msg) {
		removeMessages (MSG_ID);
	}
	
	public final void restartTimer () {
		removeMessages (MSG_ID);
        sendMessageDelayed (obtainMessage (MSG_ID), IDLE_TIME_MS);
	}
}
