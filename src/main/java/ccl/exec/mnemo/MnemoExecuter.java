package ccl.exec.mnemo;

import ccl.iface.CclException;
import ccl.iface.IExpression;
import ccl.iface.IType;
import ccl.iface.IVMActions;
import ccl.iface.exec.AbstractMnemoExecuter;
import ccl.iface.exec.ITypeCreator;
import ccl.vm.VMActions;

import java.util.HashMap;

/**
* This class is used to execute mnemolanguage.  
*/
public class MnemoExecuter extends AbstractMnemoExecuter{

	//This HashMap contains the marks (labels)
	private HashMap<String, Integer> marks = new HashMap<String, Integer>();
	
	public MnemoExecuter(IVMActions vm, ITypeCreator creator) {
		super(vm, creator);
	}

	@Override
	public int evalWithoutParam(int line, String command, boolean execution) throws CclException {
		
		//If the execution (parameter) variable is false the method is in initing mode so the system interprets only the command
		if(!execution){
			// No-parameter instructions do nothing in the collecting pass, which only advances.
			return line + 1;
		}
		
		//This decides what to do
		switch (command) {
		
		case "add":
			vm.add();
			return line + 1;
			
		case "and":
			vm.and();
			return line + 1;

		case "div":
			vm.div();
			return line + 1;

		case "duplicate":
			vm.duplicate();
			return line + 1;

		case "equ":
			vm.equ();
			return line + 1;

		case "gtr":
			vm.gtr();
			return line + 1;

		case "if":
			return line + (vm.pop().bool() ? 1 : 2);


		case "lss":
			vm.lss();
			return line + 1;

		case "mul":
			vm.mul();
			return line + 1;

		case "newscope":
			vm.newscope();
			return line + 1;

		case "oldscope":
			vm.oldscope();
			return line + 1;

		case "or":
			vm.or();
			return line + 1;

		case "pop":
			vm.pop();
			return line + 1;
			
		case "putB0":
			vm.putB0();
			return line + 1;
			
		case "putB1":
			vm.putB1();
			return line + 1;
			
		case "sub":
			vm.sub();
			return line + 1;

		case "swap":
			vm.swap();
			return line + 1;

		case "not":
			vm.not();
			return line + 1;
			
		case "readval":
			vm.readval();
			return line + 1;
			
		case "realthrow":
			// Unlike "throw", this leaves the interpreter as a Java exception carrying the popped
			// value.
			throw new CclException(vm.pop());

		case "ret":
			vm.ret();
			// -1 tells the interpreter to stop and return the VM's value.
			return -1;
			
		case "store":
			vm.store();
			return line + 1;

		case "throw":
			vm.thrw();
			return -1;
			
		default:
			throw new RuntimeException("UNKNOWN NOPARAM INSTRUCTION " + command);
		}
	}

	@Override
	public int evalWithParam(int line, String command, String param, boolean execution) throws CclException {
		
		//If the execution (parameter) variable is false the method is in initing mode so the system interprets only the command
		if(!execution){
			// In the collecting pass only "mark" does work. Any other command, including an
			// unknown one, is skipped, so unknown commands are reported only when executed.
			switch(command){
			case "mark":
				mark(param, line);
				break;
			}
			return line + 1;
		}
		
		//This decides what to do
		switch (command) {
		
		case "put":
			vm.put(param);
			return line + 1;
			
		case "putF":
			vm.putF(param);
			return line + 1;
			
		case "putI":
			vm.putI(param);
			return line + 1;
			
		case "putS":
			vm.putS(param);
			return line + 1;

		case "settype":
			vm.settype(parsetype(param));
			return line + 1;
			
		case "parse":
			vm.parse(creator.getType(param.charAt(0)));
			return line + 1;

		case "load":
			vm.load(param);
			return line + 1;

		case "reserve":
			vm.reserve(param);
			return line + 1;

		case "get":
			vm.get(param);
			return line + 1;

		case "delete":
			vm.delete(param);
			return line + 1;
			
		case "goto":
			// Jumps land on the mark line itself. An unknown label returns null, which fails with
			// a NullPointerException when unboxed.
			return marks.get(param);
			
		case "handle":
			return handle(param, line);
			
		case "invoke":
			invoke(param);
			return line + 1;
			
		case "mark":
			// Marks are recorded in the collecting pass, so executing one is a no-op.
			return line + 1;
	
		default:
			throw new RuntimeException("UNKNOWN PARAM INSTRUCTION " + command);
		}
	}
	
	//This method checks if an error occured and jumps to the available handler
	private int handle(String param, int line) {
		// If an error is pending, it is pushed for the handler code and control jumps to the
		// label; otherwise execution falls through.
		IExpression<?> err = vm.error();
		if(err != null){
			((VMActions)vm).storage.push(err);
			return marks.get(param);
		}
		return line + 1;
	}

	//The method sets on the line given name and number pair at the marks HashMap
	private void mark(String param, int line) {
		Integer val = marks.get(param);
		if(val == null){
			// Labels share one map per invocation, so a second mark with the same name fails.
			marks.put(param, line);
		}else{
			throw new RuntimeException("Mark duplication: " + param);
		}
	}
	
	//This method calls the given method with its own set of marks
	private void invoke(String param) throws CclException {
		// Nested interpreters are built by the factory with this same executer. The called method
		// therefore records its labels in a fresh map, and the caller's map is put back
		// afterwards.
		HashMap<String, Integer> tempMarks = marks;
		marks = new HashMap<String, Integer>();
		vm.invoke(param);
		marks = tempMarks;
	}

	//This method resolves a one-character type indicator
	private IType<?> parsetype(String param) {
		// settype needs exactly one character. "parse" uses only the first character and fails on
		// an empty parameter.
		if(param.length() != 1){
			throw new RuntimeException("INVALID TYPE LENGTH!");
		}
		return creator.getType(param.charAt(0));
	}

}
