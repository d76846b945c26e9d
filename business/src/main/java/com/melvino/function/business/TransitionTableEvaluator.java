/*
 * Looks the inputs up as a key of the table's transition map and returns that row's output,
 * throwing BndFunctionRuntimeException when no row matches. The array and map forms turn their
 * inputs into a list and pass it to the list form.
 */
package com.melvino.function.business;

import com.melvino.function.BndFunctionRuntimeException;
import com.melvino.function.domain.TransitionTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Looks the inputs up as one row of the table.
 */
public class TransitionTableEvaluator<TABLE extends TransitionTable<IN, OUT>, IN, OUT> implements
		FunctionEvaluator<TABLE, IN, OUT> {

	private final TABLE transitionTable;

	public TransitionTableEvaluator(TABLE transitionTable) {
		this.transitionTable = transitionTable;
	}

	public TABLE getFunction() {
		return transitionTable;
	}

	public OUT evaluate(IN[] inputs) {
		return evaluate(Arrays.asList(inputs));
	}

	public OUT evaluate(List<IN> inputs) {
		Map<List<IN>, OUT> transitions = transitionTable.getTransitions();
		// The containsKey check comes before get so that a missing row throws, while a row that
		// maps to null still returns null. Rows match by List equality: [0, 1] finds a key built
		// with Arrays.asList(0, 1).
		if (!transitions.containsKey(inputs)) {
			throw new BndFunctionRuntimeException("No transition for row " + inputs + ".");
		}
		return transitions.get(inputs);
	}

	/**
	 * The map's values are taken in key order.
	 */
	public OUT evaluate(Map<Integer, IN> inputsMap) {
		// TreeMap.values() is a Collection, not a List, so it is copied into an ArrayList to
		// compare element by element with the table's List keys.
		return evaluate(new ArrayList<IN>(new TreeMap<Integer, IN>(inputsMap).values()));
	}

}
