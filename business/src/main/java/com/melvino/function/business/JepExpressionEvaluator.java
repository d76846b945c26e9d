package com.melvino.function.business;

import com.melvino.function.BndFunctionRuntimeException;
import com.melvino.function.domain.Expression;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.nfunk.jep.JEP;
import org.nfunk.jep.Node;

/**
 * Evaluates an expression with JEP, its standard functions and constants, and proj, random and
 * randomN. Input i binds variable i, or variable variableIndexConversionMap.get(i) when a map is
 * given; an input whose index is not a key of that map is left out.
 */
public class JepExpressionEvaluator<IN, OUT> implements FunctionEvaluator<Expression<IN, OUT>, IN, OUT> {

	private final Expression<IN, OUT> expression;

	private final Map<Integer, Integer> variableIndexConversionMap;

	private final JEP jep;

	private final Node topNode;

	public JepExpressionEvaluator(Expression<IN, OUT> expression) {
		this(expression, null);
	}

	public JepExpressionEvaluator(Expression<IN, OUT> expression, Map<Integer, Integer> variableIndexConversionMap) {
		this.expression = expression;
		this.variableIndexConversionMap = variableIndexConversionMap;
		jep = new JEP();
		jep.addStandardFunctions();
		jep.addStandardConstants();
		jep.addFunction(ProjFunction.TAG, new ProjFunction());
		jep.addFunction(RandomFunction.TAG, new RandomFunction());
		jep.addFunction(NormalRandomFunction.TAG, new NormalRandomFunction());
		for (String variableName : expression.getVariableNames()) {
			jep.addVariable(variableName, null);
		}
		topNode = jep.parseExpression(expression.getExpression());
		if (jep.hasError()) {
			throw new BndFunctionRuntimeException(jep.getErrorInfo());
		}
	}

	public Expression<IN, OUT> getFunction() {
		return expression;
	}

	public OUT evaluate(IN[] inputs) {
		return evaluate(Arrays.asList(inputs));
	}

	public OUT evaluate(List<IN> inputs) {
		Map<Integer, IN> inputsMap = new HashMap<Integer, IN>();
		for (int i = 0; i < inputs.size(); i++) {
			inputsMap.put(i, inputs.get(i));
		}
		return evaluate(inputsMap);
	}

	/**
	 * A vector value comes back as a Double[] of its elements; an error in JEP or in one of the
	 * functions throws BndFunctionRuntimeException.
	 */
	@SuppressWarnings("unchecked")
	public OUT evaluate(Map<Integer, IN> inputsMap) {
		String[] variableNames = expression.getVariableNames();
		for (Map.Entry<Integer, IN> input : inputsMap.entrySet()) {
			Integer index = (variableIndexConversionMap != null) ? variableIndexConversionMap.get(input.getKey())
					: input.getKey();
			if (index != null) {
				jep.setVarValue(variableNames[index], input.getValue());
			}
		}
		Object value;
		try {
			value = jep.evaluate(topNode);
		} catch (Exception e) {
			throw new BndFunctionRuntimeException(e.getMessage(), e);
		}
		if (value instanceof Vector) {
			return (OUT) ((Vector<?>) value).toArray(new Double[0]);
		}
		return (OUT) value;
	}

}
