package the.nebula;

/**
 * A named set of the seven spawn values with its image; selectPreset applies it to the view.
 */
final class Preset {
	String name;
	int image;
	/**
	 * These seven floats follow the constructor's order; as they share one type, swapped arguments
	 * still compile.
	 */
	float lifetime, mass, interference, turbulence, spread, amount, power;

	Preset (String name, int image, float lifetime, float mass, float interference,
			float turbulence, float spread, float amount, float power) {
		this.name = name;
		this.image = image;
		this.lifetime = lifetime;
		this.mass = mass;
		this.interference = interference;
		this.turbulence = turbulence;
		this.spread = spread;
		this.amount = amount;
		this.power = power;
	}
}
