/*
 * Base for one-step approximation of a system of differential equations. A subclass implements
 * getApproxDiffs through getDiffs, which gets the derivative vector for given values from the
 * stored evaluator, and through the time step fixed at construction. mulByConst scales a vector in
 * place.
 */
package com.melvino.function.business;

public abstract class DiffEquationsApproxBO {

	private final FunctionEvaluator<?, Double, Double[]> diffEquationsEvaluator;

	private final double timeStep;

	public DiffEquationsApproxBO(
			FunctionEvaluator<?, Double, Double[]> diffEquationsEvaluator,
			Double timeStep) {
		this.diffEquationsEvaluator = diffEquationsEvaluator;
		// A null time step falls back to a step of 1.0.
		if (timeStep == null) {
			this.timeStep = 1.0d;
		} else {
			this.timeStep = timeStep;
		}
	}

	protected double getTimeStep() {
		return timeStep;
	}

	protected FunctionEvaluator<?, Double, Double[]> getDiffEquationsEvaluator() {
		return diffEquationsEvaluator;
	}

	protected Double[] getDiffs(Double[] values) {
		return diffEquationsEvaluator.evaluate(values);
	}

	/**
	 * Approximates differentials
	 */
	public abstract Double[] getApproxDiffs(Double[] currentValues);

	protected static void mulByConst(final Double[] vector,
			final double constant) {
		int length = vector.length;
		for (int i = 0; i < length; i++) {
			// Zero entries are left untouched.
			if (vector[i] != 0) {
				vector[i] *= constant;
			}
		}
	}

}
