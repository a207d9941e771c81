/*
 * Base of the VM values: it holds one Java value in a public field that subclasses read directly,
 * and by default has type E, no properties, no invocation and no variable reference. Subclasses
 * override getType, getProperty or invoke to add behaviour, while truthiness goes through
 * TypeConverter.
 */
package ccl.vm.core;

import ccl.iface.CclException;
import ccl.iface.IExpression;
import ccl.iface.IType;
import ccl.iface.IVariableInfo;
import ccl.vm.core.expr.TypeConverter;

/**
 * A value of the VM; plain expressions are of type E.
 * */
public class Expression<T> implements IExpression<T> {
	public T value;

	public Expression(T value) {
		this.value = value;
	}

	@Override
	public IVariableInfo asVariable() {
		return null;
	}

	@Override
	public T getValue() {
		return value;
	}

	@Override
	public IExpression<?> getProperty(String name) throws CclException {
		throw new CclException("No property " + name + " of " + this);
	}

	@Override
	public boolean bool() {
		return TypeConverter.toBoolean(value);
	}

	@Override
	public IType<T> getType() {
		return TypeEnum.EXPRESSION.get();
	}

	public IExpression<?> invoke(IExpression<?>... params) throws CclException {
		throw new CclException("Not invokable: " + this);
	}

	@Override
	public String toString() {
		return "E:" + value;
	}
}
