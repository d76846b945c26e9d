/*
 * Runs RungeKutta4BO on the oscillator y0' = y1, y1' = -y0 from (1, 0). It compares one step with
 * the exact solution (cos t, -sin t) and checks that a null step gives the same result as a step
 * of 1.0.
 */
package com.melvino.function.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.melvino.function.domain.Expression;

import org.junit.Test;

public class RungeKutta4BOTest {

	private static final FunctionEvaluator<Expression<Double, Double[]>, Double, Double[]> OSCILLATOR = FunctionEvaluatorFactory
			.getInstance().createEvaluator(new Expression<Double, Double[]>("[y1, -y0]", "y0", "y1"));

	private static final Double[] START = { 1.0, 0.0 };

	@Test
	public void stepMatchesExactIncrement() {
		// After a step of 0.1, the exact change is (cos 0.1 - 1, -sin 0.1), and the RK4 result
		// must match it within 1e-6.
		Double[] diffs = new RungeKutta4BO(OSCILLATOR, 0.1).getApproxDiffs(START);
		assertEquals(Math.cos(0.1) - 1, diffs[0], 1e-6);
		assertEquals(-Math.sin(0.1), diffs[1], 1e-6);
	}

	@Test
	public void nullStepCountsAsOne() {
		// Both calls start from the same START array and must give equal results element by
		// element.
		assertArrayEquals(new RungeKutta4BO(OSCILLATOR, 1.0).getApproxDiffs(START),
				new RungeKutta4BO(OSCILLATOR, null).getApproxDiffs(START));
	}

}
