/*
 * Resolves a one-character id to a type, such as the single letter that ValueCompiler writes after
 * parse.
 */
package ccl.iface.exec;

import ccl.iface.IType;

public interface ITypeCreator
{
	IType<?> getType(char id);
}
