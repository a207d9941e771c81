package ccl.v2_1.sys;

import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

import java.io.IOException;

/**
 * Defines a subsystem of the CCL compiler
 *
 * @param <I> Type of the incoming parameters
 * @param <O> Type of the outgoing data
 */
public interface CompileSystem<I, O> {
	/**
	 * called, when a command should be executed.
	 * @return true, if this system can execute the command
	 */
	public boolean accept(I infos);
	/**
	 * called when the code is complete
	 * @return a string to execute, at the beginning of the code, or null
	 */
	public String compileComplete(I infos) throws ImplementationException, DebugException, IOException;
	/**
	 * Is called in CCL to generate additional code data _after_ the system was functional
	 * @return a string containing code to include, or null
	 */
	public String include();
	/**
	 * Get the output resource from the compilation
	 * @return a file, or null
	 */
	public O getOutput();
}
