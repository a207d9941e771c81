package ccl.v1.read;

/**
 * Characters are pulled one at a time; a negative return tells Code.read to stop.
 */
public interface Input
{
	/**
	 * Get the next character code
	 * @return character value, or negative number
	 */
	public int next();
}
