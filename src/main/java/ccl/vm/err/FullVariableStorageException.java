/*
 * Checked error thrown by Storage.reserve when every variable slot is in use.
 */
package ccl.vm.err;

import ccl.iface.CclException;

public class FullVariableStorageException extends CclException {

	public FullVariableStorageException(String msg) {
		super(msg);
	}
}
