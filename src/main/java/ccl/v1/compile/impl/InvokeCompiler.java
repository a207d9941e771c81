/*
 * Compiles a call: each argument's value in order, then the callee from element 0, then invoke
 * with the argument count; for {Vf, Va, Vb} that is a, b, f, then invoke 2.
 */
package ccl.v1.compile.impl;

import ccl.v1.Array;
import ccl.v1.compile.CompileResult;
import ccl.v1.compile.CompileState;

public class InvokeCompiler
{
	public static CompileResult compileInvoke(Array<String> sp)
	{
		StringBuilder com = new StringBuilder();
		for(int i = 1; i < sp.length(); i++)
		{
			com.append(ValueCompiler.compileValue(sp.get(i)));
		}
		
		com.append(ValueCompiler.compileValue(sp.get(0)));
		com.append("invoke ");
		// A call without arguments gives invoke 0.
		com.append(sp.length() - 1);
		com.append("\n");
		
		return new CompileResult(CompileState.SUCCEEDED, com.toString());
	}
}
