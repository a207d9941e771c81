/*
 * A checked exception that carries only an optional message and cause; each constructor passes its
 * arguments unchanged to the matching Exception constructor.
 */
package ccl.v2_1.err;

public class ImplementationException extends Exception {
	public ImplementationException() {
		super();
	}

	public ImplementationException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public ImplementationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ImplementationException(String message) {
		super(message);
	}

	public ImplementationException(Throwable cause) {
		super(cause);
	}
}
