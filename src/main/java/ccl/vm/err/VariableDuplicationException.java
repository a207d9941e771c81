/*
 * Checked error thrown by Storage.reserve for a name already in the innermost scope.
 */
package ccl.vm.err;

import ccl.iface.CclException;

public class VariableDuplicationException extends CclException {

	public VariableDuplicationException(String msg) {
		super(msg);
	}
}
