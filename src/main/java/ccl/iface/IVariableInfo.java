/*
 * Handle on a variable slot: its index, its current value and its declared type.
 */
package ccl.iface;

public interface IVariableInfo
{
	int getIndex();
	
	void setValue(IExpression<?> val);
	IExpression<?> getValue();
	
	IType<?> getType();
}
