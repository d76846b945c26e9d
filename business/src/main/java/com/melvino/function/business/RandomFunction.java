package com.melvino.function.business;

import com.melvino.core.util.RandomUtil;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * random -- pop the top 2 values off the stack and push back a random number
 * between them
 * 
 */
public class RandomFunction extends PostfixMathCommand {

	public static final String TAG = "random";

	public RandomFunction() {
		numberOfParameters = 2;
	}

	/**
	 * Calculates the result of applying the "random" function
	 */
	@Override
	public void run(Stack stack) throws ParseException {
		checkStack(stack);// check the stack
		// The top value is passed to nextDouble as its first argument and the one below as its
		// second; both must be Double.
		Double from = (Double) stack.pop();
		Double to = (Double) stack.pop();
		stack.push(RandomUtil.nextDouble(from, to));

	}
}
