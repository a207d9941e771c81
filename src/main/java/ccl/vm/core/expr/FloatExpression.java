/*
 * Double-valued number expression tagged with the FLOAT type.
 */
package ccl.vm.core.expr;

import ccl.iface.IType;
import ccl.vm.core.TypeEnum;

public class FloatExpression extends NumberExpression<Double> {

	public FloatExpression(double value) {
		super(value);
	}

	@Override
	public IType<Double> getType() {
		return TypeEnum.FLOAT.get();
	}

	@Override
	public String toString() {
		// For example, 1.5 prints as "F:1.5".
		StringBuilder sb = new StringBuilder();
		sb.append("F:");
		sb.append(getValue());
		return sb.toString();
	}
}
