/*
 * Executer that takes parameters, runs code read from an input stream and exposes the value that
 * code returns.
 */
package ccl.iface.exec;

import ccl.iface.IExpression;

import java.io.InputStream;

public interface IExecuter
{
	IExpression<?> act(InputStream stream) throws CclError;
	
	void putParameters(IExpression<? extends Object>[] arr);
	IExpression<?> getReturn();
}
