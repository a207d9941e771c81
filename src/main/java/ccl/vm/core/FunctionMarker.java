package ccl.vm.core;

import ccl.iface.IFunction;
import ccl.vm.core.expr.FunctionExpression;

public class FunctionMarker<P,R> extends FunctionExpression {
	public FunctionMarker(IFunction<P,R> func) {
		super(func);
	}

	@Override
	public String toString() {
		// Prints only "function", not the wrapped function, so all markers look alike.
		return "function";
	}
}
