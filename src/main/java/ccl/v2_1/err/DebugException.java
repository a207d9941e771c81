/*
 * Checked exception whose constructors pass straight to Exception, so callers must declare or
 * catch it.
 */
package ccl.v2_1.err;

public class DebugException extends Exception {
	public DebugException() {
		super();
	}

	public DebugException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public DebugException(String message, Throwable cause) {
		super(message, cause);
	}

	public DebugException(String message) {
		super(message);
	}

	public DebugException(Throwable cause) {
		super(cause);
	}
}
