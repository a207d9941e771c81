/*
 * Callable that takes any number of parameter expressions and returns one result expression.
 */
package ccl.iface;

public interface IFunction<P, R>
{
	@SuppressWarnings("unchecked")
	IExpression<? extends R> invoke(IExpression<? extends P>... params) throws CclException;
}
