/*
 * Compiles one unit of code, and reset returns a settings map.
 */
package ccl.v1.compile;

import ccl.v1.read.Code;

import java.util.HashMap;

public interface Compiler
{
	CompileResult compile(Code code);
	HashMap<String, Object> reset();
}
