/*
 * Runs small mnemonic programs through a MnemoInterpreter over VMActions and checks results and
 * failures: a loop in nested scopes, one case per instruction rule, and each exception with the
 * line it names. The static helpers run and result also serve FunctionTest.
 */
package ccl.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ccl.exec.TypeCreator;
import ccl.exec.mnemo.MnemoExecuter;
import ccl.exec.mnemo.MnemoInterpreter;
import ccl.iface.CclException;
import ccl.iface.IExpression;
import ccl.iface.exec.CclError;
import ccl.vm.core.storage.Storage;
import ccl.vm.err.FullTempStorageException;
import ccl.vm.err.FullVariableStorageException;
import ccl.vm.err.TypeCheckException;
import ccl.vm.err.VariableDuplicationException;
import ccl.vm.err.VariableInitException;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class VMActionsTest {

	//Runs mnemonic code as TEST does
	static IExpression<?> run(Storage storage, String program) throws Exception {
		MnemoInterpreter interpreter = new MnemoInterpreter(new MnemoExecuter(new VMActions(storage), new TypeCreator()), true);
		return interpreter.act(new ByteArrayInputStream(program.getBytes()));
	}

	static String result(String program) throws Exception {
		// Appends ret so the top value becomes the result, and a roomy Storage(100, 100) keeps
		// space limits out of the way; String.valueOf prints the value.
		return String.valueOf(run(new Storage(100, 100), program + "\nret").getValue());
	}

	@Test
	public void runsLoopInNestedScope() throws Exception {
		// The inner x hides the outer one: the loop adds i = 1..4 to the inner x, giving 10, stops
		// once i reaches 5, and after oldscope the outer x is 3 again, so mul gives 30.
		String program = "reserve x\nload x\nputI 3\nstore\n"
				+ "newscope\nreserve x\nload x\nputI 0\nstore\nreserve i\nload i\nputI 1\nstore\n"
				+ "mark loop\n"
				+ "load x\nload x\nreadval\nload i\nreadval\nadd\nstore\n"
				+ "load i\nload i\nreadval\nputI 1\nadd\nstore\n"
				+ "load i\nreadval\nputI 4\ngtr\nif\ngoto end\ngoto loop\n"
				+ "mark end\nload x\nreadval\noldscope\nload x\nreadval\nmul";
		assertEquals("30", result(program));
	}

	/**
	 * After the cases, Storage(2, 2) shows slot reuse: after deleting a and dropping the scope of
	 * c, reserve d still finds a free slot.
	 */
	@Test
	public void instructionsFollowTheirRules() throws Exception {
		// Each row is a program and its expected printed result, e.g. integer 7 / 2 truncates to 3
		// and swap makes sub compute 2 - 1.
		String[][] cases = {
				{"putI 7\nputI 2\ndiv", "3"},
				{"putI 7\nputF 2\ndiv", "3.5"},
				{"putS a\nputI 1\nadd", "a1"},
				{"putI 1\nput a\nadd", "1a"},
				{"putI 1\nputI 2\nswap\nsub", "1"},
				{"putS a\nduplicate\nadd", "aa"},
				{"putI 3\nputF 2.5\ngtr", "true"},
				{"putI 3\nputI 3\nlss", "false"},
				{"putI 3\nputI 3\nequ", "true"},
				{"putI 2\nputB0\nor\nnot", "false"},
				{"putI 0\nputB1\nand", "false"},
				{"put 12\nparse I\nputI 1\nadd", "13"},
				{"put 1.5\nparse F", "1.5"},
				{"put true\nparse B", "true"},
				{"putI 2\nparse A\nget 1", "undefined"},
				{"put 4,x\nparse D\ninvoke 0", "x"},
				{"reserve a\nload a\nduplicate\nsettype F\nputF 1\nstore\nload a\nreadval", "1.0"},
		};
		for (String[] c : cases) {
			assertEquals(c[0], c[1], result(c[0]));
		}
		//delete and oldscope free the room of their variables
		assertEquals("1", String.valueOf(run(new Storage(2, 2), "reserve a\nreserve b\ndelete a\nnewscope\nreserve c\noldscope\nreserve d\nputI 1\nret").getValue()));
	}

	@Test
	public void errorsStopTheRunNamingTheLine() throws Exception {
		// Storage(2, 2) makes the third push and the third reserve overflow; every program here
		// fails on its last line.
		Object[][] cases = {
				{"putI 1\nputI 2\nputI 3", FullTempStorageException.class},
				{"pop", IllegalStateException.class},
				{"reserve a\nreserve b\nreserve c", FullVariableStorageException.class},
				{"reserve a\nreserve a", VariableDuplicationException.class},
				{"reserve a\nload a\nduplicate\nsettype I\nputS x\nstore", TypeCheckException.class},
				{"reserve a\nload a\nreadval", VariableInitException.class},
				{"reserve a\ndelete a\nload a", CclException.class},
				{"put abc\nparse I", CclException.class},
				{"putI 1\nputI 0\ndiv", CclException.class},
				{"putI 1\nget x", CclException.class},
				{"putS x\nrealthrow", CclException.class},
		};
		for (Object[] c : cases) {
			String program = (String) c[0];
			try {
				run(new Storage(2, 2), program);
				fail(program);
			} catch (CclError e) {
				// The error must name the last line in brackets, so the run must stop there and
				// not earlier.
				int lines = program.split("\n").length;
				assertTrue(e.getMessage(), e.getMessage().contains("[" + lines + "]"));
				// The cause class must match exactly, so a subclass of CclException would fail the
				// check.
				assertEquals(program, c[1], e.getCause().getClass());
			}
		}
	}
}
