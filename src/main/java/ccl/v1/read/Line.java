package ccl.v1.read;

import ccl.v1.Function;
import ccl.v1.compile.CompileResult;
import ccl.v1.compile.CompileState;
import ccl.v1.compile.impl.LineCompiler;

/**
 * a Line of code, which can be compiled via the LineCompiler
 *
 */
public class Line
{
	private String code;

	public Line(String code)
	{
		this.code = code;
	}

	public static final Function<String, Line> fromString = new StringLineFactory();
	
	public CompileResult compile(LineCompiler c)
	{
		// Empty or whitespace-only lines, such as "  \t", skip the compiler and yield an empty
		// successful result.
		if(!code.replaceAll("\\s", "").isEmpty())
			return c.compile(code);
		return new CompileResult(CompileState.SUCCEEDED, "");
	}
}
