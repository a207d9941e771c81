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
	
	public abstract int evalWithoutParam(int oper, String val, boolean top) throws CclException;
	public abstract int evalWithParam(int oper, String par, String op, boolean top) throws CclException;
}
