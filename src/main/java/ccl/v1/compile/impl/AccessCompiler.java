/*
 * Emits code that produces the first element's value, then one get line per following name to walk
 * a chain of fields; for {Vx, a, b} the output is load x, readval, get a, get b.
 */
package ccl.v1.compile.impl;

import ccl.v1.Array;
import ccl.v1.compile.CompileResult;
import ccl.v1.compile.CompileState;

public class AccessCompiler
{
	public static CompileResult compileFieldAccess(Array<String> array)
	{
		StringBuilder build = new StringBuilder();
		build.append(ValueCompiler.compileValue(array.get(0)));
		for(int i = 1; i < array.length(); i++)
		{
			build.append("get ");
			build.append(array.get(i));
			build.append("\n");
		}
		
		return new CompileResult(CompileState.SUCCEEDED, build.toString());
	}
}
