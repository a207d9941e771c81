/*
 * Checked exception for CCL operations; the expression constructor uses the expression's value as
 * its message, so a null value gives the text null.
 */
package ccl.iface;

public class CclException extends Exception
{

	private static final long serialVersionUID = 1085954218486915906L;
	
	public CclException()
	{
	}
	
	public CclException(String msg)
	{
		super(msg);
	}
	
	public CclException(Throwable e)
	{
		super(e);
	}
	
	public CclException(IExpression<?> val)
	{
		super(val.getValue() + "");
	}
	
	public CclException(String msg, Exception e) {
		super(msg, e);
	}
}
