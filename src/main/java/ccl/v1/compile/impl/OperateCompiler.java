/*
 * Emits the first operand's value, then the second operand's value only when load is true, then
 * the op mnemonic; for add with {Vx, I2} the output is load x, readval, put 2, parse I, add.
 */
package ccl.v1.compile.impl;

import ccl.v1.Array;
import ccl.v1.compile.CompileResult;
import ccl.v1.compile.CompileState;

public class OperateCompiler
{
	public static CompileResult compileOp(Array<String> parts, String op, boolean load)
	{
		StringBuilder build = new StringBuilder();
		
		build.append(ValueCompiler.compileValue(parts.get(0)));
		
		if(load)
			build.append(ValueCompiler.compileValue(parts.get(1)));
		
		build.append(op);
		build.append("\n");
		
		return new CompileResult(CompileState.SUCCEEDED, build.toString());
	}
}
