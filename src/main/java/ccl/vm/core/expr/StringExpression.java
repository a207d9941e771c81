/*
 * String-valued expression tagged with the STRING type.
 */
package ccl.vm.core.expr;

import ccl.iface.IType;
import ccl.vm.core.Expression;
import ccl.vm.core.TypeEnum;

public class StringExpression extends Expression<String> {

	public StringExpression(String val) {
		super(val);
	}

	@Override
	public IType<String> getType() {
		return TypeEnum.STRING.get();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The value sits between quotes without escaping, so abc prints as S:"abc".
		sb.append("S:\"");
		sb.append(getValue());
		sb.append("\"");
		return sb.toString();
	}
}
