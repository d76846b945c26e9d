/*
 * Defines a contract for evaluating a wrapped function on inputs given as an array, a list, or an
 * integer-keyed map.
 */
package com.melvino.function.business;

import com.melvino.function.domain.Function;

import java.util.List;
import java.util.Map;

public interface FunctionEvaluator<FUN extends Function<IN, OUT>, IN, OUT> {

	public FUN getFunction();

	public OUT evaluate(IN[] inputs);

	public OUT evaluate(List<IN> inputs);

	public OUT evaluate(Map<Integer, IN> inputsMap);

}
