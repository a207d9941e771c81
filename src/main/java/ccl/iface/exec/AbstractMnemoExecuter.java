/*
 * Base class for executers that evaluate a single mnemonic per call against a VM, using the type
 * creator to resolve type operands.
 */
package ccl.iface.exec;

import ccl.iface.CclException;
import ccl.iface.IVMActions;

public abstract class AbstractMnemoExecuter
{
	protected ITypeCreator creator;
	public IVMActions vm;
	
	public AbstractMnemoExecuter(IVMActions vm, ITypeCreator creator)
	{
		this.vm = vm;
		this.creator = creator;
	}
	
	/**
	 * Both variants take the current line number and an execution flag and return an int; the
	 * second variant also receives the operand text that follows the mnemonic.
	 */
	public abstract int evalWithoutParam(int line, String command, boolean execution) throws CclException;
	public abstract int evalWithParam(int line, String command, String param, boolean execution) throws CclException;
}
