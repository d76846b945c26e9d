package com.melvino.function.business;

import com.melvino.core.util.RandomUtil;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * randomN -- pop the top 2 values off the stack, mean and then variance, and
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
		// The top of the stack is taken as the mean and the value below it as the variance; both
		// must be Double or the cast throws.
		Double mean = (Double) stack.pop();
		Double variance = (Double) stack.pop();
		stack.push(RandomUtil.nextNormal(mean, variance));
	}
}
