/*
 * Checks JepExpressionEvaluator through the factory: binding inputs by index, binding through a
 * conversion map, the proj, random and randomN functions, and the wrapping of both parse and
 * evaluation errors in BndFunctionRuntimeException.
 */
package com.melvino.function.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvino.function.BndFunctionRuntimeException;
import com.melvino.function.domain.Expression;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class JepExpressionEvaluatorTest {

	private static final FunctionEvaluatorFactory FACTORY = FunctionEvaluatorFactory.getInstance();

	@Test
	public void bindsVariablesByIndex() {
		FunctionEvaluator<Expression<Double, Double>, Double, Double> evaluator = FACTORY
				.createEvaluator(new Expression<Double, Double>("x + 2 * y - z", "x", "y", "z"));
		// x=1, y=2, z=3 gives 1 + 4 - 3 = 2. The list below changes x to 2, giving 3.
		assertEquals(2.0, evaluator.evaluate(new Double[] { 1.0, 2.0, 3.0 }), 0);
		assertEquals(3.0, evaluator.evaluate(Arrays.asList(2.0, 2.0, 3.0)), 0);
	}

	@Test
	public void bindsVariablesThroughConversionMap() {
		Map<Integer, Integer> conversionMap = new HashMap<Integer, Integer>();
		// Input key 5 binds a (index 0) and key 7 binds b (index 1). Key 9 has no entry, so its
		// 100.0 is ignored, and a - b = 10 - 4 = 6.
		conversionMap.put(5, 0);
		conversionMap.put(7, 1);
		Map<Integer, Double> inputsMap = new HashMap<Integer, Double>();
		inputsMap.put(5, 10.0);
		inputsMap.put(7, 4.0);
		inputsMap.put(9, 100.0);
		assertEquals(6.0, FACTORY.createEvaluator(new Expression<Double, Double>("a - b", "a", "b"), conversionMap)
				.evaluate(inputsMap), 0);
	}

	@Test
	public void evaluatesProjectFunctions() {
		// The single input is a three-element vector bound to v, and proj(v, 1) is expected to
		// give 2.0.
		assertEquals(2.0, FACTORY.createEvaluator(new Expression<Double[], Double>("proj(v, 1)", "v"))
				.evaluate(new Double[][] { { 1.0, 2.0, 3.0 } }), 0);
		// No variable names are given, so the input is an empty array. The bounds go high first,
		// and the result must lie between 2 and 5.
		double random = FACTORY.createEvaluator(new Expression<Double, Double>("random(5, 2)")).evaluate(new Double[0]);
		assertTrue(random >= 2 && random <= 5);
		// With a zero second argument, the result is expected to equal the mean exactly, 3.5.
		assertEquals(3.5, FACTORY.createEvaluator(new Expression<Double, Double>("randomN(m, 0)", "m"))
				.evaluate(new Double[] { 3.5 }), 0);
	}

	@Test(expected = BndFunctionRuntimeException.class)
	public void unparsableTextThrows() {
		// "x +" fails in the constructor's parse, before any evaluate call.
		FACTORY.createEvaluator(new Expression<Double, Double>("x +", "x"));
	}

	@Test(expected = BndFunctionRuntimeException.class)
	public void evaluationErrorThrows() {
		// Here parsing succeeds, so the exception comes from evaluate, where JEP's failure is
		// wrapped.
		FACTORY.createEvaluator(new Expression<Double, Double>("proj(x, 0)", "x")).evaluate(new Double[] { 1.0 });
	}

}
