/*
 * Builds an output file from the two given input files and a parameter string.
 */
package ccl.iface.codefactory;

import ccl.iface.CclException;

import java.io.File;

public interface ICompiler
{
	File compile(File asebf, File cclf, String params) throws CclException;
}
