/*
 * Wraps an IFunction as a VM value of the method type, so the invoke instruction can call it.
 */
package ccl.vm.core.expr;

import ccl.iface.CclException;
import ccl.iface.IExpression;
import ccl.iface.IFunction;
import ccl.iface.IType;
import ccl.vm.core.Expression;
import ccl.vm.core.TypeEnum;

public class FunctionExpression extends Expression<IFunction<?, ?>> {

	public FunctionExpression(IFunction<?, ?> func) {
		super(func);
	}

	@Override
	public IType<IFunction<?, ?>> getType() {
		return TypeEnum.METHOD.get();
	}

	@SuppressWarnings("unchecked")
	@Override
	public IExpression<?> invoke(IExpression<?>... params) throws CclException {
		// The unchecked cast lets the wildcard-typed function take the arguments as given; its
		// result passes back unchanged.
		return ((IFunction<Object, Object>) value).invoke(params);
	}
}
