package csy;

import ccl.v1.compile.use.CclCompiler;
import ccl.v2_1.bridge.OldCompileSystem;
import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Compiles CCL files line by line through the registered compile systems.
 * */
public class CCL {

	/**
	 * Each initSystems call appends again; the first accepting system wins, so the order decides.
	 */
	private static List<OldCompileSystem> systems = new ArrayList<OldCompileSystem>();

	/**
	 * Registers the compile systems: the v1 line compiler
	 * */
	public static void initSystems() {
		systems.add(new CclCompiler());
	}

	/**
	 * Compiles the CCL file to mnemonics in a file of the same path, with the extension .mnemo
	 * @return the mnemonic file
	 * @throws DebugException if no system accepts a line
	 * */
	public static File compile(String path) throws IOException, DebugException, ImplementationException {
		List<String> lines = Files.readAllLines(new File(path).toPath());
		StringBuilder mnemo = new StringBuilder();
		for (int i = 0; i < lines.size(); ++i) {
			// Outputs are joined with nothing between, so line breaks must come from compile;
			// numbers in messages start at 1.
			mnemo.append(compileLine(i + 1, lines.get(i)));
		}
		// Replaces a last extension or appends one: "prog.cl2" gives "prog.mnemo", "dir.x/prog"
		// gives "dir.x/prog.mnemo".
		File out = new File(path.replaceFirst("(\\.[^./\\\\]*)?$", ".mnemo"));
		// getBytes uses the platform's default charset.
		Files.write(out.toPath(), mnemo.toString().getBytes());
		return out;
	}

	//Gives the line to the first system that accepts it
	private static String compileLine(int number, String line) throws DebugException, ImplementationException {
		for (OldCompileSystem system : systems) {
			if (system.accept(line)) {
				return system.compile(line);
			}
		}
		// The message names the line as [number], starting at 1.
		throw new DebugException("Line [" + number + "] not accepted: " + line);
	}
}
