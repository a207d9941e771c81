/*
 * Writes one debug line per call: a timestamp, the source object and the text, printed on the
 * wrapped stream.
 */
package ccl.iface.debug;

import java.io.PrintStream;
import java.util.Date;

public class Logger
{
	/**
	 * Shared loggers for standard output and standard error.
	 */
	public static final Logger out = new Logger(System.out);
	public static final Logger err = new Logger(System.err);
	
	private PrintStream stream;
	
	public Logger(PrintStream stream)
	{
		this.stream = stream;
	}
	
	public void log(Object source, String text)
	{
		stream.println("[CCL debug][" + new Date() + "] Log by " + source + " : " + text);
	}
}
