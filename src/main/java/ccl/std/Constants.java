/*
 * NULL returns null typed as whatever T the caller's context infers.
 */
package ccl.std;

public class Constants
{
	public static final <T> T NULL()
	{
		return null;
	}
}
