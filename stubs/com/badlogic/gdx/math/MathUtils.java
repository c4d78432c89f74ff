// Stand-in for the engine: random numbers.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	private static final Random random = new Random();

	/** From 0 inclusive to 1 exclusive. */
	public static float random () {
		return random.nextFloat();
	}

	/** From 0 to range, both included. */
	public static int random (int range) {
		return random.nextInt(range + 1);
	}

	/** From start to end, both included. */
	public static int random (int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	public static float random (float start, float end) {
		return start + random.nextFloat() * (end - start);
	}
}
