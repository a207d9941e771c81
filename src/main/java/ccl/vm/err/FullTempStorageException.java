package ccl.vm.err;

/**
 * Unchecked: the stack is pushed where no checked exception is declared.
 * */
public class FullTempStorageException extends RuntimeException {

	/**
	 * Thrown by push when top reaches the temp capacity.
	 */
	public FullTempStorageException(String msg) {
		super(msg);
	}
}
