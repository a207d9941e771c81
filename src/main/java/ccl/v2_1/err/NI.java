/*
 * Unchecked exception that mirrors RuntimeException's constructors and adds one taking any object.
 */
package ccl.v2_1.err;

public class NI extends RuntimeException {
	public NI() {
		super();
	}

	public NI(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public NI(String message, Throwable cause) {
		super(message, cause);
	}

	public NI(String message) {
		super(message);
	}

	public NI(Throwable cause) {
		super(cause);
	}

	public NI(Object info)
	{
		// String.valueOf turns a null info into the message "null".
		super(String.valueOf(info));
	}
}
