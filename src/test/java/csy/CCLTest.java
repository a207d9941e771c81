/*
 * Checks the CCL entry point end to end: a source file compiles to a .mnemo file that is then run,
 * and a rejected line stops compilation.
 */
package csy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ccl.exec.TypeCreator;
import ccl.exec.mnemo.MnemoExecuter;
import ccl.exec.mnemo.MnemoInterpreter;
import ccl.v2_1.err.DebugException;
import ccl.vm.VMActions;
import ccl.vm.core.storage.Storage;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CCLTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String write(String code) throws Exception {
		// The fixed name prog.cl2 lets the test expect prog.mnemo beside it, since compile swaps
		// the extension.
		File file = folder.newFile("prog.cl2");
		Files.write(file.toPath(), code.getBytes());
		return file.getPath();
	}

	@Test
	public void compilesAndRunsAsDevDoes() throws Exception {
		CCL.initSystems();
		// Per its comment the program sums n while counting down from 3, so s = 3 + 2 + 1 = 6,
		// returned as the Long 6.
		File out = CCL.compile(write("//: sums 3, 2 and 1\nV1:I:n:I3\nV1::s:I0\n\n#:top:mark\n+:Vs:Vn\nV0::s:#\n"
				+ "-:Vn:I1\nV0::n:#\n>:Vn:I0\n?:~\n#:top:goto\nR:Vs\n"));
		assertEquals(new File(folder.getRoot(), "prog.mnemo"), out);
		MnemoInterpreter interpreter = new MnemoInterpreter(new MnemoExecuter(new VMActions(new Storage(100, 100)), new TypeCreator()), true);
		assertEquals(6L, interpreter.act(new FileInputStream(out)).getValue());
	}

	@Test
	public void lineNoSystemAcceptsStopsTheCompile() throws Exception {
		CCL.initSystems();
		//an unknown command, and a line missing its value
		String path = write("");
		for (String line : new String[] {"X:1", "V1:I:m"}) {
			Files.write(new File(path).toPath(), ("V1:I:n:I3\n" + line + "\n").getBytes());
			try {
				CCL.compile(path);
				fail(line);
			} catch (DebugException e) {
				assertTrue(e.getMessage(), e.getMessage().contains("[2]") && e.getMessage().contains(line));
			}
		}
	}
}
