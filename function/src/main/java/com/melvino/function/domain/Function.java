package com.melvino.function.domain;

/**
 * A function from inputs of type IN to an output of type OUT; evaluators give it its meaning.
 */
public interface Function<IN, OUT> {

}
