/*
 * Contract for turning a file-based compile result into a final string; it may fail with IO, debug
 * or implementation errors.
 */
package ccl.v2_1.compile;

import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

import java.io.File;
import java.io.IOException;

public interface IFinisher
{
	public String finish(CclCompileResult<File> in) throws IOException, DebugException, ImplementationException;
}
