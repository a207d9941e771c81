package ccl.v2_1.bridge;

import ccl.v2_1.err.ImplementationException;

/**
 * Per-line contract used by CclCompiler; accept and compile each take one CCL line.
 */
public interface OldCompileSystem
{
	/**
	 * accept a CCL line
	 * @return true, if CCL command was understood
	 */
	public boolean accept(String cclLine);
	/**
	 * compile the CCL command to a ... compiled line (String of Code lines)
	 * @return the compiled line
	 * @throws ImplementationException if here is a programming error
	 */
	public String compile(String cclLine) throws ImplementationException;
}
