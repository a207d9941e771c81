/*
 * An immutable pair of an int position and any value, both fixed at construction.
 */
package ccl.vm.core;

/**
 * An index with a value.
 * */
public class Index {
	private int index;
	private Object value;

	public Index(int index, Object value) {
		this.index = index;
		this.value = value;
	}

	public int getIndex() {
		return index;
	}

	public Object getValue() {
		return value;
	}
}
