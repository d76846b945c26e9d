package com.melvino.function.business;

import com.melvino.function.domain.Function;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Hands the list and map input forms on to evaluate(Boolean[]), which subclasses write.
 */
public abstract class BooleanFunctionEvaluator<FUN extends Function<Boolean, Boolean>> implements
		FunctionEvaluator<FUN, Boolean, Boolean> {

	private final FUN function;

	public BooleanFunctionEvaluator(FUN function) {
		this.function = function;
	}

	public FUN getFunction() {
		return function;
	}

	public Boolean evaluate(List<Boolean> inputs) {
		return evaluate(inputs.toArray(new Boolean[inputs.size()]));
	}

	/**
	 * The map's values are taken in key order.
	 */
	public Boolean evaluate(Map<Integer, Boolean> inputsMap) {
		return evaluate(new TreeMap<Integer, Boolean>(inputsMap).values().toArray(new Boolean[inputsMap.size()]));
	}

}
