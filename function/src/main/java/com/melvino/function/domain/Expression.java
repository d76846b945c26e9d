package com.melvino.function.domain;

/**
 * An expression text and the names of its variables in index order.
 */
public class Expression<IN, OUT> implements Function<IN, OUT> {

	private final String expression;

	private final String[] variableNames;

	public Expression(String expression, String... variableNames) {
		this.expression = expression;
		this.variableNames = variableNames;
	}

	public String getExpression() {
		return expression;
	}

	public String[] getVariableNames() {
		return variableNames;
	}

}
