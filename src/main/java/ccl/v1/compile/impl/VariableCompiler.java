/*
 * Compiles variable assignment and declaration from parts {type, name, value}. The variable is
 * loaded, then duplicated and given a type only when the type part is not empty. The value is
 * compiled next and a store follows. A declaration first reserves the same name.
 */
package ccl.v1.compile.impl;

import ccl.v1.Array;
import ccl.v1.compile.CompileResult;
import ccl.v1.compile.CompileState;

public class VariableCompiler
{
	/**
	 * For {I, x, I3} the output is load x, duplicate, settype I, put 3, parse I, store; with an
	 * empty type, the duplicate and settype lines are left out.
	 */
	public static CompileResult compileVariableDefinition(Array<String> parts)
	{
		StringBuilder asm = new StringBuilder();

		asm.append("load ");
		asm.append(parts.get(1));
		asm.append("\n");

		if(!parts.get(0).isEmpty())
		{
			asm.append("duplicate\n");
			asm.append("settype ");
			asm.append(parts.get(0));
			asm.append("\n");
		}

		asm.append(ValueCompiler.compileValue(parts.get(2)));
		asm.append("store\n");
		
		return new CompileResult(CompileState.SUCCEEDED, asm.toString());
	}
	
	public static CompileResult compileVariableDeclaration(Array<String> parts)
	{
		StringBuilder asm = new StringBuilder();
		asm.append("reserve ");
		asm.append(parts.get(1));
		asm.append("\n");
		
		asm.append(compileVariableDefinition(parts).getResult());
		
		return new CompileResult(CompileState.SUCCEEDED, asm.toString());
	}
}
