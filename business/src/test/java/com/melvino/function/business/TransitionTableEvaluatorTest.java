/*
 * Builds one two-row table of Integer rows to String outputs. It checks lookups by array and by
 * map, and checks that a row missing from the table throws BndFunctionRuntimeException.
 */
package com.melvino.function.business;

import static org.junit.Assert.assertEquals;

import com.melvino.function.BndFunctionRuntimeException;
import com.melvino.function.domain.TransitionTable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TransitionTableEvaluatorTest {

	private static final FunctionEvaluator<TransitionTable<Integer, String>, Integer, String> EVALUATOR;

	static {
		// The rows are keyed by Arrays.asList lists, so lookups with any List holding the same
		// elements in the same order match them.
		Map<List<Integer>, String> transitions = new HashMap<List<Integer>, String>();
		transitions.put(Arrays.asList(0, 1), "x");
		transitions.put(Arrays.asList(1, 0), "y");
		EVALUATOR = FunctionEvaluatorFactory.getInstance().createEvaluator(new TransitionTable<Integer, String>(transitions));
	}

	@Test
	public void looksUpRows() {
		assertEquals("x", EVALUATOR.evaluate(new Integer[] { 0, 1 }));
		Map<Integer, Integer> inputsMap = new HashMap<Integer, Integer>();
		// The keys go in as 1, then 0, and are taken in key order, giving the row [1, 0], which
		// maps to "y".
		inputsMap.put(1, 0);
		inputsMap.put(0, 1);
		assertEquals("y", EVALUATOR.evaluate(inputsMap));
	}

	@Test(expected = BndFunctionRuntimeException.class)
	public void missingRowThrows() {
		// [1, 1] is not among the rows.
		EVALUATOR.evaluate(new Integer[] { 1, 1 });
	}

}
