/*
 * Contract for a typed value that exposes its value, type, named properties, truth value and
 * variable binding.
 */
package ccl.iface;

public interface IExpression<T>
{
	IVariableInfo asVariable();
	
	T getValue();
	IExpression<?> getProperty(String name) throws CclException;
	boolean bool();
	
	IType<T> getType();
}
