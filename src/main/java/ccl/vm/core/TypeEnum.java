/*
 * Maps each value category to one shared IType instance taken from TypeFactory.
 */
package ccl.vm.core;

import ccl.iface.IType;

public enum TypeEnum {
	STRING(TypeFactory.s()), 
	INTEGER(TypeFactory.i()), 
	FLOAT(TypeFactory.f()),
	ARRAY(TypeFactory.a()),
	INDEX(TypeFactory.d()),
	EXPRESSION(TypeFactory.e()),
	BOOLEAN(TypeFactory.b()), NATIVE(TypeFactory.n()), METHOD(TypeFactory.m());

	private IType<?> type;

	private TypeEnum(IType<?> type) {
		this.type = type;
	}

	/**
	 * The cast is unchecked, so the caller's T is not verified here, and a mismatch only fails
	 * later at use.
	 */
	@SuppressWarnings("unchecked")
	public <T> IType<T> get() {
		return (IType<T>) type;
	}
}
