/*
 * Checked error thrown while an executer acts on a stream; it is a separate type from CclException
 * and can wrap a cause.
 */
package ccl.iface.exec;

public class CclError extends Exception
{
	private static final long serialVersionUID = 1337384120384274030L;
	
	public CclError()
	{
	}
	
	public CclError(String msg)
	{
		super(msg);
	}
	
	public CclError(Throwable thr)
	{
		super(thr);
	}
	
	public CclError(String msg, Throwable thr)
	{
		super(msg, thr);
	}
}
