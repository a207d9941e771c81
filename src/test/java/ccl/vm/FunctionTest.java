/*
 * Checks functions called from mnemonic code: code files parsed as M, Java members reached through
 * N, and errors thrown inside a code function.
 */
package ccl.vm;

import static ccl.vm.VMActionsTest.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ccl.iface.CclException;
import ccl.iface.exec.CclError;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FunctionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Creates the file in the rule's temporary folder and returns its path for use with put.
	 */
	private String write(String name, String code) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), code.getBytes());
		return file.getPath();
	}

	@Test
	public void callsCodeFunctionWithArgumentsRecursively() throws Exception {
		//f(n, text) = n > 0 ? f(n - 1, text + n) : text
		String f = folder.getRoot() + "/f.mnemo";
		// Each recursion appends n to the text: f(3, x) calls f(2, x3), then f(1, x32), then f(0,
		// x321), which returns x321 since 0 > 0 is false.
		write("f.mnemo", "load parameters\nreadval\nget 0\nputI 0\ngtr\nif\ngoto rec\n"
				+ "load parameters\nreadval\nget 1\nret\n"
				+ "mark rec\nload parameters\nreadval\nget 0\nputI 1\nsub\n"
				+ "load parameters\nreadval\nget 1\nload parameters\nreadval\nget 0\nadd\n"
				+ "put " + f + "\nparse M\ninvoke 2\nret");
		assertEquals("x321", result("putI 3\nputS x\nput " + f + "\nparse M\ninvoke 2"));
	}

	@Test
	public void callsJavaNative() throws Exception {
		// parseInt returns int 42, widened by NativeExpression.of to a Long, as is MAX_VALUE
		// 2147483647, so the integer add gives 2147483689 without int overflow.
		assertEquals("2147483689", result("putS 42\nput java.lang.Integer\nparse N\nget parseInt\ninvoke 1\n"
				+ "put java.lang.Integer\nparse N\nget MAX_VALUE\nadd"));
		//an int parameter, and the overload that keeps the value: max(long, long), not int or double
		assertEquals("ff3000000000", result("putI 255\nput java.lang.Integer\nparse N\nget toHexString\ninvoke 1\n"
				+ "putI 3000000000\nputI 1\nput java.lang.Math\nparse N\nget max\ninvoke 2\nadd"));
		assertEquals("undefined", result("put ccl.std.Constants\nparse N\nget NULL\ninvoke 0"));
		// An unknown class, invoking an integer, a missing member, and a string where toHexString
		// needs an int each end in a CclError whose cause is exactly CclException.
		for (String program : new String[] {"put no.Such\nparse N", "putI 1\ninvoke 0", "put java.lang.Integer\nparse N\nget nothing",
				"putS x\nput java.lang.Integer\nparse N\nget toHexString\ninvoke 1"}) {
			try {
				result(program);
				fail(program);
			} catch (CclError e) {
				assertEquals(program, CclException.class, e.getCause().getClass());
			}
		}
	}

	@Test
	public void thrownErrorIsHandledByTheCaller() throws Exception {
		// The ret after throw would give never, yet the expected outputs contain only boom.
		String thrower = write("t.mnemo", "putS boom\nthrow\nputS never\nret");
		String none = write("n.mnemo", "putI 1\npop");
		//the call without ret gives undefined, the one that throws an error marker, and handle pushes the thrown value
		assertEquals("undefined", result("put " + none + "\nparse M\ninvoke 0\nhandle caught\nret\nmark caught\nputS wrong"));
		// In the handler the thrown value sits on top of the error marker, and add joins their
		// texts.
		assertEquals("!!errorMarker!!boom", result("put " + thrower + "\nparse M\ninvoke 0\nhandle caught\nputS wrong\nret\nmark caught\nadd"));
	}
}
