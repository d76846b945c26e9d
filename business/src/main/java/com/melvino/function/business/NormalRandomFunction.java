package com.melvino.function.business;

import com.melvino.core.util.RandomUtil;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * randomN -- pop the top 2 values off the stack, variance and then mean, and
 * then push back a normally distributed random number
 * 
 */
public class NormalRandomFunction extends PostfixMathCommand {

	public static final String TAG = "randomN";

	public NormalRandomFunction() {
		numberOfParameters = 2;
	}

	/**
	 * Calculates the result of applying the "randomN" function
	 */
	@Override
	public void run(Stack stack) throws ParseException {
		checkStack(stack);// check the stack
		// The last argument, on top of the stack, is the variance and the one below it the mean;
		// both must be Double or the cast throws.
		Double variance = (Double) stack.pop();
		Double mean = (Double) stack.pop();
		stack.push(RandomUtil.nextNormal(mean, variance));
	}
}
