/*
 * Checked error thrown by VMActions.readval for a variable with no value yet.
 */
package ccl.vm.err;

import ccl.iface.CclException;

public class VariableInitException extends CclException {

	public VariableInitException(String msg) {
		super(msg);
	}
}
