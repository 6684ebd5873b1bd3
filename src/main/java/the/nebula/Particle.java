/*
 * Creates a particle at the touch point in the ball's colour, moving in a random direction at a
 * speed between 0 and entroView.velocity.
 */
package the.nebula;

public final class Particle {
	private EntroView entroView;
	float posX, posY, velX, velY, red, green, blue;
	int age;
	public Particle(EntroView view, int x, int y, float red, float green, float blue) {
		entroView = view;
		this.red = red;
		this.green = green;
		this.blue = blue;
		posX = x;
		posY = y;
		float dx = (float) Math.random() - 0.5f;
		float dy = (float) Math.random() - 0.5f;
		// Dividing by mag turns the random offset into a unit direction, so speed alone sets the
		// magnitude.
		float mag = (float) Math.sqrt(dx * dx + dy * dy);
		float speed = entroView.velocity * (float) Math.random();
		velX = (dx / mag) * speed;
		velY = (dy / mag) * speed;
		age = 0;
	}
}
