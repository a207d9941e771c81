/*
 * Keeps the VM memory: a fixed-size stack of temp values and a fixed number of variable slots,
 * with a list of scopes mapping names to variables, innermost last. reserve takes the lowest free
 * slot in the innermost scope, find and delete search from the innermost scope outward so an inner
 * name hides an outer one, and oldScope frees every slot of the dropped scope.
 */
package ccl.vm.core.storage;

import ccl.iface.CclException;
import ccl.iface.IExpression;
import ccl.iface.IType;
import ccl.iface.IVariableInfo;
import ccl.vm.err.FullTempStorageException;
import ccl.vm.err.FullVariableStorageException;
import ccl.vm.err.VariableDuplicationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The memory of the VM: the temp storage (the stack) and the variables of all scopes.
 * */
public class Storage {

	/**
	 * Its index is the slot it occupies; type stays null until set, which lets store accept any
	 * value.
	 */
	public static class Variable implements IVariableInfo {
		private String name;
		private int index;
		private IExpression<?> value;
		private IType<?> type;

		private Variable(String name, int index) {
			this.name = name;
			this.index = index;
		}

		@Override
		public int getIndex() {
			return index;
		}

		@Override
		public void setValue(IExpression<?> val) {
			value = val;
		}

		@Override
		public IExpression<?> getValue() {
			return value;
		}

		@Override
		public IType<?> getType() {
			return type;
		}

		public void setType(IType<?> type) {
			this.type = type;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	private IExpression<?>[] temps;
	/**
	 * Count of values on the stack and the next free position in temps.
	 */
	private int top;
	private Variable[] variables;
	/**
	 * Never empty after construction or clear, since both open an outer scope.
	 */
	private ArrayList<HashMap<String, Variable>> scopes = new ArrayList<HashMap<String, Variable>>();

	public Storage(int variables, int temps) {
		this.variables = new Variable[variables];
		this.temps = new IExpression<?>[temps];
		newScope();
	}

	public void push(IExpression<?> expr) {
		// Storage(2, 2) holds two values, so a third push throws.
		if (top == temps.length) {
			throw new FullTempStorageException("Temp storage is full (" + temps.length + ")");
		}
		temps[top++] = expr;
	}

	public IExpression<?> pop() {
		if (top == 0) {
			throw new IllegalStateException("Temp storage is empty");
		}
		IExpression<?> expr = temps[--top];
		// Clears the slot so the array no longer holds the popped value.
		temps[top] = null;
		return expr;
	}

	//The values of the stack, bottom first
	public IExpression<?>[] getTemps() {
		return Arrays.copyOf(temps, top);
	}

	public void reserve(String name) throws FullVariableStorageException, VariableDuplicationException {
		HashMap<String, Variable> scope = scopes.get(scopes.size() - 1);
		if (scope.containsKey(name)) {
			throw new VariableDuplicationException("Variable already exists: " + name);
		}
		// The first null slot is reused: in Storage(2, 2), reserve a, reserve b, delete a, then
		// reserve c gets slot 0 again.
		int index = Arrays.asList(variables).indexOf(null);
		if (index < 0) {
			throw new FullVariableStorageException("Variable storage is full (" + variables.length + "): " + name);
		}
		variables[index] = new Variable(name, index);
		scope.put(name, variables[index]);
	}

	//The innermost variable of the name
	public Variable find(String name) throws CclException {
		return scopeOf(name).get(name);
	}

	public void delete(String name) throws CclException {
		// Removes the name from the innermost scope that has it and frees its slot; an unknown
		// name throws from scopeOf.
		variables[scopeOf(name).remove(name).index] = null;
	}

	public void newScope() {
		scopes.add(new HashMap<String, Variable>());
	}

	public void oldScope() {
		for (Variable variable : scopes.remove(scopes.size() - 1).values()) {
			variables[variable.index] = null;
		}
	}

	public void clear() {
		top = 0;
		Arrays.fill(temps, null);
		Arrays.fill(variables, null);
		scopes.clear();
		newScope();
	}

	private HashMap<String, Variable> scopeOf(String name) throws CclException {
		for (int i = scopes.size() - 1; i >= 0; --i) {
			if (scopes.get(i).containsKey(name)) {
				return scopes.get(i);
			}
		}
		throw new CclException("Unknown variable: " + name);
	}
}
