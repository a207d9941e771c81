/*
 * Checked error thrown by VMActions.store when a typed variable rejects the value.
 */
package ccl.vm.err;

import ccl.iface.CclException;

public class TypeCheckException extends CclException {

	public TypeCheckException(String msg) {
		super(msg);
	}
}
