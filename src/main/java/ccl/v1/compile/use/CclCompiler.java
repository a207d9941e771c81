/*
 * Compiles CCL source line by line and offers the same work through the older single-line
 * interface. compile(Code) reads the whole input, splits it into lines, hands each line to a fresh
 * LineCompiler and joins the outputs. The single-line accept and compile methods wrap the string
 * as Code and reuse that path. reset needs an earlier compile call, because that call creates the
 * compiler.
 */
package ccl.v1.compile.use;

import ccl.v1.compile.CompileResult;
import ccl.v1.compile.CompileState;
import ccl.v1.compile.impl.LineCompiler;
import ccl.v1.read.Code;
import ccl.v1.read.InputFactory;
import ccl.v1.read.Line;
import ccl.v1.read.LineReader;
import ccl.v2_1.bridge.OldCompileSystem;
import ccl.v2_1.err.ImplementationException;

import java.util.HashMap;

public class CclCompiler implements ccl.v1.compile.Compiler, OldCompileSystem {
	/**
	 * Replaced on every compile call, so reset only reaches the state of the most recent
	 * compilation.
	 */
	private LineCompiler c;
	
	@Override
	public CompileResult compile(Code code) {
		c = new LineCompiler();
		try{
			StringBuilder builder = new StringBuilder();
			// read the block first
			code.read();
			LineReader<Line> lineReader = code.makeLineReader();
			while(lineReader.hasNext())
			{
				Line l = lineReader.read();
				CompileResult res = l.compile(c);
				// Outputs are joined with no separator, and a blank line adds an empty string.
				builder.append(res.getResult());
			}
			return new CompileResult(CompileState.SUCCEEDED, builder.toString());
		}catch (Exception e) {
			// Any failure aborts the whole block, and the output already built from earlier lines
			// is dropped.
			return new CompileResult(CompileState.ERROR, null).setError(e); 
		}
	}

	@Override
	public boolean accept(String cclLine) {
		return !compile(new Code(InputFactory.string(cclLine))).getState().isError();
	}

	@Override
	public String compile(String cclLine) throws ImplementationException {
		CompileResult res = compile(new Code(InputFactory.string(cclLine)));
		try{
			// A RuntimeException from makeError is rethrown as ImplementationException, with the
			// offending line attached.
			res.makeError();
		}catch (RuntimeException e) {
			throw new ImplementationException(cclLine, e);
		}
		return res.getResult();
	}

	@Override
	public HashMap<String, Object> reset() {
		return c.reset();
	}
}
