/*
 * A background thread that, about every 20 ms while the view is touched, adds spawn particles at
 * the touch point under entroView.lock. It stops adding once the list holds 1000.
 */
package the.nebula;

final class ParticleSpawner extends Thread {
	boolean stopped = false;
	private EntroView entroView;
	
	ParticleSpawner (EntroView view) {
		super();
		entroView = view;
	}
	
	public final void run () {
		super.run();
		// Setting stopped ends the thread after its current pass.
		while (!stopped) {
			try {
				if (entroView.touchDown) {
					int x = entroView.touchX;
					int y = entroView.touchY;
					synchronized (entroView.lock) {
						for (int j = 0; j < entroView.spawn; j++) {
							if (entroView.particles.size() < 1000)
								entroView.particles.add(new Particle(entroView, x, y,
										entroView.ballView.red,
										entroView.ballView.green,
										entroView.ballView.blue));
						}
					}
				}
			} catch (Exception e) {
			}
			// wait needs this object's monitor, and a notify on the spawner would wake it before
			// the 20 ms pass.
			synchronized (this) {
				try { wait (20L); } catch (Exception e2) { }
			}
		}
	}
}
