/*
 * Runs each mnemonic instruction of the stack VM against one Storage: operands are popped from its
 * temp stack and results pushed back, so every instruction consumes its inputs. Variables are
 * reached through reference values that load pushes and that store, readval and settype pop again.
 * The ret and thrw instructions park their popped value in the value and error fields, and error()
 * hands the pending error out once. Code functions built by parse run a file through an executer
 * from the factory, so the factory must be set before such a function is invoked.
 */
package ccl.vm;

import ccl.iface.CclException;
import ccl.iface.IExpression;
import ccl.iface.IFunction;
import ccl.iface.IType;
import ccl.iface.IVMActions;
import ccl.iface.IVariableInfo;
import ccl.iface.exec.CclError;
import ccl.iface.exec.IExecuter;
import ccl.iface.exec.IExecuterFactory;
import ccl.vm.core.Expression;
import ccl.vm.core.FunctionMarker;
import ccl.vm.core.TypeEnum;
import ccl.vm.core.Undefined;
import ccl.vm.core.expr.BooleanExpression;
import ccl.vm.core.expr.ErrorExpression;
import ccl.vm.core.expr.FloatExpression;
import ccl.vm.core.expr.IntegerExpression;
import ccl.vm.core.expr.StringExpression;
import ccl.vm.core.expr.TypeConverter;
import ccl.vm.core.storage.Storage;
import ccl.vm.core.storage.Storage.Variable;
import ccl.vm.err.TypeCheckException;
import ccl.vm.err.VariableInitException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Objects;

/**
 * The stack VM: every mnemonic instruction works on the storage.
 * */
public class VMActions implements IVMActions {

	public Storage storage;
	private IExecuterFactory factory;
	//The returned value
	private IExpression<?> value;
	//The pending error
	private IExpression<?> error;

	public VMActions(Storage storage) {
		this.storage = storage;
	}

	@Override
	public void setExecuterFactory(IExecuterFactory factory) {
		this.factory = factory;
	}

	@SuppressWarnings("unchecked")
	@Override
	public IExpression<Object>[] getTemp() {
		return (IExpression<Object>[]) storage.getTemps();
	}

	@Override
	public IExpression<?> pop() {
		return storage.pop();
	}

	@Override
	public IExpression<?> getValue() {
		return value;
	}

	@Override
	public IExpression<?> error() {
		// Reading clears the field, so a second call without a new thrw gives null.
		IExpression<?> err = error;
		error = null;
		return err;
	}

	@Override
	public void delete(String obj) throws CclException {
		storage.delete(obj);
	}

	@Override
	public void oldscope() {
		storage.oldScope();
	}

	@Override
	public void newscope() {
		storage.newScope();
	}

	@Override
	public void reserve(String name) throws CclException {
		storage.reserve(name);
	}

	//Pushes a reference to the variable
	@Override
	public void load(String name) throws CclException {
		// The pushed value wraps the Variable itself, and only this wrapper answers asVariable
		// with non-null, which variable() requires; an unknown name throws from find before
		// anything is pushed.
		storage.push(new Expression<Variable>(storage.find(name)) {
			@Override
			public IVariableInfo asVariable() {
				return value;
			}
		});
	}

	@Override
	public void store() throws CclException {
		// The value is on top and the reference below it, so a program loads the variable first
		// and pushes the value after, as in load x, putI 3, store.
		IExpression<?> val = pop();
		Variable var = variable();
		// An untyped variable, whose type is null, takes any value; a typed one rejects what its
		// check refuses, e.g. a string into a variable set to I.
		if (var.getType() != null && !var.getType().check(val)) {
			throw new TypeCheckException("Variable " + var + " of type " + var.getType() + " can't store " + val);
		}
		var.setValue(val);
	}

	@Override
	public void readval() throws CclException {
		Variable var = variable();
		// A variable reserved but never stored has no value, so this throws instead of pushing
		// null.
		if (var.getValue() == null) {
			throw new VariableInitException("Variable " + var + " has no value");
		}
		storage.push(var.getValue());
	}

	@Override
	public void get(String name) throws CclException {
		storage.push(pop().getProperty(name));
	}

	@Override
	public void putI(String number) throws CclException {
		storage.push(TypeEnum.INTEGER.get().expr(number));
	}

	@Override
	public void putF(String number) throws CclException {
		storage.push(TypeEnum.FLOAT.get().expr(number));
	}

	@Override
	public void put(String obj) {
		// Unlike putS the text stays a plain E expression, though calculate still joins it as text
		// because its value is a String.
		storage.push(new Expression<String>(obj));
	}

	@Override
	public void putS(String str) {
		storage.push(new StringExpression(str));
	}

	@Override
	public void putB0() {
		storage.push(new BooleanExpression(false));
	}

	@Override
	public void putB1() {
		storage.push(new BooleanExpression(true));
	}

	//A path parsed as function (M) is the mnemonic code in that file
	@Override
	public void parse(IType<?> type) throws CclException {
		IExpression<?> val = pop();
		if (type == TypeEnum.METHOD.get() && !type.check(val)) {
			storage.push(new FunctionMarker<Object, Object>(code(new File(TypeConverter.toString(val.getValue())))));
		} else {
			storage.push(type.expr(val.getValue()));
		}
	}

