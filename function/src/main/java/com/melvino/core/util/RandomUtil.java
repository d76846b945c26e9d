package com.melvino.core.util;

import java.util.Random;

/**
 * Random numbers for the expression functions.
 */
public final class RandomUtil {

	private static final Random RANDOM = new Random();

	private RandomUtil() {
		super();
	}

	/**
	 * Uniform between the two bounds, given in either order.
	 */
	public static double nextDouble(double from, double to) {
		return from + (to - from) * RANDOM.nextDouble();
	}

	/**
	 * Normal with the given mean and variance.
	 */
	public static double nextNormal(double mean, double variance) {
		return mean + Math.sqrt(variance) * RANDOM.nextGaussian();
	}

}
