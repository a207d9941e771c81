/*
 * Creates executers; a VM receives a factory through setExecuterFactory.
 */
package ccl.iface.exec;

import ccl.iface.CclException;

public interface IExecuterFactory
{
	IExecuter create() throws CclException;
}
