/*
 * Builds evaluators through FunctionEvaluatorFactory for each BooleanFunctionType and checks
 * results given as a list, an array and a map. It also checks that NOT of all-null inputs throws,
 * and that a Function of no known kind is rejected when the evaluator is created.
 */
package com.melvino.function.business;

import static org.junit.Assert.assertEquals;

import com.melvino.function.BndFunctionRuntimeException;
import com.melvino.function.domain.BooleanFunction;
import com.melvino.function.domain.BooleanFunction.BooleanFunctionType;
import com.melvino.function.domain.Function;

import java.util.Arrays;
import java.util.TreeMap;

import org.junit.Test;

public class BooleanFunctionEvaluatorTest {

	private static FunctionEvaluator<BooleanFunction, Boolean, Boolean> evaluator(BooleanFunctionType type) {
		return FunctionEvaluatorFactory.getInstance().createEvaluator(new BooleanFunction(type));
	}

	@Test
	public void evaluatesEachType() {
		assertEquals(false, evaluator(BooleanFunctionType.AND).evaluate(Arrays.asList(true, true, false)));
		// A null among the OR inputs is expected not to stop the result being true.
		assertEquals(true, evaluator(BooleanFunctionType.OR).evaluate(new Boolean[] { null, false, true }));
		// The keys go in out of order (1, then 0), so key ordering yields [null, false], and NOT
		// is expected to give true.
		TreeMap<Integer, Boolean> inputsMap = new TreeMap<Integer, Boolean>();
		inputsMap.put(1, false);
		inputsMap.put(0, null);
		assertEquals(true, evaluator(BooleanFunctionType.NOT).evaluate(inputsMap));
		assertEquals(true, evaluator(BooleanFunctionType.XOR).evaluate(new Boolean[] { true, false, true }));
		// XOR and Parity both get inputs holding two trues and one false, and both are expected to
		// return true.
		assertEquals(true, evaluator(BooleanFunctionType.Parity).evaluate(new Boolean[] { true, true, false }));
	}

	@Test(expected = BndFunctionRuntimeException.class)
	public void notOfNullsThrows() {
		// Unlike the map case above, here no input is non-null.
		evaluator(BooleanFunctionType.NOT).evaluate(new Boolean[] { null, null });
	}

	@Test(expected = BndFunctionRuntimeException.class)
	public void unknownFunctionTypeThrows() {
		// The anonymous Function carries no type, so the failure is expected at creation, before
		// any evaluate call.
		FunctionEvaluatorFactory.getInstance().createEvaluator(new Function<Boolean, Boolean>() {
		});
	}

}
