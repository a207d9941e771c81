/*
 * Outcome of compiling a line. Each constant built with a message counts as an error, while
 * SUCCEEDED keeps error false and its message null.
 */
package ccl.v1.compile;

public enum CompileState
{
	SUCCEEDED,
	INVALID_COMMAND("Invalid command!"),
	UNFINISHED_COMMAND("Unfinished command!"),
	ERROR("An Error occured!");
	
	private boolean error;
	private String errorMessage;
	
	private CompileState()
	{
		
	}
	
	private CompileState(String errorMessage)
	{
		this.error = true;
		this.errorMessage = errorMessage;
	}
	
	public boolean isError()
	{
		return error;
	}
	
	public String getErrorMessage()
	{
		return errorMessage;
	}
}
