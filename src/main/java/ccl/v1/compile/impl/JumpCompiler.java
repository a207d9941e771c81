/*
 * Turns a label and a jump kind into a mark or goto line, and any other kind throws a
 * RuntimeException.
 */
package ccl.v1.compile.impl;

import ccl.v1.Array;
import ccl.v1.compile.CompileResult;
import ccl.v1.compile.CompileState;

public class JumpCompiler
{
	public static CompileResult compileJump(Array<String> parts)
	{
		// The label comes first and the kind second, so {L, goto} gives goto L.
		return new CompileResult(CompileState.SUCCEEDED, compileJump0(parts.get(0), parts.get(1)));
	}
	
	private static String compileJump0(String mark, String type)
	{
		switch(type)
		{
			case "mark":
				return "mark " + mark + "\n";
			case "goto":
				return "goto " + mark + "\n";
			default:
				throw new RuntimeException("Unknown jump option " + type);
		}
	}
}
