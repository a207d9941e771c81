/*
 * Expression holding an Index, which pairs a position with a value.
 */
package ccl.vm.core.expr;

import ccl.iface.IExpression;
import ccl.vm.core.Expression;
import ccl.vm.core.Index;

public class IndexExpression extends Expression<Index> {
	public IndexExpression(Index value) {
		super(value);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// An index of 2 with value x prints as "D:[2,x]".
		sb.append("D:[");
		sb.append(value.getIndex());
		sb.append(",");
		sb.append(value.getValue());
		sb.append("]");
		return sb.toString();
	}

	@Override
	public IExpression<?> invoke(IExpression<?>... params) {
		return new Expression<Object>(value.getValue());
	}
}
