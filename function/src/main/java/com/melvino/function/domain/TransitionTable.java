package com.melvino.function.domain;

import java.util.List;
import java.util.Map;

/**
 * A table from each input row to its output.
 */
public class TransitionTable<IN, OUT> implements Function<IN, OUT> {

	private final Map<List<IN>, OUT> transitions;

	public TransitionTable(Map<List<IN>, OUT> transitions) {
		this.transitions = transitions;
	}

	public Map<List<IN>, OUT> getTransitions() {
		return transitions;
	}

}
