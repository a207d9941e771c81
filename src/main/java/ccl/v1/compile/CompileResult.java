/*
 * Holds a compile state with its generated text, plus optional source code and a cause; setters
 * return this so calls can be chained.
 */
package ccl.v1.compile;

public class CompileResult
{
	private CompileState state;
	private String result;
	private String code;
	private Throwable cause;
	
	public CompileResult(CompileState state, String res)
	{
		this.state = state;
		this.result = res;
	}
	
	public CompileResult setCode(String code)
	{
		this.code = code;
		return this;
	}
	
	public CompileResult setError(Throwable cause)
	{
		this.cause = cause;
		return this;
	}
	
	/**
	 * An error state becomes an unchecked exception carrying the state's message and the stored
	 * cause; SUCCEEDED does nothing.
	 */
	public void makeError()
	{
		if(state.isError())
			throw new RuntimeException(state.getErrorMessage(), cause);
	}
	
	public CompileState getState()
	{
		return state;
	}
	
	public String getResult()
	{
		return result;
	}
	
	public String getCode()
	{
		return code;
	}
}
