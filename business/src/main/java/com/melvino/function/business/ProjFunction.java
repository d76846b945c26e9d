package com.melvino.function.business;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * Implements a function that pulls a no. from the array...
 * 
 */
public class ProjFunction extends PostfixMathCommand {

	static public final String TAG = "proj";

	public ProjFunction() {
		numberOfParameters = 2;
	}

	/**
	 * Calculates the result of applying the "proj" function to the top two
	 * stack elements
	 */
	@Override
	public void run(Stack stack) throws ParseException {
		if (stack == null) {
			throw new ParseException("Stack argument null");
		}

		// The index is on top and the array below it; a fractional index is truncated, and one
		// outside the array throws.
		Number number = (Number) stack.pop();
		int index = number.intValue();
		Number vector[] = (Number[]) stack.pop();
		Double value = vector[index].doubleValue();
		stack.push(value);
	}
}
