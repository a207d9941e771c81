package ccl.vm.core.expr;

import ccl.vm.core.Expression;

/**
 * Base of the numeric expressions.
 * */
public class NumberExpression<T extends Number> extends Expression<T> {

	/**
	 * Adds only the Number bound on the held value.
	 */
	public NumberExpression(T value) {
		super(value);
	}
}
