package ccl.v1.compile.impl;

import ccl.v1.Array;
import ccl.v1.Tool;
import ccl.v1.compile.CompileResult;
import ccl.v1.compile.CompileState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LineCompiler
{
	public HashMap<String, Object> settings = new HashMap<>();
	/**
	 * The \s* prefix absorbs leading spaces and tabs, and group 1 captures the rest; both parts
	 * can match empty text, so find always succeeds.
	 */
	private static final Pattern SPACE_IGNORE_PATTERN = Pattern.compile("\\s*(.*)");
	private ArrayList<String> todoList = new ArrayList<>();
	
	public CompileResult compile(String code)
	{
		Matcher ignoreMatcher = SPACE_IGNORE_PATTERN.matcher(code);
		// find must run before group(1), because group(1) throws if no match has been made.
		ignoreMatcher.find();
		code = ignoreMatcher.group(1);
		
		String[] sp = Tool.split(code, ':');
		
		Array<String> arr = new Array<>(sp);
		// With the command skipped, each helper reads its first operand at index 0.
		arr.setSkip(1);
		
		switch(sp[0])
		{
			// V0 assigns to a variable, and V1 emits a reserve of the name before the same
			// assignment code.
			case "V0":
				return VariableCompiler.compileVariableDefinition(arr);
			case "V1":
				return VariableCompiler.compileVariableDeclaration(arr);
			case "P":
				return new CompileResult(CompileState.SUCCEEDED, "pop\n");
			case "D":
				return new CompileResult(CompileState.SUCCEEDED, "duplicate\n");
			case "S":
				return new CompileResult(CompileState.SUCCEEDED, "swap\n");
			case "R":
				return FunctionBaseCompiler.compileReturn(arr);
			case "(":
				return InvokeCompiler.compileInvoke(arr);
			case ";":
				// The remaining pieces are passed through as raw assembly, joined again with ':'.
				return new CompileResult(CompileState.SUCCEEDED, arr.makeString(":") + "\n");
			case "G":
				return AccessCompiler.compileFieldAccess(arr);
			case "+":
				return OperateCompiler.compileOp(arr, "add", true);
			case "-":
				return OperateCompiler.compileOp(arr, "sub", true);
			case "*":
				return OperateCompiler.compileOp(arr, "mul", true);
			case "/":
				return OperateCompiler.compileOp(arr, "div", true);
			case "?":
				// load is false, so only the first operand is compiled before the if mnemonic.
				return OperateCompiler.compileOp(arr, "if", false);
			case "&":
				return OperateCompiler.compileOp(arr, "and", true);
			case "|":
				return OperateCompiler.compileOp(arr, "or", true);
			case ">":
				return OperateCompiler.compileOp(arr, "gtr", true);
			case "<":
				return OperateCompiler.compileOp(arr, "lss", true);
			case "#":
				return JumpCompiler.compileJump(arr);
			case "{":
				return new CompileResult(CompileState.SUCCEEDED, "newscope\n");
			case "}":
				return new CompileResult(CompileState.SUCCEEDED, "oldscope\n");
			// A comment line succeeds with empty code.
			case "//":
				return new CompileResult(CompileState.SUCCEEDED, "");
		}
		
		// Reached only when no case matched sp[0].
		throw new RuntimeException("Unknown command " + sp[0]);
	}
	
	public HashMap<String, Object> reset()
	{
		settings.put("todoList", todoList);
		
		return settings;
	}
	
	private CompileResult useSetting(Array<String> arr)
	{
		if(arr.get(0).equals("cpl"))
			todoList.add(arr.get(1));
		else
		{
			System.out.println(arr.get(1));
			settings.put(arr.get(0), arr.get(1));
		}
		
		return new CompileResult(CompileState.SUCCEEDED, "");
	}
}
