/*
 * Computes a classical fourth-order Runge-Kutta increment. It makes four derivative evaluations,
 * each from the current values shifted by the previous stage times a STEPS fraction of the time
 * step, then weights them 1, 2, 2, 1.
 */
package com.melvino.function.business;

public class RungeKutta4BO extends DiffEquationsApproxBO {

	private static final double[] STEPS = { 0, 1 / 2.0, 1 / 2.0, 1 };

	public RungeKutta4BO(
			FunctionEvaluator<?, Double, Double[]> diffEquationsEvaluator,
			Double timeStep) {
		super(diffEquationsEvaluator, timeStep);
	}

	@Override
	public Double[] getApproxDiffs(final Double[] currentValues) {
		int order = STEPS.length;
		Double[] k[] = new Double[order][];
		k[0] = getDiffs(currentValues);
		for (int i = 1; i < order; i++) {
			// With a step of 0.2, stage 1 adds 0.1 times k[0].
			Double stageValues[] = addVectors(currentValues, k[i - 1], STEPS[i]
					* getTimeStep());
			k[i] = getDiffs(stageValues);
		}
		// sum the diffs
		mulByConst(k[1], 2);
		mulByConst(k[2], 2);
		Double diffs[] = addVectors(k);
		// Scaling k0+2k1+2k2+k3 by step/6 gives the increment, not the new values.
		mulByConst(diffs, getTimeStep() / 6.0);
		return diffs;
	}

	private static Double[] addVectors(final Double[] vector1,
			final Double[] vector2, final double constant) {
		int length = vector1.length;
		// Cloning keeps currentValues unchanged for the later stages.
		Double[] result = vector1.clone();
		for (int i = 0; i < length; i++) {
			if (vector2[i] != 0) {
				result[i] += (constant * vector2[i]);
			}
		}
		return result;
	}

	private static Double[] addVectors(final Double[][] vectors) {
		int length = vectors[0].length;
		Double[] result = vectors[0].clone();
		// the first vector is already contained in the result
		for (int j = 1; j < vectors.length; j++) {
			Double[] vector = vectors[j];
			for (int i = 0; i < length; i++) {
				result[i] += vector[i];
			}
		}
		return result;
	}

}
