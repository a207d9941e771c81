/*
 * Long-valued number expression tagged with the INTEGER type.
 */
package ccl.vm.core.expr;

import ccl.iface.IType;
import ccl.vm.core.TypeEnum;

public class IntegerExpression extends NumberExpression<Long> {

	public IntegerExpression(long value) {
		super(value);
	}

	@Override
	public IType<Long> getType() {
		return TypeEnum.INTEGER.get();
	}

	@Override
	public String toString() {
		// For example, 5 prints as "I:5".
		StringBuilder sb = new StringBuilder();
		sb.append("I:");
		sb.append(getValue());
		return sb.toString();
	}
}
