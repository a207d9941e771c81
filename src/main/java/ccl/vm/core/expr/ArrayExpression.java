/*
 * Wraps an Array as a VM value of the array type whose properties are element positions.
 */
package ccl.vm.core.expr;

import ccl.iface.CclException;
import ccl.iface.IExpression;
import ccl.iface.IType;
import ccl.vm.core.Array;
import ccl.vm.core.Expression;
import ccl.vm.core.TypeEnum;

public class ArrayExpression extends Expression<Array> {

	public ArrayExpression(Array value) {
		super(value);
	}

	@Override
	public IType<Array> getType() {
		return TypeEnum.ARRAY.get();
	}

	//The property of an array is the element at the given number
	@Override
	public IExpression<?> getProperty(String name) throws CclException {
		// The name is parsed as a decimal position, so get 1 gives the second element; a
		// non-number or out-of-range position becomes CclException with the original failure as
		// cause.
		try {
			return value.get(Integer.parseInt(name));
		} catch (RuntimeException e) {
			throw new CclException("No element " + name + " in " + this, e);
		}
	}

	@Override
	public String toString() {
		return "A:" + value;
	}
}
