/*
 * Builds evaluators for functions and picks the implementation from the function's runtime type:
 * transition table, expression (with or without a variable index conversion map), or boolean
 * function. Boolean functions are dispatched again on their type into AND, OR, NOT, XOR and Parity
 * builders. Each of those builders returns an anonymous subclass that overrides only the array
 * form of evaluate. One shared instance is created eagerly in a static initializer and reached
 * through getInstance, since the constructor is private.
 */
package com.melvino.function.business;

import com.melvino.function.BndFunctionRuntimeException;
import com.melvino.function.domain.BooleanFunction;
import com.melvino.function.domain.BooleanFunction.BooleanFunctionType;
import com.melvino.function.domain.Expression;
import com.melvino.function.domain.Function;
import com.melvino.function.domain.TransitionTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FunctionEvaluatorFactory {

	private static FunctionEvaluatorFactory instance;

	static {
		instance = new FunctionEvaluatorFactory();
	}

	private FunctionEvaluatorFactory() {
		super();
	}

	public static FunctionEvaluatorFactory getInstance() {
		return instance;
	}

	/**
	 * Passes a null map, so expression functions get an evaluator built without index conversion.
	 */
	public <FUN extends Function<IN, OUT>, IN, OUT> FunctionEvaluator<FUN, IN, OUT> createEvaluator(FUN function) {
		return createEvaluator(function, null);
	}

	@SuppressWarnings("unchecked")
	public <FUN extends Function<IN, OUT>, IN, OUT> FunctionEvaluator<FUN, IN, OUT> createEvaluator(
			FUN function, Map<Integer, Integer> variableIndexConversionMap) {
		// The instanceof checks run in this order, so a class matching more than one type gets the
		// first matching evaluator; a null function fails every check and then throws
		// NullPointerException at getClass.
		if (function instanceof TransitionTable) {
			return (FunctionEvaluator<FUN, IN, OUT>) createTransitionTableEvaluator((TransitionTable<IN, OUT>) function);
		} else if (function instanceof Expression) {
			return (FunctionEvaluator<FUN, IN, OUT>) createExpressionEvaluator((Expression<IN, OUT>) function,
					variableIndexConversionMap);
		} else if (function instanceof BooleanFunction) {
			return (FunctionEvaluator<FUN, IN, OUT>) createBooleanFunctionEvaluator((BooleanFunction) function);		
		} else {
			throw new BndFunctionRuntimeException(function.getClass().getName() + " is not valid function type!");
		}
	}

	private <IN, OUT> FunctionEvaluator<?, ?, ?> createExpressionEvaluator(Expression<IN, OUT> expression,
			Map<Integer, Integer> variableIndexConversionMap) {
		// A null map selects the single-argument constructor rather than passing null through.
		return (variableIndexConversionMap != null) ?
				new JepExpressionEvaluator<IN, OUT>(expression, variableIndexConversionMap) :
					new JepExpressionEvaluator<IN, OUT>(expression);
	}

	public <TABLE extends TransitionTable<IN, OUT>, IN, OUT> FunctionEvaluator<?, IN, OUT> createTransitionTableEvaluator(
			TABLE transitionTable) {
		return new TransitionTableEvaluator<TABLE, IN, OUT>(transitionTable);
	}

	public FunctionEvaluator<?, Boolean, Boolean> createBooleanFunctionEvaluator(BooleanFunction function) {
		switch (function.getType()) {
		case AND:
			return createANDFunctionEvaluator(function);
		case OR:
			return createORFunctionEvaluator(function);
		case NOT:
			return createNOTFunctionEvaluator(function);
		case XOR:
			return createXORFunctionEvaluator(function);
		case Parity:
			return createParityFunctionEvaluator(function);
		default:
			throw new BndFunctionRuntimeException("Boolean function '" + function.getType() + "' not recognized.");
		}
	}

	private FunctionEvaluator<?, Boolean, Boolean> createANDFunctionEvaluator(BooleanFunction function) {
		// Rejects a function whose type does not match, so each builder only ever produces its own
		// operator.
		if (function.getType() != BooleanFunctionType.AND) {
			throw new BndFunctionRuntimeException("Trying to create AND function out of '" + function.getType() + "'");
		}
		return new BooleanFunctionEvaluator<Function<Boolean, Boolean>>(function) {
			@Override
			public Boolean evaluate(Boolean[] inputs) {
				// A null input counts as false, so {true, null} gives FALSE; an empty array
				// returns TRUE.
				for (Boolean input : inputs) {
					if (input == null || !input) {
						return Boolean.FALSE;
					}
				}
				return Boolean.TRUE;
			}
		};
	}

	private FunctionEvaluator<?, Boolean, Boolean> createORFunctionEvaluator(BooleanFunction function) {
		if (function.getType() != BooleanFunctionType.OR) {
			throw new BndFunctionRuntimeException("Trying to create OR function out of '" + function.getType() + "'");
		}
		return new BooleanFunctionEvaluator<Function<Boolean, Boolean>>(function) {
			@Override
			public Boolean evaluate(Boolean[] inputs) {
				// Null inputs are skipped and never make the result true; an empty array returns
				// FALSE.
				for (Boolean input : inputs) {
					if (input != null && input) {
						return Boolean.TRUE;
					}
				}
				return Boolean.FALSE;
			}
		};
	}

	private FunctionEvaluator<?, Boolean, Boolean> createNOTFunctionEvaluator(BooleanFunction function) {
		if (function.getType() != BooleanFunctionType.NOT) {
			throw new BndFunctionRuntimeException("Trying to create NOT function out of '" + function.getType() + "'");
		}
		return new BooleanFunctionEvaluator<Function<Boolean, Boolean>>(function) {
			@Override
			public Boolean evaluate(Boolean[] inputs) {
				// Only the first non-null input is negated and the rest are ignored, so {null,
				// true, false} gives false.
				for (Boolean input : inputs) {
					if (input != null) {
						return new Boolean(!input);
					}
				}
				// Reached when the array is empty or holds only nulls.
				throw new BndFunctionRuntimeException("NULL(s) provided to NOT function.");
			}
		};
	}

	private FunctionEvaluator<?, Boolean, Boolean> createXORFunctionEvaluator(BooleanFunction function) {
		if (function.getType() != BooleanFunctionType.XOR) {
			throw new BndFunctionRuntimeException("Trying to create XOR function out of '" + function.getType() + "'");
		}
		return new BooleanFunctionEvaluator<Function<Boolean, Boolean>>(function) {
			@Override
			public Boolean evaluate(Boolean[] inputs) {
				// The result is TRUE as soon as two non-null inputs differ, not when the count of
				// trues is odd: {true, true, true} gives FALSE, {true, false} gives TRUE, and
				// empty or all-null gives FALSE.
				Boolean firstValue = null;
				for (Boolean input : inputs) {
					if (input != null) {
						if (firstValue == null) {
							firstValue = input;
						} else if (!firstValue.equals(input)) {
							return Boolean.TRUE;
						}
					}
				}
				return Boolean.FALSE;
			}
		};
	}

	private FunctionEvaluator<?, Boolean, Boolean> createParityFunctionEvaluator(BooleanFunction function) {
		if (function.getType() != BooleanFunctionType.Parity) {
			throw new BndFunctionRuntimeException("Trying to create Parity function out of '" + function.getType() + "'");
		}
		return new BooleanFunctionEvaluator<Function<Boolean, Boolean>>(function) {
			@Override
			public Boolean evaluate(Boolean[] inputs) {
				// true when the number of true inputs is even
				boolean parityFlag = true;
				// Each true input flips the flag and nulls are skipped, so {true, true, false}
				// flips twice and returns true, and an empty array also returns true.
				for (Boolean input : inputs) {
					if (input != null && input) {
						parityFlag = !parityFlag;
					}
				}
				return parityFlag;
			}
		};
	}

	/**
	 * Demonstration entry point that builds an AND evaluator and runs it on the list form of the
	 * input.
	 */
	public static void main(String[] args) {
		FunctionEvaluatorFactory fef = FunctionEvaluatorFactory.getInstance();
		FunctionEvaluator<?, Boolean, Boolean> funEvaluator = fef
				.createBooleanFunctionEvaluator(new BooleanFunction(BooleanFunctionType.AND));
		List<Boolean> inputs = new ArrayList<Boolean>();
		inputs.add(true);
		inputs.add(true);
		inputs.add(false);
		Boolean output = funEvaluator.evaluate(inputs);
		System.out.println("Output: "+output);
	}

}
