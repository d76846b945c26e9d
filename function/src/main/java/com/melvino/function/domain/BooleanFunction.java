package com.melvino.function.domain;

/**
 * A Boolean function known by its type alone.
 */
public class BooleanFunction implements Function<Boolean, Boolean> {

	public enum BooleanFunctionType {
		AND, OR, NOT, XOR, Parity
	}

	private final BooleanFunctionType type;

	public BooleanFunction(BooleanFunctionType type) {
		this.type = type;
	}

	public BooleanFunctionType getType() {
		return type;
	}

}
