/*
 * Prints each value passed to use on its own line, written as the text null when the value is
 * null.
 */
package ccl.std;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public class Output implements User<Object>
{
	private PrintStream out;
	
	public Output(OutputStream out)
	{
		this.out = new PrintStream(out);
	}
	
	public Output(PrintStream out)
	{
		this.out = out;
	}
	
	@Override
	public void use(Object val)
	{
		out.println(val + "");
	}
	
	/**
	 * std and err wrap the standard streams and are shared by every caller.
	 */
	public static final Output std = new Output(System.out);
	public static final Output err = new Output(System.err);
	
	/**
	 * FileOutputStream creates the file or truncates an existing one, and it throws
	 * FileNotFoundException if the file cannot be opened.
	 */
	public static Output file(File file) throws FileNotFoundException
	{
		return new Output(new FileOutputStream(file));
	}
}
