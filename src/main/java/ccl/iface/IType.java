/*
 * Type contract that checks an expression's type, converts a raw object to a value and wraps a
 * value as an expression.
 */
package ccl.iface;

public interface IType<T>
{
	boolean check(IExpression<?> expr);
	
	T parse(Object param) throws CclException;
	IExpression<T> expr(Object value) throws CclException;
}
