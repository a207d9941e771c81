/*
 * Boolean-valued expression tagged with the BOOLEAN type.
 */
package ccl.vm.core.expr;

import ccl.iface.IType;
import ccl.vm.core.Expression;
import ccl.vm.core.TypeEnum;

public class BooleanExpression extends Expression<Boolean> {

	public BooleanExpression(boolean value) {
		super(value);
	}

	@Override
	public IType<Boolean> getType() {
		return TypeEnum.BOOLEAN.get();
	}

	@Override
	public String toString() {
		// Prints a tagged form, for example "B:true".
		StringBuilder sb = new StringBuilder();
		sb.append("B:");
		sb.append(getValue());
		return sb.toString();
	}
}
