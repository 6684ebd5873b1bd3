package the.nebula;

final class ParticleSpawner extends Thread {
	boolean running = false;
	private EntroView entroView;
	
	ParticleSpawner (EntroView view) {
		super();
		entroView = view;
	}
	
	public final void run () {
		super.run();
		// The loop continues while running is false, so setting it to true ends the thread.
		while (!running) {
			try {
				if (entroView.touchDown) {
					EntroView view = entroView;
					int x = entroView.touchX;
					int y = entroView.touchY;
					synchronized (view.lock) {
						for (int j = 0; j < view.spawn; j++) {
							// Limits the list to 1000 particles; any extra spawns in this pass are
							// dropped.
							if (view.particles.size() < 1000)
								view.particles.add(new Particle(view, x, y,
										view.ballView.red,
										view.ballView.green,
										view.ballView.blue));
						}
					}
				}
			} catch (Exception e) {
			}
			// Waits about 20 ms between passes, matching the redraw period.
			synchronized (this) {
				try { wait (20L); } catch (Exception e2) { }
			}
		};
	}
}
