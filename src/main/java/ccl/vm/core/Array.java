/*
 * Holds VM values in insertion order in a growable list; the capacity only presizes it, and get
 * throws IndexOutOfBoundsException for a position not yet pushed.
 */
package ccl.vm.core;

import java.util.ArrayList;

/**
 * The array of the VM: a list of expressions.
 * */
public class Array {
	private ArrayList<Expression<?>> elements;

	public Array(int capacity) {
		elements = new ArrayList<Expression<?>>(capacity);
	}

	public void pushExpression(Expression<?> expr) {
		elements.add(expr);
	}

	public Expression<?> get(int index) {
		return elements.get(index);
	}

	public Expression<?>[] toArray() {
		return elements.toArray(new Expression<?>[0]);
	}

	@Override
	public String toString() {
		return elements.toString();
	}
}
