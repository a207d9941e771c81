package ccl.exec.mnemo;

import ccl.exec.ExecuterFactoryImpl;
import ccl.iface.CclException;
import ccl.iface.IExpression;
import ccl.iface.exec.AbstractMnemoExecuter;
import ccl.iface.exec.CclError;
import ccl.iface.exec.IExecuter;
import ccl.vm.VMActions;
import ccl.vm.core.Array;
import ccl.vm.core.Expression;
import ccl.vm.core.expr.ArrayExpression;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * This class is used to interpret mnemonic code
 * */
public class MnemoInterpreter implements IExecuter {

	private AbstractMnemoExecuter executer;
	private boolean strict;

	public MnemoInterpreter(AbstractMnemoExecuter executer, boolean strict) throws CclError {
		try {
			// Lets the VM build nested interpreters for invoked methods. getClass() means a
			// subclass must also offer a public (AbstractMnemoExecuter, boolean) constructor. The
			// same executer and strict flag are reused.
			executer.vm.setExecuterFactory(new ExecuterFactoryImpl(getClass(), 
													  new Class[]{AbstractMnemoExecuter.class, boolean.class},
													  								  executer, strict));
		} catch (NoSuchMethodException | SecurityException e) {
			throw new CclError("INIT ERROR", e);
		}
		this.executer  = executer;
		this.strict    = strict;
	}

	/**
	 * Reads in a stream an executes the mnemolanguage. First it goes through the code
	 * just for calculating the jumplabels and after everything calculated
	 * the method starts the execution.
	 * */
	@Override
	public IExpression<?> act(InputStream in) throws CclError{
		
		//Read in the lines from the stream
		Scanner s 			  = new Scanner(in);
		// All lines are read first because jumps can reach any line in either direction.
		ArrayList<String> commands = new ArrayList<String>();
		while(s.hasNextLine()){
			commands.add(s.nextLine());
		}
		s.close();
		
		//Collect the marks without affecting the system
		String[] array = commands.toArray(new String[0]);
		// The collecting pass must finish before execution so that forward gotos find their
		// labels.
		creation(array);
		
		//Start the execution
		return execution(array);
	}

	/**
	 * Goes through all lines without executing to calculate jumplabels
	 * @param array The source mnemonics
	 * @throws CclError If error occured.
	 * */
	private void creation(String[] array) throws CclError {
		int current = 0;
		while(current < array.length){
			try {
				// In this pass every line returns current + 1, so the loop always ends.
				current = evalLine(current, array[current], false);
			} catch (Exception e) {
				// Reported line numbers are 1-based.
				throw new CclError("Creation Error at line [" + (current+1) + "]: " + array[current], e);
			}
		}
	}

	/**
	 * Executes from line 0 and returns the result of the execution.
	 * @param array The source mnemonics
	 * @throws CclError If error occured.
	 * */
	private IExpression<?> execution(String[] array) throws CclError {
		int current = 0;
		while(current < array.length){
			try {
				current = evalLine(current, array[current], true);
				// -1 comes from ret or throw.
				if(current == -1){
					return executer.vm.getValue();
				}
			} catch (Exception e) {
				// current still holds the failing line because the assignment did not complete.
				throw new CclError("Execution Error at line [" + (current+1) + "]: " + array[current], e);
			}
		}
		// Running past the last line without ret yields null.
		return null;
	}

	/**
	 * Executes one line of mnemonics; -1 is returned when the execution has ended
	 * @param current   The current position of the executed command.
	 * @param line		The mnemoline to be executed.
	 * @param execution Specifies the operation (creation or execution)
	 * @return The index of the next line to evaluate, or -1
	 * @throws CclException If error occured
	 * */
	private int evalLine(int current, String line, boolean execution) throws CclException{

		// Strict mode rejects empty lines; lenient mode skips them.
		if(line.length() == 0){
			if(strict){
				throw new RuntimeException("INVALID LINE!");
			}else{
				return current + 1;
			}
		}
		
		// The first word is the instruction and the remaining words are rejoined as one parameter,
		// so "putS a  b" gives "a  b". split drops trailing spaces, and a line of only spaces
		// gives an empty array that fails at split[0].
		String[] split = line.split(" ");
		if(split.length == 1){
			return executer.evalWithoutParam(current, split[0], execution);
		}else{
			StringBuilder b = new StringBuilder(split[1]);
			for (int i = 2; i < split.length; ++i){
				b.append(" ");
				b.append(split[i]);
			}
			return executer.evalWithParam(current, split[0], b.toString(), execution);
		}
	}

	/**
	 * @return The returned value of the executed code. 
	 * */
	@Override
	public IExpression<?> getReturn() {
		return executer.vm.getValue();
	} 

	/**
	 * Stores the parameters before executing the code
	 * @param params Parameters for execution. It have to be an Expression[]
	 * @throws RuntimeException (if error occured)
	 * */
	@Override
	public void putParameters(IExpression<? extends Object>[] params) {
		// Each parameter must be an Expression, or the cast throws ClassCastException.
		Array array = new Array(0);
		for(int i = 0; i< params.length; ++i){
			array.pushExpression((Expression)params[i]);
		}
		try {
			store("parameters", new ArrayExpression(array));
		} catch (CclException e) {
			// Wrapped unchecked because putParameters declares no checked exceptions.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Stores the given IExpression with the given name
	 * @param name The name of the variable
	 * @param params The given expression
	 */
	private void store(String name, IExpression<? extends Object> params) throws CclException {
		// This is the same sequence as the mnemonics reserve, load, value on the stack, then
		// store.
		this.executer.vm.reserve(name);
		this.executer.vm.load(name);
		((VMActions)this.executer.vm).storage.push(params);
		this.executer.vm.store();
	}

}
