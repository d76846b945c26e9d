/*
 * Immutable pair of a variable name and an integer index, read through getters.
 */
package com.melvino.function.business;

@Deprecated
public final class VariableNameWithIndex {

	private final String variableName;

	private final int index;

	public VariableNameWithIndex(String variableName, int index) {
		super();
		this.variableName = variableName;
		this.index = index;
	}

	public String getVariableName() {
		return variableName;
	}

	public int getIndex() {
		return index;
	}

}
