package ccl.v2_1.bridge;

import ccl.v2_1.cat.CclCodeBlock;
import ccl.v2_1.err.ImplementationException;
import ccl.v2_1.sys.CompileSystem;

import java.io.File;

/**
 * Subclasses supply only text placed around a block; the CompileSystem methods are stubbed, so
 * this system accepts nothing and returns no completion code, include or output.
 */
public abstract class BlockSurround implements CompileSystem<CclCodeBlock, File>
{
	@Override
	public boolean accept(CclCodeBlock infos)
	{
		return false;
	}

	@Override
	public String compileComplete(CclCodeBlock infos) throws ImplementationException
	{
		return null;
	}

	@Override
	public File getOutput()
	{
		return null;
	}

	@Override
	public String include()
	{
		return null;
	}

	/**
	 * Get code to be placed _before_ the code block
	 */
	abstract public String getBefore(String system, String intention, String relevant) throws ImplementationException;
	/**
	 * Get code to be placed _behind_ the code block
	 */
	abstract public String getAfter(String system, String intention, String relevant) throws ImplementationException;
}