	@Override
	public void settype(IType<?> type) throws CclException {
		// Pops the reference, so programs duplicate it first to keep one for the following store.
		variable().setType(type);
	}

	@Override
	public void duplicate() {
		IExpression<?> val = pop();
		storage.push(val);
		storage.push(val);
	}

	@Override
	public void swap() {
		IExpression<?> b = pop();
		IExpression<?> a = pop();
		storage.push(b);
		storage.push(a);
	}

	//Pops the function, then the arguments, and pushes the result
	@Override
	public void invoke(String params) throws CclException {
		IExpression<?> function = pop();
		IExpression<?>[] args = new IExpression<?>[Integer.parseInt(params)];
		// Filled from the end because the last argument is on top: after putI 3, putS x, put f,
		// parse M, invoke 2 the array is [3, x].
		for (int i = args.length - 1; i >= 0; --i) {
			args[i] = pop();
		}
		// A value that is not a function throws CclException from Expression.invoke.
		storage.push(((Expression<?>) function).invoke(args));
	}

	@Override
	public void ret() {
		value = pop();
	}

	@Override
	public void thrw() {
		error = pop();
	}

	@Override
	public void add() throws CclException {
		calculate('+');
	}

	@Override
	public void sub() throws CclException {
		calculate('-');
	}

	@Override
	public void mul() throws CclException {
		calculate('*');
	}

	@Override
	public void div() throws CclException {
		calculate('/');
	}

	@Override
	public void not() {
		storage.push(new BooleanExpression(!pop().bool()));
	}

	@Override
	public void and() {
		// Both operands are popped before combining, so neither is skipped even when the first
		// decides the result; b is the top value.
		boolean b = pop().bool();
		storage.push(new BooleanExpression(pop().bool() && b));
	}

	@Override
	public void or() {
		boolean b = pop().bool();
		storage.push(new BooleanExpression(pop().bool() || b));
	}

	@Override
	public void gtr() {
		// Both sides become doubles, so integers and floats compare together: putI 3, putF 2.5,
		// gtr gives true, the lower value being the left side.
		double b = TypeConverter.toFloat(pop().getValue());
		storage.push(new BooleanExpression(TypeConverter.toFloat(pop().getValue()) > b));
	}

	@Override
	public void lss() {
		double b = TypeConverter.toFloat(pop().getValue());
		storage.push(new BooleanExpression(TypeConverter.toFloat(pop().getValue()) < b));
	}

	@Override
	public void equ() {
		// Compares the raw Java values, so an integer and a float are unequal even at the same
		// number, as Long.equals rejects a Double.
		Object b = pop().getValue();
		storage.push(new BooleanExpression(Objects.equals(pop().getValue(), b)));
	}

	@Override
	public void close() {
		storage.clear();
	}

	//Two integers give an integer, otherwise a float; a string joins the texts on add
	private void calculate(char op) throws CclException {
		// b is the top value and a the one below it, so putI 1, putI 2, sub computes 1 - 2.
		Object b = pop().getValue();
		Object a = pop().getValue();
		// Only addition joins text: putS a, putI 1, add gives a1, while a string with another
		// operator falls to the float branch.
		if (op == '+' && (a instanceof String || b instanceof String)) {
			storage.push(new StringExpression(TypeConverter.toString(a) + TypeConverter.toString(b)));
		} else if (a instanceof Long && b instanceof Long) {
			// Long division truncates toward zero, so 7 / 2 gives 3, and overflow wraps as in
			// Java.
			long x = (Long) a, y = (Long) b;
			// Only the integer branch checks for zero; a float division by zero follows double
			// rules and gives an infinity or NaN.
			if (op == '/' && y == 0) {
				throw new CclException("Division by zero");
			}
			storage.push(new IntegerExpression(op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : x / y));
		} else {
			// Any mix with a float is done in double: 7 / 2.0 gives 3.5.
			double x = TypeConverter.toFloat(a), y = TypeConverter.toFloat(b);
			storage.push(new FloatExpression(op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : x / y));
		}
	}

	//Pops a reference and gives its variable
	private Variable variable() throws CclException {
		IVariableInfo var = pop().asVariable();
		if (var == null) {
			throw new CclException("Not a variable reference");
		}
		return (Variable) var;
	}

	//The function of the mnemonic code in a file: it runs in a new scope, with its arguments as "parameters"
	private IFunction<Object, Object> code(final File file) {
		// Each invocation gets a fresh executer and its own scope, so variables the file reserves
		// vanish when it returns.
		return (IExpression<?>... params) -> {
			IExecuter executer = factory.create();
			IExpression<?> result;
			newscope();
			try {
				executer.putParameters(params);
				result = executer.act(new FileInputStream(file));
			} catch (CclError | FileNotFoundException e) {
				throw new CclException("Error in function " + file, e);
			} finally {
				// In finally so the scope is dropped even when the file fails or can't be opened.
				oldscope();
			}
			// A pending error takes priority over any result and comes back as an ErrorExpression
			// holding the thrown value; the field is not cleared here.
			if (error != null) {
				return new ErrorExpression(error.getValue());
			}
			// A file ending without ret leaves result null, which becomes undefined.
			return result == null ? new Expression<Undefined>(new Undefined()) : result;
		};
	}
}
