/*
 * A named slider value clamped to 0..100; for example, -5 is stored as 0 and 130 as 100.
 */
package the.nebula;

public final class ParamItem {
	String name;
	int value;
	ParamItem(String label, int amount) {
		name = label;
		if (amount < 0)
			value = 0;
		else if (amount > 100)
			value = 100;
		else
			value = amount;
	}
}
