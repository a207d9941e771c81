/*
 * Tests whether the first of two integers is larger.
 */
package ccl.v2_1.operators;

import ccl.v1.Function;

public class GreaterOperator implements Function<Integer[], Boolean> {
	@Override
	public Boolean call(Integer[] args) {
		// Needs at least two non-null elements, and any later ones are ignored.
		if (args[0] > args[1])
			return true;
		return false;
	}
}
