/*
 * Emits code that produces the first part's value, then a ret line; for {Vx} the output is load x,
 * readval, ret.
 */
package ccl.v1.compile.impl;

import ccl.v1.Array;
import ccl.v1.compile.CompileResult;
import ccl.v1.compile.CompileState;

public class FunctionBaseCompiler
{
	public static CompileResult compileReturn(Array<String> parts)
	{
		StringBuilder build = new StringBuilder();
		build.append(ValueCompiler.compileValue(parts.get(0)));
		build.append("ret\n");
		return new CompileResult(CompileState.SUCCEEDED, build.toString());
	}
}
