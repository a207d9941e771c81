/*
 * Placeholder value that prints as "undefined".
 */
package ccl.vm.core;

public class Undefined {
	@Override
	public String toString() {
		return "undefined";
	}
}
